package com.obteto.basicres.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a SpannableString over a text: colours or click spans go on the first (or every)
 * occurrence of a part of it.
 */
public class SpannableUtils {
    private final String mText;
    private final SpannableString mSpannable;

    private SpannableUtils(String text) {
        mText = text == null ? "" : text;
        mSpannable = new SpannableString(mText);
    }

    public static SpannableUtils builder(String text) {
        return new SpannableUtils(text);
    }

    /** Colours the first occurrence of part. */
    public SpannableUtils setColor(int color, String part) {
        int start = part == null ? -1 : mText.indexOf(part);
        if (start >= 0 && part.length() > 0) {
            mSpannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Colours every occurrence of part. */
    public SpannableUtils setColorAll(int color, String part) {
        if (part == null || part.isEmpty()) {
            return this;
        }
        int start = mText.indexOf(part);
        while (start >= 0) {
            mSpannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = mText.indexOf(part, start + part.length());
        }
        return this;
    }

    /** Makes the first occurrence of part clickable. */
    public SpannableUtils setClickable(ClickableSpan span, String part) {
        int start = part == null ? -1 : mText.indexOf(part);
        if (start >= 0 && part.length() > 0) {
            mSpannable.setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableString build() {
        return mSpannable;
    }
}

/*
 * Converts between dp, sp and pixels using the context's display metrics, rounding to the nearest
 * int, and measures the height of a text line.
 */
package com.obteto.basicres.util;

import android.content.Context;
import android.graphics.Paint;

/**
 * Unit conversion between dp, sp and pixels.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to nearest; for example, 11dp at density 1.5 is 16.5,
        // which gives 17 rather than 16.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        return dp2px(context, dipValue);
    }

    public static int px2dp(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so sp results grow with it.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** Height of one line of text of the given size in pixels. */
    public static float getFontHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so the difference is the full height above and below the baseline.
        return fm.descent - fm.ascent;
    }
}

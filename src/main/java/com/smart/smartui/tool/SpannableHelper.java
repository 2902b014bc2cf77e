/*
 * Styles text in a TextView by size: the whole target string is set as text, and the first
 * occurrence of each given substring is drawn at an absolute size.
 */
package com.smart.smartui.tool;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

public class SpannableHelper {

    /**
     * 字体大小变化的TextView
     * 
     * @param tv
     * @param target
     * @param size
     * @param endStrs
     */
    public static void showSpannableTv(TextView tv, String target,
            int size, String... endStrs) {
        // An empty or null target returns without touching the TextView, so it keeps its old text.
        if (!TextUtils.isEmpty(target)) {

            SpannableStringBuilder sb = new SpannableStringBuilder(target);
            for (int i = 0; i < endStrs.length; i++) {
                // Empty substrings and ones not in the target are skipped; indexOf finds only the
                // first match, so "5 km 5" with "5" enlarges just the leading "5".
                if (!TextUtils.isEmpty(endStrs[i]) && target.contains(endStrs[i])) {

                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(
                            size);
                    sb.setSpan(
                            ass,
                            target.indexOf(endStrs[i]),
                            target.indexOf(endStrs[i])
                                    + endStrs[i].length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tv.setText(sb);
        }
    }
}

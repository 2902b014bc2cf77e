/*
 * Sets a TextView's text with chosen substrings set to an absolute text size, and the second
 * overload also recolors them. Each overload walks the given items and styles the first occurrence
 * of each non-empty item found in content. Items that are missing or empty are skipped. When
 * content is null or empty, the view keeps its old text.
 */
package pmpd.lenovo.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 使界面显示部分加粗字体或字体变大或操上颜色
 */
public class SpannableHelper {


    public static void showSpannableTv(TextView mTextView, String content, int textSize, String... item) {

        if (!TextUtils.isEmpty(content)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(content);

            for (int i = 0; i < item.length; i++) {
                if (!TextUtils.isEmpty(item[i]) && content.contains(item[i])) {
                    // indexOf finds only the first match: for content "10 of 10" and item "10",
                    // only characters 0 to 2 are styled. The int size of AbsoluteSizeSpan is in
                    // pixels.
                    builder.setSpan(new AbsoluteSizeSpan(textSize), content.indexOf(item[i]), content.indexOf(item[i]) + item[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mTextView.setText(builder);
        }
    }



    public static void showSpannableTv(TextView mTextView, String content, int textSize, int color, String... item) {
        if (!TextUtils.isEmpty(content)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            for (int i = 0; i < item.length; i++) {
                if (!TextUtils.isEmpty(item[i]) && content.contains(item[i])) {
                    builder.setSpan(new AbsoluteSizeSpan(textSize), content.indexOf(item[i]), content.indexOf(item[i]) + item[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字大小
                    // The color is a color int, not a resource id, and it covers the same range as
                    // the size span.
                    builder.setSpan(new ForegroundColorSpan(color), content.indexOf(item[i]), content.indexOf(item[i]) + item[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字颜色
                }
            }
            mTextView.setText(builder);
        }
    }

}

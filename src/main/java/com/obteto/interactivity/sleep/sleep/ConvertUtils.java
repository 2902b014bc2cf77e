package com.obteto.interactivity.sleep.sleep;

import android.content.Context;

import com.obteto.basicres.util.DisplayUtil;

/**
 * Unit conversion for the sleep chart views.
 */
public class ConvertUtils {

    public static int dp2px(Context context, float dpValue) {
        return DisplayUtil.dp2px(context, dpValue);
    }
}

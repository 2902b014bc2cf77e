/*
 * Converts dp and sp to whole pixels; both dp methods delegate to the same DisplayUtil call.
 */
package pmpd.lenovo.utils;

import android.content.Context;

import pmpd.lenovo.plan.utils.DisplayUtil;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // Rounds to nearest: 14 sp at scaledDensity 3.0 gives 42 + 0.5 = 42.5, truncated to 42.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}

// Stand-in for SmartRefreshLayout's DensityUtil (com.scwang.smartrefresh.layout): dp to pixels on this display.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}

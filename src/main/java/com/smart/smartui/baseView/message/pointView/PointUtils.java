package com.smart.smartui.baseView.message.pointView;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

public class PointUtils {

    /**
     * One Toast is shared. It is built with the application Context of the first Context passed
     * in, so later messages replace the shown text instead of queuing.
     */
    public static Toast mToast;

    public static void showToast(Context mContext, String msg) {
        if (mToast == null) {
            synchronized (PointUtils.class) {
                if (mToast == null) {
                    mToast = Toast.makeText(mContext.getApplicationContext(), "", Toast.LENGTH_SHORT);
                }
            }
        }
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * dip为单位->px为单位
     */
    public static float dip2Dimension(float dip, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: 10 dip at density 2.0 gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                metrics);
    }

    /**
     * 获取状态栏高度
     */

    public static int getStatusBarHeight(View v) {
        if (v == null) {
            return 0;
        }
        Rect frame = new Rect();
        v.getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is taken as the status bar height. A null view gives 0.
        return frame.top;
    }
}

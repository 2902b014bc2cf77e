/*
 * Builds custom toasts in static methods: each makes a Toast, swaps in an inflated layout, sizes
 * and fills its text view, sets gravity and shows it. Both showBottom forms map a millisecond
 * count to LENGTH_SHORT or LENGTH_LONG and stretch the text across the display width at 50 dp
 * high. showCenter passes its time straight through and uses 30 percent of the width.
 */
package pmpd.lenovo.manager;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.plan.utils.DisplayUtil;

public class ToastManager {
    public static void showNoDevelop(Context context, String message) {
        // 2000 is neither above 2000 nor LENGTH_LONG, so this shows a short toast.
        showBottom(context, message, R.drawable.warm_img_developing, 2000);
    }

    public static void showNoDevelop(Context context) {
        showBottom(context, context.getString(R.string.no_developed_tip), R.drawable.warm_img_developing, 2000);
    }


    /**
     * Shows the image and text layout at the bottom of the screen. timeShow is Toast.LENGTH_LONG
     * or a time in ms; a time over the short toast's 2000 ms gives the long duration.
     */
    public static void showBottom(final Context context, final String msg, int imgId, int timeShow) {
        Toast toast;
        // Example: 3500 gives long, while 1500 or LENGTH_SHORT (0) gives short.
        int duration = (timeShow == Toast.LENGTH_LONG || timeShow > 2000) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        toast = Toast.makeText(context, msg, duration);
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_layout, null, true);
        // setView replaces the view that makeText built, so the message is set again on the custom
        // text view below.
        toast.setView(toastRoot);
        ImageView imageView = (ImageView) toastRoot.findViewById(R.id.toast_img);
        TextView textView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        // Full width from DisplayManager by 50 dp, converted to pixels for this context.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayManager.getWidth(), DisplayUtil.dip2px(context, 50));
        layoutParams.gravity = Gravity.BOTTOM;
        textView.setLayoutParams(layoutParams);
        //setGravity方法用于设置位置，此处为底部
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        imageView.setImageResource(imgId);
        textView.setText(msg);
        toast.show();
    }

    public static void showCenter(Context context, String msg, int timeShow) {
        Toast toast;
        // Passed unchanged, without the millisecond mapping that showBottom applies.
        toast = Toast.makeText(context, msg, timeShow);
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_show_error, null, true);
        // 150 of 255 alpha makes the background partly see-through; this throws if the inflated
        // root has no background.
        toastRoot.getBackground().setAlpha(150);
        toast.setView(toastRoot);

        TextView tv_fragmentLogin_toastError = (TextView) toastRoot.findViewById(R.id.toastLoginError_tv);
        tv_fragmentLogin_toastError.setText(msg);

        //此处为高宽的设置
        WindowManager wm = (WindowManager) SmartApplication.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Read from the application context, not the passed one; a 1080 px wide display gives a
        // 324 px text view.
        int width = wm.getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                (int) (width * 0.3),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        tv_fragmentLogin_toastError.setLayoutParams(layoutParams);
        //setGravity方法用于设置位置，此处为居中
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * Text-only form of the image showBottom, with the same duration rule and sizing but a
     * different layout.
     */
    public static void showBottom(final Context context, final String msg, int timeShow) {
        Toast toast;
        int duration = (timeShow == Toast.LENGTH_LONG || timeShow > 2000) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        toast = Toast.makeText(context, msg, duration);
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_test_layout, null, true);
        toast.setView(toastRoot);
        TextView textView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayManager.getWidth(), DisplayUtil.dip2px(context, 50));
        layoutParams.gravity = Gravity.BOTTOM;
        textView.setLayoutParams(layoutParams);
        //setGravity方法用于设置位置，此处为底部
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        textView.setText(msg);
        toast.show();
    }


}

/*
 * Shows custom-styled toasts, each built from its own inflated layout. Every show method creates a
 * fresh Toast, sets its view from the matching init builder, applies the shared look in initToast,
 * and shows it. The builders always inflate through SmartApplication.getContext(), whatever
 * context the caller passes. showShort and showLong, gated by isShow, both go through showDefault.
 * The Debug variants, gated by isDebug, use the stock makeText toast instead. The instance field
 * is set only by the three-argument constructor; the static methods never touch it.
 */
package pmpd.lenovo.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;

public class ToastUtils {

    private Toast toast;

    /**
     * Must run after setView, because it reads the view's background drawable. Alpha 150 of 255
     * makes the toast about 59% opaque. Duration 0 is Toast.LENGTH_SHORT, and gravity centres the
     * toast on screen with no offset.
     */
    private static void initToast(Toast toast){
        toast.getView().getBackground().setAlpha(150);
        toast.setDuration(0);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static void showLoading(Context context, String msg) {
        // Only this method wraps the caller's context in its application context; the other show
        // methods pass the caller's context straight through.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(initLoading(msg));
        initToast(toast);
        toast.show();
    }
    public static void showError(Context context, String msg) {
        Toast toast = new Toast(context);
        toast.setView(initError(msg));
        initToast(toast);
        toast.show();
    }
    public static void showSuccess(Context context, String msg) {
        Toast toast = new Toast(context);
        toast.setView(initSuccess(msg));
        initToast(toast);
        toast.show();
    }
    public static void showLoginError(Context context, String msg) {
        Toast toast = new Toast(context);
        toast.setView(initLoginError(msg));
        initToast(toast);
        toast.show();
    }
    public static void showLoginSuccess(Context context, String msg) {
        Toast toast = new Toast(context);
        toast.setView(initLoginSuccess(msg));
        initToast(toast);
        toast.show();
    }
    public static void showDefault(Context context, String msg) {
        Toast toast = new Toast(context);
        toast.setView(initDefault(msg));
        initToast(toast);
        toast.show();
    }
    /**
     * Builds a spinner that turns once per second about its own centre. A repeat count of 2 means
     * three turns in all, so it spins for three seconds. The animation is attached with
     * setAnimation rather than started, so it plays once the view is drawn.
     */
    private static View initLoading(String msg) {
        View view = LayoutInflater.from(SmartApplication.getContext()).inflate(R.layout.toast_loading, null);
        ImageView ivLoading = (ImageView) view.findViewById(R.id.toastLoading_iv);
        TextView tvMsg = (TextView) view.findViewById(R.id.toastLoading_tv);
        tvMsg.setText(msg);
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(2);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        ivLoading.setAnimation(animation);
        return view;
    }
    private static View initDefault(String msg) {
        View view = LayoutInflater.from(SmartApplication.getContext()).inflate(R.layout.toast_default, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.toastDefault_tv);
        tvMsg.setText(msg);
        return view;
    }
    private static View initError(String msg) {
        View view = LayoutInflater.from(SmartApplication.getContext()).inflate(R.layout.toast_error, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.toastError_tv);
        tvMsg.setText(msg);
        return view;
    }
    private static View initSuccess(String msg) {
        View view = LayoutInflater.from(SmartApplication.getContext()).inflate(R.layout.toast_success, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.toastSuccess_tv);
        tvMsg.setText(msg);
        return view;
    }
    private static View initLoginError(String msg) {
        View view = LayoutInflater.from(SmartApplication.getContext()).inflate(R.layout.toast_login_error, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.toastLoginError_tv);
        tvMsg.setText(msg);

        // 设置toast宽度
        WindowManager wm = (WindowManager) SmartApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Fixes the message width to 30% of the display width, truncated to whole pixels. For
        // example, a 1080 px wide display gives 324 px, and the height still wraps the text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (wm.getDefaultDisplay().getWidth() * 0.3), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        tvMsg.setLayoutParams(params);
        return view;
    }
    private static View initLoginSuccess(String msg) {
        View view = LayoutInflater.from(SmartApplication.getContext()).inflate(R.layout.toast_login_success, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.toastLoginSuccess_tv);
        tvMsg.setText(msg);

        // 设置toast宽度
        WindowManager wm = (WindowManager) SmartApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Same 30%-of-display width rule as the login error toast, so both login toasts come out
        // equally wide.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (wm.getDefaultDisplay().getWidth() * 0.3), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        tvMsg.setLayoutParams(params);
        return view;
    }

    /**
     * Milliseconds, so 3000 is three seconds.
     */
    private static final int SHORT_DELAY = 3000;
    // 3.5 seconds
    private static final int LONG_DELAY = 3500;
    /**
     * Both switches are public and mutable. isDebug gates only the two Debug methods, and isShow
     * gates only showShort and showLong.
     */
    public static boolean isDebug=true;
    public static boolean isShow=true;

    public ToastUtils() {
    }

    /**
     * 自定义构造函数
     * @param context
     * @param view
     * @param duration
     */
    public ToastUtils(Context context, View view, int duration) {
        // Unlike the static helpers, this toast gets no initToast styling. Its duration is
        // whatever the caller passes, and its gravity and transparency stay at the platform
        // defaults.
        toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
    }

    /**
     * Routes through showDefault, so the toast is styled and timed by initToast rather than by any
     * short or long setting.
     */
    public static void showShort(String message){
        if(isShow){
            showDefault(SmartApplication.getContext(),message);
        }
    }

    public static void showShortDebug(String message) {
        if (isDebug) {
            // Stock system toast with a fixed prefix before the message. None of the custom layout
            // or centring applies here.
            Toast.makeText(SmartApplication.getContext(), "Debug模式 "+message, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Identical path to showShort: showDefault sets duration 0, so this toast stays up no longer
     * than the short one.
     */
    public static void showLong(String message){
        if(isShow){
            showDefault(SmartApplication.getContext(),message);
        }
    }
    public static void showLongDebug(String message){
        if(isDebug){
            Toast.makeText(SmartApplication.getContext(), "Debug模式 "+message, Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Gives screens without a presenter shared helpers: one process-wide loading dialog kept in a
 * static field, status bar tinting, layout inflation and intent building for navigation.
 * BaseMvpActivity also calls the package-private static helpers, so both kinds of screen share the
 * same loading dialog. Showing a new one from any screen first closes the previous one.
 */
package pmpd.lenovo.base;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.io.Serializable;

import pmpd.lenovo.R;
import pmpd.lenovo.ui.theme.SystemBarTintManager;
import pmpd.lenovo.view.LoadingDialog;

/** Base of the older screens without a presenter: navigation, loading dialog, status bar colour. */
public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so at most one loading dialog exists across all screens; each showLoading replaces
     * the one before.
     */
    private static LoadingDialog sLoading;

    /** The loading dialog last shown by any older screen, or null. */
    public static LoadingDialog getLoading() {
        return sLoading;
    }

    static void showLoading(AppCompatActivity activity) {
        // Dismisses any previous dialog first, so two spinners never stack and the old one is not
        // left open without a reference.
        closeLoadingDialog();
        sLoading = new LoadingDialog(activity, R.style.PromptDialogStyle);
        sLoading.show();
    }

    static void closeLoadingDialog() {
        if (sLoading != null && sLoading.isShowing()) {
            sLoading.dismiss();
        }
        // Cleared even when the dialog was not showing, so getLoading returns null after any
        // close.
        sLoading = null;
    }

    static void setStatusBarColor(AppCompatActivity activity, int color) {
        // Translucent status bar and tinting need API 19; below that the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(color);
        }
    }

    /**
     * Wraps the single key and value in one-element arrays, so both overloads share one loop.
     */
    static Intent intent(AppCompatActivity activity, Class activityClass, String key, Serializable value) {
        return intent(activity, activityClass, new String[]{key}, new Serializable[]{value});
    }

    static Intent intent(AppCompatActivity activity, Class activityClass, String[] keys, Serializable[] values) {
        Intent intent = new Intent(activity, activityClass);
        // Keys and values are paired by index. The values array must be at least as long as keys,
        // or an ArrayIndexOutOfBoundsException follows; extra values are ignored.
        for (int i = 0; i < keys.length; i++) {
            intent.putExtra(keys[i], values[i]);
        }
        return intent;
    }

    public void showLoading() {
        showLoading(this);
    }

    public void closeLoading() {
        closeLoadingDialog();
    }

    protected void setToolbarColor(int color) {
        setStatusBarColor(this, color);
    }

    protected View inflate(int layoutId) {
        // With a null root the layout's own root layout params are not applied.
        return LayoutInflater.from(this).inflate(layoutId, null);
    }

    protected void toActivity(@NonNull Class activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    protected void toActivity(@NonNull Class activityClass, String key, int value) {
        startActivity(new Intent(this, activityClass).putExtra(key, value));
    }

    protected void toActivity(@NonNull Class activityClass, String key, Serializable value) {
        startActivity(intent(this, activityClass, key, value));
    }

    protected void toActivityResult(@NonNull Class activityClass, int requestCode) {
        startActivityForResult(new Intent(this, activityClass), requestCode);
    }

    protected void toActivityResult(@NonNull Class activityClass, String[] keys, Serializable[] values, int requestCode) {
        startActivityForResult(intent(this, activityClass, keys, values), requestCode);
    }
}

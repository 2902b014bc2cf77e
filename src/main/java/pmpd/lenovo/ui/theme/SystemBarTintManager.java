/*
 * Adds a coloured strip at the top of the window's decor view, sized to the system status bar
 * height, so a translucent status bar shows a chosen colour. The constructor adds it hidden;
 * callers enable it and set the colour as separate steps.
 */
package pmpd.lenovo.ui.theme;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Draws a coloured view behind a translucent status bar. */
public class SystemBarTintManager {

    private final View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Reads the platform's status bar dimension by name. If it cannot be found, the height
        // falls back to 0 and the strip is invisible even when enabled.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        mStatusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        // Hidden until setStatusBarTintEnabled(true).
        mStatusBarTintView.setVisibility(View.GONE);
        // Added as the decor view's last child, so it is drawn above the content under the status
        // bar.
        decorView.addView(mStatusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        mStatusBarTintView.setBackgroundColor(color);
    }
}

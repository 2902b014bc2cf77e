// Stand-in for ImmersionBar (com.gyf.barlibrary): applies the status-bar, navigation-bar and keyboard
// settings it is given to the activity's window, and pads the title-bar views below the status bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ImmersionBar {
    /** Views already padded, so a repeated init pads them once. */
    private static final Set<View> PADDED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private final Activity activity;
    private final View root;
    private boolean darkFont;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;
    private View titleBar;
    private int titleBarId;
    private Integer softInputMode;

    private ImmersionBar(Activity activity, View root) {
        if (activity == null) {
            throw new IllegalArgumentException("ImmersionBar needs an attached activity");
        }
        this.activity = activity;
        this.root = root;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment.getView());
    }

    /** The status bar is always made transparent by init(), so this asks for nothing more. */
    public ImmersionBar transparentStatusBar() {
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** The alpha darkens the bar only where dark icons are unsupported (before API 23). */
    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
        return statusBarDarkFont(dark);
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    public ImmersionBar hideBar(BarHide hide) {
        barHide = hide;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        return keyboardEnable(enable, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public ImmersionBar keyboardEnable(boolean enable, int mode) {
        softInputMode = enable ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : mode;
        return this;
    }

    /**
     * This stub calls Window.setStatusBarColor with no version check, so init needs API 21 or
     * later, while ImmersionBar checks the version first.
     */
    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (barHide == BarHide.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (softInputMode != null) {
            window.setSoftInputMode(softInputMode);
        }
        View bar = titleBar;
        if (bar == null && titleBarId != 0) {
            bar = root != null ? root.findViewById(titleBarId) : activity.findViewById(titleBarId);
        }
        if (bar != null && PADDED.add(bar)) {
            int h = statusBarHeight();
            ViewGroup.LayoutParams lp = bar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += h;
                bar.setLayoutParams(lp);
            }
            bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + h, bar.getPaddingRight(), bar.getPaddingBottom());
        }
    }

    /** Nothing to release: the padded views are held weakly. */
    public void destroy() {
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}

/*
 * Dims the activity behind the popup by adding a coloured full-window view to the activity's decor
 * view just before the popup shows, and removing it again on dismiss. mDarkView is the only link
 * between the two, so at most one overlay exists at a time. When darkBelow has been given a view,
 * the overlay starts at that view's bottom edge, leaving the area above it undimmed.
 */
package com.obteto.basicres.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A PopupWindow that dims the screen behind it while it shows. darkBelow limits the dimmed area to
 * the part of the screen below a view.
 */
public class BackgroundDarkPopupWindow extends PopupWindow {
    private int mDarkColor = Color.parseColor("#a0000000");
    private int mDarkStyle = -1;
    /**
     * Read only when the overlay is created, so a change takes effect on the next show.
     */
    private View mDarkBelow;
    private View mDarkView;

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setDarkColor(int color) {
        mDarkColor = color;
    }

    /** -1 keeps the default animation; any other value is used as the popup's animation style. */
    public void setDarkStyle(int style) {
        mDarkStyle = style;
        if (style != -1) {
            setAnimationStyle(style);
        }
    }

    public void resetDarkPosition() {
        mDarkBelow = null;
    }

    public void darkBelow(View view) {
        mDarkBelow = view;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The overlay is added before the popup window, so the popup's own window lies above it.
        showDark(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        if (mDarkView != null && mDarkView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mDarkView.getParent()).removeView(mDarkView);
        }
        mDarkView = null;
        super.dismiss();
    }

    private void showDark(View anchor) {
        Activity activity = findActivity(anchor.getContext());
        // No overlay is added when there is no Activity in the context chain, and none is added
        // twice while one is still attached.
        if (activity == null || mDarkView != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mDarkView = new View(activity);
        mDarkView.setBackgroundColor(mDarkColor);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (mDarkBelow != null) {
            Rect rect = new Rect();
            mDarkBelow.getGlobalVisibleRect(rect);
            // getGlobalVisibleRect gives root-view coordinates, so a view whose bottom edge is at
            // 300 px leaves the top 300 px clear.
            params.topMargin = rect.bottom;
        }
        decor.addView(mDarkView, params);
    }

    private static Activity findActivity(Context context) {
        // Walks through the wrapped base contexts until an Activity is found; a context that is
        // not a ContextWrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

/*
 * Horizontal scroll view that inflates slide_layout into itself and stretches its normal content
 * area to the screen width, so the delete area starts off-screen. On release it snaps either to
 * fully revealing the delete area or to closed. init runs from every constructor, but the two
 * containers are only looked up in onSizeChanged, so addNormalLayout and addDeleteLayout do
 * nothing until the view has been laid out once. The context must be an Activity, because
 * onSizeChanged casts it to read the display metrics.
 */
package com.smart.smartui.baseView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.smart.smartui.R;

/**
 * 侧滑显示删除布局的View
 *
 */

public class SmartSlideView extends HorizontalScrollView {

    private View mRootView;
    private float mCurrentX;
    private ViewGroup mViewGroup, mDeleteView;

    private float mSlideWidth;

    public SmartSlideView(Context context) {
        super(context);
        init();
    }

    public SmartSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SmartSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        // With attachToRoot true, inflate returns the root passed in, so mRootView is this scroll
        // view and the lookups below search its inflated children.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.slide_layout, this, true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mViewGroup = (ViewGroup) mRootView.findViewById(R.id.slide_layout);
        mDeleteView = (ViewGroup) mRootView.findViewById(R.id.slide_delete_layout);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        ViewGroup.LayoutParams layoutParams = mViewGroup.getLayoutParams();
        // Making the normal area as wide as the display leaves the delete area to its right, where
        // it can only be reached by scrolling.
        layoutParams.width = displayMetrics.widthPixels;
        mViewGroup.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mCurrentX = ev.getX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float x = ev.getX();
                mSlideWidth += x - mCurrentX;
                mCurrentX = x;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The snap threshold is two thirds of the delete area's width. With a 300 px
                // delete area, a scrollX above 201 snaps open to 300, and anything else scrolls
                // back to 0.
                mSlideWidth = mDeleteView.getWidth();
                if (getScrollX() > mSlideWidth * 0.67f) {
                    Log.w("ARZE111", ">");
                    scrollTo((int) mSlideWidth, 0);
                } else {
                    Log.w("ARZE111", "<");
                    scrollTo(0, 0);
                }

                mCurrentX = 0;
                // The release is passed to the scroll view as a copy turned into a cancel, which
                // is then recycled; the original event is left untouched.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }

        // Other events still reach the scroll view, so it performs the drag itself; a release
        // reaches it as a cancel so it does not move the view away from the snapped position.
        return super.onTouchEvent(ev);
    }

    public void addNormalLayout(View view) {
        if (mViewGroup != null) {
            mViewGroup.addView(view);
        }
    }

    public void addDeleteLayout(View view) {
        if (mDeleteView != null) {
            mDeleteView.addView(view);
        }
    }

    public View getNormalLayout() {
        return mViewGroup;
    }

    public View getDeleteLayout() {
        return mDeleteView;
    }

}

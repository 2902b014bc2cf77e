/*
 * Turns a held touch into three callbacks. A press posts mFire to run after HOLD_TIME, and a
 * release or cancel removes it. mFired records whether it ran, so a release after a completed hold
 * reports nothing more.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Wraps a button that must be held: a press reports onTouchDown, holding for the hold time reports
 * onLongClick, releasing earlier reports onLongClickCancel.
 */
public class LongPressWrapper extends FrameLayout {

    public interface OnLongPressWrapperListener {
        void onLongClick();

        void onLongClickCancel();

        void onTouchDown();
    }

    /**
     * In milliseconds, as passed to postDelayed.
     */
    public static final long HOLD_TIME = 1500;
    private OnLongPressWrapperListener mListener;
    private boolean mFired;
    private final Runnable mFire = new Runnable() {
        @Override
        public void run() {
            mFired = true;
            if (mListener != null) {
                mListener.onLongClick();
            }
        }
    };

    public LongPressWrapper(Context context) {
        this(context, null);
    }

    public LongPressWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWrapperListener(OnLongPressWrapperListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset for each new press, so an earlier completed hold does not suppress this
                // press's cancel.
                mFired = false;
                if (mListener != null) {
                    mListener.onTouchDown();
                }
                postDelayed(mFire, HOLD_TIME);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removing the pending runnable stops onLongClick from firing after an early
                // release.
                removeCallbacks(mFire);
                if (!mFired && mListener != null) {
                    mListener.onLongClickCancel();
                }
                return true;
            default:
                // Moves and other actions are consumed without effect; moving away does not end
                // the hold.
                return true;
        }
    }
}

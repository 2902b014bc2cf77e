package com.smart.smartui.stateUi.wheel;

/**
 * Wheel scrolled listener interface.
 * <p> The onScrollingStarted method is called when Wheel View's scrolling is started
 * and onScrollingFinished method is called when Wheel View's scrolling is finished
 * (e.g. when Wheel View is scrolling and user touches it again)
 */
public interface OnWheelScrollListener {

    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling finished.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}

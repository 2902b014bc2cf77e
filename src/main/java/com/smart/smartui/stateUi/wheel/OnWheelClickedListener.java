package com.smart.smartui.stateUi.wheel;

/**
 * Wheel item listener interface.
 * <p> wheel item click event notified
 */
public interface OnWheelClickedListener {

    /**
     * Callback method to be invoked when current item clicked
     *
     * @param wheel the wheel view whose state has changed
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}

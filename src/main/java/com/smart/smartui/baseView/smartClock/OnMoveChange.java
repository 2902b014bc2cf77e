/*
 * Callback with no arguments that TimeSlideAPView fires on each handled drag move.
 */
package com.smart.smartui.baseView.smartClock;

public interface OnMoveChange {
    void onChange();
}

package com.obteto.interactivity.device.view.smartClock;

/**
 * Told on every drag step of a time ring.
 */
public interface OnMoveChange {
    void onChange();
}

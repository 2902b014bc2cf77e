package com.obteto.basicres.view.alarm;

/** Told when a time slider has been dragged. */
public interface OnMoveChange {
    void onChange();
}

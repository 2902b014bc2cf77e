package com.obteto.interactivity.plan.myinterface;

import android.view.MotionEvent;

/**
 * A touch handed on from the host activity to the add-plan screen.
 */
public interface MyOnTouchListener {
    boolean onTouch(MotionEvent ev);
}

/*
 * Callback through which SleepLayoutView passes the touched row, a colour and an x position to
 * ContentView.
 */
package com.obteto.interactivity.sleep.sleep;

import android.view.View;

interface MotionEventCall{
    void move(View view,int lineColor,float positionX);
}

package com.obteto.basicres.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class MyTouchToHideKeyboardUtils {

    /** True when the focused view is a text field and the touch lies outside it. */
    public static boolean isShouldHideInput(View focused, MotionEvent event) {
        if (!(focused instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        focused.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        return !(event.getX() > left && event.getX() < left + focused.getWidth()
                && event.getY() > top && event.getY() < top + focused.getHeight());
    }
}

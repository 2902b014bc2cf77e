package com.obteto.basicres.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

/** A text field that moves focus back to the previous field when backspace is pressed while it is empty. */
public class BackspacePressEditText extends AppCompatEditText {

    public BackspacePressEditText(Context context) {
        this(context, null);
    }

    public BackspacePressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && length() == 0) {
            View previous = focusSearch(View.FOCUS_LEFT);
            if (previous != null) {
                previous.requestFocus();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

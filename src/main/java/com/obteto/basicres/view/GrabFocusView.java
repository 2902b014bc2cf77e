package com.obteto.basicres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty focusable view that takes the first focus, so no text field opens the keyboard on entry. */
public class GrabFocusView extends View {

    public GrabFocusView(Context context) {
        this(context, null);
    }

    public GrabFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestFocus();
    }
}

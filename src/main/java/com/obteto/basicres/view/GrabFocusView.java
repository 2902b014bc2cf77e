package com.obteto.basicres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A focusable frame that takes the first focus, so no text field opens the keyboard on entry; the
 * sport detail screens put their map into it (BaseMapFragment.getMapContainId).
 */
public class GrabFocusView extends FrameLayout {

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

/*
 * Clips the normal image drawing to a circle centred in the view, whose radius is half the shorter
 * side.
 */
package com.smart.smartui.stateUi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that shows its image cut to a circle.
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * Reused on each draw rather than allocated per frame.
     */
    private final Path mClip = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClip.reset();
        // A 200 × 120 view gets radius 60 centred at (100, 60).
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Saving and restoring keeps the clip from reaching anything drawn on the canvas
        // afterwards.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}

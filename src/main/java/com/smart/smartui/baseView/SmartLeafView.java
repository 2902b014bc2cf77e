/*
 * Custom view that loads the vector_leaf drawable once at construction and, on every draw, paints
 * it at its intrinsic size centered in the view.
 */
package com.smart.smartui.baseView;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.util.AttributeSet;
import android.view.View;

import com.smart.smartui.R;

public class SmartLeafView extends View {

    /**
     * Loaded once in init, which every constructor calls; if create returns null, onDraw draws
     * nothing.
     */
    private VectorDrawableCompat mVectorDrawableCompat;

    public SmartLeafView(Context context) {
        super(context);

        init();
    }

    public SmartLeafView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public SmartLeafView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {

        mVectorDrawableCompat = VectorDrawableCompat.create(getContext().getResources(), R.drawable.vector_leaf, null);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawLeaf(canvas);
    }

    private void drawLeaf(Canvas canvas) {

        if (mVectorDrawableCompat != null) {

            // Center the drawable inside the view
            int offX = (getWidth() - mVectorDrawableCompat.getIntrinsicWidth()) / 2;
            int offY = (getHeight() - mVectorDrawableCompat.getIntrinsicHeight()) / 2;

            // The bounds keep the intrinsic size, so the image is never scaled. For example, a
            // 200x100 view with a 48x48 drawable gives offX 76 and offY 26. A drawable larger than
            // the view gets negative offsets and is cropped equally on both sides.
            mVectorDrawableCompat.setBounds(offX, offY,
                    offX + mVectorDrawableCompat.getIntrinsicWidth(),
                    offY + mVectorDrawableCompat.getIntrinsicHeight());

            mVectorDrawableCompat.draw(canvas);

        }
    }
}

/*
 * Paints a card shadow behind its children on each dispatchDraw by giving ShadowHelper a fresh
 * Config: colour 0x1A000000 (black at about 10% alpha), a 6 dp radius, a 2 dp downward offset and
 * 8 dp on all four corners. The children are then drawn over it.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.obteto.basicres.util.DisplayUtil;
import com.obteto.basicres.util.shadow.Config;
import com.obteto.basicres.util.shadow.ShadowHelper;

import android.support.constraint.ConstraintLayout;

/** A ConstraintLayout that draws a soft card shadow around its content, under its children. */
public class ShadowConstraintLayout extends ConstraintLayout {

    public ShadowConstraintLayout(Context context) {
        this(context, null);
    }

    public ShadowConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Converted from dp on each frame, so the sizes follow the display density.
        int corner = DisplayUtil.dp2px(getContext(), 8);
        ShadowHelper.draw(canvas, this, Config.obtain()
                .color(0x1A000000)
                .radius(DisplayUtil.dp2px(getContext(), 6))
                .yOffset(DisplayUtil.dp2px(getContext(), 2))
                .leftTopCorner(corner).rightTopCorner(corner).leftBottomCorner(corner).rightBottomCorner(corner));
        // Runs after the shadow so the children cover it.
        super.dispatchDraw(canvas);
    }
}

/*
 * Skin-aware text view that, only while enabled, calls ShadowHelper.draw after its normal drawing.
 * It passes a Config built on every draw: a color resource, 2dp corners, a 6dp radius and a 2dp
 * yOffset.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.obteto.basicres.R;
import com.obteto.basicres.util.DisplayUtil;
import com.obteto.basicres.util.shadow.Config;
import com.obteto.basicres.util.shadow.ShadowHelper;

import skin.support.widget.SkinCompatTextView;

public class ShadowTextView extends SkinCompatTextView {

    public ShadowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEnabled()) {
            ShadowHelper.draw(canvas, this,
                    Config.obtain()
                            .color(getResources().getColor(R.color.color_btn_shadow))
                            .leftTopCorner(DisplayUtil.dp2px(getContext(), 2))
                            .rightTopCorner(DisplayUtil.dp2px(getContext(), 2))
                            .leftBottomCorner(DisplayUtil.dp2px(getContext(), 2))
                            .rightBottomCorner(DisplayUtil.dp2px(getContext(), 2))
                            .radius(DisplayUtil.dp2px(getContext(), 6))
                            .xOffset(0)
                            .yOffset(DisplayUtil.dp2px(getContext(), 2))
            );
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Invalidating redraws at once, so the shadow appears or disappears as soon as the enabled
        // state changes.
        invalidate();
    }
}

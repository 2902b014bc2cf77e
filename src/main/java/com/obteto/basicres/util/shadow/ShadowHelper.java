package com.obteto.basicres.util.shadow;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws a soft shadow around a view's content: the rounded content box is inset by the blur radius
 * and only the blur outside it is painted, so the content itself stays uncovered.
 */
public class ShadowHelper {

    public static void draw(Canvas canvas, View view, Config config) {
        int r = config.radius;
        RectF box = new RectF(r, r,
                view.getWidth() - r, view.getHeight() - r);
        if (box.width() <= 0 || box.height() <= 0) {
            return;
        }
        box.offset(config.xOffset, config.yOffset);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(config.color);
        if (r > 0) {
            paint.setMaskFilter(new BlurMaskFilter(r, BlurMaskFilter.Blur.OUTER));
        }
        float[] radii = {config.leftTopCorner, config.leftTopCorner, config.rightTopCorner, config.rightTopCorner,
                config.rightBottomCorner, config.rightBottomCorner, config.leftBottomCorner, config.leftBottomCorner};
        Path path = new Path();
        path.addRoundRect(box, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}

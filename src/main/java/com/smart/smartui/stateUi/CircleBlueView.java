/*
 * Draws ten circles spaced 20 degrees apart along the upper half of an arc centered low in the
 * view. Each circle is filled from a horizontal gradient running from light blue on the left to
 * darker blue on the right across the arc's diameter.
 */
package com.smart.smartui.stateUi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

public class CircleBlueView extends View {
    private float firstRadius;
    private float firstCenterX;
    private float firstCenterY;
    private float firstBigStarAngle;
    private float firstSmallStarAngle;
    private Paint bigPaint;
    private Paint smallPaint;
    private int[] bigPaintColors = {0xffacd8fc, 0xffa9d6fb, 0xffa3d1fa, 0xff95c5f9,
            0xff7eb3f6, 0xff6ba3f2, 0xff5490ef, 0xff4584ed, 0xff3573dc, 0xff2562cb}; //外圆颜色渐变值
    private Paint circle;

    public CircleBlueView(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CircleBlueView(Context context) {
        this(context, null);
    }

    public CircleBlueView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        smallPaint = new Paint();
        smallPaint.setColor(Color.parseColor("#DDF0FE"));
        smallPaint.setAntiAlias(true);

        bigPaint = new Paint();
        bigPaint.setColor(Color.parseColor("#E1E4EB"));
        bigPaint.setAntiAlias(true);
        bigPaint.setTextSize(40);
        bigPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Height is always 0.6 of the given width, whatever the height spec says; a width of 1000
     * gives a height of 600.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (width * 0.6f));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFirst(canvas);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void drawFirst(Canvas canvas) {
        canvas.save();

        int width = getWidth();
        // width / 2 is integer division before scaling. With width 1000 the radius is 500 * 0.7 =
        // 350 and the center is (500, 480), so the circle at 270 degrees is drawn at y = 480 - 350
        // = 130.
        firstRadius = width / 2 * 0.7f;
        firstCenterX = getMeasuredWidth() / 2f;
        firstCenterY = getMeasuredHeight() * 0.8f;
        canvas.translate(firstCenterX, firstCenterY);

        // Over the ten iterations the angles run 180, 200, ... 360, both ends included; sine is
        // zero or negative there, so in screen coordinates the circles sit at or above the center.
        firstBigStarAngle = 180;
        firstSmallStarAngle = 190;
        float bigCircleRadius = width * 0.03f;
        float bigChange = 20;

        for (int i = 0; i < 10; i++) {


            float x = (float) (firstRadius * Math.cos(Math.toRadians(firstBigStarAngle)));
            float y = (float) (firstRadius * Math.sin(Math.toRadians(firstBigStarAngle)));
            // The gradient spans -radius to radius in the translated coordinates, so each circle's
            // fill depends on its x position along the arc.
            LinearGradient gradient = new LinearGradient(-firstRadius, 0, firstRadius, 0, 0xffacd8fc,
                                        0xff2562cb, Shader.TileMode.MIRROR);

            bigPaint.setShader(gradient);
            canvas.drawCircle(x, y, bigCircleRadius, bigPaint);

            firstBigStarAngle += bigChange;
        }

        canvas.restore();
    }

}

/*
 * Draws a ring of 180 thin bars radiating from the center, 2 degrees apart, whose lengths rise and
 * fall in a repeating wave, with a filled white circle covering their inner ends. onSizeChanged
 * builds one ActiveLine per bar, holding a horizontal rectangle from the center toward the right
 * edge, its rotation and its length fraction, and also sizes the circle. onDraw rotates each bar
 * about the view center, then draws the circle on top.
 */
package com.smart.smartui.baseView.smartActive;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.smart.smartui.baseUtil.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SmartActiveView extends View {

    private Paint mPaint;
    private Paint mCirclePaint;

    /**
     * Fractions of MAX_CHANGE added to each bar's length, handed to bars in turn to shape the
     * wave.
     */
    private float[] floats = new float[]{0.2f, 0.4f, 0.6f, 0.8f, 1f, 0.8f, 0.6f, 0.4f, 0.2f};

    private static final float LINE_WIDTH = 3f;

    private static float INNER_CIRCLE = 216;//内圈直径

    private static final int LINE_NUMBER = 180;

    private static final float MAX_CHANGE = 50;//延长线长度

    private int mCurrentIndex = 0;

    private List<ActiveLine> mListLine = new ArrayList<>();

    private RectF mRectF;

    public SmartActiveView(Context context) {
        super(context);
        init();
    }

    public SmartActiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartActiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        // Overwrites the shared static with 93dp converted to pixels, replacing the 216 default.
        INNER_CIRCLE = DisplayUtil.dip2px(getContext(), 93f);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        dealActiveLines(w, h);
        dealCircle(w, h);
    }

    private void dealCircle(int w, int h) {
        float left = w / 2 - INNER_CIRCLE / 2;
        float top = h / 2 - INNER_CIRCLE / 2;
        float right = w / 2 + INNER_CIRCLE / 2;
        float bottom = h / 2 + INNER_CIRCLE / 2;
        mRectF = new RectF(left, top, right, bottom);
    }

    private void dealActiveLines(int w, int h) {
        mListLine.clear();
        // Restarts the wave pattern so every resize hands out the same fractions from bar 0.
        mCurrentIndex = 0;
        float rotate = 360f / LINE_NUMBER;
        for (int i = 0; i < LINE_NUMBER; i++) {
            // Each bar spans from the center to 50px before the right edge and is LINE_WIDTH tall
            // around the horizontal midline; with a fraction of 1 it reaches the edge. Example
            // 400x400: x 200 to 350, y 198.5 to 201.5.
            float left = w / 2;
            float top = h / 2 - LINE_WIDTH / 2;
            float right = w - MAX_CHANGE;
            float bottom = h / 2 + LINE_WIDTH / 2;
            RectF rectF = new RectF(left, top, right, bottom);
            ActiveLine activeLine = new ActiveLine();
            activeLine.setmRectF(rectF);
            activeLine.setmRotate(i * rotate);
            activeLine.setmChange(floats[mCurrentIndex]);
            mCurrentIndex++;
            if (mCurrentIndex == floats.length - 1)
                mCurrentIndex = 0;
            mListLine.add(activeLine);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLines(canvas);
        // Drawing the circle after the bars hides the parts of the bars inside its radius.
        drawCircle(canvas);
    }

    private void drawCircle(Canvas canvas) {
        canvas.drawOval(mRectF, mCirclePaint);
    }

    private void drawLines(Canvas canvas) {
        for (int i = 0; i < mListLine.size(); i++) {
            ActiveLine line = mListLine.get(i);
            // save and restore keep each bar's rotation from adding to the next bar's.
            canvas.save();
            mPaint.setColor(line.getmLineColor());
            canvas.rotate(line.getmRotate(), getWidth() / 2, getHeight() / 2);
            // Extends a copy, so the stored rectangle keeps its base length and bars do not grow
            // on every frame.
            RectF rectF = new RectF(line.getmRectF().left, line.getmRectF().top, line.getmRectF().right, line.getmRectF().bottom);
            rectF.right += (MAX_CHANGE * (line.getmChange()));
            canvas.drawRect(rectF, mPaint);
            canvas.restore();
        }
    }
}

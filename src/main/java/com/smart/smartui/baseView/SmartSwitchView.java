/*
 * Takes its whole look from isSelected(): the track colour and the side of the knob follow that
 * flag, and setSelected forces a redraw so that a change shows at once. Unless the parent fixes
 * it, the size is 44 by 24 dp.
 */
package com.smart.smartui.baseView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: selected is on (a green track with the knob on the right), not selected is
 * off (a grey track with the knob on the left). Its owner sets the state in its click listener.
 */
public class SmartSwitchView extends View {
    private static final int ON_COLOR = 0xff1fab7e;
    private static final int OFF_COLOR = 0xffcccccc;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SmartSwitchView(Context context) {
        this(context, null);
    }

    public SmartSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable, so it takes touches and fires the click listener in which its owner flips the
        // state.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize treats 44x24 dp only as the wanted size. An exact size from the parent wins,
        // and an at-most limit caps it.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (height <= 0 || width <= 0) {
            return;
        }
        // A corner radius of half the height turns the ends of the track into half circles.
        float radius = height / 2;
        mRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        mPaint.setColor(isSelected() ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(0xffffffff);
        float cx = isSelected() ? mRect.right - radius : mRect.left + radius;
        // The knob's centre sits one radius in from the chosen end, and its radius is 2dp smaller,
        // which leaves a 2dp rim of track colour around it.
        canvas.drawCircle(cx, mRect.centerY(), radius - 2 * getResources().getDisplayMetrics().density, mPaint);
    }
}

/*
 * Draws a bubble tooltip with two centred text lines: a time range and a sleep type. It must sit
 * inside a SleepLayoutView, because onLayout casts its parent and registers a MotionEventCall
 * there. The parent's touch handling then calls move, which sets the bubble's x centre, or the
 * hiding value -1000, and redraws. setContent supplies both strings, and onDraw skips drawing
 * while content is null or x is -1000. The bubble image is chosen by whether the bubble would
 * cross the left edge, the right edge or neither.
 */
package com.obteto.interactivity.sleep.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.obteto.interactivity.sleep.R;

public class ContentView extends View {
    private String content;
    private String sleepContent;
    private Paint paint = new Paint();
    private Paint paint2 = new Paint();
    private Paint.FontMetrics fontMetrics;
    private PointF pointF = new PointF(0, 110);
    private float lineWidth = .5f;
    private int contentpadding = 5;
    private int roundCorn = 6;
    private Drawable leftDrawable;
    private Drawable centerDrawable;
    private Drawable rightDrawable;

    public ContentView(Context context) {
        this(context, null);
    }

    public ContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Converts the dp defaults of contentpadding, roundCorn and lineWidth to pixels in place, so
     * it must run only once per instance or they would be scaled twice.
     */
    void initView(Context context) {
        setWillNotDraw(false);
        paint.setColor(context.getResources().getColor(R.color.color_46A5FB));
        paint2.setColor(Color.WHITE);
        paint2.setTextSize(ConvertUtils.dp2px(getContext(),11));
        // The metrics are read after the text size is set, so ascent and descent match the 11dp
        // text used for both lines.
        fontMetrics = paint2.getFontMetrics();
        contentpadding=ConvertUtils.dp2px(getContext(),contentpadding);
        roundCorn=ConvertUtils.dp2px(getContext(),roundCorn);
        leftDrawable=getResources().getDrawable(R.mipmap.day_sleep_img_bubble_left);
        centerDrawable=getResources().getDrawable(R.mipmap.day_sleep_img_bubble_middle);
        rightDrawable=getResources().getDrawable(R.mipmap.day_sleep_img_bubble_right);
        lineWidth= ConvertUtils.dp2px(getContext(),0.5f);
    }

    Rect timeContentRect = new Rect();
    Rect sleepTypeContentRect = new Rect();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only content is checked here, and sleepContent is measured right after, so callers pass
        // both strings together through setContent.
        if (content == null || pointF.x == -1000) {
            return;
        }
        paint2.getTextBounds(content, 0, content.length(), timeContentRect);
        paint2.getTextBounds(sleepContent, 0, sleepContent.length(), sleepTypeContentRect);
        // Near the left edge, the centre is pushed right by half the text width plus padding, less
        // the line width, and the left-pointing image is used. Example: x=10, text width 60,
        // padding 10 gives 50 minus lineWidth. The stored x is restored after drawing.
        float touchX = pointF.x;
        if (pointF.x - timeContentRect.width() / 2 - contentpadding < 0) {
            pointF.x = pointF.x + timeContentRect.width() / 2 + contentpadding- lineWidth;
            leftDrawable.setBounds((int) pointF.x - timeContentRect.width() / 2-contentpadding, 0, (int) pointF.x + timeContentRect.width() / 2 +contentpadding, getMeasuredHeight());
            leftDrawable.draw(canvas);
        }else if(pointF.x + timeContentRect.width() / 2 + contentpadding>getMeasuredWidth()){
            pointF.x = pointF.x - timeContentRect.width() / 2 - contentpadding+ lineWidth;
            rightDrawable.setBounds((int) pointF.x - timeContentRect.width() / 2-contentpadding, 0, (int) pointF.x + timeContentRect.width() / 2 +contentpadding, getMeasuredHeight());
            rightDrawable.draw(canvas);
        } else {
            centerDrawable.setBounds((int) pointF.x - timeContentRect.width() / 2-contentpadding, 0, (int) pointF.x + timeContentRect.width() / 2 + contentpadding, getMeasuredHeight());
            centerDrawable.draw(canvas);
        }
        // The baseline is (height/2 − fontHeight)/2 + fontHeight + 6, where fontHeight is descent
        // minus ascent; for example, height 100 and fontHeight 14 give 18+14+6 = 38.
        int baseY = (int) ((getMeasuredHeight() / 2 - (-fontMetrics.ascent + fontMetrics.descent)) / 2 + fontMetrics.descent - fontMetrics.ascent+6);
        paint.setTextAlign(Paint.Align.CENTER);
        // paint2 draws left-aligned, so subtracting half the measured width centres each line on
        // x.
        canvas.drawText(content, pointF.x - timeContentRect.width() / 2, baseY, paint2);
        // The second line sits half the view height, less 8dp, below the first baseline.
        canvas.drawText(sleepContent, pointF.x - sleepTypeContentRect.width() / 2, getMeasuredHeight() / 2-ConvertUtils.dp2px(getContext(),8) + baseY, paint2);
        // Restores the touch position so the edge shifts above do not build up across redraws.
        pointF.x = touchX;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content,String type) {
        this.content = content;
        this.sleepContent=type;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ((SleepLayoutView) getParent()).setCall(new MotionEventCall() {
            @Override
            public void move(View side, int color, float position) {
                if (side != null) {
                    pointF.x = position;
                    paint.setColor(color);
                } else {
                    pointF.x = -1000;
                }
                invalidate();
            }
        });
    }
}

/*
 * Horizontal ruler picker. Ticks for every integer from mMinValue to mMaxValue, mInterval pixels
 * apart, are drawn on a canvas shifted left by mCurrOffsetX, while an arrow bitmap stays fixed at
 * the view's horizontal center to mark the selected value. Touches feed a GestureDetector: drags
 * change the offset directly through offsetX, and flings start a Scroller that computeScroll reads
 * every frame. After each change, callback converts the offset back to a value and reports it to
 * the listener when one is set. The offset depends on the measured width, so onSizeChanged
 * recomputes it and its bounds once the size is known.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.obteto.basicres.R;

/**
 * @describe 尺子
 * @desc <declare-styleable name="RulerView">
 * <attr name="maxValue" format="integer" />
 * <attr name="minValue" format="integer"/>
 * <attr name="defaultValue" format="integer"/>
 * </declare-styleable>
 */
public class RulerView extends View {

    // 尺子单位
    private int mInterval;
    // 用户设置的最小刻度值
    private int mMinValue = 0;
    // 用户设置的最大刻度值
    private int mMaxValue = 270;
    // 当前的偏移
    private float mCurrOffsetX = 0;
    // 最小的偏移
    private float mMinOffset = 0;
    // 最大值的偏移
    private float mMaxOffset = 0;
    // 当前的数值
    private float mCurrValue = 170;
    // 超出的偏移
    private float mOverOffset = 150;

    /**
     * Tick lengths are raw pixels, not dp: multiples of 10 get RULER_MAX (100), other multiples of
     * 5 get RULER_MIDDLE (80), and the rest get RULER_MIN (60). All are centered on the same
     * horizontal line.
     */
    private static float RULER_MAX = 100;

    private static float RULER_MIN = RULER_MAX * 0.6f;

    private static float RULER_MIDDLE = RULER_MAX * 0.8f;

    // 画笔
    private Paint mTextPaint;
    // 尺子的颜色
    private int mRulerColor;
    // 箭头图片
    private Bitmap mArrowBitmap;

    private GestureDetector mGestureDetector;

    private Scroller mScroller;

    private OnRulerChangeListener mRulerChangeListener;

    public interface OnRulerChangeListener {
        void onRulerChange(float value);
    }

    public RulerView(Context context) {
        this(context, null);
    }


    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes fall back to the field defaults (0, 270, 170). defaultValue is read as an
        // int, so the starting value is always whole.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RulerView, defStyleAttr, 0);
        mMaxValue = typedArray.getInt(R.styleable.RulerView_maxValue, mMaxValue);
        mMinValue = typedArray.getInt(R.styleable.RulerView_minValue, mMinValue);
        mCurrValue = typedArray.getInt(R.styleable.RulerView_defaultValue, (int) mCurrValue);
        typedArray.recycle();
        init();
    }

    /**
     * 设置尺子的当前值
     *
     * @param position
     */
    public void setRulerPosition(float position) {
        // Clamps to [mMinValue, mMaxValue], then converts the value to the offset that puts its
        // tick under the center. Before layout the measured width is 0, but onSizeChanged
        // recomputes the offset from mCurrValue once the size is known.
        if (position < mMinValue)
            position = mMinValue;
        if (position > mMaxValue)
            position = mMaxValue;
        this.mCurrValue = position;
        mCurrOffsetX = (mCurrValue - mMinValue) * mInterval - (getMeasuredWidth() / 2);
        postInvalidate();
    }

    /**
     * 设置滚动监听
     *
     * @param listener
     */
    public void setRulerChangeListener(OnRulerChangeListener listener) {
        this.mRulerChangeListener = listener;
    }

    private void init() {
        mTextPaint = new Paint();
        mRulerColor = Color.parseColor("#FFCCCCCC");
        // Tick spacing is 10dp truncated to whole pixels; at density 2.0 it is 20px.
        mInterval = (int) dp2px(getContext(), 10);
        mTextPaint.setColor(mRulerColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setDither(true);
        mTextPaint.setStrokeWidth(2);
        mArrowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.personal_setting_icon_slide);
        mGestureDetector = new GestureDetector(getContext(), getOnGestureDetectorListener());
        mScroller = new Scroller(getContext());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 计算当前所在的位置
        mCurrOffsetX = (mCurrValue - mMinValue) * mInterval - (getMeasuredWidth() / 2);
        mOverOffset = getMeasuredWidth() / 4;
        mOverOffset = 0;
        // mMinOffset puts mMinValue at the center and mMaxOffset puts mMaxValue there. Example:
        // width 1080, interval 20px, range 0..270 and value 170 give offset 170*20-540 = 2860,
        // with bounds -540 and 4860.
        mMinOffset = -(getMeasuredWidth() / 2);
        mMaxOffset = (mMaxValue - mMinValue) * mInterval - (getMeasuredWidth() / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the view keeps receiving the whole gesture sequence the detector
        // needs.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Describe 手势监听
     *
     * @return
     */
    private GestureDetector.OnGestureListener getOnGestureDetectorListener() {
        return new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling so the finger takes over from the current
                // offset.
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                }
                return super.onDown(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which raises the offset and
                // brings larger values to the center.
                offsetX(distanceX);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a rightward fling must lower the offset, and halved
                // to slow it. The Scroller is bounded by the min and max offsets widened by
                // mOverOffset.
                mScroller.fling((int) mCurrOffsetX, 0, -(int) velocityX / 2, 0, (int) (mMinOffset - mOverOffset), (int) (mMaxOffset + mOverOffset), 0, 0);
                postInvalidate();
                return true;
            }
        };
    }

    /**
     * Describe 根据移动位置改变偏移值
     *
     * @param distanceX
     */
    private void offsetX(float distanceX) {
        // Drag moves are clamped to [mMinOffset, mMaxOffset] so the center never leaves the tick
        // range.
        mCurrOffsetX += distanceX;
        if (mCurrOffsetX < mMinOffset)
            mCurrOffsetX = mMinOffset;
        if (mCurrOffsetX > mMaxOffset)
            mCurrOffsetX = mMaxOffset;
        callback();
        postInvalidate();
    }

    /**
     * Describe 回调
     */
    private void callback() {
        if (mRulerChangeListener != null) {
            // Inverse of the offset formula: (2860 + 540) / 20 + 0 = 170. The result is a float,
            // so drags can report fractional values.
            mCurrValue = ((mCurrOffsetX + getMeasuredWidth() / 2) / mInterval) + mMinValue;
            mRulerChangeListener.onRulerChange(mCurrValue);
        }
    }

    @Override
    public void computeScroll() {
        // Runs each frame while a fling is active: the Scroller position becomes the offset, the
        // listener is told, and postInvalidate keeps the loop going until the Scroller finishes.
        if (mScroller.computeScrollOffset()) {
            mCurrOffsetX = mScroller.getCurrX();
            callback();
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Ruler and labels are drawn in content coordinates shifted by the offset; restore comes
        // before the arrow so the arrow stays fixed at the center.
        canvas.translate(-mCurrOffsetX, 0);
        drawRuler(canvas);
        drawCalibration(canvas);
        canvas.restore();
        drawArrow(canvas);
    }

    /**
     * Describe 画箭头
     *
     * @param canvas
     */
    private void drawArrow(Canvas canvas) {
        Rect src = new Rect(0, 0, mArrowBitmap.getWidth(), mArrowBitmap.getHeight());
        Rect dst = getBitmapRectF();
        canvas.drawBitmap(mArrowBitmap, src, dst, mTextPaint);
    }

    /**
     * Describe 获取箭头的绘制区域
     *
     * @return
     */
    private Rect getBitmapRectF() {
        // The arrow is centered horizontally, with its top at the top padding.
        int left = (getMeasuredWidth() - mArrowBitmap.getWidth()) / 2;
        int top = getPaddingTop();
        int right = mArrowBitmap.getWidth() + left;
        int bottom = mArrowBitmap.getHeight() + top;
        return new Rect(left, top, right, bottom);
    }


    /**
     * Describe 画尺子
     *
     * @param canvas
     */
    private void drawRuler(Canvas canvas) {
        float startY;
        float stopY;
        int stopX;


        // 刻度线区域的起始纵坐标
        float lineOffsetY = getPaddingTop() + ((mArrowBitmap.getHeight() - RULER_MAX) / 2);
        // lineOffsetY centers the 100px tick band on the arrow's height. Each tick's x is its
        // distance from mMinValue times the interval, so mMinValue sits at content x 0.
        for (int i = mMinValue; i <= mMaxValue; i++) {

            //设置刻度线的x坐标
            stopX = mInterval * (i - mMinValue);

            if (i % 5 == 0) {
                if (i % 10 == 0) {
                    startY = lineOffsetY;
                    stopY = startY + RULER_MAX;
                } else {
                    startY = ((RULER_MAX - RULER_MIDDLE) / 2) + lineOffsetY;
                    stopY = startY + RULER_MIDDLE;
                }
            } else {
                startY = ((RULER_MAX - RULER_MIN) / 2) + lineOffsetY;
                stopY = startY + RULER_MIN;
            }

            canvas.drawLine(stopX, startY, stopX, stopY, mTextPaint);
        }

        // The baseline runs through the middle of the tick band, from the first tick to the last.
        startY = getPaddingTop() + ((mArrowBitmap.getHeight() - RULER_MAX) / 2) + RULER_MAX / 2;
        canvas.drawLine(0, startY, mInterval * (mMaxValue - mMinValue), startY, mTextPaint);
    }
    /**
     * Describe 画刻度 5 10倍数
     *
     * @param canvas
     */
    private void drawCalibration(Canvas canvas) {
        for (int i = mMinValue; i <= mMaxValue; i++) {
            int d = mInterval * (i - mMinValue);
            // Labels go on every multiple of 5, with their top 10px below the arrow's height.
            float y = mArrowBitmap.getHeight() + 10;
            if (i % 5 == 0 || i % 10 == 0) {
                drawText(d, y, i, canvas);
            }
        }
    }

    /**
     * Describe 画数字
     *
     * @param sx
     * @param sy
     * @param value
     * @param canvas
     */
    private void drawText(float sx, float sy, int value, Canvas canvas) {
        String text = String.valueOf(value);
        mTextPaint.setTextSize(dip2px(getContext(), 12));
        // Half the text width is subtracted so the number centers on its tick. Subtracting the
        // negative font top metric makes sy the top edge of the text rather than its baseline.
        float offset = mTextPaint.measureText(text) / 2;
        float originX = sx - offset;
        canvas.drawText(text, originX, sy - mTextPaint.getFontMetrics().top, mTextPaint);
    }

    /**
     * Describe dp转像素
     *
     * @param context
     * @param dpValue
     * @return
     */
    public float dp2px(Context context, int dpValue) {
        // Both converters multiply by the display density; dp2px takes an int and dip2px a float.
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }


    /**
     * dip转为PX
     */
    public float dip2px(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dip * scale;
    }
}

/*
 * Holds the state shared by the two ruler views below. Construction reads the value range, the
 * visible span and the start value from XML attributes, builds the tick and label paints, sets the
 * static tick lengths and loads the arrow bitmap. Subclasses lay out their ticks from these fields
 * and place the arrow through the rectangle cached by getBitmapRectF. They report the chosen value
 * through OnRulerSelectListener.
 */
package com.obteto.basicres.view.ruler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.obteto.basicres.R;
import com.obteto.basicres.util.DisplayUtil;

/**
 * @ClassName: SmartBaseRulerView
 * @Description: 基本刻度View
 */
public class SmartBaseRulerView extends View {

    private static final String TAG = "SmartBaseRulerView";


    /**
     * 一屏显示的刻度数
     */
    protected float SHOW_AREA;

    /**
     * 每一项之间的距离
     */
    protected static float PER_INTERVAL = 10;

    /**
     * These lengths are static, so every ruler instance shares them, and each construction
     * overwrites them in initBase with dp-based pixel sizes.
     */
    protected static float RULER_MAX = 100;
    protected static float RULER_MIDDLE = 0.8f * RULER_MAX;
    protected static float RULER_MIN = 0.6f * RULER_MAX;

    /**
     * 下边线 的高度
     */
    protected static float BOTTOM_LINE = 8;


    /**
     * Draws ticks, the base line and the arrow; mTextPaint is used only for the value labels.
     */
    protected Paint mPaint;
    protected Paint mTextPaint;

    /**
     * 偏移距离
     */
    protected float mOffX;
    /**
     * Arrow offsets from the view centre, set by the subclasses in onSizeChanged; they only take
     * effect if set before getBitmapRectF first builds and caches the rectangle.
     */
    protected float mOffY;

    /**
     * 从xml属性中获取的最大，最小值及起始值
     */
    protected int mMinValue;
    protected int mMaxValue;
    protected int mStart;

    /**
     * 箭头的Bitmap
     */
    protected Bitmap mArrowBitmap;
    /**
     * 箭头的Rect
     */
    protected RectF mBitmapRectF;
    /**
     * 选中的Rect
     */
    protected RectF mSrcSelectRectF;

    /**
     * 接口监听
     */
    protected OnRulerSelectListener mOnRulerSelectListener;


    /**
     * Returning null tells initBitmap to keep the decoded bitmap unchanged; subclasses may return
     * a replacement.
     */
    protected Bitmap changeBitmap(Bitmap src) {

        return null;
    }

    /**
     * Builds the arrow rectangle once, centred on the view plus the offsets, then returns the same
     * cached instance, which the subclasses move in place. Example: width 600, a 40 px arrow and
     * mOffX 0 give left = 300 - 20 + 0 + 20 = 300. The view must already have its size, because
     * later size changes do not rebuild it.
     */
    protected RectF getBitmapRectF() {
        if (mBitmapRectF == null) {
            float currentLeft = getWidth() / 2 - mArrowBitmap.getWidth() / 2 + mOffX + 20;
            float currentTop = getHeight() / 2 - mArrowBitmap.getHeight() / 2 + mOffY;
            float currentRight = currentLeft + mArrowBitmap.getWidth();
            float currentBottom = currentTop + mArrowBitmap.getHeight();
            mBitmapRectF = new RectF(currentLeft, currentTop,
                    currentRight, currentBottom);
            Log.w(TAG, "getBitmapRectF::" + mOffY);

        }
        return mBitmapRectF;
    }


    public SmartBaseRulerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SmartBaseRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SmartBaseRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    /**
     * Attribute defaults are max 200, min 0, a visible span of 60 values and start 0. The paints
     * and bitmap are set up only after the attributes are read and the TypedArray is recycled.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmartBaseRulerView);
        mMaxValue = ta.getInt(R.styleable.SmartBaseRulerView_maxValue, 200);
        mMinValue = ta.getInt(R.styleable.SmartBaseRulerView_minValue, 0);
        SHOW_AREA = ta.getInt(R.styleable.SmartBaseRulerView_area, 60);
        mStart = ta.getInt(R.styleable.SmartBaseRulerView_start, 0);
        Log.w(TAG, "init::" + mMinValue + "  or " + mMaxValue);
        ta.recycle();
        initBase();
        initBitmap();
    }

    private void initBase() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(getResources().getColor(R.color.color_text_4th));

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(getResources().getColor(R.color.color_text_4th));
        mTextPaint.setTextSize(DisplayUtil.dip2px(getContext(), 12));


        // The statics are assigned again below. After this method the long, middle and short ticks
        // are 30, 20 and 10 dp, and the base line is 1 dp.
        RULER_MAX = DisplayUtil.dip2px(getContext(), 30);
        RULER_MIN = 0.4f * RULER_MAX;
        RULER_MIDDLE = 0.6f * RULER_MAX;

        BOTTOM_LINE = DisplayUtil.dip2px(getContext(), 1);
        RULER_MAX = DisplayUtil.dip2px(getContext(), 30);
        RULER_MIDDLE = DisplayUtil.dip2px(getContext(), 20);
        RULER_MIN = DisplayUtil.dip2px(getContext(), 10);
    }


    /**
     * Runs inside the base constructor, so an override of changeBitmap runs before any subclass
     * field initializers and may use only base fields such as mArrowBitmap.
     */
    private void initBitmap() {
        mArrowBitmap = BitmapFactory.decodeResource(getContext().getResources(),
                R.mipmap.personal_setting_icon_slide);
        Bitmap changed = changeBitmap(mArrowBitmap);
        mArrowBitmap = changeBitmap(mArrowBitmap) == null ? mArrowBitmap : changed;
    }


    public void setOnRulerSelectListener(OnRulerSelectListener listener) {
        this.mOnRulerSelectListener = listener;
    }

    /**
     * 设置选中的Pointy
     *
     * @param selectPoint
     */
    public void setCenterPoint(int selectPoint) {
        // Puts selectPoint in the middle of the window. Example: point 100 with a span of 60 gives
        // start 70. The tick list is not rebuilt here, so the new start shows only after a later
        // rebuild.
        mStart = (int) (selectPoint - SHOW_AREA / 2);
        invalidate();
        if (mOnRulerSelectListener != null)
            mOnRulerSelectListener.onRulerSelect(selectPoint);
    }

    public int getStart() {
        return mStart;
    }

    /**
     * Only stores the value; it is applied by the next tick rebuild.
     */
    public void setStart(int mStart) {
        this.mStart = mStart;
    }

    /**
     * Receives the selected ruler value; the views pass either a tick value or a raw position.
     */
    public interface OnRulerSelectListener {
        void onRulerSelect(float number);
    }

}

/*
 * Holds the state and setup that the horizontal and vertical ruler views share. It reads the value
 * range, visible span and start value from XML attributes, prepares the tick and label paints and
 * the tick lengths, and loads the arrow image. Subclasses lay out, draw and scroll the ticks
 * themselves, using this class's range, start and arrow offsets and the arrow rectangle it builds
 * lazily. The arrow image passes through the changeBitmap hook during construction, and the chosen
 * value is sent out through OnRulerSelectListener.
 */
package com.smart.smartui.baseView.ruler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.smart.smartui.R;
import com.smart.smartui.baseUtil.DisplayUtil;

public class SmartBaseRulerView extends View {
    private static final String TAG = "SmartBaseRulerView";
    protected OnRulerSelectListener mOnRulerSelectListener;
    protected Paint mPaint;
    protected Paint mTextPaint;
    protected Bitmap mArrowBitmap;
    /**
     * Pixel offsets of the arrow from the view's centre, set by subclasses from the requested
     * position; they take effect only when mBitmapRectF is next rebuilt.
     */
    protected float mOffY=0;
    protected float mOffX=0;
    /**
     * Subclasses create one tick per value from mMinValue up to mMaxValue-1, so 0 and 200 give 200
     * ticks.
     */
    protected int mMinValue=0;
    protected int mMaxValue=200;
    protected int mStart=0;
    protected RectF mBitmapRectF;
    protected RectF mSrcSelectRectF;//初始点击时保存几何信息
    /**
     * The tick sizes are static, so every ruler view shares them. Each new view overwrites them in
     * initBase, and the last view created wins. SHOW_AREA is kept per view.
     */
    protected static float RULER_MAX=100;
    protected static float RULER_MIN=RULER_MAX*0.6f;
    protected static float RULER_MIDDLE=RULER_MAX*0.8f;
    /**
     * PER_INTERVAL is set in each subclass's initData to that view's length divided by SHOW_AREA;
     * being static, it holds the pixels per unit of whichever view last rebuilt its ticks.
     */
    protected static float PER_INTERVAL=10;
    protected static float BOTTOM_LINE=8;
    protected float SHOW_AREA=60f;

    public SmartBaseRulerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SmartBaseRulerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SmartBaseRulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.SmartBaseRulerView);
        mMaxValue=typedArray.getInt(R.styleable.SmartBaseRulerView_maxValue,200);
        mMinValue=typedArray.getInt(R.styleable.SmartBaseRulerView_minValue,0);
        SHOW_AREA = typedArray.getInt(R.styleable.SmartBaseRulerView_area, 60);
        // The start is kept within the range, so the ticks can be scrolled to it and the arrow's
        // offset is counted from the value shown at the start edge.
        mStart = Math.max(mMinValue, typedArray.getInt(R.styleable.SmartBaseRulerView_start, 0));
        Log.w(TAG, "init::"+mMinValue+"  or "+mMaxValue);
        typedArray.recycle();
        // The arrow hook in initBitmap may be a subclass override, and it runs here before the
        // subclass's own field initialisers.
        initBase();
        initBitmap();
    }

    private void initBase() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.parseColor("#fde7ab"));

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true); // 抗锯齿
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(DisplayUtil.dip2px(getContext(), 18));
        Typeface mTfDM= Typeface.createFromAsset(getContext().getAssets(),"fonts/DINPro-Medium.ttf"); // 注意，必须放在 assets 目录中，否则报错
        mTextPaint.setTypeface(mTfDM);
        // Lengths are pixels from dp: if 30dp comes to 90px, the short tick is 36px and the middle
        // one 54px, replacing the ratios of the static initialisers.
        RULER_MAX=DisplayUtil.dip2px(getContext(), 30);
        RULER_MIN=RULER_MAX*0.4f;
        RULER_MIDDLE=RULER_MAX*0.6f;
        BOTTOM_LINE = DisplayUtil.dip2px(getContext(), 4);
    }

    private void initBitmap() {
        mArrowBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.personal_setting_icon_slide);
        Bitmap bmp =changeBitmap(mArrowBitmap);
        // A non-null image from the hook replaces the decoded one; the base hook returns null,
        // which keeps it.
        mArrowBitmap= changeBitmap(mArrowBitmap)==null?mArrowBitmap:bmp;
    }

    /**
     * Hook for adjusting the arrow image; because it is called from the base constructor, an
     * override must not depend on fields of its own class.
     */
    protected Bitmap changeBitmap(Bitmap bitmap) {

        return null;
    }

    /**
     * 根据左右布局需求来区分是否进行偏移操作
     */
    protected RectF getBitmapRectF(){
        // Built once and cached; callers set mBitmapRectF to null to rebuild it from the current
        // size and offsets. Example: width 400, arrow 40 wide, mOffX 0 gives left 200-20+0+20 =
        // 200, so the fixed 20 shifts the arrow right and down from centre.
        if(mBitmapRectF==null){
            float left=(getWidth()/2-mArrowBitmap.getWidth()/2)+mOffX+20;
            float top=(getHeight()/2-mArrowBitmap.getHeight()/2)+mOffY+20;
            float right=left+mArrowBitmap.getWidth();
            float bottom=top+mArrowBitmap.getHeight();
            mBitmapRectF=new RectF(left,top,right,bottom);
            Log.w(TAG, "getBitmapRectF::"+(mOffY));
        }
        return mBitmapRectF;
    }

    public void setOnRulerSelectListener(OnRulerSelectListener onRulerSelectListener){
        mOnRulerSelectListener=onRulerSelectListener;
    }

    public interface OnRulerSelectListener{
        void onRulerSelect(float value);
    }

    public void setCenterPoint(int point){
        // Centres point in the visible span: point 100 with SHOW_AREA 60 gives start 70. Tick
        // positions follow mStart only when initData next runs, as on a size change; this call
        // just redraws.
        mStart=(int) (point-SHOW_AREA/2f);
        invalidate();
    }

    public int getStart() {
        return mStart;
    }

    public void setStart(int mStart) {
        // Stores the start without redrawing or moving the ticks.
        this.mStart = mStart;
    }
}

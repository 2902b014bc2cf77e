/*
 * Draws a horizontal ruler whose ticks stand up from a line across the middle of the view, spaced
 * so that SHOW_AREA units fill the width, with the arrow image turned 90 degrees over them. Each
 * size change rebuilds the ticks from the value range, scrolls them so mStart sits at the left
 * edge, and sets the arrow's offset from centre using mPosition. A drag that begins on the arrow
 * moves the arrow; other drags scroll the ticks. After each move the tick nearest the arrow's
 * centre is reported to the listener.
 */
package com.smart.smartui.baseView.ruler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class SmartHorRulerView extends SmartBaseRulerView {
    private static final String TAG = "SmartHorRulerView";
    /**
     * Ticks in layout order, index 0 holding mMinValue; drawRuler and dealData walk it in that
     * order.
     */
    private List<RulerData> mRulerData=new ArrayList<>();
    /**
     * Last touch point, so each event applies only the change since the previous one.
     */
    private float mCurrentX=0,mCurrentY=0;
    /**
     * Where the current gesture went down; it decides between dragging the arrow and scrolling.
     */
    private float mSelectX=0,mSelectY=0;


    public SmartHorRulerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SmartHorRulerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SmartHorRulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

    }
    /**
     * Value the arrow should point at; -1 means unset, and then onSizeChanged leaves mOffX as it
     * is.
     */
    private float mPosition=-1;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Ticks are rebuilt from the range on every size change, discarding earlier scrolling and
        // any list given to setRulerData.
        initData();
        if(mPosition>=0){
            //箭头相对于显示区域中点的偏移
            float middle=mStart+SHOW_AREA/2f;
            // Pixels per unit is w/SHOW_AREA. With mStart 70, SHOW_AREA 60 and width 600 the
            // middle is 100, so position 110 gives an offset of 100px to the right of centre.
            mOffX=-(middle-mPosition)*(w/SHOW_AREA);
        }
    }

    private void initData() {
        mRulerData.clear();
        // Float division keeps fractions: width 600 and area 60 give 10px per unit.
        PER_INTERVAL = getWidth()/SHOW_AREA;
        int count=mMaxValue-mMinValue;
        for (int i = 0; i < count; i++) {
            RulerData data=new RulerData();
            data.setRulerX(i*PER_INTERVAL);
            // Every tenth tick counting from mMinValue gets the full length, other fifth ticks the
            // middle length, the rest the short one.
            if(i%5==0&&i%10==0){
                data.setRulerY(RULER_MAX);
            }else if(i%5==0){
                data.setRulerY(RULER_MIDDLE);
            }else {
                data.setRulerY(RULER_MIN);
            }
            data.setValue(mMinValue+i);
            mRulerData.add(data);
        }
        // Ticks start with mMinValue at x 0; this shifts them so mStart sits at the left edge.
        setRulerScrollX(mStart);
    }

    /**
     * Uses the ticks as given; their rectangles are filled in on the next draw, and the next size
     * change rebuilds the list from the range.
     */
    public void setRulerData(List<RulerData> rulerData){
        mRulerData.clear();
        mRulerData.addAll(rulerData);
        invalidate();
    }

    public void setRulerPosition(float position) {
        Log.w(TAG, "setRulerPosition::"+position+"  or "+mStart);
        if(position<mMinValue||position>mMaxValue){//阈值
            return;
        }
        // Outside the visible span, the span is recentred, kept within the range, and mPosition is
        // stored. Inside it, only mPosition is stored.
        if(position<mStart||position>mStart+SHOW_AREA){
            // With range 0 to 200 and SHOW_AREA 60, position 190 gives 160, capped at 140 so the
            // span ends at 200; position 10 gives -20, raised to 0.
            mStart=(int) Math.max(mMinValue, Math.min(mMaxValue-SHOW_AREA, position-SHOW_AREA/2));
            mPosition=position;
            Log.w(TAG, "setRulerPosition::"+position+"  or "+mStart);
        }else {
            mPosition=position;
        }
        // The ticks and the arrow's offset are recomputed for the current size, and the arrow is
        // rebuilt from that offset on the next draw.
        mBitmapRectF=null;
        onSizeChanged(getWidth(),getHeight(),getWidth(),getHeight());
        invalidate();
    }

    /**
     * Takes the maximum first. Ticks are rebuilt and scrolled to mStart, while mStart and the
     * arrow are kept as they are.
     */
    public void setValue(int maxValue,int min){
        this.mMaxValue=maxValue;
        this.mMinValue=min;
        initData();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRuler(canvas);
        // This order puts the base line over the tick feet and the arrow on top of both.
        drawBottomLine(canvas);
        drawArrow(canvas);
    }

    private void drawArrow(Canvas canvas) {
        Rect src=new Rect(0,0,mArrowBitmap.getWidth(), mArrowBitmap.getHeight());
        // getBitmapRectF builds the arrow rectangle on the first draw after it was cleared, which
        // touch handling later needs.
        canvas.drawBitmap(mArrowBitmap,src,getBitmapRectF(),mPaint);
    }

    private void drawRuler(Canvas canvas) {
        for (int i = 0; i < mRulerData.size(); i++) {
            RulerData rulerData=mRulerData.get(i);
            float left=rulerData.getRulerX();
            float top=getHeight()/2;
            float right=rulerData.getRulerX()+2;
            // Ticks grow upward from the vertical centre, 2px wide; the rectangle is stored on the
            // tick because dealData measures from it.
            float bottom=top-rulerData.getRulerY();
            RectF ruler_val=new RectF(left,bottom,right,top);
            rulerData.setRectF(ruler_val);
            // Labels go on every tenth tick, centred on it with the baseline at its tip, showing
            // the value cut to an integer.
            if(i%10==0)
            drawText(canvas,i,left+(right-left)/2f,bottom, rulerData.getValue());
            canvas.drawRect(ruler_val,mPaint);
        }
    }

    private void drawBottomLine(Canvas canvas) {
        float left=0;
        float top=getHeight()/2;
        float right=getWidth();
        // A band BOTTOM_LINE pixels tall hangs below the centre line across the whole width.
        float bottom=top+BOTTOM_LINE;
        RectF rulerRect=new RectF(left,top,right,bottom);
        canvas.drawRect(rulerRect,mPaint);
    }

    private void drawText(Canvas canvas, int i, float centerX, float bottom, float value){
        float text_center_W=mTextPaint.measureText(String.valueOf((int)value));
        float left=centerX-text_center_W/2f;
        canvas.drawText(String.valueOf((int)value),left,bottom,mTextPaint);
    }

    private float mCurrentStart=0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                mCurrentX=mSelectX=event.getX();
                mCurrentY=mSelectY=event.getY();
                // Copying the arrow rectangle at touch-down fixes the drag-or-scroll choice for
                // the whole gesture, even as the arrow moves; it needs mBitmapRectF, which exists
                // once the view has drawn.
                mSrcSelectRectF=new RectF(mBitmapRectF);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Up and cancel are handled like a move, so the last step of the gesture is applied
            // and reported too.
            case MotionEvent.ACTION_MOVE:
                float x=event.getX();
                float y=event.getY();
                float distanceX=x-mCurrentX;
                if(mSrcSelectRectF.contains(mSelectX,mSelectY)){//按下点在箭头上则拖动箭头，否则滚动刻度
                    changeBitmap(distanceX);
                }else {
                    changeDataX(distanceX);
                }
                mCurrentX=x;
                mCurrentY=y;
                invalidate();
                if(mOnRulerSelectListener!=null)
                    dealData();
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    //选取离箭头中心最近的刻度
    private void dealData() {
        // Nothing is reported before the arrow rectangle exists. Distances use tick rectangles
        // from the last completed draw, and on equal distances the earlier tick wins because the
        // comparison is strict.
        if(mBitmapRectF!=null){
            float centerX=mBitmapRectF.centerX();
            float value=Float.MAX_VALUE;
            float srcValue=0;
            RulerData data=null;
            RulerData srcData=null;
            for (int i = 0; i < mRulerData.size(); i++) {
                data=mRulerData.get(i);
                srcValue=Math.abs(centerX-data.getRectF().centerX());
                if(value>srcValue){
                    value=srcValue;
                    srcData=data;
                }
            }
            if(srcData!=null)
                mOnRulerSelectListener.onRulerSelect(srcData.getValue());
        }

    }


    @Override
    protected Bitmap changeBitmap(Bitmap bitmap) {
        // Turns the arrow 90 degrees, reading mArrowBitmap rather than the argument; it runs
        // during base construction and uses no field of this class.
        super.changeBitmap(bitmap);
        Matrix matrix=new Matrix();
        matrix.setRotate(90);
        return Bitmap.createBitmap(mArrowBitmap,0,0,mArrowBitmap.getWidth(),mArrowBitmap.getHeight(),matrix,true);
    }

    private void changeBitmap(float v) {
        RectF rectF=getBitmapRectF();
        // A step that would take the arrow past either side is dropped whole, leaving it where it
        // was.
        if((rectF.left+v)<0f||(rectF.right+v)>getWidth()){
            return;
        }
        // The cached rectangle is moved in place, so the next draw and dealData see the new
        // position.
        rectF.left+=v;
        rectF.right+=v;
    }

    private void changeDataX(float v) {
        // A scroll is dropped whole if it would leave a gap, with the first tick right of 0 or the
        // end of the last interval left of the width. An empty ruler never scrolls.
        if(mRulerData.size()<=0||mRulerData.get(0).getRulerX()+v>0f||
                (mRulerData.get(mRulerData.size()-1).getRulerX()+PER_INTERVAL+v<getWidth())){
            return;
        }
        for (int i = 0; i < mRulerData.size(); i++) {
            RulerData data=mRulerData.get(i);
            data.setRulerX(data.getRulerX()+v);
        }
    }

    public void setRulerScrollX(int start){
        // Accepts a start from mMinValue to mMaxValue-SHOW_AREA; any other start leaves the ticks
        // where they are.
        if(mMinValue<=start&&(!(mMaxValue-SHOW_AREA<start))){//换算  0-新的start值
            // With mMinValue 0, start 70 and 10px per unit, the ticks move left 700px, putting
            // value 70 at x 0.
            float distance= -(start-mMinValue)*PER_INTERVAL;
            Log.w(TAG, "setRulerScrollX::"+distance);
            changeDataX(distance);
        }
    }
}

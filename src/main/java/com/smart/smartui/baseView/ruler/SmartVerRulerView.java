/*
 * Draws a vertical ruler whose ticks reach left from a line down the middle of the view, spaced so
 * that SHOW_AREA units fill the height, with values rising upward and the arrow image as decoded.
 * Each size change rebuilds the ticks from the value range, scrolls them so mStart sits at the
 * bottom edge, and sets the arrow's vertical offset from centre using mPosition. A drag that
 * begins on the arrow moves the arrow up or down; other drags scroll the ticks. After each move
 * the tick nearest the arrow's centre is reported to the listener.
 */
package com.smart.smartui.baseView.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.smart.smartui.baseUtil.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SmartVerRulerView extends SmartBaseRulerView {
    private static final String TAG = "SmartVerRulerView";
    /**
     * Ticks in layout order, index 0 holding mMinValue at the bottom.
     */
    private List<RulerData> mRulerData=new ArrayList<>();
    /**
     * Last touch point, so each event applies only the change since the previous one.
     */
    private float mCurrentX=0,mCurrentY=0;
    private float mSelectX=0,mSelectY=0;


    public SmartVerRulerView(Context context) {
        super(context);
    }

    public SmartVerRulerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartVerRulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * -1 means unset. onSizeChanged tests >=0, so a negative position also leaves the arrow centred.
     */
    private float mPosition=-1;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Ticks are rebuilt from the range on every size change, discarding earlier scrolling and
        // any earlier layout.
        initData();
        if(mPosition>=0){
            //箭头相对于显示区域中点的偏移
            float middle=mStart+SHOW_AREA/2f;
            // A position above the middle gives a negative offset, moving the arrow up: mStart 70,
            // SHOW_AREA 60, height 600 and position 110 give (100-110)*10 = -100px.
            mOffY=(middle-mPosition)*(getHeight()/SHOW_AREA);
        }
    }

    private void initData() {
        mRulerData.clear();
        // Pixels per unit come from the height: 600 and area 60 give 10px.
        PER_INTERVAL = getHeight()/SHOW_AREA;
        int count=mMaxValue-mMinValue;
        for (int i = 0; i < count; i++) {
            RulerData data=new RulerData();
            // Tick 0 sits on the bottom edge and each later tick one PER_INTERVAL higher.
            data.setRulerY(getHeight()-i*PER_INTERVAL);
            // Every tenth tick counting from mMinValue gets the full length, other fifth ticks the
            // middle length, the rest the short one.
            if(i%5==0&&i%10==0){
                data.setRulerX(RULER_MAX);
            }else if(i%5==0){
                data.setRulerX(RULER_MIDDLE);
            }else {
                data.setRulerX(RULER_MIN);
            }
            data.setValue(mMinValue+i);
            mRulerData.add(data);
        }
        setRulerScrollX(mStart);
    }

    public void setRulerScrollX(int start) {
        // Accepts a start from mMinValue to mMaxValue-SHOW_AREA; any other start leaves the ticks
        // where they are.
        if(mMinValue<=start&&(!(mMaxValue-SHOW_AREA<start))){//换算  0-新的start值
            // The distance counts from min. With min 0, start 70 at 10px per unit moves the ticks
            // down 700px.
            float distance=(start-mMinValue)*PER_INTERVAL;
            Log.w(TAG, "setRulerScrollX::"+distance);
            changeDataY(distance);
        }
    }

    private void changeDataY(float v) {
        // A scroll is dropped whole if it would leave a gap, with the end of the top interval below
        // the top edge or the bottom tick above the bottom edge.
        if(mRulerData.size()<=0||mRulerData.get(mRulerData.size()-1).getRulerY()-PER_INTERVAL+v>0f||
                (mRulerData.get(0).getRulerY()+v<getHeight())){
            return;
        }
        for (int i = 0; i < mRulerData.size(); i++) {
            RulerData data=mRulerData.get(i);
            data.setRulerY(data.getRulerY()+v);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private void changeBitmap(float v) {
        RectF rectF=getBitmapRectF();
        // A step that would take the arrow past the top or bottom is dropped whole.
        if((rectF.top+v)<0f||(rectF.bottom+v)>getHeight()){
            return;
        }
        // The cached rectangle is moved in place, so the next draw and dealData see it.
        rectF.top+=v;
        rectF.bottom+=v;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRuler(canvas);
        drawBottomLine(canvas);
        drawArrow(canvas);
    }

    public void setRulerPosition(float position) {
        if(position<mMinValue||position>mMaxValue){//阈值
            return;
        }
        if(position<mStart||position>mStart+SHOW_AREA){
            // With range 0 to 200 and SHOW_AREA 60, position 190 gives 160, capped at 140;
            // position 10 gives -20, raised to 0.
            mStart=(int) Math.max(mMinValue, Math.min(mMaxValue-SHOW_AREA, position-SHOW_AREA/2));
            mPosition=position;
        }else {
            mPosition=position;
        }
        // The ticks and the arrow's offset are recomputed for the current size, and the arrow is
        // rebuilt from that offset on the next draw.
        mBitmapRectF=null;
        onSizeChanged(getWidth(),getHeight(),getWidth(),getHeight());
        invalidate();
    }

    private void drawArrow(Canvas canvas) {
        Rect src=new Rect(0,0,mArrowBitmap.getWidth(), mArrowBitmap.getHeight());
        canvas.drawBitmap(mArrowBitmap,src,getBitmapRectF(),mPaint);
    }

    private void drawRuler(Canvas canvas) {
        for (int i = 0; i < mRulerData.size(); i++) {
            RulerData rulerData=mRulerData.get(i);
            // Ticks reach left from the centre line by their length, 2px thick with the lower edge
            // at the tick's y; the rectangle is kept for dealData.
            float left=getWidth()/2-rulerData.getRulerX();
            float top=rulerData.getRulerY();
            float right=getWidth()/2;
            float bottom=top-2;
            RectF ruler_val=new RectF(left,bottom,right,top);
            rulerData.setRectF(ruler_val);
            // Labels go on every tenth tick, ending at the tick's left end and placed at its
            // vertical middle.
            if(i%10==0)
                drawText(canvas,i,left,top-(top-bottom)/2f);
            canvas.drawRect(ruler_val,mPaint);
        }
    }

    private void drawBottomLine(Canvas canvas) {
        float left=getWidth()/2;
        float top=0;
        // A band BOTTOM_LINE pixels wide runs right of the centre line for the full height.
        float right=left+BOTTOM_LINE;
        float bottom=getHeight();
        RectF rulerRect=new RectF(left,top,right,bottom);
        canvas.drawRect(rulerRect,mPaint);
    }

    private void drawText(Canvas canvas,int i,float left,float bottom){
        // The label is mMinValue plus the index, not the tick's stored value.
        float text_W=mTextPaint.measureText(String.valueOf(mMinValue+i));
        float text_H=DisplayUtil.getFontHeight(DisplayUtil.dip2px(getContext(),18));
        float textLeft = (left - text_W);
        // The baseline drops by a quarter of the font height reported by DisplayUtil for 18dp,
        // bringing the digits nearer centred on the tick.
        float textBottom=bottom+text_H/4f;
        canvas.drawText(String.valueOf(mMinValue+i), textLeft, textBottom, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                mCurrentX=mSelectX=event.getX();
                mCurrentY=mSelectY=event.getY();
                // Copying the arrow rectangle at touch-down fixes the drag-or-scroll choice for
                // the whole gesture; it needs mBitmapRectF, which exists once the view has drawn.
                mSrcSelectRectF=new RectF(mBitmapRectF);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Up and cancel are handled like a move, so the last step is applied and reported too.
            case MotionEvent.ACTION_MOVE:
                float x=event.getX();
                float y=event.getY();
                // Only the vertical change moves anything; x is tracked but not used.
                float distanceY=y-mCurrentY;
                if(mSrcSelectRectF.contains(mSelectX,mSelectY)){//按下点在箭头上则拖动箭头，否则滚动刻度
                    changeBitmap(distanceY);
                }else {
                    changeDataY(distanceY);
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
        // from the last completed draw, and on equal distances the lower tick wins because the
        // comparison is strict.
        if(mBitmapRectF!=null){
            float centerY=mBitmapRectF.centerY();
            float value=Float.MAX_VALUE;
            float srcValue=0;
            RulerData data=null;
            RulerData srcData=null;
            for (int i = 0; i < mRulerData.size(); i++) {
                data=mRulerData.get(i);
                srcValue=Math.abs(centerY-data.getRectF().centerY());
                if(value>srcValue){
                    value=srcValue;
                    srcData=data;
                }
            }
            if(srcData!=null)
                mOnRulerSelectListener.onRulerSelect(srcData.getValue());
        }
    }

}

/*
 * Draws a ring of short dashes: grey dashes mark the full circle and coloured dashes cover the
 * part up to the current angle, starting at the top and running clockwise. setDegreeByAnimation
 * moves the angle toward a target on a background thread and repaints through postInvalidate,
 * while onDraw reads the same angle on the UI thread. The ring bounds come from onSizeChanged, so
 * nothing is drawn before the first layout.
 */
package com.smart.smartui.baseView.smartMain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.smart.smartui.baseUtil.DisplayUtil;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 百分比进度环
 * 动画在子线程中更新
 */
public class SmartEProView extends View {
    private static final String TAG = "SmartEProView";
    /**
     * Square bounds of the ring, set in setSize; null until the first size change.
     */
    private RectF mRectF;
    private Paint mPaint;
    private Paint mBgPaint;
    /**
     * Held for the whole of each animation run, so a later call waits until the running one ends
     * before it moves the angle.
     */
    private Lock lock = new ReentrantLock();
    /**
     * Current angle in degrees, clamped to at most 360, written by the animation thread and read
     * in onDraw.
     */
    private float mDegree = 0.0f;

    public SmartEProView(Context context) {
        super(context);
        init(context , null , 0);
    }

    public SmartEProView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context , attrs , 0);
    }

    public SmartEProView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context , attrs , defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // step1 画出主数据
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(DisplayUtil.dip2px(getContext() , 10));
        mPaint.setStyle(Paint.Style.STROKE);

        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStrokeWidth(DisplayUtil.dip2px(getContext() , 6));
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setColor(Color.parseColor("#efefef"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(null == mRectF) return;
        drawBgProgress(canvas);
        drawProgress(canvas);
    }

    /**
     * 绘制背景进度
     */
    private void drawBgProgress(Canvas canvas) {
        // 画出圆环
        canvas.save();
        //旋转画布(x向右为正,y向下为正,旋转中心x,y)
        canvas.rotate(-90,getWidth()/2,getHeight()/2);
        // 每隔15度画一段短弧
        for (int i = 0 ; i <= 360 ; i += 15){
            // i runs from 0 to 360 in steps of 15, so 25 dashes of 4° are drawn, with the first
            // and last on the same spot; the -90° rotation puts 0° at the top.
            canvas.drawArc(mRectF  , i , 4f , false  , mBgPaint);
        }
        canvas.restore();
    }

    /**
     * 进度条
     */
    private void drawProgress(Canvas canvas) {
        // 画出圆环
        canvas.save();
        //旋转画布(x向右为正,y向下为正,旋转中心x,y)
        canvas.rotate(-90,getWidth()/2,getHeight()/2);
        // 每隔15度画一段短弧
        for (int i = 1 ; i <= mDegree ; i += 15){
            // Dashes start at 1° and are 3° long, so each sits inside a 4° grey one; an angle of
            // 44 gives dashes at 1, 16 and 31.
            canvas.drawArc(mRectF , i , 3f , false , mPaint);
        }
        canvas.restore();
    }

    /**
     * 设置加载的（动画效果）
     * @param degree
     */
    public void setDegreeByAnimation(final float degree){
        Log.i("ninedau" , degree + " " );
        // A target equal to the current angle starts no thread.
        if(mDegree != degree){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    lock.lock();
                    setPaintColor(degree);
                    // Moves 2° every 10ms and stops once within 3° of the target, taken as at most
                    // 360. Going 0→45 ends at 44. A full circle takes about 1.8s.
                    while (Math.abs(Math.min(degree, 360) - mDegree) >= 3){
                        try {
                            Thread.sleep(10);
                            if(mDegree > degree){
                                mDegree -= 2;
                            }else{
                                mDegree += 2;
                            }
                            if(mDegree >= 360) mDegree = 360;
                            // postInvalidate is used because this runs off the UI thread, where
                            // invalidate must not be called.
                            postInvalidate();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        postInvalidate();
                    }
                    lock.unlock();
                }
            }).start();
        }
    }

    /**
     * 设置颜色
     */
    private void setPaintColor(float degree) {
        // The colour follows the target angle, not the current one: a target of 100 picks the
        // second band for the whole run.
        if(degree <= 60) mPaint.setColor(Color.parseColor("#b00526"));
        else if(degree <= 135) mPaint.setColor(Color.parseColor("#c23b38"));
        else if(degree <= 210) mPaint.setColor(Color.parseColor("#d9764d"));
        else if(degree <= 285) mPaint.setColor(Color.parseColor("#edab5f"));
        else  mPaint.setColor(Color.parseColor("#ffdb6f"));
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setSize(w , h);
    }

    private void setSize(int meansureWidth, int meansureHeight) {
        int size = meansureWidth > meansureHeight ? meansureHeight : meansureWidth;
        // The radius is half the shorter side minus half the 10dp main stroke, so the stroke stays
        // inside the view; a 200×300 view, with 10dp as 20px, gives r = 90 centred at (100, 150).
        int r = size / 2 - DisplayUtil.dip2px(getContext() , 10) / 2;
        mRectF = new RectF(
                meansureWidth / 2 - r ,
                meansureHeight / 2 - r,
                meansureWidth / 2 + r,
                meansureHeight / 2 + r);
    }


}

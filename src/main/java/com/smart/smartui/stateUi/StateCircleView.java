/*
 * Draws a gauge made of ten large dots in a half ring, nine small dots between them, two offset
 * arcs and three lines of centered text. All of it is placed around a center point that is
 * computed from the view size on each draw. setData maps an integer score, on a full scale of 100,
 * to the index of the last large dot to fill with the blue gradient. It then stores the score for
 * display and requests a redraw. onDraw calls drawFirst first because drawFirst computes the
 * radius and center fields that the arc and text helpers read.
 */
package com.smart.smartui.stateUi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 状态展示圆圈
 */
public class StateCircleView  extends View {
    /**
     * Center of the dot ring in view coordinates, recomputed by drawFirst on every draw and read
     * by all the other draw helpers.
     */
    private float firstCenterX;
    private float firstCenterY;

    private Paint smallPaint;
    private Paint bigPaint;

    private float firstBigStarAngle;
    private float firstSmallStarAngle;
    private Paint leftPaint;
    private Paint rightPaint;
    private Paint firstPaintText;
    private float leftRadius;
    private Paint secondPainText;
    /**
     * Ring radius, 35% of the width; width/2 is integer division, so a width of 301 gives
     * 150*0.7=105.
     */
    private float firstRadius;
    /**
     * Cached by onDraw so the text helpers can scale font sizes from the view width.
     */
    private int width;


    public StateCircleView(Context context) {
        this(context, null);
    }

    public StateCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    /**
     * Creates all paints once; colors and styles set here persist, while text sizes are set on
     * each draw because they depend on the current width.
     */
    private void init(Context context) {
        originalEnter = true;
        smallPaint = new Paint();
        smallPaint.setColor(Color.parseColor("#DDF0FE"));
        smallPaint.setAntiAlias(true);

        bigPaint = new Paint();
        bigPaint.setColor(Color.parseColor("#E1E4EB"));
        bigPaint.setAntiAlias(true);
        // Center alignment matters because drawSecondText also uses this paint to draw text at x=0
        // after translating to the ring center.
        bigPaint.setTextAlign(Paint.Align.CENTER);


        leftPaint =new Paint();
        leftPaint.setColor(Color.parseColor("#95F3FE"));
        leftPaint.setStyle(Paint.Style.STROKE);
        leftPaint.setStrokeWidth(3);
        leftPaint.setAntiAlias(true);


        rightPaint =new Paint();
        rightPaint.setColor(Color.parseColor("#96C4FE"));
        rightPaint.setStyle(Paint.Style.STROKE);
        rightPaint.setStrokeWidth(3);
        rightPaint.setAntiAlias(true);

        firstPaintText =new Paint();
        firstPaintText.setAntiAlias(true);
        firstPaintText.setTextAlign(Paint.Align.CENTER);
        firstPaintText.setColor(Color.parseColor("#387AEB"));
        firstPaintText.setFakeBoldText(true);

        secondPainText =new Paint();
        secondPainText.setAntiAlias(true);
        secondPainText.setTextAlign(Paint.Align.CENTER);
        secondPainText.setColor(Color.parseColor("#95B7F4"));

    }

    /**
     * Ignores the height spec and the width mode, so the view is always 0.6 times the width size
     * it is offered; 500 px wide gives 300 px high.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height=(int)(width*0.6f);
        setMeasuredDimension(width,height);

    }
    /**
     * Bound to the looper of the thread that creates the view; each message only invalidates, so
     * the redraw runs on that thread.
     */
    private Handler mHandler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            invalidate();
        }
    };


    private Timer timer;
    private MyTasker tasker;
    private int activeAllCount=100;
    private boolean originalEnter=false;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        drawFirst(canvas);
        drawLeftCircle(canvas);
        drawRightCircle(canvas);
        drawFirstText(canvas);
        drawSecondText(canvas);
        drawThirdText(canvas);
    }

    public int aindex=0;
    float abigCircleRadius=35;


    // 由浅到深的蓝色渐变
    private int[] bigPaintColors={0XFFACD8FC,0XFFA9D6FB,0XFFA3D1FA,0XFF95C5F9,0XFF7EB3F6,0XFF6BA3F2,0XFF5490EF,0XFF4584ED,0XFF3573DC,
            0XFF2562CB};





    private void drawAnimation(Canvas canvas) {
        if(timer==null&&tasker==null){
            timer=new Timer();
            Message message=mHandler.obtainMessage();
            message.obj=canvas;
            tasker=new MyTasker(mHandler);
            timer.schedule(tasker,0,200);
        }else{
            canvas.save();
            canvas.translate(firstCenterX,firstCenterY);
            float afirstBigStarAngle=180;
            float abigChange=20;
            for (int i = 0; i <=aindex ; i++) {
                float x= (float) (Math.cos(Math.toRadians(afirstBigStarAngle))*firstRadius);
                float y= (float) (Math.sin(Math.toRadians(afirstBigStarAngle))*firstRadius);
                bigPaint.setColor(bigPaintColors[i]);
                canvas.drawCircle(x,y,abigCircleRadius,bigPaint);
                afirstBigStarAngle+=abigChange;
            }
                aindex++;
                if(aindex==10){
                    if(timer!=null){
                        timer.cancel();
                        timer.purge();
                        timer=null;
                    }
                    if(tasker!=null){
                        tasker.cancel();
                        tasker=null;
                    }
                    originalEnter=false;
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            SystemClock.sleep(200);
                            mHandler.sendEmptyMessage(0);
                        }
                    }.start();
                }
            canvas.restore();
        }

    }

    /**
     * Runs on the Timer's background thread, so it only posts a message to the handler instead of
     * touching the view.
     */
    public class MyTasker extends TimerTask {
        private Handler handler;

        public MyTasker(Handler handler){
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }


    /**
     * Draws the status line below the ring center, shifted down by the measured text height so it
     * sits under the center line.
     */
    private void drawThirdText(Canvas canvas) {
        String text="状态不错，继续加油哦";
        canvas.save();
        Rect rect =new Rect();
        secondPainText.getTextBounds(text,0,text.length(),rect);
        int height=rect.height();
        canvas.translate(firstCenterX,firstCenterY+height);
        secondPainText.setTextSize(width*0.042f);
        canvas.drawText(text,0,0,secondPainText);
        canvas.restore();
    }

    /**
     * Draws the label between the score and the ring center; it borrows bigPaint, whose color
     * drawFirst sets again per dot anyway.
     */
    private void drawSecondText(Canvas canvas) {
        canvas.save();
        canvas.translate(firstCenterX,firstCenterY-firstRadius*0.2f);
        bigPaint.setColor(Color.parseColor("#CACACA"));
        bigPaint.setTextSize(width*0.037f);
        canvas.drawText("当前活力值",0,0,bigPaint);
        canvas.restore();
        // Puts back the grey that init gave bigPaint, leaving the paint as it was before this
        // helper ran.
        bigPaint.setColor(Color.parseColor("#E1E4EB"));
    }


    /**
     * Draws the score 0.4 of the radius above the center with a font 12% of the width; data is 0
     * when setData received zero or a negative value.
     */
    private void drawFirstText(Canvas canvas) {
        canvas.save();
        canvas.translate(firstCenterX,firstCenterY-firstRadius*0.4f);
        firstPaintText.setTextSize(width*0.120f);
        canvas.drawText((data+""),0,0,firstPaintText);
        canvas.restore();
    }

    /**
     * Both arcs share radius 0.8*firstRadius and the same angles; starting at 160° and sweeping
     * 220° clockwise ends at 380°, i.e. 20°, so each arc spans the top half plus 20° below the
     * horizontal on each side, here shifted 10 px left.
     */
    private void drawLeftCircle(Canvas canvas) {
        canvas.save();
        leftRadius=firstRadius*0.8f;
        canvas.translate(firstCenterX-10,firstCenterY-firstRadius*0.05f);
        RectF rectF1=new RectF();
        rectF1.left=-leftRadius;
        rectF1.top=-leftRadius;
        rectF1.right=(leftRadius);
        rectF1.bottom=(leftRadius);
        canvas.drawArc(rectF1,160,220,false,leftPaint);
        canvas.restore();
    }

    /**
     * Mirror of drawLeftCircle, shifted 10 px right and stroked with the darker paint; it writes
     * the same value into leftRadius again.
     */
    private void drawRightCircle(Canvas canvas) {
        canvas.save();
        leftRadius=firstRadius*0.8f;
        canvas.translate(firstCenterX+10,firstCenterY-firstRadius*0.05f);
        RectF rectF1=new RectF();
        rectF1.left=-leftRadius;
        rectF1.top=-leftRadius;
        rectF1.right=(leftRadius);
        rectF1.bottom=(leftRadius);
        canvas.drawArc(rectF1,160,220,false,rightPaint);
        canvas.restore();
    }

    /**
     * Computes the shared geometry and then places dots by polar coordinates around the translated
     * center. Angles from 180° to 360° in 20° steps put the ten large dots across the top half,
     * left to right, because the canvas y axis points down and sine is negative there.
     */
    private void drawFirst(Canvas canvas) {
        canvas.save();
        int width=getWidth();
        firstRadius=width/2*0.7f;
        firstCenterX=getMeasuredWidth()/2.0f;
        firstCenterY=getMeasuredHeight()*0.8f;
        canvas.translate(firstCenterX,firstCenterY);
        // 大圆点从左侧(180°)开始，小圆点错开10°穿插其间
        firstBigStarAngle=180;
        firstSmallStarAngle=190;
        // Dot sizes scale with width: at 500 px, large dots have radius 15 and small dots radius
        // 7.
        float bigCircleRadius=width*0.030f;
        float smallCircleRadius=width*0.014f;
        float bigChange=20;
        float smallChange=20;
        for (int i = 0; i <10 ; i++) {
            float x= (float) (Math.cos(Math.toRadians(firstBigStarAngle))*firstRadius);
            float y= (float) (Math.sin(Math.toRadians(firstBigStarAngle))*firstRadius);
            // Dots up to endBigCircleIndex take the gradient color at the same index, so filled
            // dots darken from left to right; an index of -1 leaves every dot grey.
            if(i<=endBigCircleIndex){
                bigPaint.setColor(bigPaintColors[i]);
                canvas.drawCircle(x,y,bigCircleRadius,bigPaint);
            }else{
                bigPaint.setColor(Color.parseColor("#E1E4EB"));
                canvas.drawCircle(x,y,bigCircleRadius,bigPaint);
            }

            // Nine small dots, at 190° to 350°, so one falls between each pair of large dots and
            // none lies past the ends.
            if(i<9){
                float x1= (float) (Math.cos(Math.toRadians(firstSmallStarAngle))*firstRadius);
                float y1= (float) (Math.sin(Math.toRadians(firstSmallStarAngle))*firstRadius);
                canvas.drawCircle(x1,y1,smallCircleRadius,smallPaint);
                firstSmallStarAngle+=smallChange;
            }
            firstBigStarAngle+=bigChange;
        }
        canvas.restore();

    }

    private boolean isStartAnimation=true;
    public void setIsStartAnimation(boolean startAnimation){
        this.isStartAnimation=startAnimation;
    }
    /**
     * Index of the last filled large dot: -1 for none, otherwise 0 to 9; written by setData and
     * read by drawFirst.
     */
    int endBigCircleIndex=-1;
    private int data=0;


    /**
     * Each tenth of activeAllCount (10 with the default 100) fills one more dot. For example, 35
     * exceeds 30 and is at most 40, so endBigCircleIndex becomes 3 and dots 0 to 3 are colored.
     * Any positive value up to 10 fills only the first dot.
     */
    public void setData(int data) {
        if(data<=0){   //要一开始绘制初始状态
            this.data=0;
            endBigCircleIndex=-1;
            invalidate();
        }else{
            this.data=data;
            if(data<=activeAllCount/10){
                endBigCircleIndex=0;
            }else if(data>activeAllCount/10&&data<=((activeAllCount*2)/10)){
                endBigCircleIndex=1;
            }else if(data>(activeAllCount*2)/10&&data<=activeAllCount*3/10){
                endBigCircleIndex=2;
            }else if(data>activeAllCount*3/10&&data<=activeAllCount*4/10){
                endBigCircleIndex=3;
            }else if(data>activeAllCount*4/10&&data<=activeAllCount*5/10){
                endBigCircleIndex=4;
            }else if(data>activeAllCount*5/10&&data<=activeAllCount*6/10){
                endBigCircleIndex=5;
            }else if(data>activeAllCount*6/10&&data<=activeAllCount*7/10){
                endBigCircleIndex=6;
            }else if(data>activeAllCount*7/10&&data<=activeAllCount*8/10){
                endBigCircleIndex=7;
            }else if(data>activeAllCount*8/10&&data<=activeAllCount*9/10){
                endBigCircleIndex=8;
            }else if(data>activeAllCount*9/10&&data<=activeAllCount){
                endBigCircleIndex=9;
            }
            invalidate();
        }
    }
}

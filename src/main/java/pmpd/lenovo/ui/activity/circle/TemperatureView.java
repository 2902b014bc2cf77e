/*
 * Draws a horizontally scrollable chart of a fixed list of values: a gradient-filled curve through
 * one point per value, a repeating hour label under each point and one small circle. initView
 * builds the data and derives the view width from the point spacing and the height from the
 * largest value; onMeasure, onDraw and onTouchEvent all read those fields. onDraw sets rectf,
 * which onTouchEvent then reads to skip scrolling while a finger is inside the circle. Dragging
 * does not move this view's own content; it scrolls the parent by the drag distance, within limits
 * tracked in totalScrollLength.
 */
package pmpd.lenovo.ui.activity.circle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.smart.smartui.baseUtil.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TemperatureView  extends View{

    private static final String TAG = "TemperatureView";

    private Context mContext;
    private Paint textPaint;
    private Paint mPaint;
    private List<Float> temps;
    /**
     * Horizontal distance between neighbouring points, which also sets the total width.
     */
    private int offset;

    private String []hours = {"00h","01h","02h","03h","04h","05h","06h","07h","08h",
            "09h","10h","11h","12h","13h","14h","15h","16h","17h","18h","19h",
            "20h","21h","22h","23h"};
    private float mHeight;
    private int mWidth;
    private int widthPixels;
    /**
     * totalScrollLength is the summed drag distance applied to the parent so far: zero at the
     * start and negative after dragging left; lastX is the x of the previous touch event.
     */
    int totalScrollLength=0,lastX;
    /**
     * Bounds of the circle drawn by drawCircle; it stays null until the first onDraw.
     */
    private RectF rectf;


    public TemperatureView(Context context) {
        super(context);
        initView(context);
    }

    public TemperatureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TemperatureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mPaint = new Paint();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#D3D3D3"));
        // The text size and the point spacing below are both converted through DisplayUtil.px2dip
        // rather than given in pixels.
        textPaint.setTextSize(DisplayUtil.px2dip(mContext,70));
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#6294EF"));

        temps = new ArrayList<>();
        temps.add(60f);
        temps.add(70f);
        temps.add(80f);
        temps.add(60f);
        temps.add(70f);
        temps.add(80f);
        temps.add(60f);
        temps.add(70f);
        temps.add(80f);
        temps.add(60f);
        temps.add(70f);
        temps.add(80f);
        temps.add(60f);
        temps.add(70f);
        temps.add(80f);
        temps.add(80f);
        temps.add(60f);
        temps.add(70f);
        temps.add(80f);
        temps.add(60f);
        temps.add(70f);
        temps.add(80f);
        temps.add(60f);
        temps.add(70f);
        temps.add(80f);
        temps.add(60f);

        offset = DisplayUtil.px2dip(mContext,320);
        // The first point sits at x = 0 and the last at offset * (size - 1), so with 26 values the
        // width is 25 * offset.
        mWidth =  offset * (temps.size()-1);
        Resources resources = getResources();
        DisplayMetrics dm= resources.getDisplayMetrics();
       widthPixels  = dm.widthPixels;
        // With the values above the largest is 80, so mHeight becomes 380; it is the baseline for
        // the fill and the labels sit 30 below it.
        mHeight = getMax(temps);
        mHeight +=300;
    }

    /**
     * Starts from 0, so an empty list, or one with only negative values, yields 0.
     */
    private float getMax(List<Float> list) {
        float max = 0;
        for (int i = 0 ;i< list.size();i++){
            if (max < list.get(i))
                max = list.get(i);
        }
        return max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The width is always the full chart width, whatever the spec allows, so the content can
        // be wider than the screen; the height uses the spec size in any mode.
        setMeasuredDimension(mWidth,heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // lastX is set here and updated on each move, so each move delta is measured from
                // the previous position.
                lastX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                int scrollLength = x - lastX;
                lastX = x;
                // A positive delta is a rightward drag; it is applied only while the total stays
                // below 0, so the parent can't scroll back past its starting position.
                if(scrollLength>0) {
                    //右滑
                    if(totalScrollLength + scrollLength< 0){
                        totalScrollLength = totalScrollLength + scrollLength;
                        if(!rectf.contains(x, y)) {
                            ((View)getParent()).scrollBy(-scrollLength, 0);
                        }
                    }
                    else
                    {
                        return super.onTouchEvent(event);
                    }
                }
                else if(scrollLength < 0)
                {
                    //左滑
                    if(mWidth - widthPixels + totalScrollLength + scrollLength > 0){
                        totalScrollLength = totalScrollLength + scrollLength;
                        if(!rectf.contains(x,y)) {
                            /*
                            *重绘就好了
                            * */
                            postInvalidate();
                            ((View) getParent()).scrollBy(-scrollLength, 0);
                        }
                    }
                    else
                    return super.onTouchEvent(event);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHour(canvas);
        drawLines(canvas);
        drawCircle(canvas,2);
    }

    /**
     * 画曲线，covenrPath
     * @param canvas
     *
     */
    private void drawLines(Canvas canvas) {
        Paint linsPaint = new Paint();
        linsPaint.setAntiAlias(true);
        linsPaint.setColor(Color.parseColor("#6294EF"));
        //设置线性渐变
        LinearGradient  lg = new LinearGradient(mWidth/2,mHeight,mWidth/2,getMax(temps),Color.parseColor("#FFFFFF"),
                Color.parseColor("#6294EF"), Shader.TileMode.CLAMP);
        linsPaint.setShader(lg);

        //设置圆角
        PathEffect mEffects = new CornerPathEffect(60);
        linsPaint.setPathEffect(mEffects);
        // The path starts at the bottom-left corner, rises to the largest value, passes through
        // each point and drops back to the baseline at the last x; the default fill style fills
        // the enclosed area, and the 60-pixel corner effect rounds its joints.
        Path path = new Path();
        path.moveTo(0,mHeight);
        path.lineTo(0,getMax(temps));
        for ( int i = 0; i< temps.size();i++) {
            // Each value is used directly as the y coordinate, so a larger value sits lower on the
            // canvas.
            path.lineTo(offset*i,temps.get(i));
        }
        path.lineTo(offset * (temps.size() -1),mHeight);
        canvas.drawPath(path,linsPaint);
    }

    /**
     *
     * @param canvas
     *画小时
     *
     */
    private void drawHour(Canvas canvas) {
        int index =0;
        for (int i = 0; i< temps.size();i++) {
            float x = offset *i;
            // There are 26 values but 24 labels, so index wraps to 0 at i = 24: points 24 and 25
            // are labelled "00h" and "01h".
            if (i == hours.length ) {
                index = 0;
            }
            canvas.drawText(hours[index],x,mHeight+30,textPaint);
            index++;
        }
    }

    private void  drawCircle(Canvas canvas,int position) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The circle is a 36-pixel square's ellipse whose top-left corner is at (offset *
        // position, offset * position), so position 2 puts it at (2 * offset, 2 * offset); it is
        // drawn last, on top of the curve.
        rectf = new RectF(offset*position,offset*position,offset*position + 36,offset*position+36);
        paint.setColor(Color.parseColor("#387aeb"));
        canvas.drawOval(rectf,paint);
    }
}

/*
 * Draws a three-band horizontal track and a draggable round thumb whose x position, centerX, is
 * the view's only moving state. onTouchEvent shifts centerX by drag deltas or nudges it 15 px on a
 * tap, setData shifts it by an offset, and each path clamps it through checkCenter before
 * redrawing. getStateLevel maps centerX onto the band under the thumb. The track geometry is fixed
 * in pixels; only the view height scales with its width.
 */
package com.smart.smartui.stateUi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SeekBarView extends View {
    //画滑块的画笔
    private Paint circlePaint;
    //画SeekBar的画笔
    private Paint paint;
    //标志位，是否为初始状态
    private Boolean isOriginal;
    //设置滑块圆心x
    private float centerX;
    //设置滑块圆心y
    private float centerY;

    public SeekBarView(Context context) {
        this(context, null);
    }
    public SeekBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public SeekBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The thumb starts at (40, 40), the track origin after the translate in onDraw, i.e. the
        // left end of the low band.
        centerX = 40;
        centerY = 40;
        init(context);
    }

    private void init(Context context) {
        //初始化画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        isOriginal = true;
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        isOriginal = true;
    }
    @Override
    //通过MeasureSpec可以得到父布局给自己的限定模式和最大尺寸，即逻辑尺寸，int型的值，高两位代表限定模式，低30位代表值
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // The height is 15% of the width, e.g. 720 px wide gives 108 px tall; the spec mode is
        // ignored.
        setMeasuredDimension(w, (int) (w * 0.15f));

    }

    @Override
    protected void onDraw(Canvas canvas) {

        //保存画布状态
        canvas.save();

        //移动画布坐标
        canvas.translate(40, 40);

        // Coordinates are relative to (40, 40): the bands run 0 to 195, 195 to 415 and 415 to 610,
        // i.e. view x 40 to 235, 235 to 455 and 455 to 650, the same bounds used by checkCenter
        // and getStateLevel.
        RectF rectF = new RectF();
        rectF.top = -25;
        rectF.left = -25;
        rectF.right = 25;
        rectF.bottom = 25;
        paint.setColor(Color.parseColor("#8aafef"));
        canvas.drawArc(rectF, 90, 270, true, paint);

        rectF.top = -25;
        rectF.left = 0;
        rectF.right = 195;
        rectF.bottom = 25;
        paint.setColor(Color.parseColor("#8aafef"));
        canvas.drawRect(rectF, paint);

        rectF.top = -25;
        rectF.left = 195;
        rectF.right = 415;
        rectF.bottom = 25;
        paint.setColor(Color.parseColor("#5c91ed"));
        canvas.drawRect(rectF, paint);

        rectF.top = -25;
        rectF.left = 415;
        rectF.right = 610;
        rectF.bottom = 25;
        paint.setColor(Color.parseColor("#387aeb"));
        canvas.drawRect(rectF, paint);

        rectF.top = -25;
        rectF.left = 585;
        rectF.right = 635;
        rectF.bottom = 25;
        paint.setColor(Color.parseColor("#387aeb"));
        // The oval from 585 to 635 is centred on the last band's end at 610; a sweep over 360
        // draws the whole circle as the right cap.
        canvas.drawArc(rectF, 270, 450, true, paint);
        canvas.restore();

        canvas.save();
        //移动画布坐标
        canvas.translate(centerX, centerY);
        //画滑块外的圆
        circlePaint.setColor(Color.WHITE);
        // Before API 28, hardware acceleration does not draw shadow layers on shapes, so the view
        // switches to a software layer before setShadowLayer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        circlePaint.setShadowLayer(5, 0, 5, Color.parseColor("#DFEAFC"));
        canvas.drawCircle(0, 0, 33, circlePaint);
        canvas.restore();


    }

    float downX = 0;
    //最初点击时的X轴坐标
    float firstX = 0;
    float moveX = 0;
    float downY = 0;
    float upX = 0;
    //移动的x轴偏移量
    float changeX = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        isOriginal = false;
        // eventX is measured from the track origin, not the view edge; drags use only differences,
        // so the offset cancels there, while the tap branch adds 40 back before comparing with
        // centerX.
        float eventX = event.getX() - 40;
        float eventY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstX = eventX;
                downX = eventX;
                downY = eventY;

                break;
            case MotionEvent.ACTION_MOVE:
                //获取移动手指距离原点的X轴位置

                moveX = eventX;

                //计算手指每次移动的距离
                changeX = (moveX - downX);

                // Steps under 5 px are held until the travel since downX reaches 5 px.
                if (Math.abs(changeX) < 5) {
                    break;
                }

                //以本次移动的终点作为下一次移动的起点
                downX = moveX;

                //此时的centerX是本次move从滑块的起点开始移动的距离
                centerX += changeX;
                // Example: with downX 100 and a move to 112, centerX grows by 12, say from 200 to
                // 212, and 112 becomes the next downX; the clamp then keeps it within 40..650.
                checkCenter();
                //重新绘制滑块，触发onDraw
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                upX = eventX;
                // Measured from firstX at ACTION_DOWN, so a drag that ends within 5 px of where it
                // began also counts as a tap.
                float clickX = upX - firstX;
                //视为点击时，滑块向点击的一侧移动
                if (Math.abs(clickX) < 5) {
                    // Example: with centerX 200, a tap at view x 300 gives upX 260; 300 > 200, so
                    // centerX becomes 215.
                    if (upX + 40 > centerX) {
                        centerX = centerX + 15;
                    } else {
                        centerX = centerX - 15;
                    }
                }
                checkCenter();
                //重新绘制滑块，触发onDraw
                invalidate();
                break;
            default:
                break;
        }
        // Returning true for every event keeps the rest of the gesture's MOVE and UP events coming
        // to this view.
        return true;
    }


    private void checkCenter() {
        // 40 and 650 are the view x positions where the low band starts and the high band ends.
        if (centerX < 40) {
            centerX = 40;
        } else if (centerX > 650) {
            centerX = 650;
        }
    }

    public void setData(float progress) {
        // Adds an offset rather than setting a position: setData(100) from 40 moves the thumb to
        // 140, and negative values move it left.
        this.centerX += progress;
        checkCenter();

        invalidate();
    }

    /**
     * @return 0：低 1:中 2:高
     */
    public int getStateLevel() {
        // Each range includes its upper bound: 235 is low and 455 is middle, while anything above
        // 455 is high; e.g. centerX 300 gives 1.
        if (centerX >= 40 && centerX <= 235) {
            return 0;
        } else if (centerX > 235 && centerX <= 455) {
            return 1;
        } else {
            return 2;
        }
    }
}

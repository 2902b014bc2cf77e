/*
 * Draws a square heart-rate dial with a grey ring, an orange arc that grows clockwise from the top
 * over a 10-second linear animation, the heart value as large centred text and an icon below the
 * centre. Setters store the value or icon and call invalidate; each animator tick stores the
 * progress and redraws. On reaching full progress the view reports finish to the registered
 * callback, and stopAnimation reports interrupted. One shared paint is rebuilt at the start of
 * every draw and then changed by each drawing step in turn, so the order of those steps matters.
 */
package pmpd.lenovo.ui.activity.device.heart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import pmpd.lenovo.R;
import pmpd.lenovo.utils.AutoMeasureParams;

public class HeartCircleView extends View{

    private Paint mPaint;
    private Paint mTextPaint;

    private Paint mAnimationPaint; // 圆弧动画的画笔

    /**
     * Written only on the wrap_content path of onMeasure; drawing reads getMeasuredWidth and
     * getMeasuredHeight instead.
     */
    private int mWidth, mHeight;
    private int heartValue = 0;
    /**
     * Holds the animation fraction from 0 to 1, not a time; drawInCircle turns it into the sweep
     * angle.
     */
    private float animationDuration =  0f; // 初始进度
    private FinishDetectionCallBack mFinishDetectionCallBack;
    /**
     * Zero means no icon chosen; drawImageView then stores the default heart icon here.
     */
    private int res;
    public HeartCircleView(Context context) {
        super(context);
    }

    public HeartCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFinishDetectionCallBack(FinishDetectionCallBack mCallBack) {
        this.mFinishDetectionCallBack = mCallBack;
    }

    private void initTools() {
        mPaint = new Paint();
        mPaint.setColor(0xffa3d2f6);//画笔颜色
        mPaint.setStrokeWidth(AutoMeasureParams.getFitWidth(getContext(), 3));//画笔宽度
        mPaint.setAntiAlias(true);//抗锯齿，曲线要加上这个才好看
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // Only the width mode is checked. Without an exact width, both sides get the scaled 530
        // width, so the view is square.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            //wrap_content
            mWidth = AutoMeasureParams.getFitWidth(getContext(), 530);
            mHeight = AutoMeasureParams.getFitWidth(getContext(), 530);
            this.setMeasuredDimension(mWidth, mHeight);
        } else {
            //match_parent，精确值
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recreating mPaint here resets colour, text size and style left over from the previous
        // frame's steps.
        initTools();
        drawUnitText(canvas);
        drawInCircle(canvas);
        drawHeartText(canvas, mTextPaint);
        drawImageView(canvas);
    }

    private void drawUnitText(Canvas canvas) {
        mPaint.setColor(0xff333333);
        mPaint.setFakeBoldText(false);
        mPaint.setTextSize(AutoMeasureParams.getFitSize(getContext(), 32));
        String heartUnit = getResources().getString(R.string.beat_per_min);
        float[] widths = new float[heartUnit.length()];
        mPaint.getTextWidths(getResources().getString(R.string.beat_per_min), widths);
        canvas.drawText(" ", getMeasuredWidth()/2 + AutoMeasureParams.getFitWidth(getContext(), 15), (float)(AutoMeasureParams.getFitHeight(getContext(), 365) + mPaint.getTextSize()*0.8), mPaint);
        // mPaint starts with the default FILL style. Setting STROKE here is what makes
        // drawInCircle draw a ring rather than a filled disc, so this step must run before
        // drawInCircle.
        mPaint.setStyle(Paint.Style.STROKE);
    }

    private void drawImageView(Canvas canvas) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Once defaulted, the default icon stays in the field. A later setHeartImg(0) brings it
        // back on the next draw.
        if(res == 0){
            res = R.mipmap.heart_icon_heart_small;
        }
        Bitmap bt = BitmapFactory.decodeResource(getResources(), res, new BitmapFactory.Options());
        Rect mSrcRect = new Rect(0,0, bt.getWidth(), bt.getHeight());  //图片的长度和宽度
        int left = (getMeasuredWidth() - bt.getWidth())/2;
        int top = (getMeasuredHeight() - bt.getHeight())/2 + AutoMeasureParams.getFitHeight(getContext(), 160);
        // The destination has the bitmap's own size, so the icon is not scaled. It is centred
        // horizontally and placed 160 scaled units below the vertical centre.
        Rect mDestRect = new Rect( left , top,bt.getWidth()+left,bt.getHeight()+top);
        canvas.drawBitmap(bt, mSrcRect, mDestRect, null);//画Bitmap
    }

    /**
     * The parameter receives the mTextPaint field. When it is null, a paint is built for this call
     * only and the field is left unchanged.
     */
    private void drawHeartText(Canvas canvas, Paint mTextPaint) {
        if(mTextPaint == null) {
            mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mTextPaint.setColor(0xff333333);//画笔颜色
            mTextPaint.setTextSize(AutoMeasureParams.getFitSize(getContext(), 180));
        }

        // String.valueOf of an int always has at least one character, so widths[0] exists even for
        // 0.
        float[] widths = new float[(String.valueOf(heartValue)).length()];
        mTextPaint.getTextWidths(String.valueOf(heartValue), widths);
        float sumWidth = 0;
        for (float width : widths) {
            sumWidth = sumWidth + width;
        }

        //画文字
        canvas.drawText(String.valueOf(heartValue),
                (float)(getMeasuredWidth() / 2) - sumWidth / 2,
                widths[0] * 0.8f + (float)(getMeasuredHeight() / 2) - 50f,
                mTextPaint);
    }

    private void drawOutCircle(Canvas canvas) {
        canvas.drawCircle(
                getMeasuredWidth() / 2,//圆心x坐标
                getMeasuredWidth() / 2,//圆心y坐标
                getMeasuredWidth() / 2 - 1,//半径
                mPaint
        );
    }

    /**
     * 绘制圆形
     * @param canvas
     */
    private void drawInCircle(Canvas canvas) {
        setInCirclePaint();
        int radius = AutoMeasureParams.getFitWidth(getContext(), 225);

        canvas.drawCircle(
                getMeasuredWidth() / 2,//圆心x坐标
                getMeasuredWidth() / 2,//圆心y坐标
                radius,//半径
                mPaint
        );
        //绘制动画
        canvas.drawArc(
                new RectF(
                        getMeasuredWidth() / 2 - radius,//RectF左上角x坐标
                        getMeasuredWidth() / 2 - radius,//RectF左上角y坐标
                        getMeasuredWidth() / 2 + radius,//RectF右下角x坐标
                        getMeasuredWidth() / 2 + radius),//RectF右下角y坐标
                (float) (360 * 0.75),// 开始角度
                animationDuration * 360,// 扫过的角度
                false,//是否中心
                mAnimationPaint);
    }

    private void setInCirclePaint() {
        mPaint.setStrokeWidth(AutoMeasureParams.getFitWidth(getContext(), 12));//画笔宽度
        mPaint.setStrokeCap(Paint.Cap.ROUND);// 设置圆角
        mPaint.setColor(0xffe0e0e0);
        //动画画笔
        if (mAnimationPaint == null) {
            mAnimationPaint = new Paint();
            mAnimationPaint.setColor(0xfff8b700); // 设置圆环的颜色
            mAnimationPaint.setAntiAlias(true); // 设置抗锯齿
            mAnimationPaint.setStyle(Paint.Style.STROKE); // 设置空心
            mAnimationPaint.setStrokeWidth(AutoMeasureParams.getFitWidth(getContext(), 12)); // 设置圆环的宽度
            mAnimationPaint.setStrokeCap(Paint.Cap.ROUND);// 设置圆角
        }
    }

    ValueAnimator valueAnimator;
    public boolean isAnimation() {
        if (valueAnimator == null) {
            return false;
        }
        return valueAnimator.isRunning();
    }

    public void startAnimation() {
        // The animator and its listener are created once. Later calls reuse them, so only one
        // listener is ever attached.
        if(valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(0f, 1.0f);
            valueAnimator.setDuration(10*1000);//持续时间10秒
            valueAnimator.setInterpolator(new LinearInterpolator());//匀速变化
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    animationDuration = (Float) animation.getAnimatedValue();
                    invalidate();
                    // With a linear interpolator, the last frame yields exactly 1.0, so finish
                    // fires once per full run.
                    if (animationDuration == 1) {
                        finishAnimation();
                    }
                }
            });
        }
        // This prevents restarting an animation that is already running. After it ends or is
        // cancelled, isStarted is false, so a new call starts again from 0.
        if (!valueAnimator.isStarted()) {
            valueAnimator.start();
        }
    }

    public void finishAnimation() {
        if(mFinishDetectionCallBack != null) {
            mFinishDetectionCallBack.finish();
        }
    }

    public void interruptedAnmation() {
        if (mFinishDetectionCallBack != null) {
            mFinishDetectionCallBack.interrupted();
        }
    }

    /**
     * The arc is cleared and redrawn first. interrupted is reported even when no animation was
     * running.
     */
    public void stopAnimation() {
        animationDuration = 0f;
        invalidate();
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        interruptedAnmation();
    }

    public void setHeartValue(int value) {
        heartValue = value;
        invalidate();
    }

    public void setHeartImg(int res){
        this.res = res;
        invalidate();
    }

    /**
     * finish is called when the sweep completes a full circle. interrupted is called from
     * stopAnimation.
     */
    public interface FinishDetectionCallBack {
        void finish();
        void interrupted();
    }
}

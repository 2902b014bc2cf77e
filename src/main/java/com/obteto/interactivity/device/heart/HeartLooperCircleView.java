/*
 * Draws a stroked arc that sweeps around a circle and back, driven by one looping animator.
 * startAnimation builds a ValueAnimator that moves progress from 0 to 1 over 5 s, then back again,
 * forever. Each update stores the progress and invalidates, and onDraw turns that progress into an
 * arc angle. The repeat listener flips isRepeatASC at each turn. On the forward pass drawInCircle
 * grows the arc clockwise from the top; on the reverse pass it keeps the arc's end at the top
 * while the start moves clockwise. stopAnimation clears the progress and cancels the animator.
 */
package com.obteto.interactivity.device.heart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.obteto.basicres.util.DisplayUtil;
import com.obteto.interactivity.device.R;

/**
 * 心率检测进度View
 *
 */
public class HeartLooperCircleView extends View {
    /**
     * 来回画圆动画
     */
    ValueAnimator valueAnimator;
    /**
     * 当前画圆进度（0~1）
     */
    private float animationProgress = 0;
    /**
     * paint宽度
     */
    private int mStrokeWidth;
    /**
     * 内圈画笔
     */
    private Paint mAnimationPaint;
    /**
     * True during the reverse pass, while progress falls from 1 to 0. It is flipped on every
     * repeat and reset to false whenever the animator is started.
     */
    private boolean isRepeatASC = false;

    public HeartLooperCircleView(Context context) {
        this(context, null);
    }

    public HeartLooperCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartLooperCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Held in dp here; init converts it to pixels, so init must run after this assignment.
        mStrokeWidth = 6;
        init();
    }

    private void init() {
        mStrokeWidth = DisplayUtil.dp2px(getContext(), mStrokeWidth);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawInCircle(canvas);
    }

    /**
     * 绘制内圈
     */
    private void drawInCircle(Canvas canvas) {
        // Insets by half the stroke so the stroke stays inside the view. Example: a width of 200
        // px and a stroke of 18 px give radius 100 - 9 = 91, a square from 9 to 191 and a centre
        // at (width/2, width/2).
        int radius = (getMeasuredWidth() / 2) - (mStrokeWidth / 2);
        setInCirclePaint(radius);
        // Example: progress 0.25 gives a sweep of 90°.
        float angle = animationProgress * 360;
        //从上开始顺时针增长画圆至360°
        if (!isRepeatASC) {
            // Canvas angles run clockwise from 3 o'clock, so 270 is the top; the arc starts there
            // and sweeps clockwise by angle.
            canvas.drawArc(new RectF(getMeasuredWidth() / 2 - radius, getMeasuredWidth() / 2 - radius, getMeasuredWidth() / 2 + radius, getMeasuredWidth() / 2 + radius), 270, angle, false, mAnimationPaint);
        } else {
            // Starts angle degrees before the top and sweeps back to it, so the arc's end stays at
            // the top. As progress falls from 1, the start moves clockwise and the arc shrinks
            // into the top. Example: progress 0.25 draws from 180 to 270.
            canvas.drawArc(new RectF(getMeasuredWidth() / 2 - radius, getMeasuredWidth() / 2 - radius, getMeasuredWidth() / 2 + radius, getMeasuredWidth() / 2 + radius), 270 - angle, angle, false, mAnimationPaint);
        }
    }

    /**
     * 设置内圈画笔
     */
    private void setInCirclePaint(int radius) {
        // 初始化画笔
        if (mAnimationPaint == null) {
            // The paint is built only on the first draw, so the gradient keeps the radius and
            // width of that draw; later size changes don't rebuild it.
            mAnimationPaint = new Paint();
            mAnimationPaint.setAntiAlias(true);
            mAnimationPaint.setStyle(Paint.Style.STROKE);
            mAnimationPaint.setStrokeWidth(mStrokeWidth);
            mAnimationPaint.setStrokeCap(Paint.Cap.ROUND);
            // Vertical gradient, with the same x at both ends, from the main colour at the
            // circle's top to the gradient colour at its bottom; CLAMP holds the end colours
            // beyond that span.
            LinearGradient linearGradient = new LinearGradient(radius, getMeasuredWidth() / 2 - radius, radius, getMeasuredWidth() / 2 + radius, getResources().getColor(R.color.color_main), getResources().getColor(R.color.color_main_gradient), Shader.TileMode.CLAMP);
            mAnimationPaint.setShader(linearGradient);
        }
    }

    /**
     * 是否在运行动画
     */
    public boolean isAnimation() {
        // False when no animator has been created yet or when it is not running.
        return !(null == valueAnimator || !valueAnimator.isRunning());
    }

    /**
     * 启动动画
     */
    public void startAnimation() {
        // Created only once; repeated calls reuse the same animator and its listeners.
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            valueAnimator.setDuration(5000);
            // REVERSE with an INFINITE count makes the 5 s passes alternate between 0→1 and 1→0
            // without end.
            valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    // Every repeat reverses direction, so the flag tracks which pass is running.
                    isRepeatASC = !isRepeatASC;
                }
            });
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    animationProgress = (float) valueAnimator.getAnimatedValue();
                    invalidate();
                }
            });
        }
        // Skipped if already started. Otherwise the flag is reset so a fresh start always begins
        // with the growing pass, whatever state a previous cancel left.
        if (!valueAnimator.isStarted()) {
            isRepeatASC = false;
            valueAnimator.start();
        }
    }

    public void stopAnimation() {
        // Progress 0 draws a zero-sweep arc, and invalidate redraws it, so the view clears even
        // when the animator was not running.
        animationProgress = 0f;
        invalidate();
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
    }


}

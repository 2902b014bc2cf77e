/*
 * An ImageView that, while its animator runs, draws a 6 px orange ring on top of the image,
 * growing from 0 to 360 degrees every 1.5 s and starting at 90 degrees (the bottom of the view).
 * The animator is built at the first size change, start() and stop() post its start and its
 * delayed cancel, and its listener switches drawing on or off through isEnd. A cancel, whether
 * from stop() or from the five-minute timeout, is reported to the registered valueAnimator.
 */
package pmpd.lenovo.view.contactperson;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class ImageProgressView extends ImageView {

    private float mSweepAngle;
    private ValueAnimator mValueAnimator;
    /**
     * Drawing is on only while this is false; the start listener clears it and the end and cancel
     * listeners set it.
     */
    private boolean isEnd = true;
    private Paint mPaint;
    private static final String TAG = ImageProgressView.class.getSimpleName();
    private RectF rectF;
    private valueAnimator mAnimator;

    public ImageProgressView(Context context) {
        super(context);
        init();
    }

    /**
     * Only a cancel is reported; with infinite repeat this view ends its animator only by
     * cancelling it, either from stop() or from the start() timeout.
     */
    public interface valueAnimator {
        void onAnimatorCancel();
    }

    public ImageProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setAnimator(valueAnimator animator) {
        mAnimator = animator;
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private void initAnimator() {
        mValueAnimator = ValueAnimator.ofFloat(0, 360);
        mValueAnimator.setDuration(1500);
        // A repeat count of -1 is ValueAnimator.INFINITE, and RESTART sends the sweep from 360
        // back to 0 each cycle.
        mValueAnimator.setRepeatCount(-1);
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isEnd = false;
                Log.d(TAG, "start");
                invalidate();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isEnd = true;
                Log.d(TAG, "end");
                invalidate();
            }

            // ValueAnimator calls onAnimationCancel and then onAnimationEnd on cancel, so both set
            // isEnd and redraw.
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isEnd = true;
                Log.d(TAG, "cancel");
                if (mAnimator != null) {
                    mAnimator.onAnimatorCancel();
                }
                invalidate();
            }
        });
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSweepAngle((Float) animation.getAnimatedValue());
            }
        });
    }

    /**
     * Every animation frame stores the new angle and asks for a redraw, which onDraw then uses.
     */
    private void setSweepAngle(float sweepAngle) {
        mSweepAngle = sweepAngle;
        invalidate();
    }

    /**
     * Both runnables run on the UI thread; if the animator has not been built yet when the first
     * one runs, nothing starts.
     */
    public void start() {
        post(new Runnable() {
            @Override
            public void run() {
                if (mValueAnimator != null && !mValueAnimator.isRunning()) {
                    mValueAnimator.start();
                }
            }
        });
        // Each start() call queues its own timeout and none is removed, so the earliest pending
        // one cancels the spin even after a later restart.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mValueAnimator != null && mValueAnimator.isRunning()) {
                    mValueAnimator.cancel();
                }
            }
        }, 1000 * 60 * 5); //延时五分钟结束
    }

    /**
     * The cancel waits 1500 ms, the length of one sweep cycle; calling stop() on a view whose
     * animator is not running still calls cancel().
     */
    public void stop() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mValueAnimator != null) {
                    mValueAnimator.cancel();
                }
            }
        }, 1500);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The 3 px inset is half of the 6 px stroke, so the ring stays inside the view bounds.
        // The animator is built at the first size change only: it does not depend on the size, and
        // a running one is kept, so stop() still reaches it.
        rectF = new RectF(3, 3, w - 3, h - 3);
        if (mValueAnimator == null) {
            initAnimator();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
        // rectF is always set here, since the animator that clears isEnd is created in
        // onSizeChanged right after rectF.
        if (isEnd == false) {
            mPaint.setColor(Color.parseColor("#F8B700"));
            canvas.drawArc(rectF, 90, mSweepAngle, false, mPaint);
        }
    }
}

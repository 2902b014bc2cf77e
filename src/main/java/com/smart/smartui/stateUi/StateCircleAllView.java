/*
 * A container that inflates a StateCircleView and a CircleBlueView, and that can swing the blue
 * view through a rotation before a value appears on the state circle. With isStartAnimation on,
 * onSizeChanged waits 500 ms on a background thread and then messages the handler, so
 * startDefineAnimation runs on the handler's looper thread. setData either shows the value at
 * once, or shows 0, stores the value and shows it when the latest animation ends.
 * setIsStartAnimation must be called before the size change for the delayed animation to start.
 */
package com.smart.smartui.stateUi;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.smart.smartui.R;

public class StateCircleAllView extends FrameLayout {
    private Context context;

    public StateCircleAllView(@NonNull Context context,
                              @Nullable AttributeSet attrs,
                              @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public StateCircleAllView(@NonNull Context context) {
        this(context, null);
    }

    public StateCircleAllView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_layout_state, this);
        scv = findViewById(R.id.scv);
        cbv = findViewById(R.id.cbv);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isStartAnimation) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    SystemClock.sleep(500);
                    handler.sendEmptyMessage(0);
                }
            }.start();
        }
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that constructs
     * the view.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startDefineAnimation();
        }
    };
    StateCircleView scv;
    CircleBlueView cbv;

    private void startDefineAnimation() {
        cbv.setVisibility(View.VISIBLE);
        // Rotates from 180 to 360 degrees in 20-degree steps over 2000 ms with an overshoot, then
        // plays once more in reverse, so the view swings out and back.
        ObjectAnimator rotateAnimation = ObjectAnimator
                .ofFloat(cbv, "rotation",
                        180, 200, 220, 240, 260, 280, 300, 320, 340, 360);
        // The pivot sits at the middle of this container's width and at 80% of its height.
        cbv.setPivotX(getMeasuredWidth() * 0.5f);
        cbv.setPivotY(getMeasuredHeight() * 0.8f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setInterpolator(new OvershootInterpolator());
        rotateAnimation.setRepeatCount(1);
        rotateAnimation.setRepeatMode(ObjectAnimator.REVERSE);
        // The newest animator is stored before the old one is cancelled. A cancelled animator
        // still reports its end, so the identity check in onAnimationEnd skips it, and only the
        // latest run shows the stored value and hides the blue view.
        ObjectAnimator previous = currentAnimation;
        currentAnimation = rotateAnimation;
        if (previous != null) {
            previous.cancel();
        }
        rotateAnimation.start();
        rotateAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation != currentAnimation) {
                    return;
                }
                if (isSetText) {
                    scv.setData(data);
                    isSetText = false;
                }
                cbv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private boolean isSetText;
    private int data;
    private ObjectAnimator currentAnimation;

    public void setData(int data) {
        // Shows 0 while the animation plays; the real value is kept in data and applied when the
        // animation ends.
        if (isStartAnimation) {
            scv.setData(0);
            this.data = data;
            isSetText = true;
            startDefineAnimation();
        } else {
            scv.setData(data);
        }
    }

    public boolean isStartAnimation = false;

    /**
     * 是否开启动画  注意,要在onSizeChanged执行之前
     *
     * @param startAnimation
     */
    public void setIsStartAnimation(boolean startAnimation) {
        isStartAnimation = startAnimation;
    }
}

package pmpd.lenovo.ui.activity.device.alarm;

import android.animation.Animator;

/**
 * Animator listener whose callbacks do nothing; callers override the ones they need.
 */
public abstract class AlarmAnimationListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

/*
 * Static helpers that build, but do not start, property animators for the alarm screen. One helper
 * slides any number of views sideways together, and the other fades a single view. The caller
 * starts the returned animator and decides what happens when it ends.
 */
package pmpd.lenovo.ui.activity.device.alarm;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AlarmAnimFactory {

    /**
     * Each view gets its own translationX animator from start to end. They are added with separate
     * play calls and no ordering, so they all run together when the set starts. The set's duration
     * replaces each child's duration. With no views, the set is empty.
     */
    public static AnimatorSet makeTransAnimation(int xStartPositio, int xEndPositio, long duration, View... view) {
        AnimatorSet animatorSet = new AnimatorSet();
        for (View v : view) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationX", xStartPositio, xEndPositio);
            animatorSet.play(animator);
        }
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    public static ObjectAnimator makeAlphaAnimation(View view, float startAlpha,
                                                    float endAlpha, long duration) {
        // Animates the view's alpha property from startAlpha to endAlpha over duration
        // milliseconds.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha);
        animator.setDuration(duration);
        return animator;
    }

}

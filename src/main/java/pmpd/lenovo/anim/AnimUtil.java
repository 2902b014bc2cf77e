/*
 * Builds property animators for views. Two entrance sets share a fixed duration: fade plus scale
 * from zero, or fade plus a horizontal slide. The other methods build single-property move and
 * fade animators with caller-chosen timing. Every method returns an unstarted animator, and the
 * caller must call start.
 */
package pmpd.lenovo.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimUtil {

    /**
     * Milliseconds; used only by the two AnimatorSet builders.
     */
    private static final long DURATION = 300;

    /** The view fades and scales in. */
    public static AnimatorSet getAnimation(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f));
        set.setDuration(DURATION);
        return set;
    }

    /** The view fades in while it moves from offset (px, along x) to its place. */
    public static AnimatorSet getAnimation(View view, float offset) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(view, "translationX", offset, 0f));
        set.setDuration(DURATION);
        return set;
    }

    public static ObjectAnimator getMoveAnimation(View view, float from, float to, long duration) {
        return ObjectAnimator.ofFloat(view, "translationX", from, to).setDuration(duration);
    }

    public static ObjectAnimator getMoveAnimation(View view, float to, long duration) {
        // With a single value, the animator reads the view's current translationX when it starts,
        // so it moves from wherever the view is (e.g. 40) to the target.
        return ObjectAnimator.ofFloat(view, "translationX", to).setDuration(duration);
    }

    public static ObjectAnimator getAlphaAnimation(View view, float from, float to, long duration) {
        return ObjectAnimator.ofFloat(view, "alpha", from, to).setDuration(duration);
    }
}

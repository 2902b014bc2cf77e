package pmpd.lenovo.ui.activity.device.camera;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** The focus square's animation: it shrinks from 1.5x to its natural size. */
public class CameraAnimFactory {

    public static AnimatorSet createAnimatorSet(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1f));
        animatorSet.setDuration(500);
        return animatorSet;
    }
}

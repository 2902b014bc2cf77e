/*
 * Fills MedalActivity's two RecyclerViews and its toolbar by id from a source view, casting each
 * to its declared type. unbind clears those fields and drops the target; after that, a further
 * call throws.
 */
package pmpd.lenovo.ui.activity.center.medal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class MedalActivity_ViewBinding implements Unbinder {
    private MedalActivity target;

    @UiThread
    public MedalActivity_ViewBinding(MedalActivity target) {
        // With no source view given, the window's decor view is searched, which covers the whole
        // content set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedalActivity_ViewBinding(MedalActivity target, View source) {
        this.target = target;

        target.mRcMedal = Utils.findRequiredViewAsType(source, R.id.medal_rc_medal, "field 'mRcMedal'", RecyclerView.class);
        target.mRcAchievement = Utils.findRequiredViewAsType(source, R.id.medal_rc_achievement, "field 'mRcAchievement'", RecyclerView.class);
        target.mSmartToolbar = Utils.findRequiredViewAsType(source, R.id.medal_toolbar, "field 'mSmartToolbar'", SmartToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedalActivity target = this.target;
        // The target is nulled on the first unbind, so calling it twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each field the constructor set, so the activity no longer holds the views.
        target.mRcMedal = null;
        target.mRcAchievement = null;
        target.mSmartToolbar = null;
    }
}

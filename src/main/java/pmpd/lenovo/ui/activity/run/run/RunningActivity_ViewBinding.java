/*
 * Connects RunningActivity to its layout: the constructor finds twenty views under a root view and
 * stores each in a field of the activity. Seven of those views also get a click listener that
 * forwards to the activity's single onClick method. unbind reverses this by nulling the activity's
 * view fields and removing those seven listeners. The two calls form a pair: construct once after
 * the layout is in place, since every lookup is required, then unbind once when the views are no
 * longer wanted.
 */
package pmpd.lenovo.ui.activity.run.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.CircleProgressBar;

import pmpd.lenovo.R;

public class RunningActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private RunningActivity target;

    /**
     * These seven fields keep each view that got a click listener, so unbind can detach the
     * listener afterwards; the activity's own fields are already nulled by then and cannot serve
     * for this.
     */
    private View view2131362330;
    private View view2131362332;
    private View view2131362339;
    private View view2131362340;
    private View view2131362342;
    private View view2131362343;
    private View view2131362326;

    @UiThread
    public RunningActivity_ViewBinding(RunningActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window; calling this before the layout is inflated makes the first
        // required lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RunningActivity_ViewBinding(final RunningActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id, or a view of another type, throws an exception
        // whose message includes the quoted description, so the layout and the field types must
        // stay in step.
        target.mActRunningGps = Utils.findRequiredViewAsType(source, R.id.act_running_gps, "field 'mActRunningGps'", TextView.class);
        target.mActRunningGpsRssi = Utils.findRequiredViewAsType(source, R.id.act_running_gps_rssi, "field 'mActRunningGpsRssi'", ImageView.class);
        // Clickable views are found first as a plain View and then cast, so the same object can be
        // both stored in the activity field and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.act_running_gps_icon, "field 'mActRunningGpsIcon' and method 'onClick'");
        target.mActRunningGpsIcon = Utils.castView(view, R.id.act_running_gps_icon, "field 'mActRunningGpsIcon'", ImageView.class);
        view2131362330 = view;
        // The debouncing listener filters out rapid repeated clicks before forwarding; all seven
        // listeners call the same onClick, which has to tell the views apart by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mActRunningProgress = Utils.findRequiredViewAsType(source, R.id.act_running_progress, "field 'mActRunningProgress'", CircleProgressBar.class);
        view = Utils.findRequiredView(source, R.id.act_running_goal_tv, "field 'mActRunningGoalTv' and method 'onClick'");
        target.mActRunningGoalTv = Utils.castView(view, R.id.act_running_goal_tv, "field 'mActRunningGoalTv'", TextView.class);
        view2131362332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mActRunningDistanceTv = Utils.findRequiredViewAsType(source, R.id.act_running_distance_tv, "field 'mActRunningDistanceTv'", TextView.class);
        target.mActRunningUnitTv = Utils.findRequiredViewAsType(source, R.id.act_running_unit_tv, "field 'mActRunningUnitTv'", TextView.class);
        target.mActRunningTimeTv = Utils.findRequiredViewAsType(source, R.id.act_running_time_tv, "field 'mActRunningTimeTv'", TextView.class);
        target.mActRunningSpeedTv = Utils.findRequiredViewAsType(source, R.id.act_running_speed_tv, "field 'mActRunningSpeedTv'", TextView.class);
        target.mActRunningSpeedUnit = Utils.findRequiredViewAsType(source, R.id.act_running_speed_unit, "field 'mActRunningSpeedUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.act_running_pause, "field 'mActRunningPause' and method 'onClick'");
        target.mActRunningPause = Utils.castView(view, R.id.act_running_pause, "field 'mActRunningPause'", TextView.class);
        view2131362339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_running_lock_img, "field 'mActRunningLockImg' and method 'onClick'");
        target.mActRunningLockImg = Utils.castView(view, R.id.act_running_lock_img, "field 'mActRunningLockImg'", ImageView.class);
        view2131362340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mActRunningPauseRel = Utils.findRequiredViewAsType(source, R.id.act_running_pause_rel, "field 'mActRunningPauseRel'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.act_running_finish, "field 'mActRunningFinish' and method 'onClick'");
        target.mActRunningFinish = Utils.castView(view, R.id.act_running_finish, "field 'mActRunningFinish'", TextView.class);
        view2131362342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_running_continue, "field 'mActRunningContinue' and method 'onClick'");
        target.mActRunningContinue = Utils.castView(view, R.id.act_running_continue, "field 'mActRunningContinue'", TextView.class);
        view2131362343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mActRunningFinishRel = Utils.findRequiredViewAsType(source, R.id.act_running_finish_rel, "field 'mActRunningFinishRel'", RelativeLayout.class);
        target.mActRunningCountTv = Utils.findRequiredViewAsType(source, R.id.act_running_count_tv, "field 'mActRunningCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.act_running_start_tv, "field 'mActRunningStartTv' and method 'onClick'");
        target.mActRunningStartTv = Utils.castView(view, R.id.act_running_start_tv, "field 'mActRunningStartTv'", TextView.class);
        view2131362326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last two lookups get no listener and are only stored on the activity.
        target.mActRunningTipLl = Utils.findRequiredViewAsType(source, R.id.act_running_tip_ll, "field 'mActRunningTipLl'", LinearLayout.class);
        target.mActRunningContentLl = Utils.findRequiredViewAsType(source, R.id.act_running_content_ll, "field 'mActRunningContentLl'", LinearLayout.class);
    }

    /**
     * A subclass overriding unbind has to call this version, or the activity fields and click
     * listeners stay set.
     */
    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below still
        // has an object to work on, while a repeated call finds null and throws.
        RunningActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no views, and any later access to these fields sees null.
        target.mActRunningGps = null;
        target.mActRunningGpsRssi = null;
        target.mActRunningGpsIcon = null;
        target.mActRunningProgress = null;
        target.mActRunningGoalTv = null;
        target.mActRunningDistanceTv = null;
        target.mActRunningUnitTv = null;
        target.mActRunningTimeTv = null;
        target.mActRunningSpeedTv = null;
        target.mActRunningSpeedUnit = null;
        target.mActRunningPause = null;
        target.mActRunningLockImg = null;
        target.mActRunningPauseRel = null;
        target.mActRunningFinish = null;
        target.mActRunningContinue = null;
        target.mActRunningFinishRel = null;
        target.mActRunningCountTv = null;
        target.mActRunningStartTv = null;
        target.mActRunningTipLl = null;
        target.mActRunningContentLl = null;

        // Listeners are removed too because each one captured the activity; a view keeping its
        // listener would still route clicks to the unbound activity and keep it reachable.
        view2131362330.setOnClickListener(null);
        view2131362330 = null;
        view2131362332.setOnClickListener(null);
        view2131362332 = null;
        view2131362339.setOnClickListener(null);
        view2131362339 = null;
        view2131362340.setOnClickListener(null);
        view2131362340 = null;
        view2131362342.setOnClickListener(null);
        view2131362342 = null;
        view2131362343.setOnClickListener(null);
        view2131362343 = null;
        view2131362326.setOnClickListener(null);
        view2131362326 = null;
    }
}

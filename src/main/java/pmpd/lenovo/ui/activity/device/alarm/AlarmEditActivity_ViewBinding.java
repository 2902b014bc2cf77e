/*
 * Binds AlarmEditActivity's toolbar, seven day labels, time slider, two time labels, event label
 * and action label to its fields. Clicks on the day labels, the event label and the action label
 * all go to the single onClickView(View). The constructor finds each id under the source view and
 * casts it, keeping each of the nine clickable views in a private field. unbind nulls the
 * activity's fields and removes those nine listeners. Construct once after the layout is inflated
 * and unbind once; a second unbind throws IllegalStateException.
 */
package pmpd.lenovo.ui.activity.device.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.smartClock.TimeSlideAllView;
import pmpd.lenovo.R;

public class AlarmEditActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on that.
   */
  private AlarmEditActivity target;

  /**
   * One field per clickable view, kept only so unbind can clear the listeners that hold the
   * activity.
   */
  private View viewalarm_edit_sun_tv;
  private View viewalarm_edit_mon_tv;
  private View viewalarm_edit_tur_tv;
  private View viewalarm_edit_wes_tv;
  private View viewalarm_edit_thur_tv;
  private View viewalarm_edit_fri_tv;
  private View viewalarm_edit_sat_tv;
  private View viewact_alarm_edit_event;
  private View viewact_alarm_action_tv;

  @UiThread
  public AlarmEditActivity_ViewBinding(AlarmEditActivity target) {
    // Uses the decor view as the root, so the content view must be set before this runs or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmEditActivity_ViewBinding(final AlarmEditActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mSmartToolbar'", SmartToolbar.class);
    // The seven day labels, bound from sun to sat, all share onClickView, so the activity must
    // branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.alarm_edit_sun_tv, "field 'mSunTv' and method 'onClickView'");
    target.mSunTv = Utils.castView(view, R.id.alarm_edit_sun_tv, "field 'mSunTv'", TextView.class);
    viewalarm_edit_sun_tv = view;
    // A click arriving before the debouncer's posted re-enable has run is dropped, so a quick
    // double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_edit_mon_tv, "field 'mMonTv' and method 'onClickView'");
    target.mMonTv = Utils.castView(view, R.id.alarm_edit_mon_tv, "field 'mMonTv'", TextView.class);
    viewalarm_edit_mon_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_edit_tur_tv, "field 'mTurTv' and method 'onClickView'");
    target.mTurTv = Utils.castView(view, R.id.alarm_edit_tur_tv, "field 'mTurTv'", TextView.class);
    viewalarm_edit_tur_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_edit_wes_tv, "field 'mWesTv' and method 'onClickView'");
    target.mWesTv = Utils.castView(view, R.id.alarm_edit_wes_tv, "field 'mWesTv'", TextView.class);
    viewalarm_edit_wes_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_edit_thur_tv, "field 'mThurTv' and method 'onClickView'");
    target.mThurTv = Utils.castView(view, R.id.alarm_edit_thur_tv, "field 'mThurTv'", TextView.class);
    viewalarm_edit_thur_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_edit_fri_tv, "field 'mFriTv' and method 'onClickView'");
    target.mFriTv = Utils.castView(view, R.id.alarm_edit_fri_tv, "field 'mFriTv'", TextView.class);
    viewalarm_edit_fri_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_edit_sat_tv, "field 'mSatTv' and method 'onClickView'");
    target.mSatTv = Utils.castView(view, R.id.alarm_edit_sat_tv, "field 'mSatTv'", TextView.class);
    viewalarm_edit_sat_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The slider and the two time labels are found and cast but get no listener.
    target.mTimeSlideAllView = Utils.findRequiredViewAsType(source, R.id.alarm_edit_slide_all_view, "field 'mTimeSlideAllView'", TimeSlideAllView.class);
    target.mPerTv = Utils.findRequiredViewAsType(source, R.id.item_alarm_time_per_tv, "field 'mPerTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.item_alarm_time_tv, "field 'mTimeTv'", TextView.class);
    // The event and action labels also call onClickView, so their ids join the day ids in the
    // activity's branch.
    view = Utils.findRequiredView(source, R.id.act_alarm_edit_event, "field 'mActAlarmEditEvent' and method 'onClickView'");
    target.mActAlarmEditEvent = Utils.castView(view, R.id.act_alarm_edit_event, "field 'mActAlarmEditEvent'", TextView.class);
    viewact_alarm_edit_event = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_alarm_action_tv, "field 'mActionTv' and method 'onClickView'");
    target.mActionTv = Utils.castView(view, R.id.act_alarm_action_tv, "field 'mActionTv'", TextView.class);
    viewact_alarm_action_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be nulled after this.target is cleared.
    AlarmEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any nulling, so a second call fails at the guard instead of touching the
    // views.
    this.target = null;

    target.mSmartToolbar = null;
    target.mSunTv = null;
    target.mMonTv = null;
    target.mTurTv = null;
    target.mWesTv = null;
    target.mThurTv = null;
    target.mFriTv = null;
    target.mSatTv = null;
    target.mTimeSlideAllView = null;
    target.mPerTv = null;
    target.mTimeTv = null;
    target.mActAlarmEditEvent = null;
    target.mActionTv = null;
    // Removing each listener drops the inner class's reference to target, so the views no longer
    // keep the activity reachable.
    viewalarm_edit_sun_tv.setOnClickListener(null);
    viewalarm_edit_sun_tv = null;
    viewalarm_edit_mon_tv.setOnClickListener(null);
    viewalarm_edit_mon_tv = null;
    viewalarm_edit_tur_tv.setOnClickListener(null);
    viewalarm_edit_tur_tv = null;
    viewalarm_edit_wes_tv.setOnClickListener(null);
    viewalarm_edit_wes_tv = null;
    viewalarm_edit_thur_tv.setOnClickListener(null);
    viewalarm_edit_thur_tv = null;
    viewalarm_edit_fri_tv.setOnClickListener(null);
    viewalarm_edit_fri_tv = null;
    viewalarm_edit_sat_tv.setOnClickListener(null);
    viewalarm_edit_sat_tv = null;
    viewact_alarm_edit_event.setOnClickListener(null);
    viewact_alarm_edit_event = null;
    viewact_alarm_action_tv.setOnClickListener(null);
    viewact_alarm_action_tv = null;
  }
}

/*
 * Binds DeviceMainActivity's views by id into its fields and sends clicks on the top row and
 * eleven item rows to its single onViewClicked(View) method, then undoes all of it in unbind. The
 * constructor looks up each id under the source view and casts it to the field's type. It also
 * keeps every clickable view in a private field so that unbind can take its listener off later.
 * Construct once after the layout is set and unbind once; a second unbind throws.
 */
package pmpd.lenovo.ui.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.DeviceItemView;
import pmpd.lenovo.R;

public class DeviceMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private DeviceMainActivity target;

  /**
   * These clickable views are kept only so unbind can clear their listeners; the target's own
   * fields are nulled separately.
   */
  private View viewll_top;
  private View viewdiv_camera;
  private View viewdiv_uv;
  private View viewdiv_alarm;
  private View viewdiv_break;
  private View viewdiv_remind;
  private View viewdiv_heart;
  private View viewdiv_watch;
  private View viewdiv_nfc;
  private View viewdiv_time;
  private View viewdiv_school_time;
  private View viewdiv_other;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise a required id is not found and ButterKnife throws.
   */
  @UiThread
  public DeviceMainActivity_ViewBinding(DeviceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceMainActivity_ViewBinding(final DeviceMainActivity target, View source) {
    this.target = target;

    // view holds each clickable view between lookup, cast and listener set-up, because the same
    // View goes into both the target field and the private field.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
    // Lookups are required: a missing id throws IllegalStateException naming the field from the
    // quoted description, so the layout and the field must change together.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    viewll_top = view;
    // Every listener here calls the same onViewClicked, so the activity tells the rows apart by
    // the clicked view's id. ButterKnife's debouncing listener drops a click that comes before its
    // posted re-enable has run, so a double tap calls it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.div_break, "field 'divBreak' and method 'onViewClicked'");
    target.divBreak = Utils.castView(view, R.id.div_break, "field 'divBreak'", DeviceItemView.class);
    viewdiv_break = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_watch, "field 'divWatch' and method 'onViewClicked'");
    target.divWatch = Utils.castView(view, R.id.div_watch, "field 'divWatch'", DeviceItemView.class);
    viewdiv_watch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_alarm, "field 'divAlarm' and method 'onViewClicked'");
    target.divAlarm = Utils.castView(view, R.id.div_alarm, "field 'divAlarm'", DeviceItemView.class);
    viewdiv_alarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_camera, "field 'divCamera' and method 'onViewClicked'");
    target.divCamera = Utils.castView(view, R.id.div_camera, "field 'divCamera'", DeviceItemView.class);
    viewdiv_camera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_time, "field 'divTime' and method 'onViewClicked'");
    target.divTime = Utils.castView(view, R.id.div_time, "field 'divTime'", DeviceItemView.class);
    viewdiv_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_heart, "field 'divHeart' and method 'onViewClicked'");
    target.divHeart = Utils.castView(view, R.id.div_heart, "field 'divHeart'", DeviceItemView.class);
    viewdiv_heart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_remind, "field 'divRemind' and method 'onViewClicked'");
    target.divRemind = Utils.castView(view, R.id.div_remind, "field 'divRemind'", DeviceItemView.class);
    viewdiv_remind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_other, "field 'divOther' and method 'onViewClicked'");
    target.divOther = Utils.castView(view, R.id.div_other, "field 'divOther'", DeviceItemView.class);
    viewdiv_other = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_nfc, "field 'mDivNfc' and method 'onViewClicked'");
    target.mDivNfc = Utils.castView(view, R.id.div_nfc, "field 'mDivNfc'", DeviceItemView.class);
    viewdiv_nfc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_uv, "field 'divUv' and method 'onViewClicked'");
    target.divUv = Utils.castView(view, R.id.div_uv, "field 'divUv'", DeviceItemView.class);
    viewdiv_uv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_school_time, "field 'mDivSchoolTime' and method 'onViewClicked'");
    target.mDivSchoolTime = Utils.castView(view, R.id.div_school_time, "field 'mDivSchoolTime'", DeviceItemView.class);
    viewdiv_school_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLine and mLineTop are kept as plain View, with no cast and no listener.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLineTop = Utils.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields can still be nulled after the
    // guard.
    DeviceMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the IllegalStateException above instead of nulling
    // again.
    this.target = null;

    // Nulling these fields lets the activity drop its references to the view tree.
    target.toolbar = null;
    target.llTop = null;
    target.ivTop = null;
    target.tvDeviceName = null;
    target.divBreak = null;
    target.divWatch = null;
    target.divAlarm = null;
    target.divCamera = null;
    target.divTime = null;
    target.divHeart = null;
    target.divRemind = null;
    target.divOther = null;
    target.mDivNfc = null;
    target.divUv = null;
    target.mDivSchoolTime = null;
    target.mLine = null;
    target.mLineTop = null;
    // Each listener is an inner class holding target; taking it off the view stops the view
    // hierarchy from keeping the activity reachable after unbind.
    viewll_top.setOnClickListener(null);
    viewll_top = null;
    viewdiv_camera.setOnClickListener(null);
    viewdiv_camera = null;
    viewdiv_uv.setOnClickListener(null);
    viewdiv_uv = null;
    viewdiv_alarm.setOnClickListener(null);
    viewdiv_alarm = null;
    viewdiv_break.setOnClickListener(null);
    viewdiv_break = null;
    viewdiv_remind.setOnClickListener(null);
    viewdiv_remind = null;
    viewdiv_heart.setOnClickListener(null);
    viewdiv_heart = null;
    viewdiv_watch.setOnClickListener(null);
    viewdiv_watch = null;
    viewdiv_nfc.setOnClickListener(null);
    viewdiv_nfc = null;
    viewdiv_time.setOnClickListener(null);
    viewdiv_time = null;
    viewdiv_school_time.setOnClickListener(null);
    viewdiv_school_time = null;
    viewdiv_other.setOnClickListener(null);
    viewdiv_other = null;
  }
}

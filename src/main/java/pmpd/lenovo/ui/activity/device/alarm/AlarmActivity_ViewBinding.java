/*
 * Binds AlarmActivity's toolbar, slide list and floating add button to its fields, and sends
 * button clicks to onClickView through a debouncing listener. unbind nulls those fields, takes the
 * listener off the button and throws if it is called a second time.
 */
package pmpd.lenovo.ui.activity.device.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.ListSlideView;
import pmpd.lenovo.R;

public class AlarmActivity_ViewBinding implements Unbinder {
  private AlarmActivity target;

  /**
   * Kept only so unbind can remove the listener, which holds the activity.
   */
  private View viewalarm_float_action_btn;

  @UiThread
  public AlarmActivity_ViewBinding(AlarmActivity target) {
    // Binds against the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmActivity_ViewBinding(final AlarmActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mSmartToolbar'", SmartToolbar.class);
    // mListView is bound to the id alarm_recycler_view with type ListSlideView; a view of any
    // other type there makes the cast throw.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.alarm_recycler_view, "field 'mListView'", ListSlideView.class);
    view = Utils.findRequiredView(source, R.id.alarm_float_action_btn, "field 'mAlarmFloatActionBtn' and method 'onClickView'");
    target.mAlarmFloatActionBtn = Utils.castView(view, R.id.alarm_float_action_btn, "field 'mAlarmFloatActionBtn'", FloatingActionButton.class);
    viewalarm_float_action_btn = view;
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
    AlarmActivity target = this.target;
    // target is nulled on the first call, so this guard makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartToolbar = null;
    target.mListView = null;
    target.mAlarmFloatActionBtn = null;
    viewalarm_float_action_btn.setOnClickListener(null);
    viewalarm_float_action_btn = null;
  }
}

/*
 * Binds the health-aims screen's toolbar and its pace and sleep entries into fields of the given
 * HealthAimsActivity, and sends clicks on both entries to its onClick. The constructor looks up
 * each view by id, casts it to the field's type and attaches a debouncing listener. The two
 * clickable views are also kept here, so unbind can clear the activity's fields and then detach
 * those listeners.
 */
package pmpd.lenovo.ui.activity.center.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.entry.EntryView;
import pmpd.lenovo.R;

public class HealthAimsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private HealthAimsActivity target;

  private View viewHealthaimsViewPace;

  private View viewHealthaimsViewSleep;

  @UiThread
  public HealthAimsActivity_ViewBinding(HealthAimsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthAimsActivity_ViewBinding(final HealthAimsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.healthaims_toolbar, "field 'mToolbar'", SmartToolbar.class);
    view = Utils.findRequiredView(source, R.id.healthaims_view_pace, "field 'mViewPace' and method 'onClick'");
    target.mViewPace = Utils.castView(view, R.id.healthaims_view_pace, "field 'mViewPace'", EntryView.class);
    viewHealthaimsViewPace = view;
    // The debouncing listener forwards to target.onClick with the clicked view, so onClick must
    // tell the pace and sleep entries apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthaims_view_sleep, "field 'mViewSleep' and method 'onClick'");
    target.mViewSleep = Utils.castView(view, R.id.healthaims_view_sleep, "field 'mViewSleep'", EntryView.class);
    viewHealthaimsViewSleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthAimsActivity target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewPace = null;
    target.mViewSleep = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // activity reachable.
    viewHealthaimsViewPace.setOnClickListener(null);
    viewHealthaimsViewPace = null;
    viewHealthaimsViewSleep.setOnClickListener(null);
    viewHealthaimsViewSleep = null;
  }
}

/*
 * Binds the unit-settings screen's date-format and unit entries and its toolbar into fields of the
 * given UnitParentActivity. Clicks on the two entries go to its onClick. Each entry is found, cast
 * to EntryView, kept here and given a debouncing listener. unbind clears the three activity fields
 * and then detaches both listeners.
 */
package pmpd.lenovo.ui.activity.center.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.entry.EntryView;
import pmpd.lenovo.R;

public class UnitParentActivity_ViewBinding implements Unbinder {
  private UnitParentActivity target;

  /**
   * Kept so unbind can detach this entry's listener after the activity's fields are nulled.
   */
  private View viewUnitParentViewDateFormat;

  private View viewUnitParentViewUnit;

  @UiThread
  public UnitParentActivity_ViewBinding(UnitParentActivity target) {
    // Uses the decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitParentActivity_ViewBinding(final UnitParentActivity target, View source) {
    this.target = target;

    View view;
    // The date-format entry is stored in the field mDataFormat as named; the lookup throws if the
    // id is missing or the view is not an EntryView.
    view = Utils.findRequiredView(source, R.id.unitParent_view_dateFormat, "field 'mDataFormat' and method 'onClick'");
    target.mDataFormat = Utils.castView(view, R.id.unitParent_view_dateFormat, "field 'mDataFormat'", EntryView.class);
    viewUnitParentViewDateFormat = view;
    // Both entries share onClick, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unitParent_view_unit, "field 'mUnit' and method 'onClick'");
    target.mUnit = Utils.castView(view, R.id.unitParent_view_unit, "field 'mUnit'", EntryView.class);
    viewUnitParentViewUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.unitParent_toolbar, "field 'mToolbar'", SmartToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitParentActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataFormat = null;
    target.mUnit = null;
    target.mToolbar = null;

    // Clearing the listeners releases the target that the anonymous classes captured.
    viewUnitParentViewDateFormat.setOnClickListener(null);
    viewUnitParentViewDateFormat = null;
    viewUnitParentViewUnit.setOnClickListener(null);
    viewUnitParentViewUnit = null;
  }
}

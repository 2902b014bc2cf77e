/*
 * Looks up TimeActivity's toolbar, pager and bottom text view by id, and sends clicks on the text
 * view through a debouncing listener to the activity's OnClickView. unbind clears those fields and
 * detaches the listener.
 */
package pmpd.lenovo.ui.activity.device.time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class TimeActivity_ViewBinding implements Unbinder {
  private TimeActivity target;

  /**
   * Holds the clickable text view so that unbind can remove its listener after the target fields
   * are cleared.
   */
  private View view2131362401;

  @UiThread
  public TimeActivity_ViewBinding(TimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeActivity_ViewBinding(final TimeActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mSmartToolbar'", SmartToolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.time_view_pager, "field 'mViewPager'", ViewPager.class);
    // One required lookup serves both the field and the click binding, and castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.time_nest_tv, "field 'mNestTv' and method 'OnClickView'");
    target.mNestTv = Utils.castView(view, R.id.time_nest_tv, "field 'mNestTv'", TextView.class);
    view2131362401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartToolbar = null;
    target.mViewPager = null;
    target.mNestTv = null;

    view2131362401.setOnClickListener(null);
    view2131362401 = null;
  }
}

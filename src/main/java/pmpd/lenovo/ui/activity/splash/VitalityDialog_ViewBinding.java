/*
 * Binds VitalityDialog's pager field to its view and clears it again, for the ButterKnife.bind
 * call in VitalityDialog.onCreate.
 */
package pmpd.lenovo.ui.activity.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pmpd.lenovo.R;
import pmpd.lenovo.view.NoScrollViewPager;

public class VitalityDialog_ViewBinding implements Unbinder {
  private VitalityDialog target;

  @UiThread
  public VitalityDialog_ViewBinding(VitalityDialog target) {
    // Looks the view up in the dialog window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VitalityDialog_ViewBinding(VitalityDialog target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dialogVitality_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VitalityDialog target = this.target;
    // A second unbind fails rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}

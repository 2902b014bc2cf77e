/*
 * Connects AimsSettingActivity's annotated view fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument one looks
 * each id up under the given root and fails if a view is missing or has the wrong type. unbind
 * nulls every bound field and may run only once per binding.
 */
package pmpd.lenovo.ui.activity.center.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;
import pmpd.lenovo.view.NoScrollViewPager;

public class AimsSettingActivity_ViewBinding implements Unbinder {
  private AimsSettingActivity target;

  @UiThread
  public AimsSettingActivity_ViewBinding(AimsSettingActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AimsSettingActivity_ViewBinding(AimsSettingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.aimsSetting_toolbar, "field 'mToolbar'", SmartToolbar.class);
    target.mLyoutPace = Utils.findRequiredView(source, R.id.aimsSetting_layout_pace, "field 'mLyoutPace'");
    target.mLyoutSleep = Utils.findRequiredView(source, R.id.aimsSetting_layout_sleep, "field 'mLyoutSleep'");
    target.mViewPace = Utils.findRequiredView(source, R.id.aimsSetting_view_pace, "field 'mViewPace'");
    target.mViewSleep = Utils.findRequiredView(source, R.id.aimsSetting_view_sleep, "field 'mViewSleep'");
    target.mTvPace = Utils.findRequiredViewAsType(source, R.id.aimsSetting_tv_pace, "field 'mTvPace'", TextView.class);
    target.mTvSleep = Utils.findRequiredViewAsType(source, R.id.aimsSetting_tv_sleep, "field 'mTvSleep'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.aimsSetting_viewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AimsSettingActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLyoutPace = null;
    target.mLyoutSleep = null;
    target.mViewPace = null;
    target.mViewSleep = null;
    target.mTvPace = null;
    target.mTvSleep = null;
    target.mViewPager = null;
  }
}

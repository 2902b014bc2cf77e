/*
 * Assigns PaceFragment's annotated view fields by looking up each id under the given root view,
 * and fails if a view is missing or has the wrong type. unbind clears every field. A second unbind
 * throws, because the target reference has already been set to null.
 */
package pmpd.lenovo.ui.activity.center.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pmpd.lenovo.R;

public class PaceFragment_ViewBinding implements Unbinder {
  private PaceFragment target;

  @UiThread
  public PaceFragment_ViewBinding(PaceFragment target, View source) {
    this.target = target;

    // The source must be the fragment's inflated layout, as passed from onCreateView.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.fragmentPace_seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.fragmentPace_tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvPace = Utils.findRequiredViewAsType(source, R.id.fragmentPace_tv_pace, "field 'mTvPace'", TextView.class);
    target.mTvSuggest = Utils.findRequiredViewAsType(source, R.id.fragmentPace_seekbarTv_suggest, "field 'mTvSuggest'", TextView.class);
    target.mLayoutSuggest = Utils.findRequiredViewAsType(source, R.id.fragmentPace_seekbarLayout_suggest, "field 'mLayoutSuggest'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
    target.mTvDescription = null;
    target.mTvPace = null;
    target.mTvSuggest = null;
    target.mLayoutSuggest = null;
  }
}

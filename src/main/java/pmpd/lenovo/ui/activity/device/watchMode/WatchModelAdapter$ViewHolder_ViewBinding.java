/*
 * Fills a WatchModelAdapter.ViewHolder's view fields by looking up each id in a row view, and sets
 * them back to null on unbind. The constructor does every lookup at once, so a row layout that
 * lacks one of these ids, or holds it with the wrong type, fails as soon as the holder is created;
 * unbind may run only once per binding.
 */
package pmpd.lenovo.ui.activity.device.watchMode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pmpd.lenovo.R;

public class WatchModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null here marks the binding as already cleared.
   */
  private WatchModelAdapter.ViewHolder target;

  @UiThread
  public WatchModelAdapter$ViewHolder_ViewBinding(WatchModelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.watchModel_tv_time, "field 'mTvTime'", TextView.class);
    target.mRadioBtn = Utils.findRequiredViewAsType(source, R.id.watchModel_radiobtn, "field 'mRadioBtn'", RadioButton.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.edit_img, "field 'mIvEdit'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'mIvDelete'", TextView.class);
    target.mDeleteImg = Utils.findRequiredViewAsType(source, R.id.watchMode_delete_img, "field 'mDeleteImg'", ImageView.class);
    target.mDeleteLayout = Utils.findRequiredView(source, R.id.watchMode_delete_layout, "field 'mDeleteLayout'");
    target.mParentLayout = Utils.findRequiredView(source, R.id.watchMode_parent_layout, "field 'mParentLayout'");
    target.sildeDeleteLayout = Utils.findRequiredView(source, R.id.watchMode_slide_layout, "field 'sildeDeleteLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchModelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mRadioBtn = null;
    target.mIvEdit = null;
    target.mIvDelete = null;
    target.mDeleteImg = null;
    target.mDeleteLayout = null;
    target.mParentLayout = null;
    target.sildeDeleteLayout = null;
  }
}

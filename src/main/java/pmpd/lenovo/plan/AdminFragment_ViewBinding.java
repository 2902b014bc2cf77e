/*
 * Binds AdminFragment's list, tip image and tip text from a given root view, with no click
 * handlers, and unbind clears those fields.
 */
package pmpd.lenovo.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.smart.smartui.stateUi.ListSlideView;
import java.util.ArrayList;
import java.util.List;
import pmpd.lenovo.R;
import pmpd.lenovo.plan.adapter.ShareAdapter;
import pmpd.lenovo.plan.bean.AdminBean;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdminFragment_ViewBinding implements Unbinder {
  private AdminFragment target;


  @UiThread
  public AdminFragment_ViewBinding(final AdminFragment target, View source) {
    this.target = target;

    View view;
    // The field lsv is filled from the id lv_plan, so renaming either one means updating this
    // line.
    target.lsv = Utils.findRequiredViewAsType(source, R.id.lv_plan, "field 'lsv'", ListSlideView.class);
    target.ivImgTip = Utils.findRequiredViewAsType(source, R.id.ivImgTip, "field 'ivImgTip'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields become null here, so any later use in the fragment must not touch
    // them.
    target.lsv = null;
    target.ivImgTip = null;
    target.tvTip = null;
  }
}

/*
 * Binds the share request screen's toolbar and recycler view into ShareApplyActivity's toolbar and
 * mRv fields, and unbind sets both back to null. Lookups search the window's decor view unless a
 * root view is given. A missing id or a wrong view class throws while binding, and a second unbind
 * throws IllegalStateException.
 */
package pmpd.lenovo.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.smart.smartui.baseView.SmartToolbar;
import java.util.ArrayList;
import java.util.List;
import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.plan.adapter.ShareApplyAdaper;
import pmpd.lenovo.plan.bean.ApplyBean;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareApplyActivity_ViewBinding implements Unbinder {
  private ShareApplyActivity target;


  @UiThread
  public ShareApplyActivity_ViewBinding(ShareApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareApplyActivity_ViewBinding(final ShareApplyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
    // The view with id recyclerview fills the field mRv; the error text names the field, not the
    // id.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.mRv = null;
  }
}

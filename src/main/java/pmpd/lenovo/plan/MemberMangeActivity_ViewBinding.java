/*
 * Uses ButterKnife to bind the member management screen's toolbar and recycler view into
 * MemberMangeActivity fields by view id, and unbind sets them back to null. The one-argument
 * constructor searches the window's decor view, and the other searches a root view the caller
 * gives. Binding throws if either id is missing or holds another view class. unbind may run once
 * per binding.
 */
package pmpd.lenovo.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.TextView;
import com.smart.smartui.baseView.SmartToolbar;
import java.util.ArrayList;
import java.util.List;
import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.plan.adapter.MemberAdapter;
import pmpd.lenovo.plan.bean.MemberBean;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MemberMangeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private MemberMangeActivity target;


  @UiThread
  public MemberMangeActivity_ViewBinding(MemberMangeActivity target) {
    // The decor view is the root of the whole window, so the lookups find the ids only if the
    // activity's layout is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberMangeActivity_ViewBinding(final MemberMangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberMangeActivity target = this.target;
    // A repeat call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}

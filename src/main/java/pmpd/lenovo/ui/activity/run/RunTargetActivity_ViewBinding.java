/*
 * Binds RunTargetActivity's toolbar and target recycler view from a view tree and clears both
 * fields in unbind. The binding attaches no listeners, so unbind only resets fields and the stored
 * target.
 */
package pmpd.lenovo.ui.activity.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import com.smart.smartui.baseView.SmartToolbar;
import java.util.ArrayList;
import java.util.List;
import pmpd.lenovo.R;
import pmpd.lenovo.adapter.TargetAdapter;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.bean.TargetBean;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RunTargetActivity_ViewBinding implements Unbinder {
  private RunTargetActivity target;


  @UiThread
  public RunTargetActivity_ViewBinding(RunTargetActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunTargetActivity_ViewBinding(final RunTargetActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here during binding rather than later in the activity.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SmartToolbar.class);
    target.mTargetRecyclerView = Utils.findRequiredViewAsType(source, R.id.target_recycler_view, "field 'mTargetRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunTargetActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTargetRecyclerView = null;
  }
}

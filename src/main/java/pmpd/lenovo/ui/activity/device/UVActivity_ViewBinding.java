/*
 * Binds UVActivity's toolbar, recycler view and start text view from a source view tree, and sends
 * clicks on the start view to target.onClickView through a debouncing listener. The one-argument
 * constructor uses the activity window's decor view as the source. unbind undoes everything the
 * two-argument constructor set up: it clears the fields and removes the listener, and it may run
 * only once.
 */
package pmpd.lenovo.ui.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class UVActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UVActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View view7f0a00b1;

  @UiThread
  public UVActivity_ViewBinding(UVActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UVActivity_ViewBinding(final UVActivity target, View source) {
    this.target = target;

    View view;
    target.mActUvToolbar = Utils.findRequiredViewAsType(source, R.id.act_uv_toolbar, "field 'mActUvToolbar'", SmartToolbar.class);
    target.mActUvRecycleView = Utils.findRequiredViewAsType(source, R.id.act_uv_recycle_view, "field 'mActUvRecycleView'", RecyclerView.class);
    // Looked up as a plain View first because it is both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.act_uv_start_, "field 'mActUvStart' and method 'onClickView'");
    target.mActUvStart = Utils.castView(view, R.id.act_uv_start_, "field 'mActUvStart'", TextView.class);
    view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UVActivity target = this.target;
    // A second unbind call fails here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActUvToolbar = null;
    target.mActUvRecycleView = null;
    target.mActUvStart = null;

    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
  }
}

/*
 * Binds the family screen's toolbar into the given FamilyActivity and routes clicks on the
 * imageView to its onViewClicked. The clicked view has no field in the activity, so it is kept
 * only here. unbind clears mToolbar and detaches that listener.
 */
package pmpd.lenovo.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.os.Bundle;
import android.view.LayoutInflater;
import com.smart.smartui.baseView.SmartToolbar;
import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.manager.ToastManager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FamilyActivity_ViewBinding implements Unbinder {
  private FamilyActivity target;

  /**
   * The only reference to the clickable image, kept so unbind can remove its listener.
   */
  private View view_imageView;

  @UiThread
  public FamilyActivity_ViewBinding(FamilyActivity target) {
    // Uses the decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyActivity_ViewBinding(final FamilyActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SmartToolbar.class);
    // Looked up only for its click handler; the message names the method, since no field is bound
    // to this view.
    view = Utils.findRequiredView(source, R.id.imageView, "method 'onViewClicked'");
    view_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view to onViewClicked.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyActivity target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    // Detaching the listener removes the image's reference to the activity through the captured
    // target.
    view_imageView.setOnClickListener(null);
    view_imageView = null;
  }
}

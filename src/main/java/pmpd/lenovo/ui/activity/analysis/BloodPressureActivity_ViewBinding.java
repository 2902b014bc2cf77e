/*
 * Binds and releases the seven view fields of BloodPressureActivity. Each constructor looks up
 * every id in a source view, which is the window's decor view by default, and casts it to the
 * field's type. unbind sets the same fields back to null. Binding and unbinding are paired: the
 * first unbind clears target, so a second call throws.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.NoScrollSeekBar;

import pmpd.lenovo.R;

public class BloodPressureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null means the bindings are already cleared.
   */
  private BloodPressureActivity target;

  @UiThread
  public BloodPressureActivity_ViewBinding(BloodPressureActivity target) {
    // The decor view is the window root, so any id inside the activity's content view can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodPressureActivity_ViewBinding(BloodPressureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, and the
    // quoted description names the field in that error.
    target.mActBloodPressToolbar = Utils.findRequiredViewAsType(source, R.id.act_blood_press_toolbar, "field 'mActBloodPressToolbar'", SmartToolbar.class);
    target.mActBloodPressSeek = Utils.findRequiredViewAsType(source, R.id.act_blood_press_seek, "field 'mActBloodPressSeek'", NoScrollSeekBar.class);
    target.mActBloodPressTime = Utils.findRequiredViewAsType(source, R.id.act_blood_press_time, "field 'mActBloodPressTime'", TextView.class);
    target.mActBloodPressValue = Utils.findRequiredViewAsType(source, R.id.act_blood_press_value, "field 'mActBloodPressValue'", TextView.class);
    target.mActBloodPressResult = Utils.findRequiredViewAsType(source, R.id.act_blood_press_result, "field 'mActBloodPressResult'", TextView.class);
    target.mActBloodPressMore = Utils.findRequiredViewAsType(source, R.id.act_blood_press_more, "field 'mActBloodPressMore'", ImageView.class);
    target.mActBloodPressRecycler = Utils.findRequiredViewAsType(source, R.id.act_blood_press_recycler, "field 'mActBloodPressRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPressureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    // Dropping the view references keeps the activity from holding views after unbinding.
    target.mActBloodPressToolbar = null;
    target.mActBloodPressSeek = null;
    target.mActBloodPressTime = null;
    target.mActBloodPressValue = null;
    target.mActBloodPressResult = null;
    target.mActBloodPressMore = null;
    target.mActBloodPressRecycler = null;
  }
}

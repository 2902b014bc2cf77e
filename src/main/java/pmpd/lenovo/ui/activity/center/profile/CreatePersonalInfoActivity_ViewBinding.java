/*
 * Binds ten views of the personal-info form into fields of the given CreatePersonalInfoActivity.
 * Each view is found by id and cast to its field's type in one call. No click listeners are
 * attached, so the binding keeps no views of its own, and unbind only nulls the activity's fields.
 */
package pmpd.lenovo.ui.activity.center.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import pmpd.lenovo.R;

public class CreatePersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * A null value after unbind marks the bindings as cleared.
   */
  private CreatePersonalInfoActivity target;

  @UiThread
  public CreatePersonalInfoActivity_ViewBinding(CreatePersonalInfoActivity target) {
    // Looks up views under the window's decor view, so the content view has to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePersonalInfoActivity_ViewBinding(final CreatePersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing or the view has the wrong type, so a layout
    // mismatch surfaces here rather than as a later null field.
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    // Both divider lines are typed as plain View, so any widget in the layout passes the cast.
    target.viewHeightLine = Utils.findRequiredViewAsType(source, R.id.view_height_line, "field 'viewHeightLine'", View.class);
    target.viewWeightLine = Utils.findRequiredViewAsType(source, R.id.view_weight_line, "field 'viewWeightLine'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePersonalInfoActivity target = this.target;
    // Throws if unbind runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvReturn = null;
    target.tvFinish = null;
    target.ivSex = null;
    target.etNickname = null;
    target.ivGender = null;
    target.tvBirthday = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.viewHeightLine = null;
    target.viewWeightLine = null;
  }
}

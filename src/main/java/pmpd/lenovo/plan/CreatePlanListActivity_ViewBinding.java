/*
 * Connects CreatePlanListActivity's layout views to its fields and routes clicks on the personal,
 * share and add rows to its onClickView. The constructor looks up each id under the source view
 * and casts it to the field's type. unbind reverses this by nulling every field and detaching the
 * three click listeners. It may run only once; a second call throws IllegalStateException.
 */
package pmpd.lenovo.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class CreatePlanListActivity_ViewBinding implements Unbinder {
  private CreatePlanListActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View viewPersonal;
  private View viewShare;
  private View viewAdd;

  @UiThread
  public CreatePlanListActivity_ViewBinding(CreatePlanListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePlanListActivity_ViewBinding(final CreatePlanListActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's lookup throws if the id is missing or the view is not of the requested type,
    // and the message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'etName'", EditText.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_edit_start, "field 'ivStart'", ImageView.class);
    target.rb_Personal = Utils.findRequiredViewAsType(source, R.id.rb_Personal, "field 'rb_Personal'", RadioButton.class);
    target.rb_share = Utils.findRequiredViewAsType(source, R.id.rb_share, "field 'rb_share'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'personal' and method 'onClickView'");
    target.personal = Utils.castView(view, R.id.ll_personal, "field 'personal'", LinearLayout.class);
    viewPersonal = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one burst of taps reaches
    // onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'share' and method 'onClickView'");
    target.share = Utils.castView(view, R.id.ll_share, "field 'share'", LinearLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rvFriend, "field 'rvFriend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_Add, "field 'addFriend' and method 'onClickView'");
    target.addFriend = Utils.castView(view, R.id.ll_Add, "field 'addFriend'", LinearLayout.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.friendName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'friendName'", TextView.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePlanListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call trips the guard above.
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.ivStart = null;
    target.rb_Personal = null;
    target.rb_share = null;
    target.personal = null;
    target.share = null;
    target.rvFriend = null;
    target.addFriend = null;
    target.friendName = null;
    target.llPoint = null;

    // Detaching the listeners stops the rows from holding references back into the activity.
    viewPersonal.setOnClickListener(null);
    viewPersonal = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}

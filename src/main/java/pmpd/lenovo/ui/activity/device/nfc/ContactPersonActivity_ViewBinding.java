/*
 * Connects ContactPersonActivity's annotated fields to views in its layout and routes three clicks
 * to its onClick. The constructor looks up each view by id and casts it to the field's type. For
 * the birthday label, the remove icon and the add-field row, it also keeps the view and installs a
 * debouncing listener. unbind reverses all of this: it clears every field, removes the three
 * listeners and drops the activity reference, and it may be called only once.
 */
package pmpd.lenovo.ui.activity.device.nfc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;
import pmpd.lenovo.view.contactperson.ContactPersonView;

public class ContactPersonActivity_ViewBinding implements Unbinder {
  private ContactPersonActivity target;

  private View birthdayView;
  private View removeView;
  private View addParamView;

  @UiThread
  public ContactPersonActivity_ViewBinding(ContactPersonActivity target) {
    // Uses the window's decor view as the root, so the activity must already have called
    // setContentView and every id must exist in that content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactPersonActivity_ViewBinding(final ContactPersonActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field when an id is absent, so a
    // layout missing one of these views fails here rather than later with a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.addContectPerson_toolbar, "field 'mToolbar'", SmartToolbar.class);
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.addContectPerson_view_head, "field 'mViewHead'", ContactpersonHeadView.class);
    target.mViewPhone = Utils.findRequiredViewAsType(source, R.id.addContectPerson_view_phone, "field 'mViewPhone'", ContactPersonView.class);
    target.mViewEmail = Utils.findRequiredViewAsType(source, R.id.addContectPerson_view_email, "field 'mViewEmail'", ContactPersonView.class);
    target.mViewAddress = Utils.findRequiredViewAsType(source, R.id.addContectPerson_view_address, "field 'mViewAddress'", ContactPersonView.class);
    target.mViewInstantMessage = Utils.findRequiredViewAsType(source, R.id.addContectPerson_view_instantMessage, "field 'mViewInstantMessage'", ContactPersonView.class);
    target.mViewUrl = Utils.findRequiredViewAsType(source, R.id.addContectPerson_view_url, "field 'mViewUrl'", ContactPersonView.class);
    target.mEditBirthday = Utils.findRequiredViewAsType(source, R.id.addContectPerson_edit_birthday, "field 'mEditBirthday'", EditText.class);
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.addContectPerson_edit_remark, "field 'mEditRemark'", EditText.class);
    target.mEditNickName = Utils.findRequiredViewAsType(source, R.id.addContectPerson_edit_nickName, "field 'mEditNickName'", EditText.class);
    // Views that also take clicks are looked up once, cast separately, and kept in a field so that
    // unbind can remove their listener later.
    view = Utils.findRequiredView(source, R.id.addContectPerson_tv_birthday, "field 'mTvBirthday' and method 'onClick'");
    target.mTvBirthday = Utils.castView(view, R.id.addContectPerson_tv_birthday, "field 'mTvBirthday'", TextView.class);
    birthdayView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.addContectPerson_tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.addContectPerson_tv_nickName, "field 'mTvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addContectPerson_iv_remove, "field 'mIvRemove' and method 'onClick'");
    target.mIvRemove = Utils.castView(view, R.id.addContectPerson_iv_remove, "field 'mIvRemove'", ImageView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutRemove = Utils.findRequiredViewAsType(source, R.id.addContectPerson_layout_remove, "field 'mLayoutRemove'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addContectPerson_layout_addParam, "field 'mLayoutAddParam' and method 'onClick'");
    // mLayoutAddParam is declared as a plain View, so no cast is needed.
    target.mLayoutAddParam = view;
    addParamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactPersonActivity target = this.target;
    // A second unbind fails fast because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewHead = null;
    target.mViewPhone = null;
    target.mViewEmail = null;
    target.mViewAddress = null;
    target.mViewInstantMessage = null;
    target.mViewUrl = null;
    target.mEditBirthday = null;
    target.mEditRemark = null;
    target.mEditNickName = null;
    target.mTvBirthday = null;
    target.mTvRemark = null;
    target.mTvNickName = null;
    target.mIvRemove = null;
    target.mLayoutRemove = null;
    target.mLayoutAddParam = null;

    // Detaching the listeners releases their captured references to the activity.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    addParamView.setOnClickListener(null);
    addParamView = null;
  }
}

/*
 * Binds the birthday screen's views into fields of the given BirthdayActivity and routes clicks on
 * four of them to its single onClick. Each clickable view is found by id, cast to TextView, stored
 * in a field here and given a debouncing listener. The character image is bound without a
 * listener, so it gets no field here. unbind clears the activity's five fields and then detaches
 * the four listeners.
 */
package pmpd.lenovo.ui.activity.center.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import pmpd.lenovo.R;

public class BirthdayActivity_ViewBinding implements Unbinder {
  private BirthdayActivity target;

  /**
   * These four view fields exist only so unbind can remove the listeners that the constructor
   * attached.
   */
  private View viewCenterBirthdayTvBirthday;

  private View viewCenterBirthdayBtnPrevious;

  private View viewCenterBirthdayBtnNext;

  private View viewTvCancel;

  @UiThread
  public BirthdayActivity_ViewBinding(BirthdayActivity target) {
    // The root is the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdayActivity_ViewBinding(final BirthdayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView; each message names the field and method, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.centerBirthday_tv_birthday, "field 'mTvBirthday' and method 'onClick'");
    target.mTvBirthday = Utils.castView(view, R.id.centerBirthday_tv_birthday, "field 'mTvBirthday'", TextView.class);
    viewCenterBirthdayTvBirthday = view;
    // Every listener in this class calls the same onClick, passing the clicked view p0, so the
    // activity must branch on that view to decide what happened.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up and cast in one call because no click handler is bound to this view.
    target.mIvCharacter = Utils.findRequiredViewAsType(source, R.id.centerBirthday_iv_character, "field 'mIvCharacter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.centerBirthday_btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.centerBirthday_btn_next, "field 'mBtnNext'", TextView.class);
    viewCenterBirthdayBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerBirthday_btn_previous, "field 'mBtnPrevious' and method 'onClick'");
    target.mBtnPrevious = Utils.castView(view, R.id.centerBirthday_btn_previous, "field 'mBtnPrevious'", TextView.class);
    viewCenterBirthdayBtnPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_cancel has no screen prefix, so it must still be unique within this layout's hierarchy
    // for the lookup to find the intended view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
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
    BirthdayActivity target = this.target;
    // Throws on a repeated unbind; target is cleared before the fields, so a second call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBirthday = null;
    target.mIvCharacter = null;
    target.mBtnNext = null;
    target.mBtnPrevious = null;
    target.tvCancel = null;

    // Detaching the listeners breaks the view-to-activity reference that the anonymous classes
    // hold through target.
    viewCenterBirthdayTvBirthday.setOnClickListener(null);
    viewCenterBirthdayTvBirthday = null;
    viewCenterBirthdayBtnPrevious.setOnClickListener(null);
    viewCenterBirthdayBtnPrevious = null;
    viewCenterBirthdayBtnNext.setOnClickListener(null);
    viewCenterBirthdayBtnNext = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}

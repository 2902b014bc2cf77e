/*
 * Connects GenderActivity to its layout. Each annotated field is looked up by id and cast to its
 * declared type, and debounced click listeners on the next button, both gender rows and cancel all
 * forward to the activity's onClick. Each clickable view is kept in a field so that unbind can
 * detach its listener. unbind then nulls every bound field and forbids a second call.
 */
package pmpd.lenovo.ui.activity.center.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pmpd.lenovo.R;

public class GenderActivity_ViewBinding implements Unbinder
{
  /**
   * Non-null from construction until unbind, which also uses it to detect a repeated call.
   */
  private GenderActivity target;

  /**
   * These four fields keep the views that got click listeners, one per clickable id, for unbind to
   * clear.
   */
  private View view2131362212;
  private View view2131362209;
  private View view2131362206;
  private View view2131362086;

  @UiThread
  public GenderActivity_ViewBinding(GenderActivity target)
  {
    // Binds against the window's decor view, so setContentView must already have run, as it does
    // in GenderActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderActivity_ViewBinding(final GenderActivity target, View source)
  {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.mIvBoy = Utils.findRequiredViewAsType(source, R.id.gender_iv_boy, "field 'mIvBoy'", ImageView.class);
    target.mIvGirl = Utils.findRequiredViewAsType(source, R.id.gender_iv_girl, "field 'mIvGirl'", ImageView.class);
    target.mTvGirl = Utils.findRequiredViewAsType(source, R.id.gender_tv_girl, "field 'mTvGirl'", TextView.class);
    target.mTvBoy = Utils.findRequiredViewAsType(source, R.id.gender_tv_boy, "field 'mTvBoy'", TextView.class);
    // Each clickable view is found once and used for the typed field, the listener and the saved
    // reference.
    view = Utils.findRequiredView(source, R.id.gender_btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.gender_btn_next, "field 'mBtnNext'", TextView.class);
    view2131362212 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // on next does not start two update requests.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // The nickname layout gets only a field, with no listener.
    target.mLayoutNickName = Utils.findRequiredViewAsType(source, R.id.centerGender_layout_nickName, "field 'mLayoutNickName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gender_layout_boy, "field 'mLayoutBoy' and method 'onClick'");
    target.mLayoutBoy = Utils.castView(view, R.id.gender_layout_boy, "field 'mLayoutBoy'", RelativeLayout.class);
    view2131362209 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_layout_girl, "field 'mLayoutGirl' and method 'onClick'");
    target.mLayoutGirl = Utils.castView(view, R.id.gender_layout_girl, "field 'mLayoutGirl'", RelativeLayout.class);
    view2131362206 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131362086 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // rlHead is shown or hidden by GenderActivity.initToolbar depending on the mode.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    GenderActivity target = this.target;
    // A second unbind throws instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBoy = null;
    target.mIvGirl = null;
    target.mTvGirl = null;
    target.mTvBoy = null;
    target.mBtnNext = null;
    target.mLayoutNickName = null;
    target.mLayoutBoy = null;
    target.mLayoutGirl = null;
    target.tvCancel = null;
    target.rlHead = null;

    // Removing the listeners drops their references to the target, so the views no longer reach
    // the activity through them.
    view2131362212.setOnClickListener(null);
    view2131362212 = null;
    view2131362209.setOnClickListener(null);
    view2131362209 = null;
    view2131362206.setOnClickListener(null);
    view2131362206 = null;
    view2131362086.setOnClickListener(null);
    view2131362086 = null;
  }
}

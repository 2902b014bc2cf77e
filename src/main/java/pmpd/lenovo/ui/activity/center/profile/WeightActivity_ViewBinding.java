/*
 * Connects the views of the weight screen layout to WeightActivity's fields and routes taps on the
 * skip, previous, submit and cancel views to its onClick. The constructor looks each view up by
 * id, failing if one is missing or of the wrong type, and keeps references to the four clickable
 * views. unbind reverses this by clearing every field and detaching those four listeners, and it
 * can run only once per binding.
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

import com.smart.smartui.baseView.ruler.SmartHorRulerView;

import pmpd.lenovo.R;

public class WeightActivity_ViewBinding implements Unbinder {
  private WeightActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131362114;

  private View view2131362120;

  private View view2131362121;

  private View view2131362086;

  @UiThread
  public WeightActivity_ViewBinding(WeightActivity target) {
    // Binding an activity searches its whole window decor view, so it must happen after
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightActivity_ViewBinding(final WeightActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, quoting the field and method names given here, when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.centerWeight_tv_jump, "field 'mTvJump' and method 'onClick'");
    target.mTvJump = Utils.castView(view, R.id.centerWeight_tv_jump, "field 'mTvJump'", TextView.class);
    view2131362114 = view;
    // The debouncing listener ignores taps that follow an accepted one too closely, so a quick
    // double tap on submit does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvCharacter = Utils.findRequiredViewAsType(source, R.id.centerWeight_iv_character, "field 'mIvCharacter'", ImageView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.centerWeight_tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvWeightUnit = Utils.findRequiredViewAsType(source, R.id.centerWeight_tv_weightUnit, "field 'mTvWeightUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.centerWeight_btn_previous, "field 'mBtnPrevious' and method 'onClick'");
    target.mBtnPrevious = Utils.castView(view, R.id.centerWeight_btn_previous, "field 'mBtnPrevious'", TextView.class);
    view2131362120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerWeight_btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.centerWeight_btn_submit, "field 'mBtnSubmit'", TextView.class);
    view2131362121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutJump = Utils.findRequiredViewAsType(source, R.id.centerWeight_layout_jump, "field 'mLayoutJump'", LinearLayout.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.centerWeight_view, "field 'mView'", SmartHorRulerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131362086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightActivity target = this.target;
    // A second unbind fails immediately instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJump = null;
    target.mIvCharacter = null;
    target.mTvWeight = null;
    target.mTvWeightUnit = null;
    target.mBtnPrevious = null;
    target.mBtnSubmit = null;
    target.mLayoutJump = null;
    target.mView = null;
    target.tvCancel = null;
    target.rlHead = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captured as target.
    view2131362114.setOnClickListener(null);
    view2131362114 = null;
    view2131362120.setOnClickListener(null);
    view2131362120 = null;
    view2131362121.setOnClickListener(null);
    view2131362121 = null;
    view2131362086.setOnClickListener(null);
    view2131362086 = null;
  }
}

/*
 * Binds the height-picker screen's views into fields of the given HeightActivity, including the
 * SmartVerRulerView, and routes clicks on previous, next, jump and cancel to its onClick. Views
 * without handlers are found and cast in one call. Clickable views are found, cast, kept in a
 * field here and given a debouncing listener. unbind nulls all ten activity fields and then
 * detaches the four listeners through the kept views.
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
import com.smart.smartui.baseView.ruler.SmartVerRulerView;
import pmpd.lenovo.R;

public class HeightActivity_ViewBinding implements Unbinder {
  private HeightActivity target;

  /**
   * Holds the clickable views so unbind can reach them after the activity's own fields are
   * cleared.
   */
  private View viewCenterHeightTvJump;

  private View viewCenterHeightBtnPrevious;

  private View viewCenterHeightBtnNext;

  private View viewTvCancel;

  @UiThread
  public HeightActivity_ViewBinding(HeightActivity target) {
    // Binds against the decor view, which requires the content view to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeightActivity_ViewBinding(final HeightActivity target, View source) {
    this.target = target;

    View view;
    target.mIvCharacter = Utils.findRequiredViewAsType(source, R.id.centerHeight_iv_character, "field 'mIvCharacter'", ImageView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.centerHeight_tv_height, "field 'mTvHeight'", TextView.class);
    target.mTvHeightUnit = Utils.findRequiredViewAsType(source, R.id.centerHeight_tv_heightUnit, "field 'mTvHeightUnit'", TextView.class);
    // The ruler is cast to SmartVerRulerView, and the cast throws if the layout holds a different
    // type under this id.
    target.mView = Utils.findRequiredViewAsType(source, R.id.centerHeight_view, "field 'mView'", SmartVerRulerView.class);
    view = Utils.findRequiredView(source, R.id.centerHeight_btn_previous, "field 'mBtnPrevious' and method 'onClick'");
    target.mBtnPrevious = Utils.castView(view, R.id.centerHeight_btn_previous, "field 'mBtnPrevious'", TextView.class);
    viewCenterHeightBtnPrevious = view;
    // The listener debounces repeated clicks and passes the clicked view to onClick, which all
    // four buttons share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerHeight_btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.centerHeight_btn_next, "field 'mBtnNext'", TextView.class);
    viewCenterHeightBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerHeight_tv_jump, "field 'mTvJump' and method 'onClick'");
    target.mTvJump = Utils.castView(view, R.id.centerHeight_tv_jump, "field 'mTvJump'", TextView.class);
    viewCenterHeightTvJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The jump layout is bound without a listener, while the mTvJump text view inside the same
    // flow takes the click.
    target.mLayoutJump = Utils.findRequiredViewAsType(source, R.id.centerHeight_layout_jump, "field 'mLayoutJump'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlHead is found after every clickable view, so a missing head layout throws only once those
    // listeners are attached.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeightActivity target = this.target;
    // A null target means unbind has already run, and the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCharacter = null;
    target.mTvHeight = null;
    target.mTvHeightUnit = null;
    target.mView = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mTvJump = null;
    target.mLayoutJump = null;
    target.tvCancel = null;
    target.rlHead = null;

    // Listeners are removed after the fields are nulled, using the view fields kept here, so the
    // captured target reference is released.
    viewCenterHeightTvJump.setOnClickListener(null);
    viewCenterHeightTvJump = null;
    viewCenterHeightBtnPrevious.setOnClickListener(null);
    viewCenterHeightBtnPrevious = null;
    viewCenterHeightBtnNext.setOnClickListener(null);
    viewCenterHeightBtnNext = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}

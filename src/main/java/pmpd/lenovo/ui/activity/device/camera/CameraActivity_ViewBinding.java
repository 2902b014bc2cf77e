/*
 * Wires CameraActivity's annotated fields and click handlers to the views of a layout, and undoes
 * that wiring on unbind. The constructor looks up each view by id, casts it to the field's type,
 * and routes clicks from five views to target.onClick through debouncing listeners. Those five
 * views are kept in fields so unbind can detach their listeners. unbind clears each bound field of
 * the activity and may run only once.
 */
package pmpd.lenovo.ui.activity.device.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartCircleImageView;
import com.smart.smartui.baseView.SmartViewPagerDot;

import pmpd.lenovo.R;

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private CameraActivity target;

  /**
   * Views carrying click listeners, kept so unbind can remove those listeners later.
   */
  private View viewCameraSurface;
  private View viewReviewThumbnail;
  private View viewCameraToBack;
  private View viewReviewVoiceLayout;
  private View viewCameraBackImg;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail with the quoted description,
    // so layout mismatches surface at bind time.
    target.mTvCameraTopTip = Utils.findRequiredViewAsType(source, R.id.tv_camera_top_tip, "field 'mTvCameraTopTip'", TextView.class);
    target.mTvCameraTipLeft = Utils.findRequiredViewAsType(source, R.id.tv_camera_tip_left, "field 'mTvCameraTipLeft'", TextView.class);
    target.mTvCameraTipRight = Utils.findRequiredViewAsType(source, R.id.tv_camera_tip_right, "field 'mTvCameraTipRight'", TextView.class);
    target.mCameraLayout = Utils.findRequiredViewAsType(source, R.id.camera_layout, "field 'mCameraLayout'", LinearLayout.class);
    // The surface view is both a field and a click source, so it is found once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.camera_surfaceView, "field 'mSurfaceView' and method 'onClick'");
    target.mSurfaceView = Utils.castView(view, R.id.camera_surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    viewCameraSurface = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_thumbnail, "field 'mThumbImg' and method 'onClick'");
    target.mThumbImg = Utils.castView(view, R.id.review_thumbnail, "field 'mThumbImg'", SmartCircleImageView.class);
    viewReviewThumbnail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFocusImage = Utils.findRequiredViewAsType(source, R.id.camera_img, "field 'mFocusImage'", ImageView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.mVoiceImg = Utils.findRequiredViewAsType(source, R.id.review_voice, "field 'mVoiceImg'", ImageView.class);
    target.mActCameraViewpager = Utils.findRequiredViewAsType(source, R.id.act_camera_viewpager, "field 'mActCameraViewpager'", ViewPager.class);
    target.mCameraDot = Utils.findRequiredViewAsType(source, R.id.camera_dot, "field 'mCameraDot'", SmartViewPagerDot.class);
    target.mCameraRel = Utils.findRequiredViewAsType(source, R.id.camera_rel, "field 'mCameraRel'", RelativeLayout.class);
    // This view only routes clicks; no field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.iv_camera_to_back, "method 'onClick'");
    viewCameraToBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_voice_layout, "method 'onClick'");
    viewReviewVoiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_back_img, "method 'onClick'");
    viewCameraBackImg = view;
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
    CameraActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCameraTopTip = null;
    target.mTvCameraTipLeft = null;
    target.mTvCameraTipRight = null;
    target.mCameraLayout = null;
    target.mSurfaceView = null;
    target.mThumbImg = null;
    target.mFocusImage = null;
    target.mTimeTv = null;
    target.mVoiceImg = null;
    target.mActCameraViewpager = null;
    target.mCameraDot = null;
    target.mCameraRel = null;

    // Removing the listeners keeps later clicks from reaching the unbound activity.
    viewCameraSurface.setOnClickListener(null);
    viewCameraSurface = null;
    viewReviewThumbnail.setOnClickListener(null);
    viewReviewThumbnail = null;
    viewCameraToBack.setOnClickListener(null);
    viewCameraToBack = null;
    viewReviewVoiceLayout.setOnClickListener(null);
    viewReviewVoiceLayout = null;
    viewCameraBackImg.setOnClickListener(null);
    viewCameraBackImg = null;
  }
}

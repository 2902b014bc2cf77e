/*
 * Binds AvatarActivity's annotated fields to views found by id, and sends clicks on the album,
 * camera and save labels to its onClick. unbind reverses all of this once, clearing the fields and
 * listeners.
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

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class AvatarActivity_ViewBinding implements Unbinder {
  private AvatarActivity target;

  private View tvAlbumView;
  private View tvPhotographView;
  private View tvSaveView;

  @UiThread
  public AvatarActivity_ViewBinding(AvatarActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarActivity_ViewBinding(final AvatarActivity target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mIv'", ImageView.class);
    View view;
    // findRequiredView throws with the given description if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.avatar_tv_album, "field 'mTvAlbum' and method 'onClick'");
    target.mTvAlbum = Utils.castView(view, R.id.avatar_tv_album, "field 'mTvAlbum'", TextView.class);
    // The view is kept so unbind can remove its listener.
    tvAlbumView = view;
    // The debouncing listener filters out repeated clicks arriving before the first one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_tv_photograph, "field 'mTvPhotograph' and method 'onClick'");
    target.mTvPhotograph = Utils.castView(view, R.id.avatar_tv_photograph, "field 'mTvPhotograph'", TextView.class);
    tvPhotographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.avatar_tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSmartToolbar = Utils.findRequiredViewAsType(source, R.id.avatar_toolbar, "field 'mSmartToolbar'", SmartToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTvAlbum = null;
    target.mTvPhotograph = null;
    target.mTvSave = null;
    target.mSmartToolbar = null;

    tvAlbumView.setOnClickListener(null);
    tvAlbumView = null;
    tvPhotographView.setOnClickListener(null);
    tvPhotographView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}

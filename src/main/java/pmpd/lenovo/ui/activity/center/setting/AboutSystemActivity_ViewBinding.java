/*
 * Binds the about-system screen's toolbar and its test, version and firmware-version entries into
 * fields of the given AboutSystemActivity. Clicks on the three entries all go to its onClick. Each
 * clickable entry is found, cast to EntryView, stored here and given a debouncing listener. unbind
 * clears the four activity fields and then detaches the three listeners.
 */
package pmpd.lenovo.ui.activity.center.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.entry.EntryView;
import pmpd.lenovo.R;

public class AboutSystemActivity_ViewBinding implements Unbinder {
  private AboutSystemActivity target;

  /**
   * The clickable entries are stored so that unbind can detach their listeners.
   */
  private View viewAboutSystemViewVersion;

  private View viewAboutSystemViewFirmwareVersion;

  private View viewAboutSystemViewTest;

  @UiThread
  public AboutSystemActivity_ViewBinding(AboutSystemActivity target) {
    // Uses the decor view as root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutSystemActivity_ViewBinding(final AboutSystemActivity target, View source) {
    this.target = target;

    View view;
    // The test entry is bound first, so its listener is attached before the toolbar lookup; if a
    // later lookup throws, the listeners already attached stay in place.
    view = Utils.findRequiredView(source, R.id.aboutSystem_view_test, "field 'mAboutSystemViewTest' and method 'onClick'");
    target.mAboutSystemViewTest = Utils.castView(view, R.id.aboutSystem_view_test, "field 'mAboutSystemViewTest'", EntryView.class);
    viewAboutSystemViewTest = view;
    // Forwards the clicked view to onClick, which must branch on it because the test, version and
    // firmware entries share that handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar is located by the generic toolbar id and cast to SmartToolbar, with no click
    // handler.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SmartToolbar.class);
    view = Utils.findRequiredView(source, R.id.aboutSystem_view_version, "field 'mVersion' and method 'onClick'");
    target.mVersion = Utils.castView(view, R.id.aboutSystem_view_version, "field 'mVersion'", EntryView.class);
    viewAboutSystemViewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutSystem_view_firmwareVersion, "field 'mFirmwareVersion' and method 'onClick'");
    target.mFirmwareVersion = Utils.castView(view, R.id.aboutSystem_view_firmwareVersion, "field 'mFirmwareVersion'", EntryView.class);
    viewAboutSystemViewFirmwareVersion = view;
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
    AboutSystemActivity target = this.target;
    // Fails on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutSystemViewTest = null;
    target.mToolbar = null;
    target.mVersion = null;
    target.mFirmwareVersion = null;

    // Removing the listeners drops the views' references to the activity through the captured
    // target.
    viewAboutSystemViewVersion.setOnClickListener(null);
    viewAboutSystemViewVersion = null;
    viewAboutSystemViewFirmwareVersion.setOnClickListener(null);
    viewAboutSystemViewFirmwareVersion = null;
    viewAboutSystemViewTest.setOnClickListener(null);
    viewAboutSystemViewTest = null;
  }
}

/*
 * Binds NewMapActivity's toolbar and map view from a view tree and clears both fields in unbind.
 * No click listeners are attached here, so unbind only resets the fields and the stored target.
 */
package pmpd.lenovo.ui.activity.run.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.graphics.Color;
import android.os.Bundle;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.smart.smartui.baseView.SmartToolbar;
import java.util.ArrayList;
import java.util.List;
import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.presenter.MapContract;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewMapActivity_ViewBinding implements Unbinder {
  private NewMapActivity target;


  @UiThread
  public NewMapActivity_ViewBinding(NewMapActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMapActivity_ViewBinding(final NewMapActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SmartToolbar.class);
    // The MapView is only looked up here. Its own lifecycle calls stay with the activity and must
    // end before unbind, which nulls this field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is cleared on the first.
    this.target = null;

    target.mToolbar = null;
    target.mMapView = null;
  }
}

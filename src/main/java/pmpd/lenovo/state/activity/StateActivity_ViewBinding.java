package pmpd.lenovo.state.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.StateCircleAllView;
import java.util.ArrayList;
import java.util.List;
import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.presenter.StateContract;
import pmpd.lenovo.state.activity.adapter.StateAdapter;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StateActivity_ViewBinding implements Unbinder {
  private StateActivity target;


  @UiThread
  public StateActivity_ViewBinding(StateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateActivity_ViewBinding(final StateActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
    target.lvState = Utils.findRequiredViewAsType(source, R.id.lv_state, "field 'lvState'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvState = null;
  }
}

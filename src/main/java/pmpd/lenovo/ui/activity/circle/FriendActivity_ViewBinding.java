/*
 * Binds the friend list screen's toolbar, list view, side bar and search field into fields of the
 * given FriendActivity. All four views are found by ids prefixed country_ and cast to their field
 * types. No listeners are set, so unbind only nulls the four fields.
 */
package pmpd.lenovo.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.smart.smartui.baseView.SmartToolbar;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.plan.adapter.FriendSortAdapter;
import pmpd.lenovo.plan.adapter.NameComparator;
import pmpd.lenovo.plan.bean.FriendBean;
import pmpd.lenovo.ui.activity.login.countrycode.CharacterParserUtil;
import pmpd.lenovo.ui.activity.login.countrycode.GetCountryNameSort;
import pmpd.lenovo.ui.activity.login.countrycode.SideBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FriendActivity_ViewBinding implements Unbinder {
  /**
   * A null target after unbind marks the bindings as cleared.
   */
  private FriendActivity target;


  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target) {
    // Resolves views under the window's decor view, so the content view has to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendActivity_ViewBinding(final FriendActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.country_toolbar, "field 'mToolbar'", SmartToolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.country_lv_list, "field 'mListView'", ListView.class);
    // Cast to SideBar and stored in the field mSlideBar as named; the lookup throws if the layout
    // holds another type.
    target.mSlideBar = Utils.findRequiredViewAsType(source, R.id.country_sidebar, "field 'mSlideBar'", SideBar.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.country_et_search, "field 'mSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendActivity target = this.target;
    // Throws when unbind runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be released while the activity object lives on.
    target.mToolbar = null;
    target.mListView = null;
    target.mSlideBar = null;
    target.mSearch = null;
  }
}

/*
 * Shows a screen whose toolbar has a back view and the circle-friends title; tapping the view with
 * id imageView only shows a not-yet-developed toast through ToastManager.
 */
package pmpd.lenovo.ui.activity.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.manager.ToastManager;

public class FamilyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    SmartToolbar mToolbar;

    @Override
    protected void onCreate( Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_layout);
        // Binding must come after setContentView so the toolbar exists in the inflated layout, and
        // before initToolbar, which uses mToolbar.
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar()
    {
        mToolbar.addBackView(LayoutInflater.from(this).inflate(R.layout.item_toolbar_left_state,null));
        mToolbar.setTittle(getString(R.string.circle_friends));
    }
    @OnClick({R.id.imageView })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                noDevelopment();
                break;

        }
    }
    private void noDevelopment()
    {
        ToastManager.showNoDevelop(this);
    }
}

/*
 * Screen for adding an activity: onCreate sets the layout, binds the views and then builds the
 * toolbar, and createPresenter gives the MVP base class its presenter.
 */
package pmpd.lenovo.ui.activity.daily;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.presenter.AddActiveContract;

public class AddActiveActivity extends BaseMvpActivity<AddActiveContract.AddActivePresenter> {
    @BindView(R.id.toolbar)
    SmartToolbar mSmartToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_active);
        // Binding has to come after setContentView so the toolbar exists to be found and assigned.
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        mSmartToolbar.setTittle(getString(R.string.daily_add_active));
        // The toolbar gets a cancel view on the left in place of the usual back button and a
        // confirm view on the right; both are inflated without a parent.
        mSmartToolbar.addBackView(LayoutInflater.from(this).inflate(R.layout.toolbar_left_cancel,null));
        View rightView = LayoutInflater.from(this).inflate(R.layout.toolbar_right_confirm,null);
        mSmartToolbar.addRightView(rightView);
    }

    @Override
    protected AddActiveContract.AddActivePresenter createPresenter() {
        return new AddActiveContract.AddActivePresenter();
    }
}

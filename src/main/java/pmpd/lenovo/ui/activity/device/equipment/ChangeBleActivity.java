/*
 * Lets the user enter a new Bluetooth name for the connected device. The edit field shows the
 * current device name as a hint. The toolbar's confirm view sends the typed text to the presenter
 * and closes the screen.
 */
package pmpd.lenovo.ui.activity.device.equipment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartble.DeviceMessage;
import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.manager.SnackBarManager;
import pmpd.lenovo.presenter.ChangeBleContract;

public class ChangeBleActivity extends BaseMvpActivity<ChangeBleContract.ChangeBlePresenter> implements View.OnClickListener {

    @BindView(R.id.toolbar)
    SmartToolbar mToolbar;
    @BindView(R.id.change_ble_edit)
    EditText mChangeBleEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_ble);
        ButterKnife.bind(this);
        initToolbar();
        initViews();
    }

    /***
     * 初始化界面
     */
    private void initViews() {
        // Only a hint, so an untouched field stays empty and confirming it is rejected in onClick
        // rather than resending the old name.
        mChangeBleEdit.setHint(DeviceMessage.getInstance().getDeviceName());
    }

    /***
     * 初始化标题
     */
    private void initToolbar() {
        mToolbar.addBackView(LayoutInflater.from(this).inflate(R.layout.item_toolbar_left_state, null));
        mToolbar.setTittle(getString(R.string.device_equipment_change_ble_title));
        //右边按钮
        View view = LayoutInflater.from(this).inflate(R.layout.toolbar_right_confirm, null);
        //设置界面修改按钮监听
        view.findViewById(R.id.right_confirm_layout).setOnClickListener(this);
        // The confirm layout inside the inflated view routes to onClick below, which is the only
        // path on this screen that submits a name.
        mToolbar.addRightView(view);
    }

    @Override
    protected ChangeBleContract.ChangeBlePresenter createPresenter() {
        return new ChangeBleContract.ChangeBlePresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_confirm_layout:
                String name = mChangeBleEdit.getText().toString();
                // Empty input shows a two-second snackbar and keeps the screen open; text made
                // only of spaces is not empty and is passed on as typed.
                if (TextUtils.isEmpty(name)) {
                    SnackBarManager.showSnackBar(mToolbar, getString(R.string.device_equipment_ble_name_empty), 2000);
                    return;
                }
                presenter.changeBleName(name);
                // The screen closes right after the name is handed over, without waiting for any
                // result from the presenter.
                finish();
                break;

            default:
                break;
        }
    }
}

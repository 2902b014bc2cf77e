/*
 * Device settings hub. Each row opens a feature screen, and most of them check for a connection
 * first. Every time the screen resumes, it works out which rows the connected hardware supports
 * (NFC, clock, UV). It then shows the connection state and restores the disconnect-alert switch
 * from shared preferences. The top bar sends the user to Bluetooth settings, the equipment screen,
 * or a device search, depending on the Bluetooth and connection state. The disconnect-alert switch
 * is kept in step in two directions. When the user toggles it, the presenter is notified and the
 * value is saved. When the presenter reports a change, the switch is updated and the value is
 * saved.
 */
package pmpd.lenovo.ui.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartble.DeviceCompat;
import com.smart.smartble.SmartManager;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.DeviceItemView;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.manager.ToastManager;
import pmpd.lenovo.presenter.DeviceMainContract;
import pmpd.lenovo.ui.activity.device.alarm.AlarmActivity;
import pmpd.lenovo.ui.activity.device.camera.CameraActivity;
import pmpd.lenovo.ui.activity.device.equipment.EquipmentActivity;
import pmpd.lenovo.ui.activity.device.heart.HeartTestActivity;
import pmpd.lenovo.ui.activity.device.nfc.BusinessCardActivity;
import pmpd.lenovo.ui.activity.device.nfc.NfcHelper;
import pmpd.lenovo.ui.activity.device.notify.NotifyActivity;
import pmpd.lenovo.ui.activity.device.time.TimeActivity;
import pmpd.lenovo.ui.activity.device.watchMode.WatchModeActivity;
import pmpd.lenovo.utils.SPUtils;

public class DeviceMainActivity extends BaseMvpActivity<DeviceMainContract.DeviceMainPresenter> implements DeviceItemView.DeviceItemSwitchListener, DeviceMainContract.DeviceMainView, View.OnClickListener {
    @BindView(R.id.toolbar)
    SmartToolbar toolbar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.div_break)
    DeviceItemView divBreak;
    @BindView(R.id.div_watch)
    DeviceItemView divWatch;
    @BindView(R.id.div_alarm)
    DeviceItemView divAlarm;
    @BindView(R.id.div_camera)
    DeviceItemView divCamera;
    @BindView(R.id.div_time)
    DeviceItemView divTime;
    @BindView(R.id.div_heart)
    DeviceItemView divHeart;
    @BindView(R.id.div_remind)
    DeviceItemView divRemind;
    @BindView(R.id.div_other)
    DeviceItemView divOther;
    @BindView(R.id.div_nfc)
    DeviceItemView mDivNfc;
    @BindView(R.id.div_uv)
    DeviceItemView divUv;
    @BindView(R.id.div_school_time)
    DeviceItemView mDivSchoolTime;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.line_top)
    View mLineTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_main);
        ButterKnife.bind(this);
        initToolBar();
        initViews();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only in onCreate, so that rows and status update after the user
        // returns from connecting or disconnecting elsewhere. initSetting must come before
        // changeStatus. initSetting restores the saved switch value, and changeStatus may then
        // force the switch off when there is no connection.
        initSetting();
        changeStatus();
    }

    /**
     * SmartManager.isDiscovery() is taken as the connection flag. When it is false, the alert
     * switch is turned off and locked, so it cannot be enabled without a device. When it is true,
     * only clickability is restored and the restored saved value is kept.
     */
    private void changeStatus() {
        if (SmartManager.isDiscovery()) {
            tvDeviceName.setVisibility(View.VISIBLE);
            tvDeviceName.setText(getString(R.string.device_equipment_connected));
            divBreak.setSwitchClickable(true);
        } else {
            tvDeviceName.setVisibility(View.VISIBLE);
            tvDeviceName.setText(getString(R.string.device_click_to_connect));
            divBreak.setSwitchStatus(false);
            divBreak.setSwitchClickable(false);
        }
    }

    private void initViews() {
        divBreak.setDeviceItemSwitchListener(this);
    }

    private void initSetting() {
        // The NFC row needs three things: the device model reports NFC, the phone supports NFC,
        // and the model is not a C001S.
        if (!DeviceCompat.haveNFC() || !NfcHelper.isSupportNfc(this) || DeviceCompat.isC001S()) {
            mDivNfc.setVisibility(View.GONE);
        } else {
            mDivNfc.setVisibility(View.VISIBLE);
        }

        // The alarm row and the disconnect-alert row are both tied to the clock capability, so
        // they are shown or hidden together.
        if (!DeviceCompat.haveClock()) {
            divAlarm.setVisibility(View.GONE);
            divBreak.setVisibility(View.GONE);
        } else {
            divAlarm.setVisibility(View.VISIBLE);
            divBreak.setVisibility(View.VISIBLE);
        }
        if (!DeviceCompat.haveUV()) {
            divUv.setVisibility(View.GONE);
        } else {
            divUv.setVisibility(View.VISIBLE);
        }

        // These rows are hidden whatever the hardware supports. For the NFC row, this line comes
        // after the capability check, so its final state is hidden.
        divOther.setVisibility(View.GONE);
        divTime.setVisibility(View.GONE);

        mDivNfc.setVisibility(View.GONE);

        // The key "DISCONNECT_ALERT_KEY" is shared with getSwitchState and switchChange. It
        // defaults to false when nothing has been saved yet.
        divBreak.setSwitchStatus(SPUtils.getBoolean(SmartApplication.getContext(), "DISCONNECT_ALERT_KEY", false));
    }

    private void initToolBar() {
        View view = inflate(R.layout.item_toolbar_left_state);
        toolbar.addBackView(view);
    }

    @Override
    protected DeviceMainContract.DeviceMainPresenter createPresenter() {
        return new DeviceMainContract.DeviceMainPresenter();
    }

    @OnClick({R.id.ll_top, R.id.div_camera, R.id.div_uv, R.id.div_alarm, R.id.div_break,
            R.id.div_remind, R.id.div_heart, R.id.div_watch, R.id.div_nfc, R.id.div_time, R.id.div_school_time, R.id.div_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top:
                // The top bar does not go through toActivityCheckConnected; it runs its own
                // Bluetooth and connection checks instead.
                checkPhoneIsConnected();
                break;
            case R.id.div_camera:
                toActivityCheckConnected(CameraActivity.class);
                break;
            case R.id.div_uv:
                toActivityCheckConnected(UVActivity.class);
                break;
            case R.id.div_alarm:
                toActivityCheckConnected(AlarmActivity.class);
                break;
            case R.id.div_remind:
                toActivityCheckConnected(NotifyActivity.class);
                break;
            case R.id.div_heart:
                // The heart test opens without a connection check, unlike the other rows.
                toActivity(HeartTestActivity.class);
                break;
            case R.id.div_watch:
                toActivityCheckConnected(WatchModeActivity.class);
                break;
            case R.id.div_nfc:
                toActivityCheckConnected(BusinessCardActivity.class);
                break;
            case R.id.div_time:
                toActivityCheckConnected(SmartTimeZoneActivity.class);
                break;
            case R.id.div_school_time:
                // The extra argument 1 is passed through to the base class helper. Its meaning is
                // defined there.
                toActivityCheckConnected(TimeActivity.class, 1);
                break;
            case R.id.div_other:
                toActivityCheckConnected(ThirdPartyActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The Bluetooth check comes first: with Bluetooth off, the user is sent to settings even if a
     * connection flag is set. With Bluetooth on, a connected device opens its equipment page.
     * Otherwise a search starts with request code 1.
     */
    private void checkPhoneIsConnected() {
        boolean connect = SmartManager.isDiscovery();
        if (!SmartManager.isBluetoothOpen()) {
            checkBluetoothTip();
        } else {
            if (connect) {
                toActivity(EquipmentActivity.class);
            } else {
                // Request code 1 is matched in onActivityResult to show a toast for the search
                // outcome.
                toActivityResult(SearchDevicesActivity.class, 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2 is SearchDevicesActivity.RESULT_CODE, which is set only after authorisation
        // succeeds. So the success toast appears only when the search ended in a confirmed
        // connection.
        if (1 == requestCode && 2 == resultCode) {
            ToastManager.showBottom(this, getString(R.string.device_equipment_connect_successful), 3000);
        } else if (1 == requestCode && 3 == resultCode) {
            ToastManager.showBottom(this, getString(R.string.device_school_timing), 3000);
        }
    }

    private void showDialog() {
        showOneBtnDialog(R.layout.item_connect_dialog_layout_device, R.string.device_connect_device_first, R.id.item_connect_content_tv, this, R.id.tv_connect);
    }

    @Override
    public void getSwitchState(boolean flag) {
        // Fires when the user toggles the switch: the presenter gets the new value and it is
        // saved.
        presenter.setDisconnectNotify(flag);
        SPUtils.putBoolean(SmartApplication.getContext(), "DISCONNECT_ALERT_KEY", flag);
    }

    @Override
    public void switchChange(boolean flag) {
        // Fires when the presenter pushes a change: only the view and storage are updated, so the
        // presenter is not called back.
        divBreak.setSwitchStatus(flag);
        SPUtils.putBoolean(SmartApplication.getContext(), "DISCONNECT_ALERT_KEY", flag);
    }

    @Override
    public void connectChange() {
        // The presenter calls this when the connection state changes, and the status text and
        // switch lock are worked out again.
        changeStatus();
    }

    private void checkBluetoothTip() {
        // The two-button dialog's confirm button leads to the system Bluetooth settings. Both
        // buttons close the dialog first.
        showTwoBtnDialog(R.layout.item_connect_dialog_layout_device, R.string.device_equipment_open_bluetooth_tip, R.id.item_connect_content_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        hideDialog();
                        break;
                    case R.id.tv_connect:
                        hideDialog();
                        //跳转到系统蓝牙开启界面
                        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        }, R.id.tv_connect, R.id.tv_cancel);
        // The right button's label is changed after the shared layout is inflated, so this dialog
        // says "open" instead of the layout's default text.
        TextView right = (TextView) getDialogFactory().findViewById(R.id.tv_connect);
        right.setText(R.string.device_equipment_to_open);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_connect:
                // This activity's own click handler serves the one-button connect dialog. Its
                // confirm button opens ConnectDeviceActivity.
                toActivity(ConnectDeviceActivity.class);
                hideDialog();
                break;
            default:
                break;
        }
    }
}

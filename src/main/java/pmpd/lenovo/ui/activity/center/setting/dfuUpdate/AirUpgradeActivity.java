/*
 * Runs a firmware update over BLE for the current device and shows its progress in a dialog.
 * onCreate opens the progress dialog and reads the zip path from the PATH extra. When the view
 * callback beginUpdate is invoked, update starts DfuService through the DFU library's
 * DfuServiceInitiator, using the address held in DeviceMessage. While the activity is resumed,
 * dfuProgressListener receives the library's events and drives the progress bar; on completion it
 * shows the finished title and the button that closes the screen, and posts an EventUtils with
 * updateSucceed 1 on EventBus. setOption writes back to DeviceMessage the MAC, name and message
 * captured when the activity object was created, both at completion and in onDestroy.
 */
package pmpd.lenovo.ui.activity.center.setting.dfuUpdate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartble.DeviceMessage;
import com.smart.smartble.smartBle.BleDevice;
import com.smart.smartui.baseView.SmartToolbar;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.presenter.DfuContract;
import pmpd.lenovo.utils.EventUtils;

public class AirUpgradeActivity extends BaseMvpActivity<DfuContract.DfuPresenter> implements View.OnClickListener,
        AdapterView.OnItemClickListener, DfuContract.DfuMvpView {

    private static final String TAG = "AirUpgradeActivity";

    /**
     * Intent extra key under which the starting screen passes the firmware zip path.
     */
    public static final String PATH = "PATH";
    @BindView(R.id.toolbar)
    SmartToolbar mToolbar;
    private ProgressBar mProgressBar;

    private String mFilePath;

    private int percent;
    private TextView mTvIknow;
    private TextView mTvTitle;

    /**
     * Field initializers run when the object is built, before onCreate, so these hold the device
     * values from before the update for setOption to restore.
     */
    private String TEMP_MAC = DeviceMessage.getInstance().getDeviceMac();
    private String TEMP_NAME = DeviceMessage.getInstance().getDeviceName();
    /**
     * Each message delivered increments percent by one, the value that updateProgressBar shows.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            percent++;
        }
    };

    private String TEMP_MESSAGE = DeviceMessage.getInstance().getDeviceMessage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_upgrade);
        ButterKnife.bind(this);
        initViews();
        initToolbar();
    }


    private void initViews() {
        mFilePath = getIntent().getStringExtra(PATH);
        // The progress bar, title and button belong to the dialog's layout, not the activity's, so
        // they are looked up through getDialogFactory after the dialog is shown.
        showNoneBtnDialog(R.layout.dialog_ota_progress_layout, R.string.update_ota_title, R.id.ota_title_tv);
        if (getDialogFactory() != null) {
            mProgressBar = (ProgressBar) getDialogFactory().findViewById(R.id.ota_progress);
            mTvIknow = (TextView) getDialogFactory().findViewById(R.id.tv_i_know);
            mTvTitle = (TextView) getDialogFactory().findViewById(R.id.ota_title_tv);
        }
        mTvIknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing the activity leads to onDestroy, which restores the saved device
                // values.
                finish();
            }
        });
    }

    private void initToolbar() {
        mToolbar.setTittle(getString(R.string.update_ota_title));
    }

    private void updateProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(percent);        //设置进度条
        }
    }

    @Override
    protected DfuContract.DfuPresenter createPresenter() {
        return new DfuContract.DfuPresenter();
    }

    public void update() {
        // The update target address comes from getDeviceUUID, not getDeviceMac; the name and file
        // path are only logged.
        String air_Mac = DeviceMessage.getInstance().getDeviceUUID();
        String air_Name = DeviceMessage.getInstance().getDeviceName();
        Log.d(TAG, "开始空中升级 " + air_Mac + "   " + air_Name + "  " + mFilePath );

        // setDisableNotification(true) stops the service from posting its progress notification,
        // setZip points it at the file from the PATH extra, and start launches DfuService with the
        // base context.
        new DfuServiceInitiator(air_Mac)
                .setDisableNotification(true)
                .setZip(mFilePath)
                .start(getBaseContext(), DfuService.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so progress events reach these views only
        // while the screen is in the foreground.
        DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DfuServiceListenerHelper.unregisterProgressListener(this, dfuProgressListener);
    }


    private final DfuProgressListener dfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            // Every stage before the data transfer puts the bar in indeterminate mode, because no
            // percentage exists yet.
            mProgressBar.setIndeterminate(true);
        }

        @Override
        public void onDeviceConnected(final String deviceAddress) {
            mProgressBar.setIndeterminate(true);
            Log.d(TAG, "onDfuProcessStarted: 设备开始连接");

        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            mProgressBar.setIndeterminate(true);
        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {
            mProgressBar.setIndeterminate(true);
            Log.d(TAG, "onDfuProcessStarted: 设备开始升级");

        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            mProgressBar.setIndeterminate(true);
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            // Here percent is the callback's argument, not the field; the bar returns to
            // determinate mode and is set from it directly.
            mProgressBar.setIndeterminate(false);
            mProgressBar.setProgress(percent);
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            Log.d(TAG, "onFirmwareValidating: 固件验证");
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            Log.d(TAG, "onDeviceDisconnecting: 设备正在断开");

        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {
            Log.d(TAG, "onDeviceDisconnected: 设备已断开");
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            mProgressBar.setIndeterminate(false);
            setOption();
            Log.d(TAG, "onDfuCompleted: 升级完成");
            mProgressBar.setVisibility(View.GONE);
            // The finished title replaces the progress title, and the button whose click calls
            // finish becomes visible.
            mTvTitle.setText(getResources().getString(R.string.update_over));
            mTvIknow.setVisibility(View.VISIBLE);
            setOption();
            EventUtils eventUtils = new EventUtils();
            // updateSucceed 1 marks success for EventBus subscribers that receive EventUtils.
            eventUtils.setUpdateSucceed(1);
            EventBus.getDefault().post(eventUtils);
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            // On error the bar only leaves indeterminate mode; the dialog stays open and its title
            // is unchanged.
            mProgressBar.setIndeterminate(false);
            Log.d(TAG, "onError: 升级失败");
        }
    };

    @Override
    public void beginUpdate() {
        Log.d("wsy","Air_Mac = "+DeviceMessage.getInstance().getDeviceUUID() );
        Log.d("wsy","Air_Message = "+DeviceMessage.getInstance().getDeviceMessage() );
        update();
    }

    @Override
    public void newDevice(BleDevice device) {
        // Passes each device reported to this view on to the presenter to connect.
        presenter.connectDevice(device);
    }

    @Override
    public void beginLeSan() {

    }

    @Override
    public void endLeSan() {

    }

    @Override
    public void onClick(View v) {
        presenter.again();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setOption();
    }

    private void setOption(){
        // TEMP_MAC is written to both the UUID slot and the MAC slot, so after a restore, update's
        // getDeviceUUID returns the MAC from before the update.
        DeviceMessage.getInstance().putDeviceUUID(TEMP_MAC);
        Log.d("wsy","setOption_Message = "+TEMP_MAC );
        DeviceMessage.getInstance().putDeviceMac(TEMP_MAC);
        Log.d("wsy","setOption_Message = "+TEMP_MESSAGE );
        DeviceMessage.getInstance().putDeviceMessage(TEMP_MESSAGE);
        DeviceMessage.getInstance().putDeviceName(TEMP_NAME);
    }
}

/*
 * Scans for BLE devices and lists up to five named results, sorted by DeviceSort. Tapping a device
 * asks the presenter to connect, and shows a loading dialog until connectDevice or connectFail
 * arrives. A successful connection starts AuthorActivity; only its success code makes this screen
 * return RESULT_CODE and close. A timeout or failure disconnects the chosen device. A five-second
 * timer, restarted on each pull-to-refresh, offers to open location settings if GPS is off and
 * nothing has been found. Location permission is requested on every start, and the screen is
 * recreated once it is granted.
 */
package pmpd.lenovo.ui.activity.device;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartble.PermissionsUtils;
import com.smart.smartble.smartBle.BleDevice;
import com.smart.smartui.baseView.SmartToolbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.compat.SDKCompat23;
import pmpd.lenovo.manager.ToastManager;
import pmpd.lenovo.presenter.connect.ConnectContract;
import pmpd.lenovo.ui.activity.device.adapter.SearchAdapter;
import pmpd.lenovo.utils.DeviceSort;

public class SearchDevicesActivity extends BaseMvpActivity<ConnectContract.ConnectPresenter> implements ConnectContract.ConnectView,
        AdapterView.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.toolbar)
    SmartToolbar toolbar;
    @BindView(R.id.lv_devices)
    ListView lvDevices;
    @BindView(R.id.wrl)
    SwipeRefreshLayout wrl;
    private SearchAdapter searchAdapter;
    private List<BleDevice> devicesList = new ArrayList<>();
    private AlertDialog dialog;
    private BleDevice mBleDevice;
    /**
     * Holds at most one pending GPS check. startTimer cancels the old timer before it makes a new
     * one.
     */
    private Timer mNoDeviceTimer;
    //连接成功后返回给上一个界面的结果码
    public static final int RESULT_CODE = 2;
    /**
     * Static, and holding the activity only through a weak reference, so the pending timer does
     * not keep a finished activity alive.
     */
    private static class DeviceTask extends TimerTask{
        public WeakReference<SearchDevicesActivity> mTarget;

        public DeviceTask(SearchDevicesActivity activity) {
            mTarget = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Timer callbacks run on the timer's own thread. The dialog work is posted to mHandler
            // so that it runs on the UI thread.
            if(mTarget.get() != null){
                mTarget.get().mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mTarget.get().tipGPS();
                    }
                });
            }
        }
    }
    /**
     * Created during construction on the main thread, so it posts to the main looper.
     */
    private Handler mHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_devices);
        ButterKnife.bind(this);
        initToolBar();
        initView();

        startTimer();
    }

    private void startTimer(){
        if (mNoDeviceTimer != null) {
            mNoDeviceTimer.cancel();
        }
        mNoDeviceTimer = new Timer();
        // The GPS hint is checked once, 5000 ms after the latest start or refresh.
        mNoDeviceTimer.schedule(new DeviceTask(this), 5000L);
    }

    private void destroyTimer(){
        if(mNoDeviceTimer != null){
            mNoDeviceTimer.cancel();
        }
    }

    @Override
    protected ConnectContract.ConnectPresenter createPresenter() {
        return new ConnectContract.ConnectPresenter();
    }

    private void initToolBar() {
        View view = inflate(R.layout.item_toolbar_left_state);
        toolbar.addBackView(view);
        toolbar.setTittle(getResources().getString(R.string.update_search_device));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The adapter wraps devicesList itself, so later edits to the list only need
        // notifyDataSetChanged. The adapter is created only on the first resume.
        if (null == searchAdapter) {
            searchAdapter = new SearchAdapter(this, devicesList);
            lvDevices.setAdapter(searchAdapter);
        } else {
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Request code 100 is matched in onRequestPermissionsResult.
        PermissionsUtils.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyTimer();
    }

    private void tipGPS(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!SDKCompat23.isGPSOpen(this)) {
                // The location settings prompt appears only on Android 6.0 and later, with GPS
                // off, and only while the list is still empty.
                if (devicesList.size() == 0) {
                    showTwoBtnDialog(R.layout.dialog_system, getString(R.string.device_connect_gps_tip), R.id.dialog_system_tip_tv, this, R.id.dialog_system_left_tv, R.id.dialog_system_right_tv);
                }
            }
        }
    }

    private void initView() {
        wrl.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent, R.color.white, R.color.black);

        // The spinner starts at once as a sign that scanning is under way. searchEnd,
        // connectDevice and connectFail stop it.
        wrl.setRefreshing(true);
        wrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A manual refresh restarts the scan and also resets the five-second GPS check.
                presenter.refreshSearch();
                startTimer();
            }
        });
        lvDevices.setOnItemClickListener(this);
    }

    private void showDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View view = inflate(R.layout.dialog_loding_sport_data);
        dialogBuilder.setView(view);
        dialog = dialogBuilder.create();
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied location permission closes the screen, and a granted one recreates it. Both
        // happen only when exactly one permission came back for code 100.
        if (requestCode == 100 && permissions.length == 1) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            } else {
                recreate();
            }
        }

    }

    @Override
    public void addNewDevice(final BleDevice bleDevice) {
        // Devices with an empty or null name are dropped and never listed.
        if (!TextUtils.isEmpty(bleDevice.getDevice().getName())) {
            devicesList.add(bleDevice);
            Collections.sort(devicesList, new DeviceSort());
            // The list is sorted before trimming, so the lowest-ranked device is the one removed.
            // For example, five listed plus one new gives six sorted entries, and index 5, the
            // sixth, is removed.
            if (devicesList.size() >= 6) {
                devicesList.remove(5);
            }
            if (null != searchAdapter) {
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void connectingDevice() {

    }

    @Override
    public void connectDevice() {
        // The spinner is stopped here only if the loading dialog was still showing.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            wrl.setRefreshing(false);
        }
        // Request code 0 marks the answer from AuthorActivity in onActivityResult.
        toActivityResult(AuthorActivity.class, 0);
    }

    @Override
    public void connectFail() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        wrl.setRefreshing(false);
    }

    @Override
    public void searchEnd() {
        // Null check: the scan may end after the views have been unbound.
        if(wrl != null){
            wrl.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The chosen device is kept so that it can be disconnected if authorisation later fails or
        // times out.
        mBleDevice = devicesList.get(i);
        if (mBleDevice != null) {
            presenter.connectDevice(mBleDevice);
        }
        // The loading dialog stays up until connectDevice or connectFail dismisses it.
        showDialog();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Authorisation succeeded. This screen passes RESULT_CODE (2) up to its own caller and
        // closes.
        if (requestCode == 0 && 1 == resultCode) {
            setResult(RESULT_CODE);
            finish();
        } else if (requestCode == 0 && 2 == resultCode) {
            ToastManager.showBottom(this, getString(R.string.device_equipment_connect_fail), 3000);
            if(null != mBleDevice){
                presenter.disConnectDevice(mBleDevice);
            }
        } else if (requestCode == 0 && 3 == resultCode) {
            ToastManager.showBottom(this, getString(R.string.device_equipment_connect_fail), 3000);
            if(null != mBleDevice){
                presenter.disConnectDevice(mBleDevice);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_system_left_tv:
                hideDialog();
                break;
            case R.id.dialog_system_right_tv:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The location settings screen is also started with request code 0, which
                // onActivityResult shares with AuthorActivity.
                startActivityForResult(intent, 0);
                hideDialog();
                break;
            default:
                break;
        }
    }
}

/*
 * Device settings screen that binds a fragment layout to a DeviceViewModel and routes taps on its
 * items to sub-screens, activities or view-model toggles. It also reacts to changes in two
 * observable view-model fields. Taps on the header, device card and time card first check
 * mDeviceConnect. With no device connected, they call scanDeviceProcess, which asks to turn
 * Bluetooth on if needed and then hands off to DeviceFragmentPermissionsDispatcher. The dispatcher
 * calls back into startSearchDeviceFragment, startCameraActivity or the two denied handlers.
 * Permission results reach it only through onRequestPermissionsResult.
 */
package com.obteto.interactivity.device.index;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.Observable;
import android.view.View;
import android.widget.PopupWindow;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.WebFragment;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.ImageUtils;
import com.obteto.basicres.util.PopupUtil;
import com.obteto.business.BusinessHelper;
import com.obteto.business.util.ApplicationUtils;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.alarm.SmartAlarmFragment;
import com.obteto.interactivity.device.blood.pressure.calibration.BloodPressureCalibrationActivity;
import com.obteto.interactivity.device.camera.CameraActivity;
import com.obteto.interactivity.device.databinding.FragmentDeviceBinding;
import com.obteto.interactivity.device.disturb.DisturbFragment;
import com.obteto.interactivity.device.elevation.ElevationCalibrationFragment;
import com.obteto.interactivity.device.heart.HeartRateActivity;
import com.obteto.interactivity.device.mode.WatchModeFragment;
import com.obteto.interactivity.device.notify.NotifyFragment;
import com.obteto.interactivity.device.related.RelatedThirdPartyFragment;
import com.obteto.interactivity.device.search.SearchDeviceFragment;
import com.obteto.interactivity.device.systemsetting.SystemSettingFragment;
import com.obteto.interactivity.device.time.PointerCorrectionFragment;
import com.obteto.interactivity.device.uv.UVDetectionFragment;
import com.obteto.interactivity.device.watch.MyWatchFragment;

public class DeviceFragment extends BaseFragment<FragmentDeviceBinding, DeviceViewModel> {
    /**
     * Built on the first showBubble call and reused after that, so only one popup instance exists
     * per fragment.
     */
    private PopupWindow mPopupWindow;

    @Override
    protected DeviceViewModel initViewModel() {
        // The model is set on the binding before it is returned, so layout expressions can read
        // it; mBinding is dereferenced here, so it must already exist when the base class calls
        // this.
        DeviceViewModel model = new DeviceViewModel(getContext());
        mBinding.setModel(model);
        return model;
    }

    @Override

    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected void onBindingView() {
        // The same status bar setup is repeated in onSupportVisible, so it is applied again when
        // this fragment becomes visible after another screen covered it.
        ImmersionBar.with(this).titleBar(mBinding.statusBar).statusBarDarkFont(true, 0.5f).init();
        mBinding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All these items share one listener that picks its action by view id, so a new item needs
        // both a line here and a branch in mItemOnClickListener.
        mBinding.cameraTv.setOnClickListener(mItemOnClickListener);
        mBinding.heartTv.setOnClickListener(mItemOnClickListener);
        mBinding.alarmTv.setOnClickListener(mItemOnClickListener);
        mBinding.remindTv.setOnClickListener(mItemOnClickListener);
        mBinding.uvTv.setOnClickListener(mItemOnClickListener);
        mBinding.watchModeTv.setOnClickListener(mItemOnClickListener);
        mBinding.timeSyncTv.setOnClickListener(mItemOnClickListener);
        mBinding.relationTv.setOnClickListener(mItemOnClickListener);
        mBinding.disconnectTipTv.setOnClickListener(mItemOnClickListener);
        mBinding.nfcTv.setOnClickListener(mItemOnClickListener);
        mBinding.timeAccurateTipTv.setOnClickListener(mItemOnClickListener);
        mBinding.lightScreenTv.setOnClickListener(mItemOnClickListener);
        mBinding.watchProtectTv.setOnClickListener(mItemOnClickListener);
        mBinding.disturbTv.setOnClickListener(mItemOnClickListener);
        mBinding.elevationCalibrationTv.setOnClickListener(mItemOnClickListener);
        mBinding.bloodPressureCalibrationTv.setOnClickListener(mItemOnClickListener);
        mBinding.systemSetting2Tv.setOnClickListener(mItemOnClickListener);
        // A header tap only starts scanning when no device is connected; when connected it does
        // nothing.
        mBinding.topBarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mViewModel.mDeviceConnect.get()) {
                    scanDeviceProcess();
                }
            }
        });

        mBinding.deviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewModel.mDeviceConnect.get()) {
                    start(MyWatchFragment.getInstance());
                } else {
                    scanDeviceProcess();
                }
            }
        });
        mBinding.timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewModel.mDeviceConnect.get()) {
                    // When connected, a nonzero pointerNumber from the device service opens manual
                    // pointer correction; a zero makes the view model set the time directly
                    // through setMcuTime instead.
                    if (BusinessHelper.getInstance().getDeviceBusinessComponentService().pointerNumber() != 0) {
                        start(PointerCorrectionFragment.getInstance());
                    } else {
                        mViewModel.setMcuTime();
                    }
                }else{
                    scanDeviceProcess();
                }

            }
        });
        // Every change of mWatchPicture reloads the watch image from the new value, with
        // R.mipmap.img_device_watch passed alongside it.
        mViewModel.mWatchPicture.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ImageUtils.loadUrl(DeviceFragment.this, mBinding.deviceWatchIv, mViewModel.mWatchPicture.get(), R.mipmap.img_device_watch);
            }
        });
        mViewModel.mIntoPointerCorrection.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback fires on any change, including a change to false, so only a true
                // value opens correction. Before opening, false is stored through
                // putFirstIntoFunction under the current device MAC.
                if (mViewModel.mIntoPointerCorrection.get()) {
                    BusinessHelper.getInstance().getDeviceBusinessComponentService().putFirstIntoFunction(BusinessHelper.getInstance().getDeviceBusinessComponentService().getDeviceMac(), false);
                    start(PointerCorrectionFragment.getInstance());
                }
            }
        });
    }

    private final View.OnClickListener mItemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.camera_tv) {
                // The camera goes through the dispatcher, which opens CameraActivity at once if
                // camera and storage permissions are held and otherwise requests them first.
                DeviceFragmentPermissionsDispatcher.startCameraActivityWithPermissionCheck(DeviceFragment.this);
            } else if (id == R.id.heart_tv) {
                startActivity(new Intent(getActivity(), HeartRateActivity.class));
            } else if (id == R.id.alarm_tv) {
                start(SmartAlarmFragment.getInstance());
            } else if (id == R.id.remind_tv) {
                start(NotifyFragment.getInstance());
            } else if (id == R.id.uv_tv) {
                start(UVDetectionFragment.getInstance());
            } else if (id == R.id.watch_mode_tv) {
                start(WatchModeFragment.getInstance());
            } else if (id == R.id.time_sync_tv) {
                // Each toggle flips the observable first and then sends the new value to the view
                // model, so the bound view and the setter see the same state; for example, false
                // becomes true and setTimeSynchronize(true) is called.
                mViewModel.mTimeSynchronize.set(!mViewModel.mTimeSynchronize.get());
                mViewModel.setTimeSynchronize(mViewModel.mTimeSynchronize.get());
            } else if (id == R.id.relation_tv) {
                start(RelatedThirdPartyFragment.getInstance());
            } else if (id == R.id.disconnect_tip_tv) {
                mViewModel.mDisConnectStatus.set(!mViewModel.mDisConnectStatus.get());
                mViewModel.setDisConnectStatus(mViewModel.mDisConnectStatus.get());
            } else if (id == R.id.time_accurate_tip_tv) {
                // The tip is marked as acknowledged before the maintenance page opens. The page
                // URL is getWatchProtect plus the language string resource, the same page that
                // watch_protect_tv opens.
                mViewModel.onWatchTipKnow();
                start(WebFragment.getInstance(
                        ApplicationUtils.getWatchProtect(getContext()) + getString(R.string.language),
                        getString(R.string.device_watch_maintenance)));
            } else if (id == R.id.system_setting2_tv) {
                start(SystemSettingFragment.getInstance());
            } else if (id == R.id.light_screen_tv) {
                mViewModel.mLightScreenSwitch.set(!mViewModel.mLightScreenSwitch.get());
                mViewModel.setLightScreenSwitch(mViewModel.mLightScreenSwitch.get());
            } else if (id == R.id.watch_protect_tv) {
                start(WebFragment.getInstance(
                        ApplicationUtils.getWatchProtect(getContext()) + getString(R.string.language),
                        getString(R.string.device_watch_maintenance)));
            } else if (id == R.id.elevation_calibration_tv) {
                start(ElevationCalibrationFragment.getInstance());
            } else if (id == R.id.disturb_tv) {
                start(DisturbFragment.getInstance());
            } else if (id == R.id.blood_pressure_calibration__tv) {
                startActivity(new Intent(getActivity(), BloodPressureCalibrationActivity.class));
            }
        }
    };

    /**
     * Bluetooth is checked before permissions, so the location request is only made once Bluetooth
     * is on.
     */
    private void scanDeviceProcess() {
        if (!mViewModel.isBleEnable()) {
            showEnableBleDialog();
        } else {
            DeviceFragmentPermissionsDispatcher.startSearchDeviceFragmentWithPermissionCheck(DeviceFragment.this);
        }
    }

    private void showEnableBleDialog() {
        buildAlertDialog()
                .setMessage(R.string.device_open_ble_tip_msg)
                .setNegativeButton(R.string.device_open_ble_tip_ignore, null)
                .setPositiveButton(R.string.device_open_bnle_tip_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // setBleEnable reports success as a boolean: on true the
                        // permission-checked search follows, and on false an error message is
                        // shown. The ignore button has a null listener, so it only closes the
                        // dialog.
                        if (mViewModel.setBleEnable(true)) {
                            DeviceFragmentPermissionsDispatcher.startSearchDeviceFragmentWithPermissionCheck(DeviceFragment.this);
                        } else {
                            showError(getString(R.string.device_open_ble_fail));
                        }
                    }
                }).show();
    }

    private void showBubble(int layoutId, View anchorView) {
        // Returns without showing anything when the activity is gone or destroyed, or when the
        // anchor is not visible.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (anchorView.getVisibility() != View.VISIBLE) {
                return;
            }
            if (mPopupWindow == null) {
                mPopupWindow = PopupUtil.buildPopup(getActivity(), R.layout.layout_time_bubble, true);
            }
            PopupUtil.showAsDropUp(mPopupWindow, anchorView);
        }
    }

    /**
     * Returns a new fragment on every call, with no arguments set.
     */
    public static DeviceFragment getInstance() {
        return new DeviceFragment();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).titleBar(mBinding.statusBar).statusBarDarkFont(true, 0.5f).init();
    }

    /**
     * Package-private so that the dispatcher in the same package can call it once location
     * permission is held.
     */
    void startSearchDeviceFragment() {
        start(SearchDeviceFragment.getInstance());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is required; without it, requested permissions never lead on to the
        // search screen, the camera or the denied dialogs.
        DeviceFragmentPermissionsDispatcher.onRequestPermissionsResult(DeviceFragment.this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher after location is refused and no rationale should be shown; the
     * dialog names the permission and the search feature it blocks.
     */
    void loactionAlwaysDenied() {
        showRequestPermissionDialog(getString(R.string.permission_location), getString(R.string.device_search_device));
    }

    void cameraStorageAlwaysDenied() {
        // Both permission names are joined with a comma into one label for the dialog.
        showRequestPermissionDialog(getString(R.string.permission_camera) + "," + getString(R.string.permission_storage), getString(R.string.device_camera_title));
    }

    void startCameraActivity() {
        startActivity(new Intent(getActivity(), CameraActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}

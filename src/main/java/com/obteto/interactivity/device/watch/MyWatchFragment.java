/*
 * Shows the connected watch's settings screen and turns taps into view-model calls: renaming
 * through DialogInputEdit, disconnecting after a confirmation alert, and checking for a firmware
 * upgrade. initViewModel creates the view model and attaches it to the binding. onBindingView then
 * wires the click listeners and observes two view-model flags. One flag drives the firmware item's
 * dot, and the other opens pointer calibration the first time a given device connects. The rename
 * dialog is built once in onBindingView and reused for every tap.
 */
package com.obteto.interactivity.device.watch;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.Observable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentMyWatchBinding;
import com.obteto.interactivity.device.time.PointerCorrectionFragment;

/**
 * MyWatch
 */
public class MyWatchFragment extends BaseFragment<FragmentMyWatchBinding, MyWatchViewModel> {
    private DialogInputEdit mDialogInputEdit;
    //电量图标
    private int[] mPowerRes = {R.mipmap.icon_device_battery_first, R.mipmap.icon_device_battery_two,
            R.mipmap.icon_device_battery_five_copy_2, R.mipmap.icon_device_battery_four, R.mipmap.icon_device_battery_five};

    @Override
    protected MyWatchViewModel initViewModel() {
        // Attached to the binding as well as returned, so the layout's model variable and
        // mViewModel refer to the same instance.
        MyWatchViewModel myWatchViewModel = new MyWatchViewModel(getContext());
        mBinding.setModel(myWatchViewModel);
        return myWatchViewModel;
    }

    @Override
    protected void onBindingView() {
        mDialogInputEdit = new DialogInputEdit(getContext());
        mBinding.watchNameItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogInputEdit != null) {
                    // The dialog is shown first, then the current name from mWatchName is put in
                    // the field with the cursor at its end.
                    mDialogInputEdit.show();
                    mDialogInputEdit.setWatchText(mViewModel.mWatchName.get());
                }
            }
        });
        mBinding.disconnectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //断联
                buildAlertDialog()
                        .setMessage(getString(R.string.device_disconnect_watch))
                        .setNegativeButton(getString(R.string.cancel),null)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mViewModel.disconnectDevice();
                                // Removes this fragment right after the disconnect request. The
                                // Cancel button has a null listener and only closes the alert.
                                pop();
                            }
                        })
                        .show();
            }
        });
        mDialogInputEdit.setTextContent(new DialogInputEdit.TextContent() {
            @Override
            public void getTextContent(String content) {
                // Only non-empty trimmed text reaches here, and the dialog dismisses itself after
                // this callback returns.
                mViewModel.setBleName(content);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // noinspection ConstantConditions
                    imm.hideSoftInputFromWindow(mDialogInputEdit.getEditText().getWindowToken(), 0);
                }
            }
        });
        mDialogInputEdit.setCancelClick(new DialogInputEdit.CancelClick() {
            @Override
            public void onCancel() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // noinspection ConstantConditions
                    imm.hideSoftInputFromWindow(mDialogInputEdit.getEditText().getWindowToken(), 0);
                }
            }
        });
        mBinding.firmwareVersionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessHelper.getInstance().getUpgradeInteractivityComponentService().checkWatchUpgrade(getContext(), false);
            }
        });
        mViewModel.mWatchNeedUpgrade.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The dot follows the flag: shown while an update is needed, hidden otherwise.
                if (mViewModel.mWatchNeedUpgrade.get()) {
                    mBinding.firmwareVersionLayout.showDot(View.VISIBLE);
                } else {
                    mBinding.firmwareVersionLayout.showDot(View.GONE);
                }
            }
        });
        mViewModel.mDeviceConnect.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewModel.mDeviceConnect.get()) {
                    // Acts only when the flag reads connected. It checks the per-MAC first-entry
                    // flag for the current device MAC and is skipped when the MAC is empty.
                    if (!TextUtils.isEmpty(BusinessHelper.getInstance().getDeviceBusinessComponentService().getDeviceMac())
                            && BusinessHelper.getInstance().getDeviceBusinessComponentService().getFirstIntoFunction(BusinessHelper.getInstance().getDeviceBusinessComponentService().getDeviceMac())) {
                        // The flag is cleared before navigating, so a later connect event for the
                        // same MAC does not open calibration again. For example, connecting,
                        // disconnecting and reconnecting one watch opens PointerCorrectionFragment
                        // once.
                        BusinessHelper.getInstance().getDeviceBusinessComponentService().putFirstIntoFunction(BusinessHelper.getInstance().getDeviceBusinessComponentService().getDeviceMac(), false);
                        //校准
                        start(PointerCorrectionFragment.getInstance());
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_watch;
    }

    public static MyWatchFragment getInstance() {
        // Each call builds a new fragment with no arguments.
        return new MyWatchFragment();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on each visibility, so returning to this fragment reapplies the toolbar title-bar
        // setup and the dark status-bar font.
        ImmersionBar.with(this).titleBar(mBinding.toolBar).statusBarDarkFont(true, 0.5f).init();
    }
}

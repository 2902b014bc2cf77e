/*
 * Shows the device notification settings screen and keeps its switch icons in step with a
 * NotifyModel held by NotifyViewModel. Call and message switches first pass through
 * NotifyFragmentPermissionsDispatcher, which runs switchPhone or switchMessage once the needed
 * runtime permissions are held. Those methods flip the model's 0/1 flag and push it to the view
 * model. A switch icon shows open only when its flag is 1 and its permissions are granted. The
 * refuse row appears only while the call switch is effectively on and mShackRefuseFunction is
 * true, and the app-reminder screen, opened for a result, may hand back a replacement model.
 */
package com.obteto.interactivity.device.notify;

import android.Manifest;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentNotifyBinding;
import com.obteto.interactivity.device.model.NotifyModel;

import permissions.dispatcher.PermissionUtils;

public class NotifyFragment extends BaseFragment<FragmentNotifyBinding, NotifyViewModel> {
    /**
     * Request code for the app-reminder screen opened with startForResult; onFragmentResult acts
     * only on results carrying this code.
     */
    private static final int REQUEST_CODE = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notify;
    }

    @Override
    protected NotifyViewModel initViewModel() {
        // mBinding must already exist when this runs, since the view model is attached to the
        // layout before it is returned.
        NotifyViewModel viewModel = new NotifyViewModel(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
    }

    @Override
    protected void onBindingView() {
        // Fires whenever a different model is set into mNotifyModel, as after the app-reminder
        // result, and redraws both switches from the combined flag-and-permission checks.
        mViewModel.mNotifyModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mBinding.callSwitchIv.setImageResource(isCall() ? R.mipmap.switch_device_open : R.mipmap.switch_device_close);
                mBinding.messageSwitchIv.setImageResource(isSms() ? R.mipmap.switch_device_open : R.mipmap.switch_device_close);
                // The refuse row is derived, not stored: call flag 1 with all four phone
                // permissions and mShackRefuseFunction true shows it, and losing any one of these
                // hides it.
                mViewModel.mShackRefuseVisible.set(isCall() && mViewModel.mShackRefuseFunction.get());
            }
        });
        mBinding.callSwitchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs switchPhone at once if the phone permissions are held; otherwise it
                // requests them and onRequestPermissionsResult finishes the toggle.
                NotifyFragmentPermissionsDispatcher.switchPhoneWithPermissionCheck(NotifyFragment.this);
            }
        });

        mBinding.refuseSwitchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the local switch first, which redraws its icon through the callback
                // registered below, then sends the new value to the view model.
                mViewModel.mRefuseSwitch.set(!mViewModel.mRefuseSwitch.get());
                mViewModel.setRefuseSwitch(mViewModel.mRefuseSwitch.get());
            }
        });

        mBinding.messageSwitchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotifyFragmentPermissionsDispatcher.switchMessageWithPermissionCheck(NotifyFragment.this);
            }
        });

        mBinding.longSitReminderRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(LongSitRemindFragment.getInstance());
            }
        });

        mBinding.appReminderRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until a model has been loaded, because the reminder screen is
                // built from it.
                if (mViewModel.mNotifyModel.get() != null) {
                    startForResult(AppRemindFragment.getInstance(mViewModel.mNotifyModel.get()), REQUEST_CODE);
                }
            }
        });

        mViewModel.mShackRefuseVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (mViewModel.mShackRefuseVisible.get()) {
                    mBinding.refuseRl.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so the hidden row takes no space.
                    mBinding.refuseRl.setVisibility(View.GONE);
                }
            }
        });

        mViewModel.mRefuseSwitch.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mBinding.refuseSwitchIv.setImageResource(mViewModel.mRefuseSwitch.get() ? R.mipmap.switch_device_open : R.mipmap.switch_device_close);
            }
        });

        // Called last so that every callback above is already registered when these calls supply
        // the model and the refuse switch state.
        mViewModel.initNotifyStatus();
        mViewModel.getRefuseSwitch();
    }

    public boolean isCall() {
        if (mViewModel.mNotifyModel.get() == null) {
            return false;
        }
        // Effective state, not just the stored flag: flag 1 with any of the four phone permissions
        // missing still reads as off. The permission list matches the one the dispatcher requests.
        return mViewModel.mNotifyModel.get().getCall() == 1 && PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG);
    }

    public boolean isSms() {
        if (mViewModel.mNotifyModel.get() == null) {
            return false;
        }
        // Same rule for messages, using the two SMS-related permissions.
        return mViewModel.mNotifyModel.get().getMessage() == 1 && PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode) {
            // A result without a bundle, or without a model under "NOTIFY", leaves the current
            // model untouched.
            if (data == null) {
                return;
            }
            NotifyModel model = (NotifyModel) data.getSerializable("NOTIFY");
            if (model != null) {
                // Only result code 6 replaces the model; setting it fires the model callback,
                // which redraws both switches and the refuse row.
                if (6 == resultCode) {
                    mViewModel.mNotifyModel.set(model);
                }
            }
        }
    }

    /**
     * Called by the dispatcher when the SMS permissions are denied and the system will no longer
     * show a rationale; shows a dialog built from the permission name and this setting's
     * description.
     */
    void smsAlwaysDenied() {
        showRequestPermissionDialog(getString(R.string.permission_sms), getString(R.string.device_notify_email));
    }

    void phoneAlwaysDenied() {
        showRequestPermissionDialog(getString(R.string.permission_phone), getString(R.string.device_notify_phone));
    }

    void switchMessage() {
        if (mViewModel.mNotifyModel.get() != null) {
            // Toggles between 0 and 1; any value other than 0 becomes 0.
            mViewModel.mNotifyModel.get().setMessage(mViewModel.mNotifyModel.get().getMessage() == 0 ? 1 : 0);
            // Both the whole model and the named "Message" switch are reported to the view model.
            // The icon is then redrawn here directly from isSms.
            mViewModel.setNotifySwitch(mViewModel.mNotifyModel.get());
            mViewModel.setNotifySwitch("Message", mViewModel.mNotifyModel.get().getMessage() == 1);
            mBinding.messageSwitchIv.setImageResource(isSms() ? R.mipmap.switch_device_open : R.mipmap.switch_device_close);
        }
    }

    void switchPhone() {
        if (mViewModel.mNotifyModel.get() != null) {
            // Same 0/1 toggle for calls, followed by the same two reports under the name "Phone".
            mViewModel.mNotifyModel.get().setCall(mViewModel.mNotifyModel.get().getCall() == 0 ? 1 : 0);
            mViewModel.setNotifySwitch(mViewModel.mNotifyModel.get());
            mViewModel.setNotifySwitch("Phone", mViewModel.mNotifyModel.get().getCall() == 1);
            mBinding.callSwitchIv.setImageResource(isCall() ? R.mipmap.switch_device_open : R.mipmap.switch_device_close);
            // The refuse row is recomputed here as well, so turning calls off hides it.
            mViewModel.mShackRefuseVisible.set(isCall() && mViewModel.mShackRefuseFunction.get());
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied every time the fragment becomes visible, so returning from a child screen
        // restores the toolbar and the dark status-bar font.
        ImmersionBar.with(this)
                .titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
    }

    public static NotifyFragment getInstance() {
        return new NotifyFragment();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Delegate the permission handling to the dispatcher
        NotifyFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}

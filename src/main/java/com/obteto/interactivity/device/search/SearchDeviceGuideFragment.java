/*
 * Shows the first guide page before device search. From here the user either leaves for the home
 * screen or, once Bluetooth is on and coarse location is granted, moves to the second guide page.
 * The next button goes through SearchDeviceGuideFragmentPermissionsDispatcher, which calls
 * clickNext at once or after the permission result that onRequestPermissionsResult forwards back.
 * A visitor-request flag in the view model also drives navigation, using isNotConnect to choose
 * between home and the next page. Back needs two presses within two seconds to leave.
 */
package com.obteto.interactivity.device.search;

import android.content.DialogInterface;
import android.databinding.Observable;
import android.support.annotation.NonNull;
import android.view.View;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentSearchDeviceGuideBinding;

public class SearchDeviceGuideFragment extends
        BaseFragment<FragmentSearchDeviceGuideBinding, SearchDeviceGuideViewModel> {

    /**
     * Set to true by the not-connect button and to false by clickNext; read when the visitor
     * request succeeds.
     */
    private boolean isNotConnect = false;
    private long mExitTime;
    /**
     * The window, in milliseconds, for the second back press.
     */
    private int mAllowExitTime = 2000;

    @Override
    protected SearchDeviceGuideViewModel initViewModel() {
        SearchDeviceGuideViewModel viewModel = new SearchDeviceGuideViewModel(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
    }

    @Override
    protected void onBindingView() {
        mBinding.notConnectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set first so that a later visitor success also routes home.
                isNotConnect = true;
                if (isNotConnect) {
                    BusinessHelper.getInstance().getHomeInteractivityComponentService().startHomeActivity(getActivity());
                    finish();
                } else {
                    start(SearchDeviceGuideFragment2.getInstance());
                }
            }
        });

        mBinding.nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With Bluetooth off, a prompt opens instead of the permission check.
                if (!mViewModel.isBleEnable()) {
                    showEnableBleDialog();
                } else {
                    // Goes through the dispatcher so that clickNext runs only with location
                    // granted.
                    SearchDeviceGuideFragmentPermissionsDispatcher.clickNextWithPermissionCheck(SearchDeviceGuideFragment.this);
                }
            }
        });

        mViewModel.mReqVisitorSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Changes back to false are ignored.
                if (!mViewModel.mReqVisitorSuccess.get()) {
                    return;
                }
                if (isNotConnect) {
                    BusinessHelper.getInstance().getHomeInteractivityComponentService().startHomeActivity(getActivity());
                    finish();
                } else {
                    start(SearchDeviceGuideFragment2.getInstance());
                }
            }
        });

    }

    private void showEnableBleDialog() {
        buildAlertDialog()
                .setMessage(R.string.device_open_ble_tip_msg)
                .setNegativeButton(R.string.device_open_ble_tip_ignore, null)
                .setPositiveButton(R.string.device_open_bnle_tip_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A true result continues to the permission check, and a false result
                        // shows the failure message.
                        if (mViewModel.setBleEnable(true)) {
                            SearchDeviceGuideFragmentPermissionsDispatcher.clickNextWithPermissionCheck(SearchDeviceGuideFragment.this);
                        } else {
                            showError(getString(R.string.device_open_ble_fail));
                        }
                    }
                }).show();
    }

    /**
     * Package-private so the dispatcher in this package can call it once the permission is
     * granted.
     */
    void clickNext() {
        isNotConnect = false;
        if (isNotConnect) {
            BusinessHelper.getInstance().getHomeInteractivityComponentService().startHomeActivity(getActivity());
            finish();
        } else {
            start(SearchDeviceGuideFragment2.getInstance());
        }
    }

    /**
     * Called when location was denied and the system will no longer ask; the dialog names the
     * permission and the feature that needs it.
     */
    void loactionAlwaysDenied() {
        showRequestPermissionDialog(getString(R.string.permission_location),
                getString(R.string.device_search_device));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_device_guide;
    }

    public static SearchDeviceGuideFragment getInstance() {
        return new SearchDeviceGuideFragment();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (getActivity() != null) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // A first press, or a press more than 2000 ms after the last one, records the time, shows
        // the hint and consumes the event. For example, with presses 1500 ms apart, the second
        // press goes to the parent.
        if (System.currentTimeMillis() - mExitTime > mAllowExitTime) {
            mExitTime = System.currentTimeMillis();
            showMsg(getResources().getString(R.string.home_touch_again_to_exit));
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which either resumes clickNext or reports a
        // permanent denial.
        SearchDeviceGuideFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}

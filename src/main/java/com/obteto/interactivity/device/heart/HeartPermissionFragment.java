/*
 * First screen shown when the camera permission is missing. Tapping the permission text asks the
 * dispatcher to check or request CAMERA. On grant, havePermission replaces this fragment with the
 * status screen. A denial with no rationale left shows a dialog through cameraAlwaysDenied.
 */
package com.obteto.interactivity.device.heart;

import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentHeartPermissionBinding;

public class HeartPermissionFragment extends BaseFragment<FragmentHeartPermissionBinding,HeartRateViewModel> {
    @Override
    protected HeartRateViewModel initViewModel() {
        return new HeartRateViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        mBinding.permissionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeartPermissionFragmentPermissionsDispatcher.havePermissionWithPermissionCheck(HeartPermissionFragment.this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart_permission;
    }

    public static HeartPermissionFragment getInstance() {
        return new HeartPermissionFragment();
    }

    void havePermission() {
        // Guards against a permission result that arrives after the fragment was detached.
        if (getActivity()==null){
            return;
        }
        // startWithPop also removes this fragment from the stack, so Back won't return to the
        // permission screen.
        startWithPop(HeartRateStatusFragment.getInstance());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required: the dispatcher matches the request code and then calls
        // havePermission or cameraAlwaysDenied.
        HeartPermissionFragmentPermissionsDispatcher.onRequestPermissionsResult(HeartPermissionFragment.this, requestCode, grantResults);
    }

    void cameraAlwaysDenied() {
        showRequestPermissionDialog(getString(R.string.permission_camera),getString(R.string.device_heart_title));
    }
}

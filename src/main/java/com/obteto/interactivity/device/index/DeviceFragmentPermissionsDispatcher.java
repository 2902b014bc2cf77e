/*
 * Permission gate for two DeviceFragment actions: a device search needs coarse location, while the
 * camera needs camera and external-storage write. Each check either calls the fragment's action at
 * once or requests the permissions under its own request code. onRequestPermissionsResult matches
 * that code and runs the action when the results verify as granted. Otherwise it calls the
 * fragment's denied handler, but only when no rationale should be shown.
 */
package com.obteto.interactivity.device.index;

import permissions.dispatcher.PermissionUtils;

final class DeviceFragmentPermissionsDispatcher {
    /**
     * Request codes 2 and 1 are how onRequestPermissionsResult tells the two flows apart, so they
     * must stay distinct.
     */
    private static final int REQUEST_STARTSEARCHDEVICEFRAGMENT = 2;

    private static final String[] PERMISSION_STARTSEARCHDEVICEFRAGMENT = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};
    private static final int REQUEST_STARTCAMERAACTIVITY = 1;

    private static final String[] PERMISSION_STARTCAMERAACTIVITY = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private DeviceFragmentPermissionsDispatcher() {
    }

    static void startSearchDeviceFragmentWithPermissionCheck( DeviceFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTSEARCHDEVICEFRAGMENT)) {
            target.startSearchDeviceFragment();
        } else {
            // The request is made on the fragment, so the result arrives at
            // DeviceFragment.onRequestPermissionsResult, which forwards it back here.
            target.requestPermissions(PERMISSION_STARTSEARCHDEVICEFRAGMENT, REQUEST_STARTSEARCHDEVICEFRAGMENT);
        }
    }

    static void startCameraActivityWithPermissionCheck( DeviceFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTCAMERAACTIVITY)) {
            target.startCameraActivity();
        } else {
            target.requestPermissions(PERMISSION_STARTCAMERAACTIVITY, REQUEST_STARTCAMERAACTIVITY);
        }
    }

    static void onRequestPermissionsResult( DeviceFragment target, int requestCode,  int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTSEARCHDEVICEFRAGMENT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startSearchDeviceFragment();
                } else {
                    // When a rationale may still be shown, a refusal does nothing, and the user
                    // can tap the item again to retry.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSEARCHDEVICEFRAGMENT)) {
                        target.loactionAlwaysDenied();
                    }
                }
                break;
            case REQUEST_STARTCAMERAACTIVITY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startCameraActivity();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERAACTIVITY)) {
                        target.cameraStorageAlwaysDenied();
                    }
                }
                break;
            // Request codes from other sources are ignored.
            default:
                break;
        }
    }

}

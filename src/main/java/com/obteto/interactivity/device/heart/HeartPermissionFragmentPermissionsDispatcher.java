/*
 * Checks and requests the CAMERA permission for HeartPermissionFragment and routes the result back
 * to that fragment.
 */
package com.obteto.interactivity.device.heart;

import permissions.dispatcher.PermissionUtils;

final class HeartPermissionFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_HAVEPERMISSION = {"android.permission.CAMERA"};

    /**
     * Ties the request to its result; onRequestPermissionsResult ignores any other code.
     */
    private static final int REQUEST_HAVEPERMISSION = 3;

    private HeartPermissionFragmentPermissionsDispatcher() {
    }

    static void havePermissionWithPermissionCheck(HeartPermissionFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_HAVEPERMISSION)) {
            target.havePermission();
        } else {
            // Requested from the fragment, so the result comes back to the fragment's own
            // onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_HAVEPERMISSION, REQUEST_HAVEPERMISSION);
        }
    }

    static void onRequestPermissionsResult(HeartPermissionFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_HAVEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.havePermission();
                } else {
                    // A denial with no rationale due is treated as permanent, so the fragment
                    // shows its own dialog. Otherwise nothing happens and the user can tap again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_HAVEPERMISSION)) {
                        target.cameraAlwaysDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}

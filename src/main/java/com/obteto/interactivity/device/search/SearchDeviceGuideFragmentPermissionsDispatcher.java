/*
 * Gates SearchDeviceGuideFragment.clickNext behind the coarse location permission: it either runs
 * the step at once or requests the permission, then acts on the result.
 */
package com.obteto.interactivity.device.search;

import android.support.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class SearchDeviceGuideFragmentPermissionsDispatcher {
    /**
     * The request code is matched in onRequestPermissionsResult, and other codes are ignored.
     */
    private static final int REQUEST_CLICKNEXT = 7;

    private static final String[] PERMISSION_CLICKNEXT = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

    private SearchDeviceGuideFragmentPermissionsDispatcher() {
    }

    static void clickNextWithPermissionCheck(@NonNull SearchDeviceGuideFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CLICKNEXT)) {
            target.clickNext();
        } else {
            // Requests through the fragment so that the result returns to its
            // onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_CLICKNEXT, REQUEST_CLICKNEXT);
        }
    }

    static void onRequestPermissionsResult(@NonNull SearchDeviceGuideFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CLICKNEXT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.clickNext();
                } else {
                    // A denial with no rationale to show means the system will not ask again, so
                    // the fragment's always-denied dialog is shown. A plain denial does nothing.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CLICKNEXT)) {
                        target.loactionAlwaysDenied();
                    }
                }
                break;
        }
    }
}

/*
 * Wraps the fragment's phone and message toggles in runtime permission checks. Each
 * WithPermissionCheck call runs its toggle at once when the whole permission group is held.
 * Otherwise it requests the group under its own code: 5 for messages and 6 for phone.
 * onRequestPermissionsResult, forwarded from the fragment, then matches that code. A full grant
 * runs the toggle, and a denial the system will no longer explain triggers the matching
 * always-denied dialog.
 */
package com.obteto.interactivity.device.notify;

import permissions.dispatcher.PermissionUtils;

final class NotifyFragmentPermissionsDispatcher {

    private static final int REQUEST_SWITCHMESSAGE = 5;

    /**
     * The same set that NotifyFragment.isSms checks, so once this request is granted the message
     * icon can show open.
     */
    private static final String[] PERMISSION_SWITCHMESSAGE = new String[] {android.Manifest.permission.RECEIVE_SMS, android.Manifest.permission.READ_CONTACTS};

    private static final int REQUEST_SWITCHPHONE = 6;

    /**
     * The same four permissions that NotifyFragment.isCall checks.
     */
    private static final String[] PERMISSION_SWITCHPHONE = new String[] {android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.READ_CALL_LOG};

    private NotifyFragmentPermissionsDispatcher() {
    }

    static void switchMessageWithPermissionCheck(NotifyFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SWITCHMESSAGE)) {
            target.switchMessage();
        } else {
            target.requestPermissions(PERMISSION_SWITCHMESSAGE, REQUEST_SWITCHMESSAGE);
        }
    }

    static void switchPhoneWithPermissionCheck(NotifyFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SWITCHPHONE)) {
            target.switchPhone();
        } else {
            target.requestPermissions(PERMISSION_SWITCHPHONE, REQUEST_SWITCHPHONE);
        }
    }

    /**
     * A denial for which a rationale could still be shown does nothing, and unknown request codes
     * are ignored.
     */
    static void onRequestPermissionsResult(NotifyFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SWITCHMESSAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.switchMessage();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SWITCHMESSAGE)) {
                        target.smsAlwaysDenied();
                    }
                }
                break;
            case REQUEST_SWITCHPHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.switchPhone();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SWITCHPHONE)) {
                        target.phoneAlwaysDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}

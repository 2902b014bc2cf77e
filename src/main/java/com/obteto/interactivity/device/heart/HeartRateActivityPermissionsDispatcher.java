/*
 * Checks and requests CAMERA for HeartRateActivity and routes the results to its showCamera,
 * onCameraDenied and OnCameraNeverAskAgain methods. When a rationale is due, it hands the activity
 * a PermissionRequest instead of asking the system directly. The activity's choice of proceed or
 * cancel then finishes the flow.
 */
package com.obteto.interactivity.device.heart;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HeartRateActivityPermissionsDispatcher {
    private static final String[] PERMISSION_SHOWCAMERA = {"android.permission.CAMERA"};

    /**
     * Distinct from the fragment dispatcher's code 3, so each result reaches the right handler.
     */
    private static final int REQUEST_SHOWCAMERA = 4;

    private HeartRateActivityPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(HeartRateActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            // A rationale is due, so the activity decides through the request object whether to
            // ask.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                target.showRationaleForCamera(new HeartRateActivityShowCameraPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
            }
        }
    }

    static void onRequestPermissionsResult(HeartRateActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                } else {
                    // A denial with no rationale due is treated as never-ask-again; a denial with
                    // a rationale finishes the activity.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                        target.OnCameraNeverAskAgain();
                    } else {
                        target.onCameraDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class HeartRateActivityShowCameraPermissionRequest implements PermissionRequest {
        /**
         * Weak so that a pending request does not keep a closed activity alive; proceed and cancel
         * do nothing once the activity is gone.
         */
        private final WeakReference<HeartRateActivity> weakTarget;

        private HeartRateActivityShowCameraPermissionRequest(HeartRateActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            HeartRateActivity target = weakTarget.get();
            if (target == null) return;
            // Uses the same code as the direct request, so the result takes the same path.
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }

        @Override
        public void cancel() {
            HeartRateActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }
}

/*
 * Places three avatar actions behind runtime permissions: the gallery needs storage read, saving
 * needs storage write, and the camera needs camera access. Each WithPermissionCheck method runs
 * its action at once if the permission is held, and otherwise requests it under that action's
 * code. SettingAvatarFragment forwards the answer to onRequestPermissionsResult, which matches the
 * code and runs the action if the permission was granted.
 */
package com.obteto.interactivity.mine;

import permissions.dispatcher.PermissionUtils;

final class SettingAvatarFragmentPermissionsDispatcher {
  /**
   * Request codes 1, 2 and 3 map each answer back to its action, so they must stay distinct.
   */
  private static final int REQUEST_OPENMATISSE = 1;

  private static final String[] PERMISSION_OPENMATISSE = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_SAVEIMAGE = 2;

  private static final String[] PERMISSION_SAVEIMAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_STARTSYSTEMTAKEPHOTO = 3;

  private static final String[] PERMISSION_STARTSYSTEMTAKEPHOTO = new String[] {"android.permission.CAMERA"};

  /**
   * Private constructor. The class only holds static helpers.
   */
  private SettingAvatarFragmentPermissionsDispatcher() {
  }

  static void openMatisseWithPermissionCheck(SettingAvatarFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENMATISSE)) {
      target.openMatisse();
    } else {
      target.requestPermissions(PERMISSION_OPENMATISSE, REQUEST_OPENMATISSE);
    }
  }

  static void startSystemTakePhotoWithPermissionCheck(SettingAvatarFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTSYSTEMTAKEPHOTO)) {
      target.startSystemTakePhoto();
    } else {
      target.requestPermissions(PERMISSION_STARTSYSTEMTAKEPHOTO, REQUEST_STARTSYSTEMTAKEPHOTO);
    }
  }

  static void saveImageWithPermissionCheck(SettingAvatarFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SAVEIMAGE)) {
      target.saveImage();
    } else {
      target.requestPermissions(PERMISSION_SAVEIMAGE, REQUEST_SAVEIMAGE);
    }
  }

  static void onRequestPermissionsResult(SettingAvatarFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENMATISSE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openMatisse();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENMATISSE)) {
          target.readStorageAlwaysDenied();
        }
        break;
      case REQUEST_SAVEIMAGE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.saveImage();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEIMAGE)) {
          target.writeStorageAlwaysDenied();
        }
        break;
      case REQUEST_STARTSYSTEMTAKEPHOTO:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startSystemTakePhoto();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSYSTEMTAKEPHOTO)) {
          target.cameraAlwaysDenied();
        }
        break;
      // Request codes not issued here are ignored.
      default:
        break;
    }
  }
}

/*
 * Lets the user replace or save their avatar. The gallery, camera and save buttons go through
 * SettingAvatarFragmentPermissionsDispatcher, which calls openMatisse, startSystemTakePhoto or
 * saveImage once the needed permission is held. A picked or captured image comes back in
 * onActivityResult and is passed to CropImageFragment. The cropped URI comes back in
 * onFragmentResult, is uploaded through the login business component, and on success replaces the
 * displayed avatar. The user is parsed from stored JSON once when the view is built, so saveImage
 * works with the portrait as it was at that point.
 */
package com.obteto.interactivity.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.glide.GlideEngine;
import com.obteto.basicres.util.FileUtils;
import com.obteto.basicres.util.ImageUtils;
import com.obteto.basicres.util.IntentUtils;
import com.obteto.basicres.util.PathUtils;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.mine.databinding.FragmentSettingAvatarBinding;
import com.obteto.interactivity.mine.model.User;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.observers.DisposableSingleObserver;

import java.io.File;
import java.util.List;

public class SettingAvatarFragment extends BaseMineFragment<FragmentSettingAvatarBinding> {
    /**
     * Request codes for the gallery, crop and camera results. Gallery and camera results arrive in
     * onActivityResult and crop results in onFragmentResult, and each handler matches on its own
     * code.
     */
    private static final int REQUEST_CODE_CHOOSE = 0x399;
    private static final int REQUEST_CODE_CROP = 0x296;
    private static final int REQUEST_CODE_TAKE = 0x220;

    /**
     * Target file for the current camera capture. It is set just before the camera launches and
     * read when the camera result arrives.
     */
    private File mTakeFile;
    /**
     * User parsed once in initView. It is null when no user info is stored, which makes initUser
     * do nothing and saveImage report failure.
     */
    private User mUser;

    @Override
    protected View getToolBarView() {
        return mBinding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_avatar;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).titleBar(getToolBarView()).statusBarDarkFont(true, 0.5f).init();
    }

    @Override
    protected void initView(View root) {
        mBinding.galleryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dispatcher runs openMatisse at once if storage read is already granted;
                // otherwise it requests the permission and runs it after a grant.
                SettingAvatarFragmentPermissionsDispatcher.openMatisseWithPermissionCheck(SettingAvatarFragment.this);
            }
        });
        mBinding.takeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingAvatarFragmentPermissionsDispatcher.startSystemTakePhotoWithPermissionCheck(SettingAvatarFragment.this);
            }
        });
        mBinding.saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingAvatarFragmentPermissionsDispatcher.saveImageWithPermissionCheck(SettingAvatarFragment.this);
            }
        });

        mUser = new Gson().fromJson(BusinessHelper.getInstance()
                .getLoginBusinessComponentService().getUserInfo(), User.class);
        initUser();
    }

    private void initUser() {
        if (mUser == null) {
            return;
        }
        ImageUtils.loadBigAvatar(getActivity(), mBinding.avatarIv, mUser.getPortrait(), mUser.getSex());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            // Only the first selected URI is cropped. A null or empty result starts nothing.
            if (uris != null && uris.size() > 0) {
                startForResult(CropImageFragment.getInstance(uris.get(0)), REQUEST_CODE_CROP);
            }
        }
        if (requestCode == REQUEST_CODE_TAKE && resultCode == Activity.RESULT_OK) {
            // A null file means this instance launched no capture, so there is nothing to crop.
            if (mTakeFile == null) {
                return;
            }
            startForResult(CropImageFragment.getInstance(Uri.fromFile(mTakeFile)), REQUEST_CODE_CROP);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the picker's remembered selection so the next opening starts with nothing
        // selected.
        Matisse.clearSelected();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CROP && resultCode == Activity.RESULT_OK) {
            // The cropped URI is turned into a file path because updateAvatar is called with a
            // path.
            Uri uri = CropImageFragment.obtainResult(data);
            showProgressDialog(R.string.mine_please_wait);
            // The subscription is added to the container from getDisposable, and the progress
            // dialog is dismissed on both success and error.
            getDisposable().add(BusinessHelper.getInstance().getLoginBusinessComponentService().updateAvatar(FileUtils.getFilePathByUri(getContext(), uri))
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String value) {
                            dismissProgressDialog();
                            // On success the view shows the local cropped image rather than
                            // reloading from the server. mUser is left as it was, so saveImage
                            // still uses the earlier portrait.
                            ImageUtils.loadUrl(SettingAvatarFragment.this, mBinding.avatarIv, uri);
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                            showError(e.getMessage());
                        }
                    }));
        }
    }

    public static SettingAvatarFragment getInstance() {
        return new SettingAvatarFragment();
    }


    /**
     * Called by the dispatcher when storage write is denied and no rationale should be shown. It
     * opens the permission dialog with the storage and avatar texts.
     */
    void writeStorageAlwaysDenied() {
        showRequestPermissionDialog(getString(R.string.permission_storage),
                getString(R.string.mine_personal_avatar));
    }

    /**
     * Same dialog as for write, used when storage read for the gallery is denied in the same way.
     */
    void readStorageAlwaysDenied() {
        showRequestPermissionDialog(getString(R.string.permission_storage),
                getString(R.string.mine_personal_avatar));
    }

    /**
     * 打开相册
     */
    void openMatisse() {
        // Opens the picker for image MIME types only, with no selection counter, any orientation,
        // thumbnails at 0.85 scale and Glide as the loader. The result returns under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage(), REQUEST_CODE_CHOOSE)
                .theme(R.style.Matisse_App)
                .countable(false)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are forwarded so the dispatcher can resume whichever action asked for the
        // permission.
        SettingAvatarFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Camera counterpart of the storage denial dialogs, with the same avatar purpose text.
     */
    void cameraAlwaysDenied() {
        showRequestPermissionDialog(getString(R.string.permission_camera),
                getString(R.string.mine_personal_avatar));
    }

    /**
     * 拍照
     */
    void startSystemTakePhoto() {
        // A new cache file is created for each capture and remembered so onActivityResult can crop
        // it.
        mTakeFile = PathUtils.getNewExternalCache(getContext(), "take");
        startActivityForResult(IntentUtils.getCaptureIntent(getContext(), mTakeFile),
                REQUEST_CODE_TAKE);
    }

    void saveImage() {
        // Without a portrait value there is nothing to save, so a failure message is shown
        // instead.
        if (mUser == null || TextUtils.isEmpty(mUser.getPortrait())) {
            showMsg(R.string.mine_save_picture_fail);
            return;
        }
        ImageUtils.saveBitmap(this, mUser.getPortrait());
    }
}

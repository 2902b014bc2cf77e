/*
 * Lets the user replace their profile picture by picking one image from the gallery or taking a
 * camera photo, cropping it, uploading it, and then storing the uploaded URL on the user's server
 * profile. It can also save the image currently shown to the device gallery. Control passes from
 * onClick to the picker or camera, then to onActivityResult, which starts the crop. The crop
 * result triggers a token request, handled by httpObserver, which uploads the file and then sends
 * the profile update, handled by mHttpObserver. mAvatarPath is the state shared across these
 * steps, and isEndAble gates every user action.
 */
package pmpd.lenovo.ui.activity.center.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartble.PermissionsUtils;
import com.smart.smartui.baseView.SmartToolbar;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.UserUpdateBean;
import pmpd.lenovo.http.base.BaseObserver;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.base.HttpService;
import pmpd.lenovo.http.base.RetrofitManager;
import pmpd.lenovo.http.base.RxJavaManager;
import pmpd.lenovo.http.bean.BaseEntity;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.http.bean.QiNiuUploadBean;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.FileUtils;
import pmpd.lenovo.utils.ImageCropUtils;
import pmpd.lenovo.utils.ImageSlelectUtils;
import pmpd.lenovo.utils.ImageUtils;
import pmpd.lenovo.utils.LogUtils;
import pmpd.lenovo.utils.QiNiuUploadUtils;
import pmpd.lenovo.utils.QiNiuUrl;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.ToastUtils;

public class AvatarActivity extends BaseActivity {

    private static final String TAG = "AvatarActivity";

    private static final String ABSOUT_PATH = Environment.getExternalStorageDirectory() + "/smartmovt/";
    /**
     * Directory that is created before a capture so the camera has somewhere to write PATH.
     */
    private static final String SD_PATH = Environment.getExternalStorageDirectory() + "/smartmovt";
    /**
     * Fixed file the camera writes to; every capture overwrites the previous one.
     */
    private static final String PATH = Environment.getExternalStorageDirectory() + "/smartmovt/smartmovtavatar.jpeg";
    /**
     * Request code that ties the requestPermissions call to the matching branch of
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSION = 1;

    /**
     * These three request codes let onActivityResult tell gallery, camera and crop results apart.
     */
    private static final int REQUEST_CODE_IMG_SELECT = 10006;
    private static final int REQUEST_CODE_IMG_CAMERA = 10007;
    private static final int REQUEST_CODE_IMG_CROP = 10008;
    /**
     * Holds the picked image's file path first, then is replaced by the cropped file's path; the
     * upload callback reads it both to upload and to display the image.
     */
    String mAvatarPath = "";
    String mStrAvatar;

    @BindView(R.id.avatar_toolbar)
    protected SmartToolbar mSmartToolbar;

    @BindView(R.id.avatar_iv)
    ImageView mIv;

    @BindView(R.id.avatar_tv_album)
    TextView mTvAlbum;

    @BindView(R.id.avatar_tv_photograph)
    TextView mTvPhotograph;

    @BindView(R.id.avatar_tv_save)
    TextView mTvSave;

    /**
     * Starts true, so actions are allowed until a denial is delivered to
     * onRequestPermissionsResult.
     */
    private boolean isEndAble = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar);
        setContentView(R.layout.activity_avatar);
        ButterKnife.bind(this);
        initPermission();
        initView();
        initData();
    }

    private void initData() {

        // Shows the portrait currently stored on the logged-in user.
        ImageUtils.into_avatar(this, SmartApplication.loginBean.getPortrait(), mIv);
    }

    private void initPermission() {
        // Camera and both storage permissions are requested together under one request code.
        PermissionsUtils.requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION,
                this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION:
                // Only the first entry, CAMERA, decides the flag; the storage results are not
                // checked. An empty array, which happens when the request is interrupted, counts
                // as denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isEndAble = true;
                } else {
                    isEndAble = false;
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    private void initView() {
        mSmartToolbar.setTittle(getString(R.string.person_personal_avatar));
        View inflate = inflate(R.layout.item_toolbar_left_state);
        mSmartToolbar.addBackView(inflate);

    }

    @OnClick({R.id.avatar_tv_album, R.id.avatar_tv_photograph, R.id.avatar_tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            // Every button asks for permissions again, then acts on the flag as it stands at that
            // moment.
            case R.id.avatar_tv_album:
                //相册
                initPermission();

                if (isEndAble) {
                    // Opens the image picker; the chosen image comes back to onActivityResult
                    // under REQUEST_CODE_IMG_SELECT.
                    ImageSlelectUtils.radio(this, AvatarActivity.this, REQUEST_CODE_IMG_SELECT);
                }
                break;
            case R.id.avatar_tv_photograph:
                //拍摄
                initPermission();
                if (isEndAble) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The directory must exist before the camera writes PATH into it.
                    checkoutFile(SD_PATH);
                    // With EXTRA_OUTPUT the camera writes the full image to PATH, which is why the
                    // camera result branch reads PATH instead of the returned intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(this, new File(PATH)));
                    startActivityForResult(intent, REQUEST_CODE_IMG_CAMERA);
                }
                break;
            case R.id.avatar_tv_save:
                //保存
                initPermission();
                // The bitmap comes from whatever the ImageView shows, so either the loaded avatar
                // or the newly cropped one is saved.
                BitmapDrawable drawable = (BitmapDrawable) mIv.getDrawable();
                Bitmap bitmap = drawable.getBitmap();
                if (isEndAble) {
                    boolean bool = FileUtils.saveImageToGallery(this, bitmap);
                    if (bool) {
                        //保存成功
                        ToastUtils.showSuccess(SmartApplication.getContext(), getResources().getString(R.string.save_to_album));
                    } else {
                        //失败
                        ToastUtils.showError(SmartApplication.getContext(), getResources().getString(R.string.save_failure));
                    }
                }
                break;
            default:
                break;
        }
    }

    private Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "pmpd.lenovo.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Creates only the last path segment and returns the File whether or not creation succeeded;
     * the caller ignores the return value.
     */
    private File checkoutFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("" + e.getMessage());
            }
        }
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_IMG_SELECT && resultCode == RESULT_OK) {
            //选择图片
            List<Uri> mSelected = Matisse.obtainResult(data);
            // Only the first selected URI is used.
            if (mSelected != null && mSelected.size() > 0) {
                Uri uri = mSelected.get(0);
                mAvatarPath = FileUtils.getRealFilePath(this, uri);

                ImageCropUtils.startCrop(this, mAvatarPath, REQUEST_CODE_IMG_CROP, 1, 1);
                // The picked path is stored under "AVATAR" before the crop finishes, so it is kept
                // even if the crop is cancelled.
                SPUtils.putString(SmartApplication.getContext(), "AVATAR", mAvatarPath);
            }
        } else if (requestCode == REQUEST_CODE_IMG_CAMERA && resultCode == RESULT_OK) {
            //拍照
            String imgPath = PATH;
            ImageCropUtils.startCrop(this, imgPath, REQUEST_CODE_IMG_CROP, 320, 320);

        } else if (requestCode == REQUEST_CODE_IMG_CROP && resultCode == RESULT_OK) {
            //裁剪之后
            final Uri resultUri = UCrop.getOutput(data);
            // The cropped file becomes the upload source. Loading opened here is closed by
            // httpObserver on token failure, or by mHttpObserver at the end.
            mAvatarPath = FileUtils.getRealFilePath(this, resultUri);
            showLoading();
            QiNiuUploadUtils.getQiNiuToken(httpObserver);

        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            LogUtils.e("" + cropError);
        }
    }

    /**
     * First network step. On a success code it uploads mAvatarPath with the returned token and
     * image URL, and the loading indicator stays open for the next step. On any other code it
     * closes the loading indicator and shows an upload error.
     */
    private HttpObserver httpObserver = new HttpObserver<BaseResult<QiNiuUploadBean>>(false) {
        @Override
        public void onSuccess(BaseResult<QiNiuUploadBean> bean) {
            if (bean.getCode() == Constant.CODE_SUCCESS) {
                QiNiuUploadBean qiNiuBean = bean.getData();
                QiNiuUploadUtils.upLoadSingleImg(qiNiuBean.getUploadImageToken(), qiNiuBean.getImageUrl(),
                        QiNiuUploadUtils.getConfig(), mAvatarPath, new QiNiuUrl() {
                            @Override
                            public void getImgUrl(String url) {
                                // Displays the local cropped file rather than loading the returned
                                // URL.
                                ImageUtils.into_avatar(AvatarActivity.this, mAvatarPath, mIv);
                                // The in-memory user is updated before the server confirms the
                                // profile change.
                                SmartApplication.loginBean.setPortrait(url);

                                HttpManager manager = HttpManager.getInstance();
                                // HttpManager is a shared instance: parameters must be set before
                                // getRequestBody builds the body from them.
                                manager.setParams("userId", SmartApplication.loginBean.getUserId());
                                manager.setParams("portrait", url);
                                HttpService httpService = manager.getHttpService();
                                manager.doHttp(httpService.updateUserInfo(manager.getRequestBody()), mHttpObserver);
                            }

                            @Override
                            public void getImgMoreUrl(List<String> urls) {

                            }
                        });
            } else {
                closeLoading();
                ToastUtils.showLoginError(AvatarActivity.this, getResources().getString(R.string.avatar_upload_failed));
            }
        }

        @Override
        public void onFail(Throwable e) {
            closeLoading();
            Log.d("HttpObserver", "失败");
            ToastUtils.showLoginError(AvatarActivity.this, e.getMessage());
        }
    };

    /**
     * Final step: closes the loading indicator in every outcome and only reports success or
     * failure, because the user's portrait was already changed in memory.
     */
    HttpObserver mHttpObserver = new HttpObserver<BaseResult<UserUpdateBean>>(false) {
        @Override
        public void onSuccess(BaseResult<UserUpdateBean> bean) {
            closeLoading();
            if (bean.getCode() == Constant.CODE_SUCCESS) {
                //更新头像成功
                ToastUtils.showLoginSuccess(AvatarActivity.this, getString(R.string.set_avatar_success));
            } else {
                //更新头像失败
                ToastUtils.showLoginError(AvatarActivity.this, getString(R.string.set_avatar_failure));
            }

        }

        @Override
        public void onFail(Throwable e) {
            closeLoading();
            Log.d("HttpObserver", "失败");
            ToastUtils.showLoginError(AvatarActivity.this, e.getMessage());
        }
    };


    //上传照片
    public void photoUpload(int cuserId, File icon) {

        RequestBody iconRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), icon);
        MultipartBody.Part iconPart = MultipartBody.Part.createFormData("file", icon.getName(), iconRequestBody);
        // The id is sent as its decimal text with no media type.
        RequestBody cuserIdBody = RequestBody.create(null, cuserId + "");

        BaseObserver<BaseEntity<List<String>>> baseObserver = new BaseObserver<BaseEntity<List<String>>>() {

            @Override
            public void onFail(BaseEntity<List<String>> listBaseEntity, String text) {
                LogUtils.e(listBaseEntity.getObject() + "  " + listBaseEntity.getInfo() + "   " + text);
            }

            @Override
            public void onSuccess(BaseEntity<List<String>> stringBaseEntity) {
                LogUtils.e(stringBaseEntity.getObject() + "  " + stringBaseEntity.getInfo());
            }
        };
        RxJavaManager.initThread(RetrofitManager.getInstance().create().photoUpload(cuserIdBody, iconPart),
                baseObserver, true);
    }
}

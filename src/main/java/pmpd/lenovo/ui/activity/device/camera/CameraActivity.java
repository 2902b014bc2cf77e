/*
 * Runs a camera screen: it binds its views, asks the presenter to open the camera on the
 * SurfaceView when started and to show the preview once the surface exists and changes, and
 * releases the camera, sensor listener and wake lock when stopped. A sensor helper is rebuilt on
 * each surface change and calls back into focus(), which plays the focus animation and asks the
 * presenter to focus. First-run tips are shown in a two-page ViewPager until dismissed, and the
 * dismissal is stored under CAMERA_TIP_KEY through SPUtils. Tapping the thumbnail scans the latest
 * saved image with MediaScannerConnection and opens the scanned URI in a viewer.
 */
package pmpd.lenovo.ui.activity.device.camera;

import android.Manifest;
import android.animation.AnimatorSet;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartble.PermissionsUtils;
import com.smart.smartui.baseView.SmartCircleImageView;
import com.smart.smartui.baseView.SmartViewPagerDot;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.ViewPagerAdapter;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.manager.FontManager;
import pmpd.lenovo.presenter.camera.CameraContract;
import pmpd.lenovo.presenter.camera.ImageUntil;
import pmpd.lenovo.utils.CameraTipDialog;
import pmpd.lenovo.utils.SPUtils;

public class CameraActivity extends BaseMvpActivity<CameraContract.CameraPresenter> implements
        SurfaceHolder.Callback, View.OnClickListener, CameraContract.CameraView, MediaScannerConnection.MediaScannerConnectionClient
        , SensorHelper.OnFocus, ViewPager.OnPageChangeListener {
    /**
     * Request code that ties the permission request in onStart to the result handled in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSION = 1;
    private AnimatorSet mAnimatorSet;
    /**
     * Intent action tried first when opening the scanned photo; onScanCompleted falls back to
     * ACTION_VIEW if no activity handles it.
     */
    private static final String REVIEW_ACTION = "com.cooliris.media.action.REVIEW";
    /**
     * Open media scanner connection, or null when none is open; goIntoSystemPhotos replaces it,
     * and onScanCompleted and onDestroy disconnect and clear it.
     */
    private MediaScannerConnection mConnection;
    private SamsungCompat mSamsungCompat;
    private SensorHelper mSensorHelper;
    @BindView(R.id.camera_img)
    ImageView mFocusImage;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    private PowerManager mPowerManager;
    /**
     * Full wake lock created in init, acquired in onResume only when not already held, and
     * released in onStop.
     */
    private PowerManager.WakeLock mWakeLock;
    @BindView(R.id.review_thumbnail)
    SmartCircleImageView mThumbImg;
    @BindView(R.id.review_voice)
    ImageView mVoiceImg;
    @BindView(R.id.tv_camera_top_tip)
    TextView mTvCameraTopTip;
    @BindView(R.id.tv_camera_tip_left)
    TextView mTvCameraTipLeft;
    @BindView(R.id.tv_camera_tip_right)
    TextView mTvCameraTipRight;
    @BindView(R.id.camera_layout)
    LinearLayout mCameraLayout;
    @BindView(R.id.camera_surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.act_camera_viewpager)
    ViewPager mActCameraViewpager;
    @BindView(R.id.camera_dot)
    SmartViewPagerDot mCameraDot;
    @BindView(R.id.camera_rel)
    RelativeLayout mCameraRel;
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮
        // Binding must follow setContentView so the annotated fields are found in the inflated
        // layout, and must come before init, which uses those fields.
        ButterKnife.bind(this);
        // Used by startTakePhoto for the shutter step and released in onDestroy.
        mSamsungCompat = new SamsungCompat();
        init();
        // The tip overlay appears only while CAMERA_TIP_KEY is false, which is its default on
        // first run; the pager OK button, a tap on the overlay or hideCameraTip set it to true.
        if (!SPUtils.getBoolean(this, "CAMERA_TIP_KEY", false)) {
            FontManager.changeFontsWaWa(mTvCameraTipLeft);
            FontManager.changeFontsWaWa(mTvCameraTipRight);
            FontManager.changeFontsWaWa(mTvCameraTopTip);
            mCameraRel.setVisibility(View.VISIBLE);
            initPager();
            mCameraLayout.setBackgroundColor(getResources().getColor(R.color.camera_color_bg));
        }
    }

    /**
     * Fills the tip pager with two inflated pages; only the second page's OK button closes the
     * overlay and records the tip as seen, while page changes move the dot indicator through
     * onPageSelected.
     */
    private void initPager() {
        mActCameraViewpager.addOnPageChangeListener(this);
        List<View> data = new ArrayList<>();
        View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_camera_tip_2, null);
        View view3 = LayoutInflater.from(this).inflate(R.layout.dialog_camera_tip_3, null);
        data.add(view2);
        data.add(view3);
        view3.findViewById(R.id.dia_camera_tip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraRel.setVisibility(View.GONE);
                SPUtils.putBoolean(CameraActivity.this, "CAMERA_TIP_KEY", true);
            }
        });
        ViewPagerAdapter adapter = new ViewPagerAdapter(data);
        mActCameraViewpager.setAdapter(adapter);
    }

    @Override
    protected CameraContract.CameraPresenter createPresenter() {
        return new CameraContract.CameraPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asks for camera and storage access under CAMERA_PERMISSION; the presenter is told to
        // start the camera right after, on every start.
        PermissionsUtils.requestPermissions(new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION, this);

        presenter.startCamera(this, mSurfaceView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Wake locks are reference counted by default, so without this check each resume would add
        // an acquire that the single release in onStop does not balance.
        if (!mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束相机应用时，必须要释放相机，
        //否则会造成其他应用无法使用相机
        mWakeLock.release();
        // Nulling the helper makes onDestroy skip unregistering it a second time; surfaceChanged
        // creates a new one after the next start.
        if (mSensorHelper != null) {
            mSensorHelper.unListener();
            mSensorHelper = null;
        }
        presenter.destroyCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mSensorHelper != null) {
            mSensorHelper.unListener(); // 关闭重力感应
        }

        if (mConnection != null) {
            mConnection.disconnect();
            mConnection = null;
        }

        if (mSamsungCompat != null) {
            mSamsungCompat.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked, which belongs to CAMERA, the first permission
        // requested; on grant the activity is recreated so the camera opens again with access, and
        // on denial or an empty result the screen closes.
        if (CAMERA_PERMISSION == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//acess allowed
                hideDialog();
                recreate();
            } else {
                Log.w("onRequestPermissions", "run onRequestPermissionsResult::");
                finish();
            }
        }
    }

    private void init() {
        mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = mPowerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Camera");
        SurfaceHolder holder = mSurfaceView.getHolder();
        // Registering this activity as the holder callback is what later drives setPreviewDisplay
        // in surfaceCreated and startPreview in surfaceChanged.
        holder.addCallback(this);
        mCameraRel.setOnClickListener(this);
        // 获取动画协调器
        mAnimatorSet = CameraAnimFactory.createAnimatorSet(mFocusImage);

        // 生成缩略图
        String path = ImageUntil.getHistoryImage();
        // With no saved image path, a gray oval is shown in place of the thumbnail image.
        if (!TextUtils.isEmpty(path)) {
            mThumbImg.setImageURI(Uri.parse(path));
        } else {
            mThumbImg.setBackgroundResource(R.drawable.shape_gray_oval);
        }

        changeVoice();
    }

    private void showPopup() {
        CameraTipDialog cameraTipDialog = new CameraTipDialog(this);
        cameraTipDialog.showAsDropDown(mTimeTv);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A holder without a surface cannot display the preview, so nothing is attached yet.
        if (holder.getSurface() == null) {
            return;
        }

        presenter.setPreviewDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        // The preview is restarted on each size or format change, and each change also rebuilds
        // the sensor helper through initSensor.
        presenter.startPreview(this, mSurfaceView);

        initSensor();// 启动重力传感器
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Unregisters any previous helper before creating the new one, so focus callbacks come from a
     * single registered SensorHelper.
     */
    private void initSensor() {
        SensorManager sensorManager = (SensorManager) SmartApplication.getContext().
                getSystemService(Context.SENSOR_SERVICE);
        if (mSensorHelper != null) {
            mSensorHelper.unListener();
        }
        mSensorHelper = new SensorHelper(sensorManager);
        mSensorHelper.setFocusListener(this);
    }

    @OnClick({R.id.camera_surfaceView, R.id.camera_back_img, R.id.review_thumbnail, R.id.review_voice_layout, R.id.iv_camera_to_back})
    @Override
    public void onClick(View view) {
        // Handles the annotated views and also the tip overlay, whose listener init sets directly.
        switch (view.getId()) {
            case R.id.camera_surfaceView://对焦
                startFocus();
                break;
            case R.id.camera_back_img://返回
                finish();
                break;
            case R.id.review_thumbnail://缩略图
                goIntoSystemPhotos();
                break;
            case R.id.review_voice_layout://声音
                // Flips the stored sound flag, reading true when the key is unset, then refreshes
                // the icon; for example an unset key is written as false and the mute icon
                // appears.
                SPUtils.putBoolean(this, "CAMERA_VOICE_KEY", !SPUtils.getBoolean(this, "CAMERA_VOICE_KEY", true));
                changeVoice();
                break;
            case R.id.iv_camera_to_back://变换前后摄像头
                // The switched camera gets the existing holder and a restarted preview here,
                // because the surface already exists and surfaceCreated will not run again for it.
                presenter.changeCamera();
                mFocusImage.setVisibility(View.INVISIBLE);
                presenter.setPreviewDisplay(mSurfaceView.getHolder());

                presenter.startPreview(CameraActivity.this, mSurfaceView);
                break;
            case R.id.camera_rel://关闭提示消息
                SPUtils.putBoolean(this, "CAMERA_TIP_KEY", true);
                mCameraRel.setVisibility(View.GONE);
                mCameraLayout.setBackgroundColor(getResources().getColor(R.color.camera_color_bg_2));
                break;
            default:
                break;
        }
    }

    private void changeVoice() {
        // Sound counts as on when the key was never written, the same default onClick uses when
        // toggling it.
        boolean open = SPUtils.getBoolean(this, "CAMERA_VOICE_KEY", true);
        if (open) {
            mVoiceImg.setImageResource(R.drawable.photograph_icon_voice_default);
        } else {
            mVoiceImg.setImageResource(R.drawable.photograph_icon_mute_default);
        }
    }

    /**
     * Shows the focus marker and starts its animation before the presenter focuses; focusComplete
     * later hides the marker and resets its scale.
     */
    private void startFocus() {
        mFocusImage.setVisibility(View.VISIBLE);
        mAnimatorSet.start();
        if (presenter != null) {
            presenter.setFocus();
        }
    }

    /**
     * Does nothing when there is no saved path or the file no longer exists; otherwise it starts
     * an asynchronous scan whose callbacks, onMediaScannerConnected then onScanCompleted, open the
     * image.
     */
    private void goIntoSystemPhotos() {
        String path = ImageUntil.getHistoryImage();
        if (path == null) {
            return;
        } else if (!isFileExist(path)) {
            return;
        }

        // Any earlier connection is disconnected before the new one replaces it.
        if (mConnection != null) {
            mConnection.disconnect();
        }
        // make a new connection to the MediaScanner
        mConnection = new MediaScannerConnection(this, this);
        mConnection.connect();

    }

    private boolean isFileExist(String path) {
        File file = new File(path);
        return file.exists();
    }

    @Override
    public void onMediaScannerConnected() {
        // The path is read again here once the connection is up, rather than being passed along
        // from goIntoSystemPhotos.
        String path = ImageUntil.getHistoryImage();
        if (path == null) {
            return;
        }
        mConnection.scanFile(path, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The scanned URI is offered first to REVIEW_ACTION and then to ACTION_VIEW; if neither
        // resolves, nothing opens, and the finally block disconnects and clears the connection in
        // every case.
        Intent intent = new Intent(REVIEW_ACTION, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            try {
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException ex2) {

            }
        } finally {
            mConnection.disconnect();
            mConnection = null;
        }
    }

    /******************CameraView******************/
    @Override
    public void showPermissionDialog() {
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void startTakePhoto() {
        if (mSamsungCompat != null) {
            mSamsungCompat.samsungShutter(this);
        }
    }

    /**
     * Restarts the preview after a capture, then sets the holder type and registers this activity
     * as a holder callback again.
     */
    @Override
    public void takePhotonComplete() {
        //重启预览
        presenter.startPreview(this, mSurfaceView);

        mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceView.getHolder().addCallback(this);
    }

    @Override
    public void getImgPath(String path) {
    }

    @Override
    public void dealPhotoComplete(Bitmap bitmap) {
        // The bitmap handed over after a photo is processed becomes the new thumbnail.
        mThumbImg.setImageBitmap(bitmap);
    }

    @Override
    public void hideCameraTip() {
        // Same effect as tapping the tip overlay: the tip is recorded as seen, hidden, and the
        // alternate background is applied.
        SPUtils.putBoolean(this, "CAMERA_TIP_KEY", true);
        mCameraRel.setVisibility(View.GONE);
        mCameraLayout.setBackgroundColor(getResources().getColor(R.color.camera_color_bg_2));

    }

    /******************CameraView******************/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key closes the screen, and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void focus() {
        startFocus();
    }

    @Override
    public void focusComplete() {
        // Restores the marker's scale, which the focus animation may have changed, so the next
        // focus starts at normal size.
        mFocusImage.setVisibility(View.INVISIBLE);
        mFocusImage.setScaleY(1);
        mFocusImage.setScaleX(1);
    }


    @Override
    public void startTakePhotoAnim(int time) {
        mTimeTv.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        try {
            // Moves the dot indicator to the selected tip page; any exception from the dot view is
            // printed and ignored.
            mCameraDot.setSelectedDot(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

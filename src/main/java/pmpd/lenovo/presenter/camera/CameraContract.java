/*
 * Runs a camera screen where shots are taken through a CameraOperate helper. When the BLE service
 * connects, the presenter tells the device to enter camera mode and listens for camera and
 * connection events; detaching leaves camera mode and unregisters. takePhone lets only one shot
 * run at a time and can delay it by a stored number of seconds before photo() captures. The JPEG
 * callback saves the image on a worker thread and hands a thumbnail to the view. A BLE disconnect
 * closes the screen. startCamera must come first, since most camera methods use mCameraOperate
 * without a null check.
 */
package pmpd.lenovo.presenter.camera;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.smart.cameracomponent.CameraComponent;
import com.smart.cameracomponent.ICamera;
import com.smart.connectComponent.ConnectComponent;
import com.smart.smartble.SmartManager;
import com.smart.smartble.smartBle.IBleStatus;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.presenter.BaseBlePresenter;
import pmpd.lenovo.utils.SPUtils;

public interface CameraContract {

    interface CameraView extends MvpView {

        void focusComplete();

        void takePhotonComplete();

        void finishActivity();

        void showPermissionDialog();

        void startTakePhoto();

        void hideCameraTip();

        void dealPhotoComplete(Bitmap bitmap);

        void startTakePhotoAnim(int time);

        void getImgPath(String path);

    }

    /**
     * Its body is empty; photo() passes an instance only when the stored sound setting is on, and
     * null otherwise.
     */
    class MyShutterCallback implements Camera.ShutterCallback {

        @Override
        public void onShutter() {
        }
    }

    /**
     * Raw data is ignored; only the JPEG callback does any work.
     */
    class RawPictureCallback implements Camera.PictureCallback {

        @Override
        public void onPictureTaken(byte[] rawData, Camera camera) {
        }
    }

    class CameraPresenter extends BaseBlePresenter<CameraView> implements ICamera, ICameraPresenter,IBleStatus {

        private CameraOperate mCameraOperate;
        private CameraComponent mCameraComponent;
        private ConnectComponent mConnectComponent;
        /**
         * Set when a shot starts and cleared only by the save thread, so a second request is
         * ignored until the first image is handled.
         */
        private boolean isTakePhoto = false;
        /**
         * Bound to the main looper, so a delayed photo() runs on the UI thread.
         */
        private Handler mHandler = new Handler(Looper.getMainLooper());
        /**
         * Read from preferences on connect, defaulting to false; while false, each shot hides the
         * camera tip.
         */
        private boolean mTipVisible = false;
        private SmartManager mSmartManager;

        @Override
        protected void serviceConnected(SmartManager smartManager) {
            mSmartManager = smartManager;
            mCameraComponent = CameraComponent.getInstance(smartManager);
            mCameraComponent.addCameraListener(this);
            // Paired with outCamera() in detachView.
            mCameraComponent.intoCamera();
            smartManager.getIClient().addBleStatusListener(this);
            mConnectComponent = ConnectComponent.getInstance(smartManager);
            mTipVisible = SPUtils.getBoolean(SmartApplication.getContext(),"CAMERA_TIP_KEY",false);
        }

        @Override
        protected void serviceDisconnected(ComponentName componentName) {

        }

        /**
         * 按下拍照
         */
        @Override
        public void takePhone() {

            if (!mTipVisible && getView() != null){
                getView().hideCameraTip();
            }

            if (!isTakePhoto){

                isTakePhoto = true;

                // Delay in seconds; 0 shoots at once. A value of 3, for example, posts photo()
                // after 3000 ms on the back camera.
                int time = SPUtils.getInt(SmartApplication.getContext(),"TAKE_PHOTO_TIME");
                if (time == 0){
                    photo();
                }else {
                    // For the front camera the presenter does not call photo() here; the view gets
                    // the seconds to run its animation.
                    if (mCameraOperate.isFrontCamera()){
                        getView().startTakePhotoAnim(time);
                    }else {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                photo();
                            }
                        }, time * 1000);
                    }
                }
            }
        }


        @Override
        public void detachView() {
            super.detachView();

            // Both guards cover detaching before the service connected.
            if (mCameraComponent != null){
                mCameraComponent.outCamera();
                mCameraComponent.removeCameraListener(this);
            }
            if (mSmartManager != null){
                mSmartManager.getIClient().removeBleStatusListener(this);
            }
        }

        @Override
        public void startCamera(Activity mActivity, SurfaceView surfaceView) {


            // Any RuntimeException while opening or previewing is handled as a missing camera
            // permission, and the dialog is shown.
            try {
                mCameraOperate = CameraOperate.getInstance();
                mCameraOperate.openCamera();
                mCameraOperate.setPreviewDisplay(surfaceView.getHolder());
                mCameraOperate.startPreview(mActivity, surfaceView);
            } catch (RuntimeException e) {
                getView().showPermissionDialog();
            }
        }


        @Override
        public void startPreview(Activity mActivity, SurfaceView surfaceView) {
            // Guarded because startCamera may have failed or not run yet.
            if (mCameraOperate != null) {
                mCameraOperate.startPreview(mActivity, surfaceView);
            }
        }

        @Override
        public void setPreviewDisplay(SurfaceHolder previewSurfaceHolder) {
            if (mCameraOperate != null)
                mCameraOperate.setPreviewDisplay(previewSurfaceHolder);
        }


        @Override
        public void photo() {
            // Capture only happens when the view is itself a Context, such as an Activity.
            if (getView() instanceof Context) {
                Context mContext = (Context) getView();
                MyShutterCallback shutterCallback = null;
                // The sound setting defaults to on when no value is stored.
                if (SPUtils.getBoolean(SmartApplication.getContext(),"CAMERA_VOICE_KEY",true)) {
                    shutterCallback = new MyShutterCallback();
                    if (getView() != null)
                    getView().startTakePhoto();
                }
                mCameraOperate.takePhoto(mContext, shutterCallback, new RawPictureCallback(), new JpegPictureCallback());
            }
        }

        @Override
        public void setFocus() {
            mCameraOperate.autoFocus(new Camera.AutoFocusCallback() {

                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (getView() != null)
                        getView().focusComplete();
                }
            });
        }

        @Override
        public void changeCamera() {
            mCameraOperate.changeCamera();
        }

        @Override
        public void destroyCamera() {
            mCameraOperate.stopPreview();
            mCameraOperate.stopCamera();
        }

        @Override
        public void clearCameraStatus() {
            mCameraOperate.cleanCameraOption();
        }

        @Override
        public void onBleStatus(Status status) {
            // Only a disconnect matters here; other states are ignored.
            if (Status.DISCONNECTED == status){
                if (getView() != null)
                    getView().finishActivity();
            }
        }

        class JpegPictureCallback implements Camera.PictureCallback {

            @Override
            public void onPictureTaken(final byte[] jpegData, Camera camera) {
                // The view is told first, the save then starts on its own thread, and the
                // thumbnail is built on this callback's thread.
                if (getView() != null)
                    getView().takePhotonComplete();
                dealPhoto(jpegData);
                // The largest supported picture size and the current orientation are passed so the
                // thumbnail matches the saved shot.
                Camera.Size size = CameraSizeUntil.getMaxPictureSize(mCameraOperate.getTakeSizes());
                //获取拍照的方向
                float degrees = mCameraOperate.getPictureOrientation();

                Bitmap thumbBitmap = ImageUntil.getThumbFromPath(jpegData, size, 100, 200, degrees);

                if (getView() != null)
                    getView().dealPhotoComplete(thumbBitmap);
            }
        }

        private void dealPhoto(final byte[] jpegData){
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Context mContext = null;
                    // The save needs a Context, taken from an Activity view or from a Fragment
                    // view's activity.
                    if (getView() instanceof Activity){
                        mContext = (Context)getView();
                    }
                    if (getView() instanceof  Fragment){
                        mContext = ((Fragment)getView()).getActivity();
                    }
                    // With no Context nothing is saved, but the flag is still reset so later shots
                    // are not blocked.
                    if (mContext == null){
                        isTakePhoto = false;
                        return;
                    }

                    // The file is named with the current time in milliseconds plus ".jpeg".
                    ImageUntil.saveImge(mContext, jpegData, System.currentTimeMillis() + ".jpeg");
                    isTakePhoto = false;
                }
            });

            thread.start();
        }
    }
}

package pmpd.lenovo.presenter.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * The phone camera of the remote shutter screen (android.hardware.Camera): opens the back or front
 * camera, previews into the screen's surface turned to the display, focuses and takes pictures.
 */
public class CameraOperate {

    private static final CameraOperate INSTANCE = new CameraOperate();

    private Camera mCamera;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private SurfaceHolder mHolder;
    private int mDisplayOrientation;

    public static CameraOperate getInstance() {
        return INSTANCE;
    }

    public void openCamera() {
        if (mCamera == null) {
            mCamera = Camera.open(findCamera(mCameraId));
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = CameraSizeUntil.getMaxPictureSize(parameters.getSupportedPictureSizes());
            if (size != null) {
                parameters.setPictureSize(size.width, size.height);
                mCamera.setParameters(parameters);
            }
        }
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    public void setPreviewDisplay(SurfaceHolder holder) {
        mHolder = holder;
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(holder);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void startPreview(Activity activity, SurfaceView surfaceView) {
        if (mCamera == null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(findCamera(mCameraId), info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mDisplayOrientation = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            mDisplayOrientation = (info.orientation - degrees + 360) % 360;
        }
        mCamera.setDisplayOrientation(mDisplayOrientation);
        mCamera.startPreview();
    }

    public void takePhoto(Context context, Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (mCamera != null) {
            mCamera.takePicture(shutter, raw, jpeg);
        }
    }

    public void autoFocus(Camera.AutoFocusCallback callback) {
        if (mCamera != null) {
            mCamera.autoFocus(callback);
        }
    }

    public void changeCamera() {
        mCameraId = isFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        stopPreview();
        stopCamera();
        openCamera();
        setPreviewDisplay(mHolder);
        mCamera.setDisplayOrientation(mDisplayOrientation);
        mCamera.startPreview();
    }

    public boolean isFrontCamera() {
        return mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public List<Camera.Size> getTakeSizes() {
        return mCamera == null ? null : mCamera.getParameters().getSupportedPictureSizes();
    }

    /**
     * How far the taken picture is to be turned to stand upright.
     */
    public float getPictureOrientation() {
        return isFrontCamera() ? (360 - mDisplayOrientation) % 360 : mDisplayOrientation;
    }

    public void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    public void stopCamera() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    public void cleanCameraOption() {
        mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    }
}

/*
 * Puts the band into camera mode when the view is bound and shoots on every band key event or
 * shutter tap. The camera is opened on the first shot and reused for later shots; onPause and
 * onDestroyView release it, and the next shot opens it again. Each delivered picture raises a
 * counter shown in the tip text and is written as a timestamped JPEG. Destroying the view also
 * sends the request to leave camera mode.
 */
package com.obteto.interactivity.device.camera;

import android.hardware.Camera;
import android.os.Environment;
import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentCameraBinding;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * The band enters camera mode while this page shows; each press of its key (or the shutter
 * button) takes a photo with the back camera, saved under the app's Pictures folder.
 */
public class CameraFragment extends BaseFragment<FragmentCameraBinding, BaseViewModel> {
    /**
     * Null whenever no camera is held; takePhoto opens it, and onPause or onDestroyView release
     * it.
     */
    private Camera mCamera;
    /**
     * Counts delivered pictures, including ones with no data; releasing the camera does not reset
     * it.
     */
    private int mPhotoCount;

    public static CameraFragment getInstance() {
        return new CameraFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_camera;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new BaseViewModel(getContext()) {
        };
    }

    @Override
    protected void onBindingView() {
        mBinding.toolbar.setTitle(R.string.device_camera_title);
        mBinding.takePhotoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        DeviceBusinessComponentService device = BusinessHelper.getInstance().getDeviceBusinessComponentService();
        // The reply to entering camera mode is ignored; only a failure is shown.
        mViewModel.getDisposable().add(device.cameraMode(true).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mViewModel.showError(throwable.getMessage());
            }
        }));
        // Each emission is one key press, and observeOn keeps takePhoto and its view updates on
        // the main thread.
        mViewModel.getDisposable().add(device.addCameraListener().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                takePhoto();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mViewModel.showError(throwable.getMessage());
            }
        }));
    }

    public int getPhotoCount() {
        return mPhotoCount;
    }

    /**
     * Failures in opening, previewing or shooting, e.g. a camera held by another app, are caught
     * as RuntimeException and shown instead of ending the page.
     */
    void takePhoto() {
        try {
            if (mCamera == null) {
                mCamera = Camera.open();
                // The preview must be running before takePicture can be called.
                mCamera.startPreview();
            }
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    save(data);
                    // The preview stops after a picture is taken, so it is restarted here for the
                    // next shot.
                    camera.startPreview();
                }
            });
        } catch (RuntimeException e) {
            mViewModel.showError(e.getMessage());
        }
    }

    private void save(byte[] data) {
        // The counter rises before the null checks, so a shot that returns no data still counts.
        mPhotoCount++;
        mBinding.cameraTipTv.setText(getString(R.string.device_camera_photos, mPhotoCount));
        if (data == null || getContext() == null) {
            return;
        }
        // The app-specific external Pictures folder is used, and the current time in milliseconds
        // names each file.
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream even when the write fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (Exception e) {
            mViewModel.showError(e.getMessage());
        }
    }

    @Override
    public void onPause() {
        // Releasing here frees the camera while the page is paused; the next shot reopens it.
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        // The reply and any error are ignored, and this subscription is not added to the view
        // model's disposables.
        BusinessHelper.getInstance().getDeviceBusinessComponentService().cameraMode(false).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        });
        super.onDestroyView();
    }
}

package pmpd.lenovo.presenter.camera;

import android.hardware.Camera;

import java.util.List;

public class CameraSizeUntil {

    /**
     * The size with the most pixels (null for none).
     */
    public static Camera.Size getMaxPictureSize(List<Camera.Size> sizes) {
        Camera.Size max = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (max == null || size.width * size.height > max.width * max.height) {
                    max = size;
                }
            }
        }
        return max;
    }
}

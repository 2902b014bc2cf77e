package pmpd.lenovo.utils;

import android.app.Activity;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

public class ImageCropUtils {

    /** Crops the image at path with uCrop, at the given aspect ratio, into the cache folder. */
    public static void startCrop(Activity activity, String path, int requestCode, int aspectX, int aspectY) {
        Uri source = Uri.fromFile(new File(path));
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        UCrop.of(source, destination)
                .withAspectRatio(aspectX, aspectY)
                .start(activity, requestCode);
    }
}

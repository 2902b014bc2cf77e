package pmpd.lenovo.presenter.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photos of the remote shutter: saved under DCIM/SMART, the newest one as the history image, and
 * small rotated thumbnails.
 */
public class ImageUntil {

    static File getDirectory() {
        return new File(Environment.getExternalStorageDirectory(), "DCIM/SMART");
    }

    public static String saveImge(Context context, byte[] data, String name) {
        File directory = getDirectory();
        if (!directory.exists() && !directory.mkdirs()) {
            return null;
        }
        File file = new File(directory, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    /**
     * The newest saved photo, or null when there is none.
     */
    public static String getHistoryImage() {
        File[] files = getDirectory().listFiles();
        File newest = null;
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        return newest == null ? null : newest.getAbsolutePath();
    }

    /**
     * Decodes the JPEG scaled down to about width x height (the taken size tells the scale) and
     * turns it by degrees.
     */
    public static Bitmap getThumbFromPath(byte[] data, Camera.Size size, int width, int height, float degrees) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        if (size != null) {
            while (size.width / (sample * 2) >= width && size.height / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}

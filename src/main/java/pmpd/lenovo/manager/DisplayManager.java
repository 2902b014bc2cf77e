package pmpd.lenovo.manager;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Screen size, kept from the last activity that called init. */
public class DisplayManager {

    private static int sWidth;

    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        sWidth = metrics.widthPixels;
    }

    public static int getWidth() {
        return sWidth;
    }
}

package pmpd.lenovo.manager;

import android.graphics.Typeface;
import android.widget.TextView;

/** The number and tip faces of the older screens, from the platform's font families. */
public class FontManager {

    /** Bold digits. */
    public static void changeFontsDB(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }

    /** Medium digits. */
    public static void changeFontsDM(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    /** The camera tips' hand-written face. */
    public static void changeFontsWaWa(TextView textView) {
        textView.setTypeface(Typeface.create("casual", Typeface.NORMAL));
    }
}

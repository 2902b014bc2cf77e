/*
 * Small helpers for hiding the soft keyboard and checking the device language.
 */
package pmpd.lenovo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

public class AppUtils {

    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** True when the device language is Chinese. */
    public static boolean isChinaSetting() {
        // Matches any language code beginning with zh, whatever the country or script.
        return Locale.getDefault().getLanguage().startsWith("zh");
    }
}

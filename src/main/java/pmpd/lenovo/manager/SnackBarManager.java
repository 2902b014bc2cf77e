/*
 * Routes snack bar requests to the text-only bottom toast, using the given view only for its
 * context.
 */
package pmpd.lenovo.manager;

import android.support.annotation.NonNull;
import android.view.View;

public class SnackBarManager {
    /*用于提示框*/
    public static void showSnackBar(@NonNull View view, String text, int time){
        ToastManager.showBottom(view.getContext(), text, time);
    }
}

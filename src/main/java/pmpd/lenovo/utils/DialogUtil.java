/*
 * Creates the app's prompt and loading dialogs. A prompt is built fresh on each call with a check
 * or error icon and closes itself. The loading dialog is cached in a static field and reused while
 * the same context asks for it.
 */
package pmpd.lenovo.utils;

import android.content.Context;

import pmpd.lenovo.R;
import pmpd.lenovo.view.LoadingDialog;
import pmpd.lenovo.view.contactperson.PromptDialog;

public class DialogUtil {
    /**
     * One LoadingDialog at a time, rebuilt when a caller passes another screen than the one it
     * belongs to. volatile supports the double-checked lock below.
     */
    private static volatile LoadingDialog mLoadingDialog;

    public static void showPrompt(Context context, boolean isMark, String msg) {
        int mark = isMark ?
                R.mipmap.icon_right :
                R.mipmap.icon_error;
        // Appending "" turns a null msg into the text "null" instead of passing null.
        PromptDialog dialog = new PromptDialog(context, R.style.PromptDialogStyle, mark, msg + "");
        dialog.autoDismiss();
    }

    public static LoadingDialog showLoading(Context context) {
        return getLoadingInstance(context);
    }


    public static LoadingDialog getLoadingInstance(Context context) {
        // Compares identity against the owner activity. A different context, or a dialog without
        // an owner, causes a new LoadingDialog to be built.
        if (mLoadingDialog == null || mLoadingDialog.getOwnerActivity() != context) {
            synchronized (LoadingDialog.class) {
                if (mLoadingDialog == null || mLoadingDialog.getOwnerActivity() != context) {
                    mLoadingDialog = new LoadingDialog(context, R.style.PromptDialogStyle);
                }
            }
        }
        return mLoadingDialog;
    }
}

/*
 * Shows list-style AlertDialogs offering delete, or delete and rename, and passes the index of the
 * tapped item to a listener supplied by the caller. The most recently shown dialog is kept in a
 * static field so that dismiss() can close it from elsewhere. Each show call replaces that
 * reference, so only the latest dialog can be closed this way.
 */
package com.obteto.interactivity.bloodPressure.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.obteto.interactivity.bloodPressure.R;

public class MyDlgUtils {

    /**
     * Shared by all callers and overwritten by every show call; it stays null until the first
     * dialog is shown.
     */
    private static AlertDialog alertDialog;
    private static AlertDialog.Builder normaldialog;

    public static void showNormalDelDlg(Context context, final onClickedListener onClickedListener){
        normaldialog = new AlertDialog.Builder(context);
        String[] items=new String[]{context.getResources().getString(R.string.plan_delete)};

        normaldialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // Index 0 is the only item, delete. The dialog is passed along with it.
                onClickedListener.onClicked(dialog,i);
            }
        });
        alertDialog = normaldialog.show();
    }

    public static void showNormalMultiSelectDlg(Context context, final onClickedListener onClickedListener){
        normaldialog = new AlertDialog.Builder(context);
        String[] items=new String[]{context.getResources().getString(R.string.plan_delete),context.getResources().getString(R.string.plan_editname)};

        normaldialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // Index 0 is delete and index 1 is edit name, matching the order of the items
                // array.
                onClickedListener.onClicked(dialog,i);
            }
        });
        alertDialog = normaldialog.show();
    }

    /**
     * Callback for item taps, receiving the dialog and the zero-based position of the tapped item.
     */
    public interface onClickedListener{
        public void onClicked(DialogInterface dialog,int i);
    }

    /**
     * Does nothing if no dialog has been shown yet.
     */
    public static void dismiss(){
        if(alertDialog != null){
            alertDialog.dismiss();
        }
    }
}

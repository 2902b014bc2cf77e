package com.obteto.basicres.base;

import android.app.ProgressDialog;
import android.content.Context;

/** A spinning progress dialog with a message. */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }
}

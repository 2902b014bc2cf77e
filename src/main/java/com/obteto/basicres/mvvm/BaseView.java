package com.obteto.basicres.mvvm;

import android.support.v7.app.AlertDialog;

/**
 * What a screen shows for its view model: messages, errors, the progress dialog, and leaving.
 */
public interface BaseView {
    void showProgressDialog(int messageRes);

    void showProgressDialog(String message);

    void dismissProgressDialog();

    void showMsg(String message);

    void showError(String message);

    void pop();

    void finish();

    AlertDialog.Builder buildAlertDialog();
}

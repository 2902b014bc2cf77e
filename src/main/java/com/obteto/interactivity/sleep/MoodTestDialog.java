package com.obteto.interactivity.sleep;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Explains the mood test: shown on the first visit and from the toolbar's right button.
 */
public class MoodTestDialog {
    private final AlertDialog mDialog;

    public MoodTestDialog(Context context) {
        mDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.sleep_mood_test_title)
                .setMessage(R.string.sleep_mood_test_tip)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public void show() {
        mDialog.show();
    }
}

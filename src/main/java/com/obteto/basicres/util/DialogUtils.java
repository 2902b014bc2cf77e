/*
 * Builds ChooseTimeDialog instances for a start and an end time, with or without custom titles.
 * Each dialog is returned unshown, so the caller must show it.
 */
package com.obteto.basicres.util;

import android.content.Context;

import com.obteto.basicres.util.dialog.ChooseTimeDialog;

public class DialogUtils {

    /** A start/end time dialog opened at the given minutes of the day. */
    public static ChooseTimeDialog startTimePicker(Context context, int startMinutes, int endMinutes, int type) {
        // With no titles given, null is handed to the dialog for both.
        return new ChooseTimeDialog(context, startMinutes, endMinutes, null, null);
    }

    public static ChooseTimeDialog startTimePicker(Context context, int startMinutes, int endMinutes, int type,
                                                   String startTitle, String endTitle) {
        return new ChooseTimeDialog(context, startMinutes, endMinutes, startTitle, endTitle);
    }
}

package com.obteto.interactivity.bloodPressure.utils;

import android.content.Context;

import com.obteto.interactivity.bloodPressure.R;

/**
 * Conclusion text of a blood-pressure panel (type 4 average, 5 highest, 6 lowest): the panel's
 * name and whether its systolic/diastolic pair is low (below 90/60), high (140/90 or more) or normal.
 */
public class BloodPressureDocuments {
    static final int SYS_LOW = 90, SYS_HIGH = 140, DIA_LOW = 60, DIA_HIGH = 90;

    public static int zone(int high, int low) {
        if (high < SYS_LOW || low < DIA_LOW) {
            return R.string.blood_document_low;
        }
        if (high >= SYS_HIGH || low >= DIA_HIGH) {
            return R.string.blood_document_high;
        }
        return R.string.blood_document_normal;
    }

    public static String getDocument(Context context, int high, int low, int type) {
        int panel = type == 4 ? R.string.blood_average : type == 5 ? R.string.blood_highest : R.string.blood_lowest;
        return context.getString(zone(high, low), context.getString(panel), high + "/" + low);
    }
}

package com.obteto.interactivity.heart.utils;

import android.content.Context;

import com.obteto.interactivity.heart.R;

/**
 * Conclusion text of a heart-rate panel. The code names the panel: 12000 / 16000 resting average
 * (week / month), 13000 / 17000 days over the limit, others the lowest average.
 */
public class HeartRateDocuments {

    public static String getDocument(Context context, int value, int code) {
        if (code == 12000 || code == 16000) {
            int res = value < 60 ? R.string.heart_document_rest_low : value <= 100 ? R.string.heart_document_rest_normal : R.string.heart_document_rest_high;
            return context.getString(res, value);
        }
        if (code == 13000 || code == 17000) {
            return value == 0 ? context.getString(R.string.heart_document_limit_none) : context.getString(R.string.heart_document_limit_some, value);
        }
        return context.getString(value < 40 ? R.string.heart_document_min_low : R.string.heart_document_min_normal, value);
    }
}

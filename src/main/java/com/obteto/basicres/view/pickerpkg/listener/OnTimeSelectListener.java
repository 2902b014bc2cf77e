package com.obteto.basicres.view.pickerpkg.listener;

import android.view.View;

import java.util.Date;

/** index is 12 when the morning is picked in 12-hour mode, else 24. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v, int index);
}

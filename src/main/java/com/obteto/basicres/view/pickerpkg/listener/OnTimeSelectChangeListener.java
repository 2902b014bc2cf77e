package com.obteto.basicres.view.pickerpkg.listener;

import java.util.Date;

/** Told on every wheel change; index as in OnTimeSelectListener. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date, int index);
}

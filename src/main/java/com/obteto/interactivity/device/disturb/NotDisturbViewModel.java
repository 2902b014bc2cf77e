/*
 * Adapts a NotDisturbInfoModel for one list row: getTimeText joins start and end, so 22:00 and
 * 07:00 give "22:00 - 07:00", and isOpen passes the select flag through.
 */
package com.obteto.interactivity.device.disturb;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.interactivity.device.model.NotDisturbInfoModel;

/**
 * One do-not-disturb period row: "start - end" and its switch.
 */
public class NotDisturbViewModel extends BaseViewModel {
    private NotDisturbInfoModel mModel;

    public NotDisturbViewModel(Context context, NotDisturbInfoModel model) {
        super(context);
        mModel = model;
    }

    public void setNotDisturbInfoModel(NotDisturbInfoModel model) {
        mModel = model;
        // Tells observers of the whole object, such as a row binding that registered it, to
        // rebind.
        notifyChange();
    }

    public String getTimeText() {
        return mModel.getStartTime() + " - " + mModel.getEndTime();
    }

    public boolean isOpen() {
        return mModel.isSelect();
    }
}

package com.obteto.interactivity.device.alarm;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;

/**
 * Alarm editing: the snooze row shows only for bands with the new alarm function.
 */
public class EditAlarmViewModel extends BaseViewModel {
    public ObservableBoolean mRemindLater = new ObservableBoolean();

    public EditAlarmViewModel(Context context) {
        super(context);
        mRemindLater.set(BusinessHelper.getInstance().getDeviceBusinessComponentService().newAlarm());
    }
}

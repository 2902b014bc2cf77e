package com.obteto.interactivity.device.search;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;

/**
 * First guide page: Bluetooth state. Entering the guide is remembered, so the start flow shows
 * it only once.
 */
public class SearchDeviceGuideViewModel extends BaseViewModel {
    public ObservableBoolean mReqVisitorSuccess = new ObservableBoolean();

    public SearchDeviceGuideViewModel(Context context) {
        super(context);
        BusinessHelper.getInstance().getDeviceBusinessComponentService().setIntoSearchGuide(true);
    }

    public boolean isBleEnable() {
        return BusinessHelper.getInstance().getDeviceBusinessComponentService().isBleEnable();
    }

    public boolean setBleEnable(boolean enable) {
        return BusinessHelper.getInstance().getDeviceBusinessComponentService().setBleEnable(enable);
    }
}

/*
 * Holds the phone number and country code from the bind page. setPhone notifies BR.phone so bound
 * views refresh, while setCountryCode notifies nothing. nextStep hands the request to reqCode,
 * which reports through mSuccess.
 */
package com.obteto.interactivity.login.bind;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

import com.obteto.basicres.util.AppKeyManager;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.login.BR;
import com.obteto.interactivity.login.BaseLoginViewModel;

/**
 * Binds a phone number to a third-party account: sends the binding code to the phone.
 */
public class BindPhoneViewModel extends BaseLoginViewModel {

    public ObservableBoolean mSuccess = new ObservableBoolean();
    private String mPhone;
    private String mCountryCode;

    public BindPhoneViewModel(Context context) {
        super(context);
    }

    @Bindable
    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
        notifyPropertyChanged(BR.phone);
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public void nextStep(String platName) {
        // replace strips every "+", so "+86" is sent as "86". setCountryCode must run before
        // nextStep, since a null code throws here.
        reqCode(BusinessHelper.getInstance().getLoginBusinessComponentService().bindPhoneCode(mPhone,
                mCountryCode.replace("+", ""), getTypeByPlatName(platName), AppKeyManager.getKey(platName)), mSuccess);
    }
}

/*
 * Holds the phone number and country code for registration and turns them into the SMS code
 * request. It matches the find-by-phone model apart from the 1 it sends. The register-phone
 * binding reads phone, countryCode and enable from it and writes phone back.
 */
package com.obteto.interactivity.login.register.phone;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

import com.obteto.basicres.util.RegexUtils;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.login.BR;
import com.obteto.interactivity.login.BaseLoginViewModel;

/**
 * Register by phone: the country code, the phone number and the next step, which sends the SMS code.
 */
public class PhoneRegisterViewModel extends BaseLoginViewModel {

    public ObservableBoolean mSuccess = new ObservableBoolean();
    private String mPhone;
    private String mCountryCode;
    private String mCountryName;

    public PhoneRegisterViewModel(Context context) {
        super(context);
        mCountryCode = BusinessHelper.getInstance().getLoginBusinessComponentService().getCountryCode();
    }

    @Bindable
    public String getPhone() {
        return mPhone;
    }

    /**
     * Called by the two-way binding on each edit. Notifying enable lets the bound next button
     * re-check the number.
     */
    public void setPhone(String phone) {
        mPhone = phone;
        notifyPropertyChanged(BR.phone);
        notifyPropertyChanged(BR.enable);
    }

    @Bindable
    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
        notifyPropertyChanged(BR.countryCode);
    }

    public String getCountryName() {
        return mCountryName;
    }

    public void setCountryName(String countryName) {
        mCountryName = countryName;
    }

    /**
     * Derived from mPhone alone, which is why setCountryCode does not notify it.
     */
    @Bindable
    public boolean isEnable() {
        return RegexUtils.isMobileExact(mPhone);
    }

    public void onNextClick() {
        // The country code goes without its plus sign, so "+1" becomes "1".
        reqCode(BusinessHelper.getInstance().getLoginBusinessComponentService()
                .phoneCode(mPhone, mCountryCode.replace("+", ""), 1), mSuccess);
    }
}

/*
 * The e-mail lives in an ObservableField while the page binds to the email and enable properties.
 * setEmail is the path that keeps both in step, and onNextClick hands the service request to
 * reqCode together with mSuccess.
 */
package com.obteto.interactivity.login.find.email;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.obteto.basicres.util.RegexUtils;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.login.BR;
import com.obteto.interactivity.login.BaseLoginViewModel;

/**
 * Find the account by e-mail: the e-mail and the next step, which sends the code by e-mail.
 */
public class FindByEmailViewModel extends BaseLoginViewModel {

    public ObservableBoolean mSuccess = new ObservableBoolean();
    public ObservableField<String> mEmail = new ObservableField<>();

    public FindByEmailViewModel(Context context) {
        super(context);
    }

    @Bindable
    public String getEmail() {
        return mEmail.get();
    }

    /**
     * Writing mEmail directly would skip these two notifications, so bound views of email and
     * enable would not refresh.
     */
    public void setEmail(String email) {
        mEmail.set(email);
        notifyPropertyChanged(BR.email);
        notifyPropertyChanged(BR.enable);
    }

    @Bindable
    public boolean isEnable() {
        return RegexUtils.isEmail(mEmail.get());
    }

    public void onNextClick() {
        reqCode(BusinessHelper.getInstance().getLoginBusinessComponentService().emailCode(mEmail.get(), 2), mSuccess);
    }
}

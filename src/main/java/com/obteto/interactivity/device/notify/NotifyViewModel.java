package com.obteto.interactivity.device.notify;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.google.gson.Gson;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.model.NotifyModel;

import io.reactivex.observers.DisposableSingleObserver;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyViewModel extends BaseViewModel {

    ObservableField<NotifyModel> mNotifyModel = new ObservableField<>();
    /**
     * Whether the device supports shake refuse. It is read once, at construction.
     */
    ObservableBoolean mShackRefuseFunction = new ObservableBoolean();
    ObservableBoolean mShackRefuseVisible = new ObservableBoolean();
    /**
     * Every result notifies observers, even when the value is unchanged. It ends true after
     * success and false after failure. notifyChange is used because set() with the same value does
     * not notify.
     */
    ObservableBoolean mSetSuccess = new ObservableBoolean();
    ObservableBoolean mRefuseSwitch = new ObservableBoolean();
    /**
     * Kept from getRefuseSwitch so setRefuseSwitch sends it back unchanged. It stays false until
     * that status loads.
     */
    private boolean mLightScreen = false;

    public NotifyViewModel(Context context) {
        super(context);
        mShackRefuseFunction.set(BusinessHelper.getInstance().getDeviceBusinessComponentService().shakeRefuse());
    }

    public void initNotifyStatus() {
        // Errors are ignored and the model stays null, which keeps the switches off and the app
        // reminder page closed.
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService().getNotifySwitchStatus().subscribeWith(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                mNotifyModel.set(new Gson().fromJson(s, NotifyModel.class));
                if (mNotifyModel.get() != null) {
                    // Mirrors each stored state into the per-app switches. Only 1 counts as on.
                    setNotifySwitch("Phone", mNotifyModel.get().getCall() == 1);
                    setNotifySwitch("Message", mNotifyModel.get().getMessage() == 1);
                    setNotifySwitch("WeChat", mNotifyModel.get().getWeChat() == 1);
                    setNotifySwitch("QQ", mNotifyModel.get().getQq() == 1);
                    setNotifySwitch("Sina", mNotifyModel.get().getWeibo() == 1);
                    setNotifySwitch("Tim", mNotifyModel.get().getTim() == 1);
                    setNotifySwitch("Facebook", mNotifyModel.get().getFacebook() == 1);
                    setNotifySwitch("Twitter", mNotifyModel.get().getTwitter() == 1);
                    setNotifySwitch("Skype", mNotifyModel.get().getSkype() == 1);
                    setNotifySwitch("whatsApp", mNotifyModel.get().getWhatsapp() == 1);
                    setNotifySwitch("Line", mNotifyModel.get().getLine() == 1);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * Sends the whole switch set. The eleventh argument is always 1, whatever the model holds.
     */
    public void setNotifySwitch(NotifyModel model) {
        showProgressDialog(R.string.loading);
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService().setNotifySwitch2(model.getQq(),
                model.getWeChat(), model.getSkype(), model.getWeibo(),
                model.getFacebook(), model.getTwitter(), model.getWhatsapp(),
                model.getLine(), model.getCall(), model.getMessage(),
                1, model.getCalendar(), model.getEmail(),
                model.getContact(), model.getTim(), model.getTaobao(),
                model.getJd(), model.getDingding(), model.getInstagram()).subscribeWith(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                dismissProgressDialog();
                showMsg(R.string.device_set_success);
                if (mSetSuccess.get()) {
                    mSetSuccess.notifyChange();
                } else {
                    mSetSuccess.set(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                showError(e.getMessage());
                if (mSetSuccess.get()) {
                    mSetSuccess.set(false);
                } else {
                    mSetSuccess.notifyChange();
                }
            }
        }));
    }

    public void getRefuseSwitch() {
        // A missing key throws JSONException, so neither value is updated.
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService().getShakeRefuseCallStatus().subscribeWith(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    mLightScreen = object.getBoolean("lightScreen");
                    mRefuseSwitch.set(object.getBoolean("refuseCall"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    public void setRefuseSwitch(boolean isOpen) {
        showProgressDialog(R.string.loading);
        // The light screen value is resent as last loaded. Only the refuse flag changes.
        getDisposable().add(BusinessHelper.getInstance().getDeviceBusinessComponentService().setFunctionSwitch(mLightScreen ? 1 : 0, isOpen ? 1 : 0).subscribeWith(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
                showMsg(R.string.device_set_success);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                showError(e.getMessage());
            }
        }));
    }

    /**
     * Fire-and-forget, with no progress dialog and no result handling.
     */
    public void setNotifySwitch(String app, boolean isOpen) {
        BusinessHelper.getInstance().getDeviceBusinessComponentService().setNotifySwitch(app, isOpen);
    }
}

/*
 * Fetches weather details through the weather business service and publishes the outcome in three
 * observable fields that a bound view watches. A successful reply is parsed from JSON into a
 * WeatherEntity. A failure marks the refresh result as failed, then either raises the GPS flag
 * when location services are off or reports an error message. The subscription is added to the
 * base class's disposable container.
 */
package com.obteto.interactivity.weather;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.weather.WeatherEntity;
import com.obteto.business.util.GpsUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

public class WeatherViewModel extends BaseViewModel {

    public ObservableField<WeatherEntity> mWeatherEntity = new ObservableField<>();
    /**
     * True after the last request succeeded, false after it failed; observers get a notification
     * either way when a request ends.
     */
    public ObservableBoolean mRefreshFinish = new ObservableBoolean();
    /**
     * Signalled when a request fails while GPS is off.
     */
    public ObservableBoolean mNeedGpsService = new ObservableBoolean();

    public WeatherViewModel(Context context) {
        super(context);
    }

    public void getWeatherDetails() {
        Disposable disposable = BusinessHelper.getInstance().getWeatherBusinessComponentService().getWeatherDetails(mContext)
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // ObservableBoolean.set notifies only when the value changes, so a second
                        // success in a row uses notifyChange to make observers react again; the
                        // error path mirrors this with false.
                        if(!mRefreshFinish.get()){
                            mRefreshFinish.set(true);
                        }else{
                            mRefreshFinish.notifyChange();
                        }
                        // Set after the refresh flag is signalled, so flag observers run before
                        // the new entity is visible.
                        mWeatherEntity.set(new Gson().fromJson(s,WeatherEntity.class));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mRefreshFinish.get()){
                            mRefreshFinish.set(false);
                        }else{
                            mRefreshFinish.notifyChange();
                        }
                        // With GPS off no error message is shown; only the GPS flag is signalled.
                        if (!GpsUtils.isOPen(mContext)) {
                            if(!mNeedGpsService.get()){
                                mNeedGpsService.set(true);
                            }else{
                                mNeedGpsService.notifyChange();
                            }
                        }else{
                            // A message containing the location SDK's error-code address is shown
                            // as the generic no-network string; any other message is passed to
                            // showError unchanged.
                            if((e.getMessage()!=null&&!TextUtils.isEmpty(e.getMessage())&&e.getMessage().contains("http://lbs.amap.com/api/android-location-sdk/guide/utilities/errorcode/")))
                            {
                                showError(mContext.getString(R.string.not_network));
                            }else{
                                showError(e.getMessage());
                            }
                        }
                    }
                });
        // Tracking the subscription in the base class's container ties its lifetime to this view
        // model.
        getDisposable().add(disposable);
    }

}

/*
 * Heart-rate card model that sets a fixed icon, title and background. Each time the card becomes
 * visible, it fetches today's heart-rate summary from the heart-rate service. The reply is a JSON
 * string whose latest reading and reading time fill mHeartRate and mHeartRateTime in the base
 * class, which the layout observes. A missing, zero or negative reading, or a reply that fails to
 * parse, resets both fields to 0 and "--:--".
 */
package com.obteto.interactivity.home.health;

import android.content.Context;
import android.util.Log;

import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.home.BR;
import com.obteto.interactivity.home.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class HomeHealthHeartRateModel extends HomeHealthModel{
    private static final String TAG = HomeHealthHeartRateModel.class.getSimpleName();
    private Context mContext;
    public HomeHealthHeartRateModel(Context context) {
        super(context);
        mContext = context;
        init();
    }


    private void init(){
        mIconRes.set(R.mipmap.home_icon_heart);
        mTitle.set(mContext.getString(R.string.heart_title));
        mTopRes.set((mContext.getResources().getDrawable(R.drawable.shape_home_health_hr_bg)));
        isHeartRate.set(true);
        // Notifying visitor makes the layout re-read isVisitor, so the login state is picked up
        // again each time init runs.
        notifyPropertyChanged(BR.visitor);
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // Re-applies the fixed look before each request.
        init();
        reqTheHeartRateData();
    }

    private void reqTheHeartRateData(){
        // The service call runs on the io scheduler and the consumer runs on the main thread. The
        // subscription is held in getDisposable().
        getDisposable().add(BusinessHelper.getInstance().getHeartRateInteractivityComponentService().getHeartRateForDay()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            JSONObject object = new JSONObject(s);
                           long latestHeartRateTime = object.optLong("latestHeartRateTime",0);
                           int latestHeartRate = object.optInt("latestHeartRate");
                            // The stored time is treated as seconds and scaled by 1000 to the
                            // milliseconds Date expects, then shown as HH:mm in the default time
                            // zone.
                            Date date = new Date(latestHeartRateTime*1000);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                            if (latestHeartRate > 0){
                                mHeartRate.set(latestHeartRate);
                                mHeartRateTime .set(simpleDateFormat.format(date));
                            }else {
                                mHeartRate .set(0);
                                mHeartRateTime .set("--:--");
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            mHeartRate .set(0);
                            mHeartRateTime .set("--:--");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stream errors are only logged, leaving the previous values on screen.
                        Log.w(TAG, "accept: ",throwable);
                    }
                }));
    }
}

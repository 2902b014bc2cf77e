/*
 * Turns the blood-pressure service's daily report into the dashboard card's reading and time. The
 * constructor and each onVisible set the card's icon, title and background. onVisible then
 * subscribes to getBloodPressureForDay, parses the JSON on the main thread and writes mBlood and
 * mBloodTime. The subscription goes into the shared disposable so it ends with the model.
 */
package com.obteto.interactivity.home.health;

import android.content.Context;
import android.util.Log;

import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.home.BR;
import com.obteto.interactivity.home.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Blood-pressure card of the home dashboard: today's latest reading and its time.
 */
public class HomeHealthBloodModel extends HomeHealthModel {
    private static final String TAG = HomeHealthBloodModel.class.getSimpleName();

    public HomeHealthBloodModel(Context context) {
        super(context);
        init();
    }

    private void init() {
        mIconRes.set(R.mipmap.home_icon_blood);
        mTitle.set(mContext.getString(R.string.blood_title));
        mTopRes.set(mContext.getResources().getDrawable(R.drawable.shape_home_health_bp_bg));
        isBlood.set(true);
        // Announces the visitor property so views bound to it refresh after the card's look is
        // set.
        notifyPropertyChanged(BR.visitor);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Re-applied on every show so the card looks right even if shared fields were changed
        // meanwhile.
        init();
        getDisposable().add(BusinessHelper.getInstance().getBloodPressureInteractivityComponentService().getBloodPressureForDay()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Malformed JSON throws here; RxJava routes that to the error consumer below,
                    // which only logs it.
                    JSONObject object = new JSONObject(s);
                    // Missing keys read as 0, which sends the card to the empty branch.
                    int high = object.optInt("recentHighP");
                    int low = object.optInt("recentLowP");
                    long time = object.optLong("recentTime");
                    // Only the high value decides: 120 and 80 show "120/80", while high 0 shows
                    // "0/0" and "--:--" whatever low is.
                    if (high > 0) {
                        mBlood.set(high + "/" + low);
                        // recentTime is in seconds, so it is multiplied by 1000 for Date; HH:mm
                        // uses the device's default time zone.
                        mBloodTime.set(new SimpleDateFormat("HH:mm").format(new Date(time * 1000)));
                    } else {
                        mBlood.set("0/0");
                        mBloodTime.set("--:--");
                    }
                }, throwable -> Log.w(TAG, "accept: ", throwable)));
    }
}

/*
 * Exposes the heart-rate module to the rest of the app. It opens HeartRateActivity and fetches
 * today's heart-rate text from the business heart-rate service, while its install hooks do
 * nothing.
 */
package com.obteto.interactivity.heart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obteto.business.BusinessHelper;
import com.obteto.business.base.component.BaseHeartRateInteractivityComponent;
import com.obteto.interactivity.bloodPressure.utils.DataUtil;

import io.reactivex.Single;

import java.util.Calendar;

public class HeartRateInteractivityComponent extends BaseHeartRateInteractivityComponent {
    @Override
    public void allInstall(Context application) {

    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public void onInstall(Context application) {

    }

    @Override
    public void onUninstall(Context application) {

    }

    @Override
    public void startHeartRateActivity(Activity activity) {
        Intent it = new Intent(activity, HeartRateActivity.class);
        activity.startActivity(it);
    }

    @Override
    public Single<String> getHeartRateForDay() {
        // Hour, minute and second are set to zero, so the date passed on is the start of today in
        // the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        int age = DataUtil.getAge();
        // The date is passed with the age from DataUtil and false, and the returned Single comes
        // straight from the service.
        return BusinessHelper.getInstance().getHeartRateBusinessComponentService().getHeartRateForDay(calendar.getTime(), age, false);
    }
}

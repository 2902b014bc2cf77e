/*
 * Implements the blood-pressure interactivity service: one call opens BloodPressureActivity from a
 * given activity, and another fetches the current day's readings from the business service that
 * BusinessHelper supplies. The install hooks do nothing.
 */
package com.obteto.interactivity.bloodPressure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obteto.business.BusinessHelper;
import com.obteto.business.component.BloodPressureInteractivityComponentService;

import io.reactivex.Single;

import java.util.Date;

/**
 * Blood-pressure interactivity component: opens BloodPressureActivity and hands on today's readings.
 */
public class BloodPressureInteractivityComponent implements BloodPressureInteractivityComponentService {

    @Override
    public void startBloodPressureActivity(Activity context) {
        // A null activity is ignored rather than causing a failure.
        if (context != null) {
            context.startActivity(new Intent(context, BloodPressureActivity.class));
        }
    }

    @Override
    public Single<String> getBloodPressureForDay() {
        // new Date() is the moment of this call, so the day is fixed when the Single is built, not
        // when it is subscribed.
        return BusinessHelper.getInstance().getBloodPressureBusinessComponentService().getBloodPressureForDay(new Date());
    }

    @Override
    public void allInstall(Context context) {

    }

    @Override
    public void onInstall(Context context) {

    }

    @Override
    public void onUninstall(Context context) {

    }

    @Override
    public String getVersion() {
        return VERSION_NAME;
    }
}

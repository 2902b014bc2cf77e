/*
 * Starts the sport screen and reports the state and type of the sport in progress, reading them
 * from static fields of BaseSportService rather than holding them itself; the install hooks do
 * nothing.
 */
package com.obteto.interactivity.runner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obteto.business.component.SportInteractivityComponentService;
import com.obteto.interactivity.runner.service.BaseSportService;
import com.obteto.interactivity.runner.ui.SportActivity;

/**
 * The sport module: opens the sport screens and tells the state of the sport in progress, which
 * the sport services keep (state 1 running, 2 paused, 3 stopped; type -1 none, 0 run, 1 climb,
 * 2 ride).
 */
public class SportInteractivityComponent implements SportInteractivityComponentService {

    @Override
    public void startSportActivity(Context context) {
        Intent intent = new Intent(context, SportActivity.class);
        // Starting an activity from a context that is not an Activity, such as an application or
        // service context, needs FLAG_ACTIVITY_NEW_TASK or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void startSportActivity(Activity activity, int sportType) {
        Intent intent = new Intent(activity, SportActivity.class);
        // SportActivity reads the chosen type from this extra under KEY_TYPE.
        intent.putExtra(SportActivity.KEY_TYPE, sportType);
        activity.startActivity(intent);
    }

    @Override
    public int getSportState() {
        // Read straight from the service class, so this is whatever the running sport service last
        // set.
        return BaseSportService.mSportState;
    }

    @Override
    public int getSportType() {
        return BaseSportService.mSportType;
    }

    @Override
    public String getVersion() {
        return VERSION_NAME;
    }

    @Override
    public void onInstall(Context context) {
    }

    @Override
    public void allInstall(Context context) {
    }

    @Override
    public void onUninstall(Context context) {
    }
}

/*
 * Uploads locally stored sport records to the server in four passes, in this order: run, ride,
 * climb, swim. IntentService handles queued intents one at a time on a worker thread, which is why
 * the blocking *DetailSync calls can run here. Each pass fetches a list from the sport component
 * service and uploads each entry on its own. It then sets the entry's upload flag and saves that
 * state back.
 */
package com.obteto.interactivity.runner.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.sport.ClimbEntity;
import com.obteto.business.component.entity.sport.RideEntity;
import com.obteto.business.component.entity.sport.RunEntity;
import com.obteto.business.component.entity.sport.SwimEntity;

import java.util.List;

public class UploadSportHistoryService extends IntentService {

    private static final String TAG = "UploadSportService";
    private static final String SERVICE_NAME = "UploadSportHistoryService";

    public UploadSportHistoryService() {
        // IntentService uses this name for its worker thread.
        super(SERVICE_NAME);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        uploadRun();
        uploadRide();
        uploadClimb();
        uploadSwim();
    }

    private void uploadRun() {
        List<RunEntity> historyList = BusinessHelper.getInstance()
                .getSportBusinessComponentService()
                .listAllRunNoUpload();
        // A null list only logs and skips the pass, while an empty list skips the loop and logs
        // that the upload finished.
        if (historyList == null) {
            Log.i(TAG, "uploadRun: No Local History....");
        } else {
            Log.i(TAG, "uploadRun:Local History Size =" + historyList.size());
            for (int i = 0; i < historyList.size(); i++) {
                RunEntity runEntity = historyList.get(i);
                // A failure on one record is logged, and the loop moves on to the rest of the
                // list.
                try {
                    BusinessHelper.getInstance()
                            .getSportBusinessComponentService()
                            .uploadRunDetailSync(runEntity);
                    // The flag is set only after the sync upload returns without throwing, and it
                    // is then saved; a record that fails is not marked, so its stored state stays
                    // as it was.
                    runEntity.upload = true;
                    BusinessHelper.getInstance()
                            .getSportBusinessComponentService()
                            .updateRunState(runEntity);
                    Log.i(TAG, "uploadRun: upload success +1");
                } catch (Exception e) {
                    Log.e(TAG, "uploadRun: upload fail:" + e.getLocalizedMessage(), e);
                }
            }
            Log.i(TAG, "uploadRun: upload finish");
        }
    }

    private void uploadRide() {
        List<RideEntity> historyList = BusinessHelper.getInstance()
                .getSportBusinessComponentService()
                .listAllRideNoUpload();
        // A null list ends the ride pass at once.
        if (historyList == null) {
            Log.i(TAG, "uploadRide: No Local History....");
        } else {
            Log.i(TAG, "uploadRide:Local History Size =" + historyList.size());
            for (int i = 0; i < historyList.size(); i++) {
                RideEntity rideEntity = historyList.get(i);
                try {
                    BusinessHelper.getInstance()
                            .getSportBusinessComponentService()
                            .uploadRideDetailSync(rideEntity);
                    // A ride is marked and saved only after its upload succeeds.
                    rideEntity.upload = true;
                    BusinessHelper.getInstance()
                            .getSportBusinessComponentService()
                            .updateRideState(rideEntity);
                    Log.i(TAG, "uploadRide: upload success +1");
                } catch (Exception e) {
                    Log.e(TAG, "uploadRide: upload fail:" + e.getLocalizedMessage(), e);
                }
            }
            Log.i(TAG, "uploadRide: upload finish");
        }
    }

    private void uploadClimb() {
        List<ClimbEntity> historyList = BusinessHelper.getInstance()
                .getSportBusinessComponentService()
                .listAllClimbNoUpload();
        // A null list ends the climb pass at once.
        if (historyList == null) {
            Log.i(TAG, "uploadClimb: No Local History....");
        } else {
            Log.i(TAG, "uploadClimb:Local History Size =" + historyList.size());
            for (int i = 0; i < historyList.size(); i++) {
                ClimbEntity climbEntity = historyList.get(i);
                try {
                    BusinessHelper.getInstance()
                            .getSportBusinessComponentService()
                            .uploadClimbDetailSync(climbEntity);
                    // A climb is marked and saved only after its upload succeeds.
                    climbEntity.upload = true;
                    BusinessHelper.getInstance()
                            .getSportBusinessComponentService()
                            .updateClimbState(climbEntity);
                    Log.i(TAG, "uploadClimb: upload success +1");
                } catch (Exception e) {
                    Log.e(TAG, "uploadClimb: upload fail:" + e.getLocalizedMessage(), e);
                }
            }
            Log.i(TAG, "uploadClimb: upload finish");
        }
    }

    private void uploadSwim() {
        List<SwimEntity> historyList = BusinessHelper.getInstance()
                .getSportBusinessComponentService()
                .listAllSwimNoUpload();
        // A null list ends the swim pass at once.
        if (historyList == null) {
            Log.i(TAG, "uploadSwim: No Local History....");
        } else {
            Log.i(TAG, "uploadSwim:Local History Size =" + historyList.size());
            for (int i = 0; i < historyList.size(); i++) {
                SwimEntity swimEntity = historyList.get(i);
                try {
                    BusinessHelper.getInstance()
                            .getSportBusinessComponentService()
                            .uploadSwimDetailSync(swimEntity);
                    // A swim is marked and saved only after its upload succeeds.
                    swimEntity.upload = true;
                    BusinessHelper.getInstance()
                            .getSportBusinessComponentService()
                            .updateSwimState(swimEntity);
                    Log.i(TAG, "uploadSwim: upload success +1");
                } catch (Exception e) {
                    // A failed swim upload is logged with its stack trace, and the remaining
                    // entries still run.
                    Log.e(TAG, "uploadSwim: upload fail:" + e.getLocalizedMessage(), e);
                }
            }
            Log.i(TAG, "uploadSwim: upload finish");
        }
    }
}

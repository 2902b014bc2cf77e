/*
 * Records a bike ride by driving a GPS tracker and a sensor tracker through run, pause and stop,
 * and then merges their results into one RideEntity. run() creates both trackers the first time
 * and reuses them after a pause. stop() stops both trackers, clears them, and zips their two
 * results into a single Single that builds the ride record. Between calls, the GPS listener keeps
 * the latest speed and length, and takeCurrState() broadcasts them together with the elapsed time.
 */
package com.obteto.interactivity.runner.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.sport.RideEntity;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.run.GpsSporter;
import com.obteto.interactivity.runner.run.SensorSporter;
import com.obteto.interactivity.runner.run.base.entity.GpsEntity;
import com.obteto.interactivity.runner.run.base.entity.SensorEntity;
import com.obteto.interactivity.runner.ui.SportActivity;
import com.obteto.interactivity.runner.utils.Computer;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

public class RideService extends BaseSportService {

    private static final String TAG = "RideService";
    /**
     * run() creates the two trackers together and stop() clears them together, so a null GPS
     * tracker means the sensor tracker is null too, and the other methods test only the GPS one.
     */
    private GpsSporter mGpsSporter;
    private SensorSporter mSensorSporter;
    /**
     * These hold the latest readings written by the GPS listener and read by takeCurrState();
     * stop() does not reset them.
     */
    private float mSpeed = 0.0f;
    private float mLength = 0.0f;

    @Override
    public void run() {
        super.run();
        setNotification(R.mipmap.icon_launcher, R.string.app_name, R.string.riding);
        // The listener is attached only when the tracker is first created, so a ride resumed after
        // pause keeps the same listener.
        if (mGpsSporter == null) {
            mGpsSporter = new GpsSporter(this);
            mGpsSporter.setGpsRunnerListener(getOnGpsListener());
        }
        if (mSensorSporter == null) {
            mSensorSporter = new SensorSporter(this);
        }
        mGpsSporter.run();
        mSensorSporter.run();
    }

    @Override
    public void pause() {
        super.pause();
        setNotification(R.mipmap.icon_launcher, R.string.app_name, R.string.ride_pauseing);
        // The trackers are null before the first run() and after stop(), so there is nothing to
        // pause.
        if (mGpsSporter == null) {
            return;
        }
        mSensorSporter.pause();
        mGpsSporter.pause();
    }

    @Override
    public Single<RideEntity> stop() {
        // With no ride in progress this returns null rather than a Single, so callers must check
        // for null.
        if (mGpsSporter == null) return null;
        // Both trackers are stopped right here, not when the result is subscribed, and clearing
        // the fields makes a second stop() return null.
        Single<GpsEntity> gpsEntitySingle = mGpsSporter.stop();
        Single<SensorEntity> sensorEntitySingle = mSensorSporter.stop();
        mGpsSporter = null;
        mSensorSporter = null;
        // zip emits only after both Singles succeed, and it fails if either one fails.
        return Single.zip(
                gpsEntitySingle,
                sensorEntitySingle,
                new BiFunction<GpsEntity, SensorEntity, RideEntity>() {
                    @Override
                    public RideEntity apply(GpsEntity gpsEntity, SensorEntity sensorEntity) throws Exception {
                        return merge(gpsEntity, sensorEntity);
                    }
                }
        );
    }

    /**
     * Reads the user id and weight from the login service at merge time, so the record belongs to
     * whoever is logged in when the zip runs.
     */
    private RideEntity merge(GpsEntity gpsEntity, SensorEntity sensorEntity) {
        long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        double userWeight = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserWeight();
        RideEntity rideEntity = new RideEntity();
        rideEntity.userId = userId;
        // The GPS timestamps are divided by 1000, so 90000 becomes 90.
        rideEntity.startTime = gpsEntity.startTime / 1000;
        rideEntity.endTime = gpsEntity.endTime / 1000;
        rideEntity.place = gpsEntity.place;
        // Calories depend only on the user weight and the GPS distance, and the result is
        // truncated to an int.
        rideEntity.calorie = (int) Computer.computerKcal(userWeight, gpsEntity.distanceTotal);
        rideEntity.distanceTotal = gpsEntity.distanceTotal;
        // Total time comes from getSportTime(), not from the GPS start and end times.
        rideEntity.timeTotal = getSportTime() / 1000;
        rideEntity.downHeight = sensorEntity.downHeight;
        rideEntity.upHeight = sensorEntity.upHeight;
        // Neither tracker measures the distance ridden uphill, so it stays unset (-1).
        rideEntity.climbingDistance = -1;
        // Speeds pass through computerSKM2MH and are truncated to int, whereas RunService stores
        // the GPS speeds unchanged.
        rideEntity.speedAverage = (int) Computer.computerSKM2MH(gpsEntity.speedAverage);
        rideEntity.speedQuickest = (int) Computer.computerSKM2MH(gpsEntity.speedQuickest);
        rideEntity.speedSlowest = (int) Computer.computerSKM2MH(gpsEntity.speedSlowest);
        rideEntity.seaAltitudeAverage = sensorEntity.seaAltitudeAverage;
        rideEntity.seaAltitudeHighest = sensorEntity.seaAltitudeHighest;
        rideEntity.seaAltitudeLowest = sensorEntity.seaAltitudeLowest;
        rideEntity.trackList = gpsEntity.trackList;
        return rideEntity;
    }

    private GpsSporter.OnGpsRunnerListener getOnGpsListener() {
        return new GpsSporter.OnGpsRunnerListener() {
            @Override
            public void updateGps(float speed, float length) {
                Log.i(TAG, "updateGps: speed=" + speed);
                // Speeds above 4800 (1200 * 4) are stored as 0, so 5000 becomes 0 while 4800 is
                // kept.
                if (speed > 1200 * 4) {
                    speed = 0;
                }
                mSpeed = speed;
                mLength = length;
            }
        };
    }

    @Override
    public void takeCurrState() {
        Intent intent = new Intent();
        // Receivers must register for this exact action string to get the "speed", "length" and
        // "time" extras.
        intent.setAction("write_this_code_in_sunday");
        intent.putExtra("speed", mSpeed);
        intent.putExtra("length", mLength);
        intent.putExtra("time", getSportTime() / 1000);
        sendBroadcast(intent);
    }

    @Override
    protected PendingIntent createPendingIntent() {
        Intent intent = new Intent();
        intent.setClass(this, SportActivity.class);
        // SINGLE_TOP with CLEAR_TOP brings back an existing SportActivity instead of stacking a
        // new one, and NEW_TASK is needed because a Service, not an Activity, starts it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT with request code 0 replaces the extras of any matching
        // PendingIntent that already exists.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void destroy() {
        // The returned Single is never subscribed, so only the trackers' own stop calls take
        // effect and no ride record is built.
        stop();
        super.destroy();
    }
}

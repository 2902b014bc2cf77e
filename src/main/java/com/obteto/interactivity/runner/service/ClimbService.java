/*
 * Climbing session service that combines a GpsSporter, which supplies distance, speeds, place and
 * track, with a SensorSporter, which supplies steps and barometric altitude. run starts the base
 * timer, shows the notification, creates both trackers if needed and starts them, and pause
 * mirrors that. stop stops both trackers, zips their Singles into one ClimbEntity through merge,
 * and drops them so the next run builds fresh ones. takeCurrState runs on the base class's 500 ms
 * tick and broadcasts the latest GPS speed and length, elapsed seconds and current altitude.
 */
package com.obteto.interactivity.runner.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.sport.ClimbEntity;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.run.GpsSporter;
import com.obteto.interactivity.runner.run.SensorSporter;
import com.obteto.interactivity.runner.run.base.entity.GpsEntity;
import com.obteto.interactivity.runner.run.base.entity.SensorEntity;
import com.obteto.interactivity.runner.ui.SportActivity;
import com.obteto.interactivity.runner.utils.Computer;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

public class ClimbService extends BaseSportService {

    private static final String TAG = "ClimbService";

    private GpsSporter mGpsSporter;
    private SensorSporter mSensorSporter;

    /**
     * Latest values from the GPS callback, which takeCurrState reads.
     */
    private float mSpeed = 0;
    private float mLength = 0;
    @Override
    public void run() {
        super.run();
        setNotification(R.mipmap.icon_launcher, R.string.app_name, R.string.climbing);
        // Creation happens only when stop has cleared the trackers, so a resume reuses the same
        // instances and their run() just resumes.
        if(mGpsSporter == null){
            mGpsSporter = new GpsSporter(this);
            mGpsSporter.setGpsRunnerListener(getOnGpsListener());
        }

        if(mSensorSporter == null){
            mSensorSporter = new SensorSporter(this);
        }

        mGpsSporter.run();
        mSensorSporter.run();
    }

    @Override
    public void pause() {
        super.pause();
        setNotification(R.mipmap.icon_launcher, R.string.app_name, R.string.climb_pauseing);
        // Both trackers are created together, so checking one covers the other; a pause before any
        // run only updates the base state and notification.
        if(mGpsSporter == null)
            return;
        mSensorSporter.pause();
        mGpsSporter.pause();
    }



    @Override
    public Single<ClimbEntity> stop() {
        // Calling stop before run, or a second time, returns null, so callers must handle a null
        // Single.
        if(mGpsSporter == null)
            return null;

        Single<GpsEntity> gpsRunnerEntitySingle = mGpsSporter.stop();

        Single<SensorEntity> sensorRunnerEntitySingle = mSensorSporter.stop();

        // The Singles are already captured, so clearing the fields only makes the next run start
        // new trackers.
        mGpsSporter = null;
        mSensorSporter = null;

        // zip emits once both Singles succeed and fails if either fails.
        return Single.zip(gpsRunnerEntitySingle, sensorRunnerEntitySingle, new BiFunction<GpsEntity, SensorEntity, ClimbEntity>() {
            @Override
            public ClimbEntity apply(GpsEntity gpsRunnerEntity, SensorEntity sensorRunnerEntity) throws Exception {
                return merge(gpsRunnerEntity, sensorRunnerEntity);
            }
        });
    }

    private ClimbEntity merge(GpsEntity gpsRunnerEntity, SensorEntity sensorRunnerEntity){

        // The user's weight feeds the calorie estimate; the id tags the record.
        long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        double userWeight = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserWeight();

        ClimbEntity toEntity = new ClimbEntity();
        toEntity.userId = userId;
        // Millisecond timestamps become seconds by integer division: 123456 ms becomes 123.
        toEntity.startTime = gpsRunnerEntity.startTime / 1000;
        toEntity.endTime = gpsRunnerEntity.endTime / 1000;
        toEntity.place = gpsRunnerEntity.place;
        toEntity.downHeight = sensorRunnerEntity.downHeight;//sensor
        toEntity.upHeight = sensorRunnerEntity.upHeight;//sensor
        toEntity.verticalSpeed = sensorRunnerEntity.verticalSpeed;//sensor
        // Calories come from weight and GPS distance, not from the step count.
        toEntity.calorie = (int) Computer.computerKcal(userWeight, gpsRunnerEntity.distanceTotal);

        toEntity.distanceTotal = gpsRunnerEntity.distanceTotal;//gps
        // Uses the base service's running time, which excludes pauses, rather than end minus
        // start.
        toEntity.timeTotal = getSportTime() / 1000;
        toEntity.stepNumTotal = sensorRunnerEntity.stepNumTotal;//sensor
        toEntity.strideFrequencyAverage = sensorRunnerEntity.strideFrequencyAverage;//sensor
        toEntity.strideFrequencyQuickest = sensorRunnerEntity.strideFrequencyQuickest;//sensor
        toEntity.strideFrequencySlowest = sensorRunnerEntity.strideFrequencySlowest;//sensor
        // Each speed goes through Computer.computerSKM2MH and is truncated to an int.
        toEntity.speedAverage = (int) Computer.computerSKM2MH(gpsRunnerEntity.speedAverage);//gps
        toEntity.speedQuickest = (int) Computer.computerSKM2MH(gpsRunnerEntity.speedQuickest);//gps
        toEntity.speedSlowest = (int) Computer.computerSKM2MH(gpsRunnerEntity.speedSlowest);//gps
        toEntity.seaAltitudeAverage = sensorRunnerEntity.seaAltitudeAverage;//sensor
        toEntity.seaAltitudeHighest = sensorRunnerEntity.seaAltitudeHighest;//sensor
        toEntity.seaAltitudeLowest = sensorRunnerEntity.seaAltitudeLowest;//sensor
        toEntity.trackList = gpsRunnerEntity.trackList;//gps
        return toEntity;
    }

    private GpsSporter.OnGpsRunnerListener getOnGpsListener(){
        return new GpsSporter.OnGpsRunnerListener() {
            @Override
            public void updateGps(float speed, float length) {
                Log.i(TAG, "updateGps: speed=" + speed);
                // Readings above 4800 are stored as 0, so such a spike never reaches the
                // broadcast.
                if(speed > 4800){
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
        intent.setAction(SPORT_ACTION);
        intent.putExtra(GPS_SPEED, mSpeed);
        intent.putExtra(GPS_LENGTH, mLength);
        intent.putExtra(SPORT_TIME, getSportTime() / 1000);
        intent.putExtra(SPORT_TIME, getSportTime() / 1000);
        // Altitude is reported as 0 when no tracker exists.
        double altitude = 0;
        if(mSensorSporter != null){
            altitude = mSensorSporter.getCurrAltitude();
        }
        intent.putExtra(SPORT_ALTITUDE, altitude);
        sendBroadcast(intent);
    }

    @Override
    public void destroy() {
        // The zipped result is discarded, because destroy only needs the trackers stopped and
        // cleared.
        stop();
        super.destroy();
    }

    @Override
    protected PendingIntent createPendingIntent() {
        Intent intent = new Intent();
        intent.setClass(this, SportActivity.class);
        // These flags bring an existing SportActivity to the front instead of stacking a new one,
        // and FLAG_UPDATE_CURRENT updates any existing PendingIntent with this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}

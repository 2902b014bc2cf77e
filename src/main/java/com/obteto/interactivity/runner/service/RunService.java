/*
 * Records a run by driving GPS, sensor and watch trackers, and uses mRunnerState so that repeated
 * run or pause calls do nothing. run() starts or resumes all three trackers and notes the begin
 * time once. stop() marks the run as ended, stops and clears each tracker, and zips the GPS and
 * sensor results into a RunEntity; the watch result is not merged. The GPS listener feeds the
 * speed and length that takeCurrState() broadcasts. destroy() calls stop() only when the run has
 * not already ended.
 */
package com.obteto.interactivity.runner.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.sport.RunEntity;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.run.GpsSporter;
import com.obteto.interactivity.runner.run.SensorSporter;
import com.obteto.interactivity.runner.run.WatchSporter;
import com.obteto.interactivity.runner.run.base.entity.GpsEntity;
import com.obteto.interactivity.runner.run.base.entity.SensorEntity;
import com.obteto.interactivity.runner.ui.SportActivity;
import com.obteto.interactivity.runner.utils.Computer;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

public class RunService extends BaseSportService {

    private static final String TAG = "RunService";
    private GpsSporter mGpsSporter;
    private SensorSporter mSensorRunner;
    private WatchSporter mWatchRunner;
    /**
     * Other code checks this state, but run() and pause() still call their super methods first
     * even when the state already matches.
     */
    private int mRunnerState = 0;//0.未创建，1.运动中，2.暂停中 3.结束
    private float mSpeed = 0.0f;
    private float mLength = 0.0f;
    /**
     * mBeginTime is set only on the first run(), because resumes see a positive value, and
     * mEndTime is set on each stop().
     */
    private long mBeginTime = 0;
    private long mEndTime = 0;

    @Override
    public void run() {
        super.run();
        if (mRunnerState == 1) {
            return;
        }
        mRunnerState = 1;
        setNotification(R.mipmap.icon_launcher, R.string.app_name, R.string.running);
        if (mGpsSporter == null) {
            mGpsSporter = new GpsSporter(this);
        }
        mGpsSporter.run();
        // Unlike RideService, the listener is attached again on every run(), after the tracker has
        // started.
        mGpsSporter.setGpsRunnerListener(getOnGpsListener());
        if (mSensorRunner == null) {
            mSensorRunner = new SensorSporter(this);
        }
        mSensorRunner.run();
        if (mWatchRunner == null) {
            mWatchRunner = new WatchSporter();
        }
        mWatchRunner.run();

        if (mBeginTime <= 0) {
            mBeginTime = System.currentTimeMillis();
        }
    }


    @Override
    public void pause() {
        super.pause();
        if (mRunnerState == 2) {
            return;
        }
        mRunnerState = 2;
        setNotification(R.mipmap.icon_launcher, R.string.app_name, R.string.run_pauseing);
        // A pause before any run() still sets the state to 2, but it finds no trackers to pause.
        if (mGpsSporter == null) {
            return;
        }
        mGpsSporter.pause();
        mSensorRunner.pause();
        mWatchRunner.pause();
    }

    /**
     * Each tracker supplies part of the fields: the sensor data supplies altitude, steps and
     * stride frequency, and the GPS data supplies time, place, distance, speeds and track.
     */
    private RunEntity merge(GpsEntity gpsEntity, SensorEntity sensorEntity) {
        long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        double userWeight = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserWeight();
        RunEntity runEntity = new RunEntity();
        runEntity.userId = userId;
        runEntity.startTime = gpsEntity.startTime / 1000;
        runEntity.endTime = gpsEntity.endTime / 1000;
        runEntity.place = gpsEntity.place;
        runEntity.altitude = sensorEntity.altitude;
        // Stride is derived from the GPS distance and the sensor step count, then truncated to
        // int.
        runEntity.stride = (int) Computer.computerStride(gpsEntity.distanceTotal, sensorEntity.stepNumTotal);
        runEntity.calorie = (int) Computer.computerKcal(userWeight, gpsEntity.distanceTotal);
        runEntity.distanceTotal = gpsEntity.distanceTotal;
        // Total time comes from getSportTime() divided by 1000, so 125000 becomes 125.
        runEntity.timeTotal = getSportTime() / 1000;
        runEntity.stepNumTotal = sensorEntity.stepNumTotal;
        runEntity.speedAverage = gpsEntity.speedAverage;
        runEntity.speedQuickest = gpsEntity.speedQuickest;
        runEntity.speedSlowest = gpsEntity.speedSlowest;
        runEntity.strideFrequencyAverage = sensorEntity.strideFrequencyAverage;
        runEntity.strideFrequencyQuickest = sensorEntity.strideFrequencyQuickest;
        runEntity.strideFrequencySlowest = sensorEntity.strideFrequencySlowest;
        runEntity.trackList = gpsEntity.trackList;
        return runEntity;
    }

    @Override
    public Single<RunEntity> stop() {
        super.stop();
        mRunnerState = 3;
        // The live readings are zeroed, so any broadcast after stop() reports zero speed and zero
        // length.
        mSpeed = 0.0f;
        mLength = 0.0f;
        mEndTime = System.currentTimeMillis();
        if (mGpsSporter == null) {
            // Without a GPS tracker, either before run() or on a second stop(), the caller gets an
            // error Single instead of null.
            return Single.error(new Throwable("错误"));
        }

        // Each field is cleared right after its tracker is stopped, so a later stop() falls into
        // the error branch above.
        Single<GpsEntity> gpsEntitySingle = mGpsSporter.stop();
        mGpsSporter = null;
        Single<SensorEntity> sensorEntitySingle = mSensorRunner.stop();
        mSensorRunner = null;
        // The watch tracker is stopped only for its side effects, and its result is not part of
        // the RunEntity.
        mWatchRunner.stop();
        mWatchRunner = null;
        return Single.zip(
                gpsEntitySingle,
                sensorEntitySingle,
                new BiFunction<GpsEntity, SensorEntity, RunEntity>() {
                    @Override
                    public RunEntity apply(GpsEntity gpsEntity, SensorEntity sensorEntity) throws Exception {
                        return merge(gpsEntity, sensorEntity);
                    }
                }
        );
    }

    @Override
    public void takeCurrState() {
        Intent intent = new Intent();
        intent.setAction("write_this_code_in_sunday");
        intent.putExtra("speed", mSpeed);
        intent.putExtra("length", mLength);
        intent.putExtra("time", getSportTime() / 1000);
        sendBroadcast(intent);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The state check skips stop() after a normal finish, and any Single returned here is not
        // subscribed.
        if (mRunnerState != 3)
            stop();
    }

    @Override
    protected PendingIntent createPendingIntent() {
        Intent intent = new Intent();
        intent.setClass(this, SportActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(this
                , 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private GpsSporter.OnGpsRunnerListener getOnGpsListener() {
        return new GpsSporter.OnGpsRunnerListener() {
            @Override
            public void updateGps(float speed, float length) {
                Log.i(TAG, "updateGps: speed=" + speed);
                // Speeds above 4800 are stored as 0, for example 6000 becomes 0.
                if (speed > 1200 * 4) {
                    speed = 0;
                }
                mSpeed = speed;
                mLength = length;
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand" + startId);
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        Log.w(TAG, "onDestroy");
        super.onDestroy();
    }
}

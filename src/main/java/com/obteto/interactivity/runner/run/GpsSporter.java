/*
 * Records a GPS-tracked workout. run starts location updates through GpsLocationHelper on the
 * first call only. Each fix reaching onSuccess updates the country flag, the stored track, the
 * running distance with a short-window speed, and a per-segment speed with its extremes; stop ends
 * updates and packages the totals into a GpsEntity. pause sets the state and drops the last
 * points, so fixes still arrive but are ignored while paused. Fixes with accuracy above 30 are
 * skipped for track and speeds but still set the country flag.
 */
package com.obteto.interactivity.runner.run;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.obteto.business.component.entity.sport.TrackEntity;
import com.obteto.business.statistics.utils.GpsLocationHelper;
import com.obteto.interactivity.runner.run.base.SportInterface;
import com.obteto.interactivity.runner.run.base.entity.GpsEntity;
import com.obteto.interactivity.runner.utils.Computer;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class GpsSporter implements SportInterface, GpsLocationHelper.OnLocationListener {
    private Context mContext;
    /**
     * Marker for an unset max or min speed, tested by equality in updateKMSpeed and
     * computerGpsDetail.
     */
    private static final int UN_VALUE = -1000000000;
    /**
     * Speed window in ms: a window begun at t=0 closes on the first accepted fix after t=4000.
     */
    private static final long COMPUTER_SPEED_TIME = 4000;
    /**
     * Total distance below which the quickest and slowest speeds fall back to the average.
     */
    private static final long COMPUTER_AVERAGE = 1000;
    private static final String TAG = "GpsSporter";

    public GpsSporter(Context context) {
        mContext = context;
        // Registered here so the helper has its listener before run starts location.
        mGpsLocationHelper.setOnLocationListener(this);
    }

    //轨迹列表
    private List<TrackEntity> mTrackEntities = new ArrayList<>();

    // 0: stopped, 1: running, 2: paused
    private int mRunState = 0;
    private AMapLocation mKmSpeedBeginPoint;
    private float mCurrentLength = 0f;
    private GpsLocationHelper mGpsLocationHelper = new GpsLocationHelper();
    private long mBeginTime;
    private long mEndTime;
    private float mKmSpeed = 0;
    private float mKmSpeedLength = 0;
    private long mKmSpeedBeginTime;
    private float mMaxSpeed = UN_VALUE;
    private float mMinSpeed = UN_VALUE;

    private int VALID_ACCURACY = 30;

    private AMapLocation mLastRecordPoint;
    private float mSpeedLength = 0f;
    private long mBeginRecordTime = 0;
    private float mSpeed = 0f;
    private boolean isInArea = true;

    @Override
    public void run() {
        mRunState = 1;
        // mBeginTime is 0 only before the first run, so resuming after pause keeps the start time
        // and does not start location again.
        if (mBeginTime <= 0) {
            mBeginTime = System.currentTimeMillis();
            mGpsLocationHelper.startLocation(mContext);
        }
    }

    @Override
    public void pause() {
        mRunState = 2;
        // Only the start points reset; mSpeedLength, mKmSpeedLength and their start times carry
        // over, so paused time counts toward the next speed values.
        mLastRecordPoint = null;
        mKmSpeedBeginPoint = null;
    }

    @Override
    public Single<GpsEntity> stop() {
        mGpsLocationHelper.stopLocation();
        mRunState = 0;
        mEndTime = System.currentTimeMillis();
        return Single.just(computerGpsDetail());
    }

    private GpsEntity computerGpsDetail() {
        GpsEntity entity = new GpsEntity();
        entity.startTime = mBeginTime;
        entity.endTime = mEndTime;
        // The live total, which leaves out the way between the last fix before a pause and the
        // first one after it.
        entity.distanceTotal = (long) mCurrentLength;
        // Averages over the whole span from the first run to stop, paused time included.
        entity.speedAverage = (int) Computer.computerSpeed(entity.distanceTotal, mBeginTime, mEndTime);
        // isInArea starts true, so 0x01 is also the result when no fix arrived.
        entity.place = isInArea ? 0x01 : 0x02;

        // E.g. a total of 800 gives all three speeds the average; from 1000 up the segment
        // extremes are used, or -1 while mMaxSpeed is unset.
        if (entity.distanceTotal < COMPUTER_AVERAGE) {
            entity.speedQuickest = entity.speedAverage;
            entity.speedSlowest = entity.speedAverage;
        } else {
            entity.speedQuickest = mMaxSpeed == UN_VALUE ? -1 : (int) mMaxSpeed;
            entity.speedSlowest = mMaxSpeed == UN_VALUE ? -1 : (int) mMinSpeed;
        }

        // The same list object is returned, so the entity and this sporter share it.
        entity.trackList = mTrackEntities;
        return entity;
    }

    @Override
    public void onSuccess(AMapLocation location) {
        //暂停状态不更新轨迹
        if (mRunState == 2)
            return;
        // The four updates share no state; each speed update reads its own previous point before
        // replacing it.
        updatePlace(location);
        updateTrack(location);
        updateCurrSpeed(location);
        updateKMSpeed(location);
    }

    private void updatePlace(AMapLocation location) {
        if (!"中国".equals(location.getCountry())) {
            isInArea = false;
        } else {
            isInArea = true;
        }
    }

    private void updateKMSpeed(AMapLocation location) {
        if (location.getAccuracy() > VALID_ACCURACY)
            return;
        // A zero length marks a new segment, so its clock starts at its first accepted fix.
        if (mKmSpeedLength == 0) mKmSpeedBeginTime = System.currentTimeMillis();
        mKmSpeedLength += Computer.computerTwoPointDistance(location, mKmSpeedBeginPoint);
        mKmSpeedBeginPoint = location;
        // E.g. steps of 400, 400 and 300 close the segment at 1100; the speed uses all 1100, and
        // the 100 over is not carried forward.
        if (mKmSpeedLength > 1000) {
            mKmSpeed = Computer.computerSpeed(mKmSpeedLength, mKmSpeedBeginTime, System.currentTimeMillis());
            Log.i("3565", "computerSpeed: distance=" + mKmSpeedLength + ",time=" + (System.currentTimeMillis() - mKmSpeedBeginTime));
            // Only speeds strictly between 100 and 2000 touch the extremes; an unset or zero value
            // takes the new speed outright.
            if (mKmSpeed > 100 && mKmSpeed < 2000) {
                mMaxSpeed = mMaxSpeed == UN_VALUE || (mMaxSpeed == 0) ?
                        mKmSpeed : Math.min(mMaxSpeed, mKmSpeed);
                mMinSpeed = mMinSpeed == UN_VALUE || (mMinSpeed == 0) ?
                        mKmSpeed : Math.max(mMinSpeed, mKmSpeed);
            }
            Log.i("3565", "updateKMSpeed: mMinSpeed=" + mMinSpeed + ",mMaxSpeed=" + mMaxSpeed + ",mKmSpeed=" + mKmSpeed);
            mKmSpeedBeginTime = System.currentTimeMillis();
            mKmSpeedLength = 0;
        }
    }

    private void updateCurrSpeed(AMapLocation location) {
        if (location.getAccuracy() > VALID_ACCURACY)
            return;

        mCurrentLength += Computer.computerTwoPointDistance(location, mLastRecordPoint);
        // Same step as mCurrentLength, but this length resets each time a window closes.
        mSpeedLength += Computer.computerTwoPointDistance(location, mLastRecordPoint);
        if (mBeginRecordTime <= 0)
            mBeginRecordTime = System.currentTimeMillis();

        // E.g. with a window begun at t=0, a fix at 3900 ms only adds distance; one at 4100 ms
        // sets mSpeed from the accumulated length over 4100 ms and opens the next window.
        if ((System.currentTimeMillis() - mBeginRecordTime) > COMPUTER_SPEED_TIME) {
            mSpeed = Computer.computerSpeed(mSpeedLength, mBeginRecordTime, System.currentTimeMillis());
            mSpeedLength = 0;
            mBeginRecordTime = System.currentTimeMillis();
            Log.i(TAG, "updateCurrSpeed: " + mSpeed);
        }
        mLastRecordPoint = location;
        // Called on every accepted fix, so between windows the listener gets the previous mSpeed
        // with the new distance.
        if (mGpsRunnerListener != null)
            mGpsRunnerListener.updateGps(mSpeed, mCurrentLength);
    }

    /**
     * 存储定位点
     */
    private void updateTrack(AMapLocation location) {
        if (location.getAccuracy() > VALID_ACCURACY)
            return;
        TrackEntity trackEntity = new TrackEntity();
        trackEntity.brearing = location.getBearing();
        trackEntity.latitude = location.getLatitude();
        trackEntity.longitude = location.getLongitude();
        trackEntity.provider = location.getProvider();
        trackEntity.speed = location.getSpeed();
        trackEntity.time = location.getTime();
        mTrackEntities.add(trackEntity);
    }

    @Override
    public void onFail(int code, String msg) {
        // Failures are only logged; the run state and totals are unchanged.
        Log.i("345", "onFail: " + msg);
    }

    public interface OnGpsRunnerListener {
        void updateGps(float speed, float mCurrentLength);
    }

    private OnGpsRunnerListener mGpsRunnerListener;

    /**
     * Passing null clears the listener; updateCurrSpeed checks for null before calling it.
     */
    public void setGpsRunnerListener(OnGpsRunnerListener listener) {
        mGpsRunnerListener = listener;
    }
}

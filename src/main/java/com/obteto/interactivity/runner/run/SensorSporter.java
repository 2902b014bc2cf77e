/*
 * Turns step-counter and barometric-pressure readings into a per-session SensorEntity of step
 * totals, step frequencies and altitude gain, loss and range. run() registers the sensor listeners
 * and starts a Handler tick, onSensorChanged accumulates steps and altitude, each tick samples
 * step frequency, and stop() unregisters everything and packs the accumulated state into the
 * result. run() must come before stop(), and the next run() after a stop() starts from fresh
 * state. Pausing stops step counting and frequency sampling but leaves the listeners registered,
 * so altitude keeps updating.
 */
package com.obteto.interactivity.runner.run;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.obteto.interactivity.runner.run.base.SportInterface;
import com.obteto.interactivity.runner.run.base.entity.SensorEntity;
import com.obteto.interactivity.runner.utils.Computer;

import io.reactivex.Single;

/**
 * 传感器跑步的相关计算逻辑
 */
public class SensorSporter implements SportInterface,SensorEventListener{

    /**
     * Message code used for the periodic step-frequency tick.
     */
    private static final int UPDATE_MSG = 10086;
    /**
     * Smallest altitude change, in the units Computer.computerAltitude returns, that counts as
     * climbing or descending.
     */
    private static final float EFFECTIVE_ALTITUDE = 1.5f;

    private static final String TAG = "SensorSporter";
    private SensorManager mSensorManager;
    private Sensor mStepCountSensor;
    private Sensor mStepDetectorSensor;
    private Sensor mPressureSensor;


    private Context mContext;
    private OnStepListener mOnStepListener;


    /**
     * -1 means no counter reading yet this session, so the first event becomes the baseline.
     */
    private float mDayLastStep = -1f;
    /**
     * Session step total at the start of the current step-frequency window.
     */
    private float mLastCountStep = 0;
    /**
     * Session step total, excluding steps taken while paused.
     */
    private float mEndCountStep = 0;
    private int mDetectorStepCount = 0;
    private long mBeginTime = 0;
    private long mEndTime = 0;
    /**
     * Start of the current step-frequency window; 0 until the first tick stamps it.
     */
    private long mLastComputerStepFrequencyTime = 0;
    /**
     * -1 means no window has completed yet; the summary reports it as 0.
     */
    private int mMaxStepFrequency = -1;
    private int mMinStepFrequency = -1;
    private double mCurrAltitude = 0;
    private boolean isPause = false;

    /**
     * Tells the first run() after construction or stop() apart from a resume.
     */
    private boolean isRegister = false;

    public SensorSporter(Context context) {
        mContext = context;
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if(mSensorManager != null){
            mStepCountSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            mPressureSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        }
        init();
        Log.i(TAG, "SensorSporter: mStepCountSensor=" + mStepCountSensor + ",mStepDetectorSensor"+ mStepDetectorSensor + ",mPressureSensor=" + mPressureSensor);
    }

    /**
     * Resets the step, time and altitude state, so nothing carries over to the next session on the
     * same instance.
     */
    private void init(){
        mDayLastStep = -1f;
        mLastCountStep = 0;
        mEndCountStep = 0;
        mDetectorStepCount = 0;
        mBeginTime = 0;
        mEndTime = 0;
        mLastComputerStepFrequencyTime = 0;
        mMaxStepFrequency = -1;
        mMinStepFrequency = -1;
        mMaxAltitude = 0;
        mMinAltitude = 0;
        lastHeight = 0;
        upHeight = 0;
        downHeight = 0;
        firstIn = true;
        upTime = 0;
        downTime = 0;
    }


    @Override
    public void pause() {
        isPause = true;
        // Only the ticks stop; the listeners stay registered so the step baseline keeps moving and
        // paused steps are skipped.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void run() {
        isPause = false;
        // A resume skips this block and keeps all counters; only a fresh session resets state and
        // registers listeners.
        if(!isRegister){
            init();
            mBeginTime = System.currentTimeMillis();
            if(mStepCountSensor != null){
                mSensorManager.registerListener(this, mStepCountSensor, SensorManager.SENSOR_DELAY_GAME);
            }
            if(mStepDetectorSensor != null){
                mSensorManager.registerListener(this, mStepDetectorSensor, SensorManager.SENSOR_DELAY_GAME);
            }
            if(mPressureSensor != null){
                mSensorManager.registerListener(this, mPressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            isRegister = true;
        }

        // The first tick comes after 5 s, then the handler reposts itself every 20 s.
        mHandler.sendEmptyMessageDelayed(UPDATE_MSG, 5000);
    }


    @Override
    public Single<SensorEntity> stop() {
        isRegister = false;
        mEndTime = System.currentTimeMillis();
        // Unregistering clears isRegister's matching state, so the next run() re-inits and
        // registers again.
        mSensorManager.unregisterListener(this);
        mHandler.removeCallbacksAndMessages(null);
        // The summary is computed immediately; the Single only wraps the finished value.
        return Single.just(computerSensorDetail());
    }

    private SensorEntity computerSensorDetail(){
        SensorEntity sensorRunnerEntity = new SensorEntity();
        sensorRunnerEntity.startTime = mBeginTime;
        sensorRunnerEntity.endTime = mEndTime;
        sensorRunnerEntity.altitude = (int)(upHeight * 100);

        sensorRunnerEntity.stepNumTotal = (int) mEndCountStep;
        // The average spans the whole start-to-end time, paused intervals included.
        sensorRunnerEntity.strideFrequencyAverage = (int)Computer.computerStepFrequency(sensorRunnerEntity.stepNumTotal,
                mBeginTime,
                mEndTime);
        sensorRunnerEntity.strideFrequencyQuickest = mMaxStepFrequency == -1 ? 0 : mMaxStepFrequency;
        sensorRunnerEntity.strideFrequencySlowest = mMinStepFrequency == -1 ? 0 : mMinStepFrequency;

        // downHeight accumulates as a negative sum, so it is negated: -2.5 becomes (int)(-250.0) =
        // -250, then 250.
        sensorRunnerEntity.downHeight = -(int)(downHeight * 100);
        sensorRunnerEntity.upHeight = (int)(upHeight * 100);
        // Uses the total climbed plus descended distance, both as positive scaled values.
        sensorRunnerEntity.verticalSpeed = (int)Computer.computerVerticalSpeed(sensorRunnerEntity.downHeight + sensorRunnerEntity.upHeight,
                mBeginTime, mEndTime);
        sensorRunnerEntity.seaAltitudeHighest = (int)(mMaxAltitude * 100);
        sensorRunnerEntity.seaAltitudeLowest = (int)(mMinAltitude * 100);
        // Midpoint of highest and lowest, scaled by 100: max 120.0 and min 100.0 give 220.0 * 50 =
        // 11000.
        sensorRunnerEntity.seaAltitudeAverage = (int)((mMaxAltitude + mMinAltitude) * 50);
        return sensorRunnerEntity;
    }



    @Override
    public void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType() ==  Sensor.TYPE_STEP_COUNTER){
            float count = event.values[0];
            // The listener gets the raw cumulative count, before pause filtering.
            if(mOnStepListener != null)
                mOnStepListener.onStepCount(count);
            if(mDayLastStep < 0){
                mDayLastStep = count;
                mLastCountStep = 0;
                mEndCountStep = 0;
            }
            // A reading lower than the previous one means the counter restarted, so the new value
            // is taken as steps since the restart: 5000 then 30 adds 30.
            if(mDayLastStep > count){
                if(!isPause)
                    mEndCountStep += count;
            }else{
                // Normal case adds the delta: baseline 1000, reading 1012 adds 12.
                if(!isPause)
                    mEndCountStep = mEndCountStep + count - mDayLastStep;
            }
            // The baseline moves even while paused, so steps taken during a pause are never added.
            mDayLastStep = count;
            Log.i(TAG, "onSensorChanged: StepCount = " + count + ",count = " + mEndCountStep);
        }

        // Altitude is tracked regardless of isPause.
        if(event.sensor.getType() ==  Sensor.TYPE_PRESSURE){
            double altitude = Computer.computerAltitude(event.values[0]);
            if(mOnStepListener != null)
                mOnStepListener.onPressChange(altitude);

            updateAltitude(altitude);
        }


    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    public double getCurrAltitude(){
        return mCurrAltitude;
    }

    private double mMaxAltitude = 0;
    private double mMinAltitude = 0;
    private void updateAltitude(double altitude){
        mCurrAltitude = altitude;
        // Zero serves as "unset", so the first reading seeds both extremes.
        if(mMaxAltitude == 0){
            mMaxAltitude = altitude;
        }else{
            mMaxAltitude = Math.max(mMaxAltitude, altitude);
        }

        if(mMinAltitude == 0){
            mMinAltitude = altitude;
        }else{
            mMinAltitude = Math.min(mMinAltitude, altitude);
        }
        if(firstIn){
            lastHeight = altitude;
            firstIn = false;
        }
        double diff = altitude - lastHeight;

        // Small changes are dropped without moving lastHeight, so slow drift accumulates until it
        // passes the threshold: from 100.0, readings 100.8 and 101.2 are ignored, and 101.6 adds
        // 1.6 to upHeight.
        if(Math.abs(diff) < EFFECTIVE_ALTITUDE){
            diff = 0;
        }
        if(diff > 0){
            upHeight += diff;
            upTime += 0.2;
            lastHeight = altitude;
        }else if(diff < 0){
            downHeight += diff;
            downTime += 0.2;
            lastHeight = altitude;
        }
    }
    private double lastHeight = 0;
    private double upHeight = 0;
    private double downHeight = 0;
    private boolean firstIn = true;
    private double upTime = 0;
    private double downTime = 0;

    /**
     * The first call only stamps the window start; later calls close a window once more than 60 s
     * have passed, compute the frequency over it, and fold the truncated value into the min and
     * max.
     */
    private void updateStep(){

        if(mLastComputerStepFrequencyTime == 0){
            mLastComputerStepFrequencyTime = System.currentTimeMillis();
        }else{
            if(System.currentTimeMillis() - mLastComputerStepFrequencyTime > 60000){
                double stepFrequency = Computer.computerStepFrequency(mEndCountStep - mLastCountStep,
                        mLastComputerStepFrequencyTime, System.currentTimeMillis());
                mLastCountStep = mEndCountStep;
                Log.i(TAG, "onSensorChanged: ##### stepFrequency=" + stepFrequency);
                if(mMinStepFrequency == -1)
                    mMinStepFrequency = (int) stepFrequency;
                else
                    mMinStepFrequency = (int) Math.min(mMinStepFrequency, stepFrequency);

                if(mMaxStepFrequency == -1)
                    mMaxStepFrequency = (int) stepFrequency;
                else
                    mMaxStepFrequency = (int) Math.max(mMaxStepFrequency, stepFrequency);

                mLastComputerStepFrequencyTime = System.currentTimeMillis();
            }
        }

    }

    public interface OnStepListener{
        void onStepCount(float count);
        void onStepDetector();
        void onPressChange(double altitude);
    }

    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so updateStep runs
     * there.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == UPDATE_MSG){
                if(!isPause){
                    updateStep();
                }
                mHandler.sendEmptyMessageDelayed(UPDATE_MSG, 20000);
            }
        }
    };

    public void setOnStepListener(OnStepListener onStepListener) {
        mOnStepListener = onStepListener;
    }
}

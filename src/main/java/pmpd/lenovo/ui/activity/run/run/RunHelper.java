/*
 * Tracks one run. startRun stores the start time in shared preferences and registers sensor
 * listeners. The step-counter listener turns the sensor's cumulative readings into a step count
 * for this run, and endRun stores the end time and unregisters both listeners. isPause is set from
 * outside and decides whether new readings add steps; the optional SensorChangeListener gets the
 * running total after each counted reading.
 */
package pmpd.lenovo.ui.activity.run.run;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.utils.CommonUtil;
import pmpd.lenovo.utils.SPUtils;

/**
 * 运动工具类
 */

public class RunHelper implements SensorEventListener {
    private static final String TAG = "RunHelper";
    private long mStartTime;
    private long mEndTime;
    /**
     * Set true only in endRun and false again in startRun; isDestroy() exposes it.
     */
    private boolean isDestroy = false;
    private boolean isPause = false;//是否暂停

    public boolean isDestroy() {
        return isDestroy;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public void startRun() {
        mStartTime = CommonUtil.getCurrentTime();
        SPUtils.putLong(SmartApplication.getContext(), "START_TIME_KEY", mStartTime);
        isDestroy = false;
        initRun();
    }

    /**
     * -1 means no reading has been seen yet, so the first reading only sets the baseline. startRun
     * resets neither this nor mStep, so a later run on the same instance continues from the old
     * totals.
     */
    private int mStartCount = -1;
    private int mStep;

    private SensorManager mSensorManager;
    private Sensor mCountSensor;
    private SensorEventListener mCountListener;

    private void initRun() {
        Log.w(TAG, "onSensorChanged::initRun");
        mSensorManager = (SensorManager) SmartApplication.getContext().getSystemService(SmartApplication.getContext().SENSOR_SERVICE);
        // Both listeners are unregistered first, so calling startRun again does not leave a second
        // registration delivering duplicate events.
        mSensorManager.unregisterListener(this);
        if (mCountListener != null) {
            mSensorManager.unregisterListener(mCountListener);
        }
        //注册方向传感器
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
        //计步传感器
        mCountSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        //注册感应器监听
        mSensorManager.registerListener(mCountListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                Log.w(TAG, "onSensorChanged::" + event.values[0]);
                //TYPE_STEP_COUNTER返回的是累计步数，第一次回调只记录起始值
                if (-1 == mStartCount) {
                    mStartCount = (int) event.values[0];
                } else {
                    //isPause状态不统计步数
                    if (!isPause) {
                        //记录下当步一减去上次的步数就是增加的步数
                        mStep += (int) (event.values[0] - mStartCount);
                        //记录此次总步数
                        mStartCount = (int) event.values[0];
                        // The listener receives the running total for this run, not the increment.
                        if (mSensorChangeListener != null) {
                            mSensorChangeListener.stepChange(mStep);
                        }
                    } else {
                        // While paused, the baseline still moves to the latest reading, so steps
                        // taken during the pause are dropped. Readings 1000, 1012, 1030 (paused),
                        // 1035 give a baseline, then mStep 12, then still 12, then 17.
                        mStartCount = (int) event.values[0];
                    }

                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        }, mCountSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * If startRun never ran, mSensorManager is null, and only the end time and the flag are
     * written.
     */
    public void endRun() {
        mEndTime = CommonUtil.getCurrentTime();
        SPUtils.putLong(SmartApplication.getContext(), "END_TIME_KEY", mEndTime);
        isDestroy = true;
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
            if (mCountListener != null) {
                mSensorManager.unregisterListener(mCountListener);
            }
        }
    }


    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    public interface SensorChangeListener {
        void stepChange(int step);
    }

    private SensorChangeListener mSensorChangeListener;

    public void setSensorChangeListener(SensorChangeListener sensorChangeListener) {
        mSensorChangeListener = sensorChangeListener;
    }
}

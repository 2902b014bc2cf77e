/*
 * Drives a running screen with two sources of data. A one-second java.util.Timer counts elapsed
 * seconds and shows them as HH:MM:SS. RunHelper reports steps, which are shown as a count and as a
 * distance. Timer ticks run on the timer thread, so display updates are posted through a Handler
 * to the thread that created the presenter. startRunTime must come before startRun, setPause or
 * endRun, since those do nothing until it has created the RunHelper.
 */
package pmpd.lenovo.presenter;

import android.os.Handler;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.Timer;
import java.util.TimerTask;

import pmpd.lenovo.ui.activity.run.run.RunHelper;
import pmpd.lenovo.utils.BigDecimalUtil;
import pmpd.lenovo.utils.Steps2CalorieDistanceHelper;

public interface RunningContract {

    interface RunningView extends MvpView {
        void showStepCount(int count);

        void refreshProgress(double progress);

        void showStepContent(String cotent);

        void refreshCount(String timeContent);

    }

    class RunningPresenter extends BasePresenter<RunningView> implements RunHelper.SensorChangeListener {
        private RunHelper mRunHelper;
        private Timer mRunTimer;
        /**
         * Seconds elapsed, bumped once per tick; startRunTime never resets it, so a restart
         * continues the count.
         */
        private int mMillCount = 0;
        /**
         * Bound to the Looper of the thread that constructs the presenter, which is where the
         * posted view updates run.
         */
        private Handler mHandler = new Handler();

        @Override
        public void attachView(RunningView view) {
            super.attachView(view);

        }

        public void startRunTime() {
            // A cancelled Timer cannot be rescheduled, so a new one is created below on every
            // call.
            if (mRunTimer != null) {
                mRunTimer.cancel();
            } else {
                // Runs on the first call only, so the helper and its sensor listener are created
                // once and then reused.
                mRunHelper = new RunHelper();
                // 传感器监听事件
                mRunHelper.setSensorChangeListener(this);
            }
            mRunTimer = new Timer();
            MyTimeTask task = new MyTimeTask();
            mRunTimer.schedule(task, 0, 1000);
        }

        public void stopRunTime() {
            if (mRunTimer != null) {
                mRunTimer.cancel();
            }
        }

        private class MyTimeTask extends TimerTask {

            @Override
            public void run() {
                mMillCount++;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().refreshCount(getTimeContent());

                        }
                    }
                });
            }
        }

        @Override
        public void stepChange(int step) {
            if (getView() != null) {
                getView().showStepCount(step);
                // The distance derived from the steps is divided by 1000 and kept to two decimals.
                float distance = BigDecimalUtil.getScale(Steps2CalorieDistanceHelper.getDistanceFromSteps(step) / 1000f, 2);
                getView().showStepContent("" + distance);
            }
        }

        private String getTimeContent() {
            StringBuffer buffer = new StringBuffer();
            // For 3725 seconds: hour 1, min 2, sec 5, giving "01:02:05"; each part below 10 gets a
            // leading zero.
            int hour = mMillCount / 3600;
            int min = (mMillCount / 60) % 60;
            int sec = mMillCount % 60;
            buffer.append(hour >= 10 ? hour : 0 + "" + hour).append(":").append(min >= 10 ? min : 0 + "" + min).append(":").append(sec >= 10 ? sec : 0 + "" + sec);
            return buffer.toString();
        }

        /**
         * 是否销毁
         **/
        public boolean isDestroyRun() {
            // Returns false until startRunTime has created the helper.
            return mRunHelper == null ? false : mRunHelper.isDestroy();
        }


        public void endRun() {
            if (mRunHelper != null) {
                mRunHelper.endRun();
            }
        }

        public void startRun() {
            if (mRunHelper != null && !mRunHelper.isDestroy()) {
                mRunHelper.startRun();
            }
        }

        public void setPause(boolean pause) {
            if (mRunHelper != null && !mRunHelper.isDestroy()) {
                mRunHelper.setPause(pause);
            }
        }
    }
}

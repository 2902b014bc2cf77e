/*
 * Step card model that shows today's step count in mValue and a percentage of the user's step
 * goal. Counts come from three places. getOneDayStep reads the watch and the database together and
 * shows the larger total. The optional sport listener applies live counts from the device.
 * getDbOneDayStep reads only the database. The watch and database totals are static and guarded by
 * the class lock, so every instance shares the last snapshot. Once init has registered callbacks
 * on mValue and mStepGoal, any change to either recomputes the percentage through initData.
 */
package com.obteto.interactivity.home.health;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.util.Log;

import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.home.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class HomeHealthStepModel extends HomeHealthModel {
    private static final String TAG = HomeHealthStepModel.class.getSimpleName();
    /**
     * Static snapshot of today's totals, written by getOneDayStep and read by the live listener;
     * every instance shares it.
     */
    private static int mDataBaseCurrentDaySteps = 0;
    private static int mWatchCurrentDaySteps = 0;
    private ObservableInt mStepGoal = new ObservableInt(6000);
    /**
     * Guards init so the two property callbacks are registered only once; without it, every
     * onVisible would add another pair of callbacks and recompute repeatedly.
     */
    private boolean mCallbacksAdded = false;

    public HomeHealthStepModel(Context context) {
        super(context);
        mValue.set("- -");
    }

    private void init() {
        if (mCallbacksAdded) {
            initData();
            return;
        }
        mCallbacksAdded = true;
        mValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                initData();
            }
        });
        mStepGoal.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                initData();
            }
        });
        initData();
    }

    @Override
    protected int getTopRes() {
        return R.drawable.shape_home_health_step_bg;
    }


    @Override
    public int getValue() {
        try {
            // Parses the displayed text; the initial "- -" or any other non-number gives 0.
            return Integer.parseInt(mValue.get());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void initData() {
        // A goal of 0 or less falls back to 6000. With a goal of 6000, 4500 steps gives 75%, and
        // 9000 steps gives 150%, since nothing caps the value here.
        int per = getValue() * 100 / (mStepGoal.get() <= 0 ? 6000 : mStepGoal.get());
        initData(mContext.getResources().getString(R.string.home_todaystepnumber), R.mipmap.icon_steps, per);
    }

    @Override
    protected int getProgressTextRes() {
        return R.string.home_plan_finished_per;
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // On the first visit no callbacks exist yet, so this goal change is picked up by the
        // initData call at the end of init.
        mStepGoal.set(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserStepGoal());
        getOneDayStep();
        init();
    }

    @Override
    public int getProgressColorRes() {
        return R.color.home_health_step_progress_text;
    }


    public void addSportScenesListener() {
        getDisposable().add(BusinessHelper.getInstance()
                .getDeviceBusinessComponentService()
                .getSportChange()
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        synchronized (HomeHealthStepModel.class) {
                            // When the database total is ahead of the live count, the steps gained
                            // since the snapshot are added to the database total. For example,
                            // database 5000, snapshot 3000 and live 3200 show 5000 + 3200 - 3000 =
                            // 5200. Otherwise the live count is shown as is.
                            if (mDataBaseCurrentDaySteps>integer){
                                int homePageDataStep = (mDataBaseCurrentDaySteps+integer-mWatchCurrentDaySteps);
                                mValue.set(String.valueOf(homePageDataStep));
                            }else {
                                mValue.set(String.valueOf(integer));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    public void removeSportScenesListener() {
        // Clears the whole getDisposable() container, which getOneDayStep also adds its request
        // to.
        getDisposable().clear();
    }

    /**
     * 获取当前计步总步数
     */
    public void getOneDayStep() {

        getDisposable().add(
                BusinessHelper.getInstance().getDeviceBusinessComponentService().getOneDayStep()
                        .observeOn(Schedulers.io())
                        .map(new Function<Integer, Integer>() {
                            @Override
                            public Integer apply(Integer integer) throws Exception {
                                int watchSteps = integer;
                                int dbSteps = BusinessHelper.getInstance().getDeviceBusinessComponentService().getCurrentDayTotalStep(new Date(), BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId());
                                synchronized (HomeHealthStepModel.class) {
                                    mWatchCurrentDaySteps = watchSteps;
                                    mDataBaseCurrentDaySteps = dbSteps;
                                }
                                return watchSteps;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Integer>() {
                            @Override
                            public void onSuccess(Integer integer) {
                                Log.d(TAG, "mDataBaseCurrentDaySteps = " + mDataBaseCurrentDaySteps);
                                Log.d(TAG, "mWatchCurrentDaySteps = " + mWatchCurrentDaySteps);
                                // Shows whichever total is larger: database 5000 and watch 4800
                                // show 5000.
                                if (mDataBaseCurrentDaySteps > mWatchCurrentDaySteps) {
                                    mValue.set(String.valueOf(mDataBaseCurrentDaySteps));
                                } else {
                                    mValue.set(String.valueOf(mWatchCurrentDaySteps));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }));

    }
    public void  getDbOneDayStep(){
        // Queries the database on the calling thread for today and the current user, without any
        // watch data.
        int currentDaySteps = BusinessHelper.getInstance().getDeviceBusinessComponentService()
                .getCurrentDayTotalStep(new Date(), BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId());
        mValue.set(String.valueOf(currentDaySteps));
    }

    @Override
    public int getNumColorRes() {
        return R.color.home_health_step_title;
    }
}

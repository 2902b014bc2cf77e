/*
 * Sleep card model that turns today's sleep duration into the card's "h:mm" value and a percentage
 * of the user's sleep goal. The duration is held as hours and minutes in currentSleepData, with
 * the total minutes in mins. init recomputes both values and pushes them through initData. It runs
 * on construction, on every onVisible, whenever mSleepGoal changes through its callback, and after
 * each successful sleep-data request. A reply that lacks the needed sleep levels keeps the last
 * values.
 */
package com.obteto.interactivity.home.health;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableFloat;

import com.obteto.business.BusinessHelper;
import com.obteto.business.model.SleepSingleDayDataBean;
import com.obteto.business.model.SleepTime;
import com.obteto.business.util.TimeLinkUtils;
import com.obteto.interactivity.home.R;
import com.obteto.interactivity.sleep.utils.SleepTimeUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class HomeHealthSleepModel extends HomeHealthModel {
    private static final String NO_WATCH = "NoWatch";
    private List<List<SleepTime>> sleepTimes = new ArrayList<>();
    private ObservableFloat mSleepGoal = new ObservableFloat();
    private int[] currentSleepData = new int[]{0, 0};
    private int mins = 0;

    public HomeHealthSleepModel(Context context) {
        super(context);
        mValue.set("0:00");
        init();
        mSleepGoal.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                init();
            }
        });
    }


    private void init() {
        // Division is in float because the goal is a float, and the result is then truncated: 450
        // minutes against a goal of 480 gives 45000 / 480 = 93.75, so 93. Before a goal is set,
        // both values are 0, so 0 / 0f is NaN and the cast yields 0.
        int per = (int) (mins * 100 / mSleepGoal.get());

        String hours = "";
        if (currentSleepData[0] == 0 && currentSleepData[1] == 0) {
            hours = "0:00";
        } else if (String.valueOf(currentSleepData[1]).length() == 1) {
            hours = currentSleepData[0] + ":0" + currentSleepData[1];
        } else {
            hours = currentSleepData[0] + ":" + currentSleepData[1];
        }
        mValue.set(hours);
        initData(mContext.getResources().getString(R.string.home_sleepsituation), R.mipmap.icon_sleep, per);
    }


    @Override
    protected int getTopRes() {
        return R.drawable.shape_home_health_sleep_bg;
    }

    @Override
    public int getProgressColorRes() {
        return R.color.home_health_sleep_progress_text;
    }

    @Override
    public int getNumColorRes() {
        return R.color.home_health_sleep_title;
    }

    @Override
    protected int getProgressTextRes() {
        return R.string.home_plan_finished_per;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        init();
        // Setting the goal fires the callback, and so reruns init, only when the value actually
        // changes, since ObservableFloat skips equal values.
        mSleepGoal.set(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserSleepGoal());
        reqSleepDayData();
    }

    private void reqSleepDayData() {
        getDisposable().add(BusinessHelper.getInstance().getSleepBusinessComponentService()
                .getTrulySleepData(TimeLinkUtils.getDateZero())
                .subscribeWith(new DisposableSingleObserver<SleepSingleDayDataBean>() {
                    @Override
                    public void onSuccess(SleepSingleDayDataBean sleepSingleDayDataBean) {
                        // The reply needs at least three sleep levels, with entries 1 and 2
                        // present. Anything less returns early and leaves the shown duration
                        // unchanged.
                        if (sleepSingleDayDataBean == null || sleepSingleDayDataBean.getSleepLevel().size() <= 2||sleepSingleDayDataBean.getSleepLevel().get(1)==null||sleepSingleDayDataBean.getSleepLevel().get(2)==null) {
                            return;
                        }
                        currentSleepData = SleepTimeUtils.transfromeTheSleepTime(sleepSingleDayDataBean.getSleepLevel().get(1), sleepSingleDayDataBean.getSleepLevel().get(2));
                        mins = currentSleepData[0] * 60 + currentSleepData[1];
                        init();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }
}

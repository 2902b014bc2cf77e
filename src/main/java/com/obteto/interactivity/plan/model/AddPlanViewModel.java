package com.obteto.interactivity.plan.model;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.TextView;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;

import java.util.Calendar;

import io.reactivex.functions.Consumer;

/**
 * Adds or updates a plan on the server; the urgency buttons are handed to the fragment through
 * mIsTouch, and createPlanSuccess turns true once the server took the plan.
 */
public class AddPlanViewModel extends BaseViewModel {
    public ObservableInt mIsTouch = new ObservableInt(-999);
    public ObservableBoolean createPlanSuccess = new ObservableBoolean(false);

    public AddPlanViewModel(Context context) {
        super(context);
    }

    public void ChooseEventUrgency(int which) {
        mIsTouch.set(which);
    }

    public void addPlan(long listId, int level, String name, String remarks, int remind, long remindTime, int repeatNums, int repeatType) {
        getDisposable().add(BusinessHelper.getInstance().getPlanBusinessComponentService()
                .addPlan(listId, level, name, remarks, remind, remindTime, repeatNums, repeatType)
                .subscribe(onDone(), onError()));
    }

    public void updatePlan(long listId, long planId, int level, String name, String remarks, int remind, long remindTime, int repeatNums, int repeatType, int status) {
        getDisposable().add(BusinessHelper.getInstance().getPlanBusinessComponentService()
                .updatePlan(listId, planId, level, name, remarks, remind, remindTime, repeatNums, repeatType, status)
                .subscribe(onDone(), onError()));
    }

    /**
     * Shows or hides the reminder rows; with the reminder on, the time starts now and the repeat
     * reads "never". Returns the reminder time stamp, 0 when off.
     */
    public long getTimeStampAndSettingRepeatTime(Context context, boolean isChecked, View remindRow, View repeatRow, View line1, View line2,
                                                 TextView remindTv, TextView repeatTv, int is24Hour) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        remindRow.setVisibility(visibility);
        repeatRow.setVisibility(visibility);
        line1.setVisibility(visibility);
        line2.setVisibility(visibility);
        if (!isChecked) {
            return 0;
        }
        // As the time picker hands it on: on a 12-hour clock the hour is 1-12 and the last argument is
        // 12 for AM, anything else for PM.
        Calendar c = Calendar.getInstance();
        int amPm = c.get(Calendar.AM_PM) == Calendar.AM ? 12 : 1;
        if (is24Hour == 12) {
            c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR) == 0 ? 12 : c.get(Calendar.HOUR));
        }
        remindTv.setText(BusinessHelper.getInstance().getPlanBusinessComponentService().remindTvSetText(context, c, is24Hour, amPm));
        repeatTv.setText(com.obteto.interactivity.plan.R.string.plan_remidtime_repeat_way_never);
        return BusinessHelper.getInstance().getPlanBusinessComponentService().getSelectedTimeStamp(context, c, is24Hour, amPm);
    }

    private Consumer<String> onDone() {
        return new Consumer<String>() {
            @Override
            public void accept(String s) {
                createPlanSuccess.set(true);
            }
        };
    }

    private Consumer<Throwable> onError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mErrorMsg.set(throwable.getMessage());
                createPlanSuccess.set(false);
                createPlanSuccess.notifyChange();
            }
        };
    }
}

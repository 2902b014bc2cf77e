/*
 * Edits one reminder handed in through getInstance. The seven day views toggle bits of its repeat
 * mask, and the dial's moving time updates only the time text. Confirming on the dial writes the
 * time in minutes, switches the reminder on, returns it in a bundle and pops the page. The alarm
 * object is changed in place, so day toggles also show up in the caller's instance before any
 * confirm. Becoming visible calls the visibility callback with true.
 */
package com.obteto.interactivity.device.blood.pressure.measure;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.view.alarm.TimeSlideAllView;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentEditBloodPressureAlarmBinding;
import com.obteto.interactivity.device.model.AlarmModel;

/**
 * Edits one measurement reminder: time on the dial, repeat days (bit 0 Sunday to bit 6 Saturday).
 * Confirming the time hands the reminder back: result 6 for a new one, 7 for an edited one.
 */
public class EditBloodPressureAlarmFragment extends BaseFragment<FragmentEditBloodPressureAlarmBinding, EditBloodPressureAlarmViewModel>
        implements View.OnClickListener, TimeSlideAllView.OnTimeClickListener {
    /**
     * Bundle key under which the edited alarm is returned.
     */
    public static final String ALARM = "alarm";
    private AlarmModel mAlarmModel;
    private boolean mIsAdd;
    private MeasurementRemindingFragment.VisibilityCallback mVisibilityCallback;
    /**
     * Index i matches bit i of the repeat mask, with Sunday first.
     */
    private TextView[] mDays;

    /**
     * State is kept in fields, not arguments. alarmModel must not be null because onBindingView
     * reads it at once; callback may be null.
     */
    public static EditBloodPressureAlarmFragment getInstance(AlarmModel alarmModel, boolean isAdd,
                                                             MeasurementRemindingFragment.VisibilityCallback callback) {
        EditBloodPressureAlarmFragment fragment = new EditBloodPressureAlarmFragment();
        fragment.mAlarmModel = alarmModel;
        fragment.mIsAdd = isAdd;
        fragment.mVisibilityCallback = callback;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_blood_pressure_alarm;
    }

    @Override
    protected EditBloodPressureAlarmViewModel initViewModel() {
        EditBloodPressureAlarmViewModel model = new EditBloodPressureAlarmViewModel(getContext());
        mBinding.setModel(model);
        return model;
    }

    @Override
    protected void onBindingView() {
        // This order must match the bit order used by onClick, by showDays and by the list
        // adapter.
        mDays = new TextView[]{mBinding.alarmSunTv, mBinding.alarmMonTv, mBinding.alarmTueTv, mBinding.alarmWedTv,
                mBinding.alarmThuTv, mBinding.alarmFriTv, mBinding.alarmSatTv};
        for (TextView day : mDays) {
            day.setOnClickListener(this);
        }
        mBinding.alarmEditSlideAllView.setTime(mAlarmModel.getAlarmTime());
        mBinding.alarmEditSlideAllView.setOnTimeClickListener(this);
        showTime(mAlarmModel.getAlarmTime());
        showDays();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mDays.length; i++) {
            if (v == mDays[i]) {
                // XOR flips only day i; e.g. repeat 5 (Sunday and Tuesday) with Tuesday tapped
                // gives 5 ^ 4 = 1, which is Sunday only.
                mAlarmModel.setRepeatTime(mAlarmModel.getRepeatTime() ^ (1 << i));
            }
        }
        showDays();
    }

    private void showDays() {
        for (int i = 0; i < mDays.length; i++) {
            // A day shows as selected when its bit is set; e.g. repeat 65 selects Sunday and
            // Saturday.
            mDays[i].setSelected((mAlarmModel.getRepeatTime() >> i & 1) == 1);
        }
    }

    private void showTime(int time) {
        // time is in minutes after midnight; e.g. 545 shows 09:05.
        mBinding.alarmTimeTv.setText(String.format(java.util.Locale.US, "%02d:%02d", time / 60, time % 60));
    }

    @Override
    public void onTimeClick(int hour, int min, int sec) {
        // Seconds from the dial are dropped; 7:30 stores 450.
        mAlarmModel.setAlarmTime(hour * 60 + min);
        mAlarmModel.setOpenType(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ALARM, mAlarmModel);
        setFragmentResult(mIsAdd ? 6 : 7, bundle);
        // The result is set before pop, so the previous page receives it when it comes back into
        // view.
        pop();
    }

    @Override
    public void onTimeChange(int hour, int min, int sec) {
        // Only the text follows the dial while it moves; the alarm changes only on confirm.
        showTime(hour * 60 + min);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // This is null when getInstance was given no callback.
        if (mVisibilityCallback != null) {
            mVisibilityCallback.callback(true);
        }
    }
}

/*
 * Edits one alarm's time, repeat days and snooze flag, then hands the edited model back to the
 * fragment that opened it. getInstance stores the model and flags both in fields and in the
 * arguments. onBindingView restores them from the arguments when the fields are empty, paints the
 * current state and wires the listeners. Day and snooze taps change mAlarmModel in place, wheel
 * changes only refresh the label, and a time tap saves the time, sets the result and leaves.
 */
package com.obteto.interactivity.device.alarm;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.view.alarm.TimeSlideAllView;
import com.obteto.core.util.LogUtils;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentEditAlarmBinding;
import com.obteto.interactivity.device.model.AlarmModel;

public class EditAlarmFragment extends BaseFragment<FragmentEditAlarmBinding, EditAlarmViewModel> implements View.OnClickListener
        , TimeSlideAllView.OnTimeClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_alarm;
    }

    /**
     * Set by getInstance and restored from the arguments in onBindingView. onBindingView tolerates null, but onClick and onTimeClick
     * dereference it.
     */
    private AlarmModel mAlarmModel;
    /**
     * Chooses the result code in onTimeClick: RESULT_CODE_TRUE when true, RESULT_CODE_FALSE
     * otherwise.
     */
    private boolean isAdd;
    /**
     * Bundle key for the alarm, used both in the arguments and in the result bundle.
     */
    public static String ALARM = "alarm";
    public static final int RESULT_CODE_TRUE = 6;
    public static final int RESULT_CODE_FALSE = 7;
    private String title;

    @Override
    protected EditAlarmViewModel initViewModel() {
        // The view model is bound to the layout before BaseFragment receives it.
        EditAlarmViewModel editAlarmViewModel = new EditAlarmViewModel(getContext());
        mBinding.setModel(editAlarmViewModel);
        return editAlarmViewModel;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    protected void onBindingView() {
        // Fields are null after the fragment is recreated, so they are read back from the
        // arguments; a fragment built by getInstance already has them and skips this.
        if (null == mAlarmModel && null != getArguments()) {
            mAlarmModel = (AlarmModel) getArguments().getSerializable(ALARM);
            isAdd = getArguments().getBoolean("isAdd");
            title = getArguments().getString("title");
        }
        if (null != mAlarmModel) {
            showTime(mAlarmModel.getAlarmTime());
            setRepeatTime(mAlarmModel.getRepeatTime());
            // The slider and the label start from the same minute-of-day value.
            mBinding.alarmEditSlideAllView.setTime(mAlarmModel.getAlarmTime());
            mBinding.remindLaterSwitchIv.setImageResource(mAlarmModel.isSnoozeSwitch() ? R.mipmap.switch_device_open : R.mipmap.switch_device_close);
        }
        mBinding.alarmSunTv.setOnClickListener(this);
        mBinding.alarmMonTv.setOnClickListener(this);
        mBinding.alarmTueTv.setOnClickListener(this);
        mBinding.alarmWedTv.setOnClickListener(this);
        mBinding.alarmThuTv.setOnClickListener(this);
        mBinding.alarmFriTv.setOnClickListener(this);
        mBinding.alarmSatTv.setOnClickListener(this);
        mBinding.remindLaterSwitchIv.setOnClickListener(this);
        mBinding.alarmEditSlideAllView.setOnTimeClickListener(this);

    }
    /**
     * Bit 0 is Sunday up to bit 6 for Saturday, and each shifted result is 0 or 1. Example: 0x05
     * highlights Sunday and Tuesday and greys the rest.
     */
    private void setRepeatTime(int repeatTime) {
        changeViewColor(mBinding.alarmSunTv, (repeatTime & 0x01) >> 0);
        changeViewColor(mBinding.alarmMonTv, (repeatTime & 0x02) >> 1);
        changeViewColor(mBinding.alarmTueTv, (repeatTime & 0x04) >> 2);
        changeViewColor(mBinding.alarmWedTv, (repeatTime & 0x08) >> 3);
        changeViewColor(mBinding.alarmThuTv, (repeatTime & 0x10) >> 4);
        changeViewColor(mBinding.alarmFriTv, (repeatTime & 0x20) >> 5);
        changeViewColor(mBinding.alarmSatTv, (repeatTime & 0x40) >> 6);
    }

    /**
     * about4OnClick on the slider runs only after the enter animation has finished.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        mBinding.alarmEditSlideAllView.about4OnClick();
    }

    /**
     * Flips one day bit by subtracting when it is set and adding when it is clear, which equals
     * repeatTime ^ type for a single-bit type. Example: 0x05 with type 0x04 gives 0x01. Needs
     * mAlarmModel to be non-null.
     */
    private int getRepeatTime(int type) {
        int repeatTime = mAlarmModel.getRepeatTime();
        if(type == (repeatTime&type)){
            return  repeatTime - type;
        }else{
            return repeatTime + type;
        }
    }

    /**
     * A value of 1 gives the highlighted text color and primary outline; anything else, including
     * 0, gives the grey look.
     */
    private void changeViewColor(TextView textView, int type) {
        if (1 == type) {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_text_anti_white));
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_stroke_primary));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_text_3th));
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_stroke_gray));
        }
    }

    public static EditAlarmFragment getInstance(String title, AlarmModel alarmModel, boolean isAdd) {
        EditAlarmFragment editAlarmFragment = new EditAlarmFragment();
        editAlarmFragment.mAlarmModel = alarmModel;
        editAlarmFragment.isAdd = isAdd;
        editAlarmFragment.title = title;
        Bundle args = new Bundle();
        args.putSerializable(ALARM, alarmModel);
        args.putBoolean("isAdd", isAdd);
        args.putString("title", title);
        editAlarmFragment.setArguments(args);
        return editAlarmFragment;
    }

    /**
     * Same as the three-argument form but without a title, so title stays null after restore.
     */
    public static EditAlarmFragment getInstance(AlarmModel alarmModel, boolean isAdd) {
        EditAlarmFragment editAlarmFragment = new EditAlarmFragment();
        editAlarmFragment.mAlarmModel = alarmModel;
        editAlarmFragment.isAdd = isAdd;
        Bundle args = new Bundle();
        args.putSerializable(ALARM, alarmModel);
        args.putBoolean("isAdd", isAdd);
        editAlarmFragment.setArguments(args);
        return editAlarmFragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.alarm_sun_tv) {
            // Each branch toggles its bit in the model, then repaints all seven labels from the
            // new value.
            mAlarmModel.setRepeatTime(getRepeatTime(0x01));
            setRepeatTime(mAlarmModel.getRepeatTime());
        } else if (id == R.id.alarm_mon_tv) {
            mAlarmModel.setRepeatTime(getRepeatTime(0x02));
            setRepeatTime(mAlarmModel.getRepeatTime());
        } else if (id == R.id.alarm_tue_tv) {
            mAlarmModel.setRepeatTime(getRepeatTime(0x04));
            setRepeatTime(mAlarmModel.getRepeatTime());
        } else if (id == R.id.alarm_wed_tv) {
            mAlarmModel.setRepeatTime(getRepeatTime(0x08));
            setRepeatTime(mAlarmModel.getRepeatTime());
        } else if (id == R.id.alarm_thu_tv) {
            mAlarmModel.setRepeatTime(getRepeatTime(0x10));
            setRepeatTime(mAlarmModel.getRepeatTime());
        } else if (id == R.id.alarm_fri_tv) {
            mAlarmModel.setRepeatTime(getRepeatTime(0x20));
            setRepeatTime(mAlarmModel.getRepeatTime());
        } else if (id == R.id.alarm_sat_tv) {
            mAlarmModel.setRepeatTime(getRepeatTime(0x40));
            setRepeatTime(mAlarmModel.getRepeatTime());
        } else if (id == R.id.remind_later_switch_iv) {
            // Snooze flips in the model and the icon is refreshed to match.
            mAlarmModel.setSnoozeSwitch(!mAlarmModel.isSnoozeSwitch());
            mBinding.remindLaterSwitchIv.setImageResource(mAlarmModel.isSnoozeSwitch() ? R.mipmap.switch_device_open : R.mipmap.switch_device_close);
        }
        Log.d("wsy", "repeatTime = " + mAlarmModel.getRepeatTime());
    }

    @Override
    public void onTimeClick(int hour, int min, int am_pm) {
        Log.d("wsy", " click:  hour = " + hour + " minute = " + min + " am_pm = " + am_pm);
        int savetime = hour * 60 + min;

        if (mAlarmModel.getRepeatTime() == (0x80)) {
            mAlarmModel.setRepeatTime(0);
        } else {
            mAlarmModel.setRepeatTime((mAlarmModel.getRepeatTime() != 0) ? mAlarmModel.getRepeatTime() | 0x80 : 0);
        }

        mAlarmModel.setAlarmTime(savetime);
        mAlarmModel.setOpenType(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ALARM, mAlarmModel);
        if (isAdd) {
            setFragmentResult(RESULT_CODE_TRUE, bundle);
        } else {
            setFragmentResult(RESULT_CODE_FALSE, bundle);
        }
        // The back press closes this screen only after the result has been set.
        getActivity().onBackPressed();


    }

    @Override
    public void onTimeChange(int hour, int min, int am_pm) {
        LogUtils.d("wsy", "change =  hour = " + hour + " minute = " + min + " am_pm = " + am_pm);
        int savetime = hour * 60 + min;
        showTime(savetime);

    }

    /**
     * Pads hour and minute to two digits: 450 gives hour 7 and minute 30, shown as "07:30".
     */
    private void showTime(int time) {
        int hour = time / 60;
        int min = time % 60;
        String showHour = "";
        String showMin = "";
        if (String.valueOf(hour).length() == 1) {
            showHour = "0" + hour;
        } else {
            showHour = hour + "";
        }
        if (String.valueOf(min).length() == 1) {
            showMin = "0" + min;
        } else {
            showMin = min + "";
        }

        mBinding.alarmTimeTv.setText(showHour + ":" + showMin);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
        // Left text reads cancel and the right text view is hidden.
        mBinding.toolbar.setLeftText(getString(R.string.cancel));
        mBinding.toolbar.setRightTvGone();
    }
}

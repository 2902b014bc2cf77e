/*
 * Lists the alarms from SmartAlarmViewModel in a RecyclerView and turns each gesture into a call
 * on the model. The model writes to the band and then reloads, and the list callback passes the
 * change to the adapter. Edits go through EditAlarmFragment, started for a result, and the
 * returned alarm is saved in onFragmentResult. Rows are copied before editing or toggling, so the
 * shown item stays as the band last reported until the reload replaces the list.
 */
package com.obteto.interactivity.device.alarm;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.SimpleOnListChangedCallback;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentSmartAlarmBinding;
import com.obteto.interactivity.device.model.AlarmModel;

/**
 * The alarm list: tap a row to edit, its switch to turn it on or off, long-press to delete, the
 * button to add one. Every change is written to the band.
 */
public class SmartAlarmFragment extends BaseFragment<FragmentSmartAlarmBinding, SmartAlarmViewModel> {
    /**
     * Used for both new and existing alarms and matched in onFragmentResult.
     */
    private static final int REQUEST_EDIT = 1;
    private SmartAlarmAdapter mAdapter;

    public static SmartAlarmFragment getInstance() {
        return new SmartAlarmFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_alarm;
    }

    @Override
    protected SmartAlarmViewModel initViewModel() {
        SmartAlarmViewModel model = new SmartAlarmViewModel(getContext());
        mBinding.setModel(model);
        return model;
    }

    @Override
    protected void onBindingView() {
        // The adapter shares the model's observable list rather than a copy, so the list callback
        // below only has to pass changes on.
        mAdapter = new SmartAlarmAdapter(mViewModel.mAlarms);
        mBinding.smartAlarmRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.smartAlarmRcv.setAdapter(mAdapter);
        // Registered so that loadAlarms clearing and refilling mAlarms reaches mAdapter and the
        // RecyclerView redraws.
        mViewModel.mAlarms.addOnListChangedCallback(new SimpleOnListChangedCallback(mAdapter) {
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is false here and true in the add button's handler, the one difference
                // between editing an alarm and creating one.
                startForResult(EditAlarmFragment.getInstance(copy(mViewModel.mAlarms.get(position)), false), REQUEST_EDIT);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AlarmModel alarm = copy(mViewModel.mAlarms.get(position));
                // Only the copy flips. The row keeps its old switch state until the write succeeds
                // and loadAlarms re-reads the band, and it stays as it was if the write fails.
                alarm.setOpenType(!alarm.isOpenType());
                mViewModel.saveAlarm(alarm);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Deletes with no confirmation; the model writes the slot all off, which
                // loadAlarms then leaves out of the list.
                mViewModel.deleteAlarm(mViewModel.mAlarms.get(position));
                return true;
            }
        });
        mBinding.alarmFloatActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 when all five slots are in use; then nothing opens.
                int slot = mViewModel.freeSlot();
                if (slot < 0) {
                    return;
                }
                AlarmModel alarm = new AlarmModel();
                alarm.setId(slot);
                // Alarm time is in minutes after midnight: 7 * 60 = 420, which the model later
                // splits into 420 / 60 = 7 hours and 420 % 60 = 0 minutes, i.e. 07:00.
                alarm.setAlarmTime(7 * 60);
                startForResult(EditAlarmFragment.getInstance(alarm, true), REQUEST_EDIT);
            }
        });
        mViewModel.loadAlarms();
    }

    /**
     * Copies exactly these five fields; any other AlarmModel field keeps its default in the copy.
     */
    private static AlarmModel copy(AlarmModel from) {
        AlarmModel alarm = new AlarmModel();
        alarm.setId(from.getId());
        alarm.setAlarmTime(from.getAlarmTime());
        alarm.setRepeatTime(from.getRepeatTime());
        alarm.setOpenType(from.isOpenType());
        alarm.setSnoozeSwitch(from.isSnoozeSwitch());
        return alarm;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A closed edit screen without a bundle or without an alarm in it saves nothing.
        if (requestCode == REQUEST_EDIT && data != null && data.getSerializable(EditAlarmFragment.ALARM) != null) {
            mViewModel.saveAlarm((AlarmModel) data.getSerializable(EditAlarmFragment.ALARM));
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Applied on each visibility, not once, so the status-bar styling is set again whenever
        // this fragment becomes visible.
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }
}

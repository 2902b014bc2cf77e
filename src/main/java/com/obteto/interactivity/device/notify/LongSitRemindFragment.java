/*
 * Shows the long-sit reminder settings screen: an on/off switch and a four-row list (interval,
 * start time, end time, do-not-disturb range) built from the view model's SitRemindBean. Each row
 * opens a picker that writes the choice back into that bean and refreshes only its own row. Times
 * are held as minutes from midnight and shown as HH:mm through add24Type. Save turns those minute
 * values into Date objects and passes them, with the switch state and interval, to the view model.
 * A non-empty success value from the view model then sends the screen back, and the fixed row
 * indices 0–3 depend on the order rows are added to mList.
 */
package com.obteto.interactivity.device.notify;

import android.content.DialogInterface;
import android.databinding.Observable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.DialogUtils;
import com.obteto.basicres.util.dialog.ChooseTimeDialog;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentLongSitRemindBinding;
import com.obteto.interactivity.device.model.LongSitRemindBean;
import com.obteto.interactivity.device.model.SitRemindBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LongSitRemindFragment extends BaseFragment<FragmentLongSitRemindBinding, LongSitRemindViewModel> {

    private List<LongSitRemindBean> mList;
    private TimeSelectorDialog mTimeSelectorDialog;
    private TimeSelectorThreeDialog mTimeSelectorThreeDialog;
    private LongSitRemindAdapter mLongSitRemindAdapter;
    /**
     * Only values 1 and 2 are ever read, by the shared three-column time dialog, because the start
     * and end rows reuse one dialog instance.
     */
    private int mPosition;  //间隔0，开始时间1，结束时间2，免打扰3
    /**
     * Working do-not-disturb range in minutes from midnight, seeded from the bean when rows are
     * built and overwritten by the picker's confirm callbacks before being copied back on dismiss.
     */
    private int mStartDisTime, mEndDisTime;
    /**
     * Row models for list positions 0 to 3, in that order.
     */
    private LongSitRemindBean mRemindSpaceBean, mStartTimeBean, mEndTimeBean, mDisturbBean;

    public static LongSitRemindFragment getInstance() {
        return new LongSitRemindFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_long_sit_remind;
    }

    @Override
    protected LongSitRemindViewModel initViewModel() {
        return new LongSitRemindViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        // Builds both pickers before the list and its click handler are set up, so every row click
        // has a dialog object to show.
        initDialog();
        initLongSitStatus();
        //开关
        mBinding.longSitSwitchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping the observable also fires the callback registered in initLongSitStatus,
                // which runs the same changeSwitch update.
                mViewModel.mLongSitSwitchStatus.set(!mViewModel.mLongSitSwitchStatus.get());
                changeSwitch(mViewModel.mLongSitSwitchStatus.get());
            }
        });
        //保存
        mBinding.toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SitRemindBean sitRemindBean = mViewModel.mSitRemindBean.get();
                // Nothing is sent until the view model has delivered a settings bean.
                if (sitRemindBean != null)
                    mViewModel.setLongSitSwitch(mViewModel.mLongSitSwitchStatus.get(), timeToDate(sitRemindBean.getStartTime()),
                            timeToDate(sitRemindBean.getEndTime()), timeToDate(sitRemindBean.getStartDisTime()), timeToDate(sitRemindBean.getEndDisTime()),
                            sitRemindBean.getInterval());
            }
        });

    }

    private void initDialog() {
        // Both dialogs need a context; without one this returns before building either.
        if (getContext() == null) return;
        mTimeSelectorDialog = new TimeSelectorDialog(getContext());
        mTimeSelectorDialog.setTimeSpaceSelector(new TimeSelectorDialog.TimeSpaceSelector() {
            @Override
            public void getTimeSpace(int time) {
                // The picked value is in minutes; it updates row 0's label, for example 30
                // followed by the minute string, and the bean's interval that Save sends.
                mList.get(0).setRemindTime(time + getContext().getString(R.string.minute));
                mLongSitRemindAdapter.notifyItemChanged(0);
                mViewModel.mSitRemindBean.get().setInterval(time);
            }
        });
        if (getContext() == null) return;
        mTimeSelectorThreeDialog = new TimeSelectorThreeDialog(getContext());
        mTimeSelectorThreeDialog.setSelectorTime(new TimeSelectorThreeDialog.SelectorTime() {
            @Override
            public void getSelectTime(int time) {
                // mPosition, set by the item click handler, picks which bean field and row get the
                // value; any other position drops the result.
                if (1 == mPosition) {
                    mViewModel.mSitRemindBean.get().setStartTime(time);
                    mList.get(1).setRemindTime(add24Type(time));
                    mLongSitRemindAdapter.notifyItemChanged(1);
                } else if (2 == mPosition) {
                    mViewModel.mSitRemindBean.get().setEndTime(time);
                    mList.get(2).setRemindTime(add24Type(time));
                    mLongSitRemindAdapter.notifyItemChanged(2);
                }

            }
        });
    }

    private void initLongSitStatus() {
        mLongSitRemindAdapter = new LongSitRemindAdapter();
        mBinding.longSitSettingRcv.setAdapter(mLongSitRemindAdapter);
        mBinding.longSitSettingRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        //设置界面逻辑
        changeSwitch(mViewModel.mLongSitSwitchStatus.get());
        mViewModel.mLongSitSwitchStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changeSwitch(mViewModel.mLongSitSwitchStatus.get());
            }
        });
        //设置界面回调
        mViewModel.mSitRemindBean.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each time the view model replaces the bean, the rows are rebuilt from it.
                LongSitRemindStatus(mViewModel.mSitRemindBean.get());
            }
        });
        //保存设置提醒成功后返回
        mViewModel.mSetLongSitStatusSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a non-empty success value closes the screen.
                if (!TextUtils.isEmpty(mViewModel.mSetLongSitStatusSuccess.get())) {
                    if (getActivity() != null)
                        getActivity().onBackPressed();
                }
            }
        });
        mLongSitRemindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions match the row order added in LongSitRemindStatus.
                switch (position) {
                    case 0:
                        mPosition = 0;
                        mTimeSelectorDialog.show();
                        break;
                    case 1:
                        mPosition = 1;
                        mTimeSelectorThreeDialog.setTvDialogTitle(getString(R.string.start_time));
                        mTimeSelectorThreeDialog.show();
                        break;
                    case 2:
                        mPosition = 2;
                        mTimeSelectorThreeDialog.setTvDialogTitle(getString(R.string.end_time));
                        mTimeSelectorThreeDialog.show();
                        break;
                    case 3:
                        mPosition = 3;
                        showTimePicker();
                        break;
                }
            }
        });
        // Requests stored settings; the result arrives through the mSitRemindBean callback above,
        // which fills the list.
        mViewModel.initLongSitRemind();
    }

    private void changeSwitch(boolean status) {
        // Off hides the list and the tip with GONE, so they take no layout space.
        if (status) {
            mBinding.longSitSwitchIv.setImageResource(R.mipmap.switch_device_open);
            mBinding.longSitSettingRcv.setVisibility(View.VISIBLE);
            mBinding.disturbTipTv.setVisibility(View.VISIBLE);
        } else {
            mBinding.longSitSwitchIv.setImageResource(R.mipmap.switch_device_close);
            mBinding.longSitSettingRcv.setVisibility(View.GONE);
            mBinding.disturbTipTv.setVisibility(View.GONE);
        }
    }

    private void LongSitRemindStatus(SitRemindBean sitRemindBean) {
        // Only the do-not-disturb row gets true as its last argument. The four rows are appended
        // in index order 0–3, which the click handler and the notifyItemChanged calls depend on.
        // For example, startDisTime 1320 and endDisTime 420 show as "22:00 ~ 07:00".
        mRemindSpaceBean = new LongSitRemindBean(getString(R.string.device_notify_spacing), String.valueOf(sitRemindBean.getInterval()+getString(R.string.minute)),false);
        mStartTimeBean = new LongSitRemindBean(getString(R.string.device_notify_start), add24Type(sitRemindBean.getStartTime()),false);
        mEndTimeBean = new LongSitRemindBean(getString(R.string.device_notify_end), add24Type(sitRemindBean.getEndTime()),false);
        mDisturbBean = new LongSitRemindBean(getString(R.string.device_notify_disturb), add24Type(sitRemindBean.getStartDisTime()) + " ~ " + add24Type(sitRemindBean.getEndDisTime()),true);
        // Seeds the working range so the picker's dismiss handler starts from the stored values.
        mStartDisTime = sitRemindBean.getStartDisTime();
        mEndDisTime = sitRemindBean.getEndDisTime();
        mList.add(mRemindSpaceBean);
        mList.add(mStartTimeBean);
        mList.add(mEndTimeBean);
        mList.add(mDisturbBean);
        mLongSitRemindAdapter.setNewData(mList);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplies the status-bar styling each time the fragment is shown, with the toolbar as
        // title bar and dark status-bar text.
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }

    private void showTimePicker() {
        // Opens the two-step picker seeded with the bean's current do-not-disturb range.
        DialogUtils.startTimePicker(getContext(), mViewModel.mSitRemindBean.get().getStartDisTime(),
                mViewModel.mSitRemindBean.get().getEndDisTime(), 1, getString(R.string.device_do_not_disturb_start_time), getString(R.string.device_do_not_disturb_end_time))
                .setChooseTimeClickListener(new ChooseTimeDialog.ChooseTimeClickListener() {
                    @Override
                    public void startConfirm(String hour, String minutes, String weekDay) {
                        // Stores hour times 60 plus minute; weekDay is passed in but not used in
                        // the sum.
                        mStartDisTime = fuckTimeSelect(hour, minutes, weekDay);
                        Log.d("wsy", "start = " + hour + " " + minutes + " " + weekDay + " " + mStartDisTime);
                    }

                    @Override
                    public void endConfirm(String hour, String minutes, String weekDay) {
                        mEndDisTime = fuckTimeSelect(hour, minutes, weekDay);
                        Log.d("wsy", "start = " + hour + " " + minutes + " " + weekDay + " " + mEndDisTime);
                    }
                })
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override public void onDismiss(DialogInterface dialogInterface) {
                        // Writes back only when at least one endpoint is non-zero, so a range of
                        // 00:00 to 00:00 is never stored.
                        if (0 != mStartDisTime || 0 != mEndDisTime) {
                            mViewModel.mSitRemindBean.get().setStartDisTime(mStartDisTime);
                            mViewModel.mSitRemindBean.get().setEndDisTime(mEndDisTime);
                            mList.get(3).setRemindTime(add24Type(mStartDisTime) + " ~ " + add24Type(mEndDisTime));
                            mLongSitRemindAdapter.notifyItemChanged(3);
                        }
                    }
                }).show();
    }

    /**
     * 添加0和AM/PM
     */
    private String addZeroAmPm(int time) {
        // Below 720 is AM, with hour 0 shown as 12; from 720 on is PM, with 12 kept and later
        // hours reduced by 12. For example, 45 gives "12:45 AM" and 810 gives "1:30 PM", and hours
        // are not zero-padded.
        String timeType = null;
        String hour, minute;
        if (time < 720) {
            timeType = "AM";
            if (time / 60 == 0) {
                hour = "12";
            } else
                hour = String.valueOf(time / 60);
        } else {
            timeType = "PM";
            if (time / 60 == 12) {
                hour = "12";
            } else
                hour = String.valueOf(time / 60 - 12);
        }
        if ((time % 60) >= 10) {
            minute = String.valueOf((time % 60));
        } else {
            minute = "0" + (time % 60);
        }
        return hour + ":" + minute + " " + timeType;
    }

    /**
     * Hour "12" maps to 0–59 for AM and 720 onward otherwise; other hours add 12 for PM, so
     * "7","05","PM" gives 1145. Any other type with a non-12 hour yields 0.
     */
    private int strAmPm2Time(String hour, String minute, String type) {
        int time = 0;
        if (hour.equals("12")) {
            if (type.equals("AM")) {
                time = Integer.parseInt(minute);
            } else {
                time = Integer.parseInt(minute) + 720;
            }
        } else {
            if (type.equals("AM")) {
                time = Integer.parseInt(hour) * 60 + Integer.parseInt(minute);
            } else if (type.equals("PM")) {
                time = (Integer.parseInt(hour) + 12) * 60 + Integer.parseInt(minute);
            }
        }
        return time;
    }

    private Date timeToDate(int time) {
        // Keeps today's date and current seconds and replaces only hour and minute, so 1320
        // becomes 22:00 today.
        Date date = new Date();
        date.setHours(time / 60);
        date.setMinutes(time % 60);
        return date;
    }

    private int fuckTimeSelect(String hour, String minute, String weekDay) {
        // Hour "08" and minute "30" give 510; non-numeric text makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(hour) * 60 + Integer.parseInt(minute);
    }

    private String add24Type(int time) {
        // Zero-pads both parts: 65 gives "01:05" and 1320 gives "22:00"; values of 1440 or more
        // keep hours of 24 and above.
        String hour = time / 60 < 10 ? String.valueOf("0" + time / 60) : String.valueOf(time / 60);
        String minute = (time % 60) < 10 ? String.valueOf("0" + (time % 60)) : String.valueOf(time % 60);
        return hour + ":" + minute;
    }

}

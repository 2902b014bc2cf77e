/*
 * Shows and edits the long-sit reminder: a switch row plus rows for interval, start time, end time
 * and a do-not-disturb span, all backed by one SitRemindBean that holds times as minutes since
 * midnight. onCreate builds the toolbar, the interval popup, the RecyclerView and the row beans,
 * then changeData writes the bean's values into the rows. Row taps arrive in onSitItemClick and
 * open pickers whose confirm callbacks store minutes and call changeData again. The presenter
 * pushes device state back through sitOpen and sitTime. The toolbar confirm saves the bean, sends
 * it through the presenter and finishes with result 2.
 */
package pmpd.lenovo.ui.activity.device.notify;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.smart.smartble.DeviceCompat;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.popuWindow.ChooseTimePopupWinDow;
import com.smart.smartui.baseView.popuWindow.TimeZonePopupWinDow;
import com.smart.smartui.dialog.DialogDataUtils;
import com.smart.smartui.stateUi.wheel.TimeWheelView;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.LongSitBean;
import pmpd.lenovo.bean.SitRemindBean;
import pmpd.lenovo.plan.utils.DialogDeviceUtils;
import pmpd.lenovo.presenter.LongSitContract;
import pmpd.lenovo.ui.adapter.LongSitAdapter;
import pmpd.lenovo.utils.SPUtils;

/**
 * 功能 : 长时间提醒 <br>
 */
public class LongSitRemindActivity extends BaseMvpActivity<LongSitContract.LongSitPresenter> implements LongSitAdapter.LongSitItemClickListener, LongSitContract.LongSitView{
    private static final String TAG = "LongSitRemindActivity";
    @BindView(R.id.act_sit_toolbar)
    SmartToolbar mActSitToolbar;
    @BindView(R.id.act_sit_recycler)
    RecyclerView mActSitRecycler;
    private LongSitAdapter mAdapter;
    private TextView mRightView;
    private List<LongSitBean> mList = new ArrayList<>();
    /**
     * Row models for the five possible rows. List order header, spacing, start, end, disturb
     * matches the positions 0 to 4 that onSitItemClick switches on.
     */
    private LongSitBean mHeaderBean, mSpacingBean, mStartBean, mEndBean, mDisturbBean;
    private TimeZonePopupWinDow mTimeZonePopupWinDow;
    /**
     * Working copy of the settings. Times are stored as hour*60+minute, and the interval as a
     * plain number shown with the minutes suffix.
     */
    private SitRemindBean mSitRemindBean;
    private DialogDataUtils mDialogDataUtils;


    /**
     * Order matters here. initToolBar must create mRightView, and initLayoutManager must create
     * mAdapter, before initData calls setViewStatus and changeData calls notifyDataSetChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_sit_remind);
        ButterKnife.bind(this);
        mDialogDataUtils = DialogDataUtils.getInstance();
        initToolBar();
        initPopupWindow();
        initLayoutManager();
        initData();
        changeData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * spacingListener is already set by its field initializer when the activity is constructed, so
     * it can be passed here as the handler for the popup's two buttons.
     */
    private void initPopupWindow() {
        mTimeZonePopupWinDow = new TimeZonePopupWinDow(this, spacingListener,1);
    }

    private void initToolBar() {
        mActSitToolbar.setTittle(getResources().getString(R.string.device_notify_sit));
        mActSitToolbar.addBackView(LayoutInflater.from(this).inflate(R.layout.back_layout, null));
        mRightView = new TextView(this);
        mRightView.setText(getResources().getString(R.string.confirm));
        mRightView.setGravity(Gravity.CENTER);
        mRightView.setTextSize(16);
        mRightView.setTextColor(getResources().getColor(R.color.color_primary));
        mRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送保存设备指令
                saveInformation();
                // Result code 2 is what NotifyActivity checks, together with request code 1, to
                // show its save confirmation.
                setResult(2);
                finish();
            }
        });
        mActSitToolbar.addRightView(mRightView);
    }

    /**
     * Saves the bean locally first, then sends the open flag, the times and the interval to the
     * device through the presenter.
     */
    private void saveInformation() {
        mSitRemindBean.save();
        sendSitMessage();
    }

    @Override
    protected LongSitContract.LongSitPresenter createPresenter() {
        return new LongSitContract.LongSitPresenter();
    }

    /**
     * Only the header row enters mList here; setViewStatus appends the other rows when the switch
     * is on. changeData, called right after in onCreate, overwrites the value text of each of
     * these rows.
     */
    private void initData() {
        mList.clear();
        mSitRemindBean = new SitRemindBean();
        ImageView rightView = new ImageView(this);
        rightView.setImageResource(R.drawable.icon_more);
        rightView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mHeaderBean = new LongSitBean(R.drawable.remind_icon_sit_default, getResources().getString(R.string.device_notify_sit), "", new SwitchCompat(this));
        mHeaderBean.setSelect(mSitRemindBean.isOpen());
        mSpacingBean = new LongSitBean(R.drawable.sit_icon_interval_default, getResources().getString(R.string.device_notify_spacing), "60分钟", rightView);
        mStartBean = new LongSitBean(R.drawable.sit_icon_start_default, getResources().getString(R.string.device_notify_start), "9 ：00 AM", rightView);
        mEndBean = new LongSitBean(R.drawable.sit_icon_end_default, getResources().getString(R.string.device_notify_end), "6:00 AM", rightView);
        mDisturbBean = new LongSitBean(R.drawable.sit_icon_timeslot_default, getResources().getString(R.string.device_notify_disturb), "10:00 AM-8:00 PM", rightView);
        mList.add(mHeaderBean);
        setViewStatus(mHeaderBean.isSelect());
    }

    /**
     * Rewrites each row's text from mSitRemindBean. An interval of 0 shows empty text, while 45
     * shows as 45 followed by the minutes string. The disturb row joins two formatted times with a
     * dash, so 600 and 1200 become 10:00 AM-08:00 PM.
     */
    private void changeData() {
        mHeaderBean.setSelect(mSitRemindBean.isOpen());
        mSpacingBean.setValue( mSitRemindBean.getSpace()==0?"":mSitRemindBean.getSpace() + getString(R.string.min));
        mStartBean.setValue(getFormatTime(mSitRemindBean.getStarTime()));
        mEndBean.setValue(getFormatTime(mSitRemindBean.getEndTime()));
        mDisturbBean.setValue(getFormatTime(mSitRemindBean.getDisturbStartTime()) + "-" + getFormatTime(mSitRemindBean.getDisturbEndTime()));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The linear helper is given five items, matching the header plus four detail rows.
     */
    private void initLayoutManager() {
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        mActSitRecycler.setLayoutManager(manager);
        LayoutHelper helper = new LinearLayoutHelper();
        helper.setItemCount(5);
        List<LayoutHelper> helpers = new LinkedList<>();
        helpers.add(helper);
        manager.setLayoutHelpers(helpers);
        mAdapter = new LongSitAdapter(manager, mList);
        mAdapter.setLongSitItemClickListener(this);
        mActSitRecycler.setAdapter(mAdapter);
    }

    /**
     * tag carries the clicked row's position as an Integer, and the state flag is not read. Case 0
     * reads the header's current selection, copies it into the bean and into shared preferences
     * under LONG_SIT_IS_REMIND, tells the presenter, then shows or hides the detail rows.
     */
    @Override
    public void onSitItemClick(Object tag, boolean state) {
        int position = (int)tag;
        switch (position){
            case 0:
                mSitRemindBean.setOpen(mHeaderBean.isSelect());
                changeData();
                SPUtils.putBoolean(SmartApplication.getContext(),"LONG_SIT_IS_REMIND",mHeaderBean.isSelect());
                presenter.setSitOpen(mHeaderBean.isSelect());
                setViewStatus(mHeaderBean.isSelect());
                break;
            case 1:
                // Preselects the current interval in the wheel, passed as a string such as 60.
                mTimeZonePopupWinDow.setCurrentShow(mSitRemindBean.getSpace()+"");
                mTimeZonePopupWinDow.showAtLocation(mActSitRecycler, Gravity.BOTTOM, 0, 0);
                break;
            case 2:
                showStartTimeDialog();
                break;
            case 3:
                showEndTimeDialog();
                break;
            case 4:
                showDisturbPopup();
                break;
            default:
                break;
        }
    }

    /**
     * On true, appends the spacing row, plus the start, end and disturb rows when DeviceCompat
     * reports the new protocol, and shows confirm. On false, removes the same rows and hides
     * confirm. Appending does not check for rows already in the list; sitOpen calls this only when
     * the switch state changes.
     */
    private void setViewStatus(boolean select) {
        if (select) {
            mList.add(mSpacingBean);
            if (DeviceCompat.isNewProtocol()) {
                mList.add(mStartBean);
                mList.add(mEndBean);
                mList.add(mDisturbBean);
            }
            mRightView.setVisibility(View.VISIBLE);
        } else {
            mList.remove(mSpacingBean);
            if (DeviceCompat.isNewProtocol()) {
                mList.remove(mStartBean);
                mList.remove(mEndBean);
                mList.remove(mDisturbBean);
            }
            mRightView.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * choose_left only closes the interval popup. choose_right stores the chosen value as the
     * interval, closes the popup and refreshes the rows.
     */
    View.OnClickListener spacingListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.choose_left:
                    mTimeZonePopupWinDow.dismiss();
                    break;
                case R.id.choose_right:
                    mSitRemindBean.setSpace(mTimeZonePopupWinDow.getTimeValue());
                    mTimeZonePopupWinDow.dismiss();
                    changeData();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The popup reports start and end separately. Confirming the start stores it and leaves the
     * popup open; confirming the end stores it and closes the popup.
     */
    private void showDisturbPopup() {
        StringBuffer startStringBuffer = new StringBuffer();
        final ChooseTimePopupWinDow popupWinDow = new ChooseTimePopupWinDow(this);
        popupWinDow.setChooseTimeClickListener(new ChooseTimePopupWinDow.ChooseTimeClickListener() {
            @Override
            public void startCanceled() {
                popupWinDow.dismiss();
            }

            @Override
            public void startConfirm(String startHour, String startMin, String startType) {
                // Converts 12-hour input to 24-hour: PM adds 12 except at 12, and 12 AM becomes 0.
                // For example, 3, 15, PM gives 15*60+15 = 915, and 12, 30, AM gives 0*60+30 = 30.
                int count = 0;
                if("PM".equals(startType) && 12 != Integer.valueOf(startHour)){
                    count+=12;
                }else if("AM".equals(startType) && 12 == Integer.valueOf(startHour)){
                    count = -12;
                }
                int hour = Integer.valueOf(startHour)+count;
                int min = Integer.valueOf(startMin);
                mSitRemindBean.setDisturbStartTime(hour*60+min);
                changeData();
            }

            @Override
            public void endCanceled() {
                popupWinDow.dismiss();
            }

            @Override
            public void endConfirm(String endHour, String endMin, String endType) {
                // Same 12-to-24 hour conversion as the start time, stored as the disturb end.
                int count = 0;
                if("PM".equals(endType) && 12 != Integer.valueOf(endHour)){
                    count+=12;
                }else if("AM".equals(endType) && 12 == Integer.valueOf(endHour)){
                    count = -12;
                }
                int hour = Integer.valueOf(endHour)+count;
                int min = Integer.valueOf(endMin);
                mSitRemindBean.setDisturbEndTime(hour*60+min);
                changeData();
                popupWinDow.dismiss();
            }
        });
        popupWinDow.showAtLocation(mActSitRecycler, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds a wheel dialog with hour, minute and AM/PM columns. dialogConfirm receives the
     * selected index in each column and looks the strings up in these same lists.
     */
    private void showStartTimeDialog() {
        TimeWheelView twv = new TimeWheelView(this);
        DialogDeviceUtils dialogDeviceUtils = new DialogDeviceUtils(this);

        // Lists 1 and 2 must hold numeric strings, since Integer.valueOf parses the selected
        // entries and throws NumberFormatException otherwise.
        final List<String> hourLists = mDialogDataUtils.getDialogData(1);
        final List<String> minuteLists = mDialogDataUtils.getDialogData(2);
        final List<String> modeType = new ArrayList<>();
        modeType.add("AM");
        modeType.add("PM");
        dialogDeviceUtils.setDialogData(hourLists, minuteLists, modeType);
        dialogDeviceUtils.showTimeDialog(twv, 500, 0, 0, 0); //设置对话框高度，xy偏移量
        dialogDeviceUtils.setTitle(getResources().getString(R.string.device_notify_start));
        dialogDeviceUtils.setDialogClickListener(new DialogDeviceUtils.DialogClickListener() {

            @Override
            public void dialogConfirm(int firstIndex, int secondIndex, int thridIndex) {
                // Index-based form of the same conversion. Index 1 in modeType is PM, so hour 9
                // with index 1 stores 21*60 plus the minute.
                int count = 0;
                if("PM".equals(modeType.get(thridIndex)) && 12 != Integer.valueOf(hourLists.get(firstIndex))){
                    count+=12;
                }else if("AM".equals(modeType.get(thridIndex)) && 12 == Integer.valueOf(hourLists.get(firstIndex))){
                    count = -12;
                }
                int hour = Integer.valueOf(hourLists.get(firstIndex))+count;
                int min = Integer.valueOf(minuteLists.get(secondIndex));
                mSitRemindBean.setStarTime(hour*60+min);
                changeData();
            }

            // Only dialogConfirm is acted on; the time and date callbacks do nothing here.
            @Override
            public void dialogTime(int hour, int minute, int am2pm) {
            }

            @Override
            public void dialogDate(int year, int month, int day) {
            }
        });
    }
    /**
     * Mirrors showStartTimeDialog with the end title, writing the result to the end time instead.
     */
    private void showEndTimeDialog() {
        TimeWheelView twv = new TimeWheelView(this);
        DialogDeviceUtils dialogDeviceUtils = new DialogDeviceUtils(this);

        final List<String> hourLists = mDialogDataUtils.getDialogData(1);
        final List<String> minuteLists = mDialogDataUtils.getDialogData(2);
        final List<String> modeType = new ArrayList<>();
        modeType.add("AM");
        modeType.add("PM");
        dialogDeviceUtils.setDialogData(hourLists, minuteLists, modeType);
        dialogDeviceUtils.showTimeDialog(twv, 500, 0, 0, 0); //设置对话框高度，xy偏移量
        dialogDeviceUtils.setTitle(getResources().getString(R.string.device_notify_end));
        dialogDeviceUtils.setDialogClickListener(new DialogDeviceUtils.DialogClickListener() {

            @Override
            public void dialogConfirm(int firstIndex, int secondIndex, int thridIndex) {
                int count = 0;
                if("PM".equals(modeType.get(thridIndex)) && 12 != Integer.valueOf(hourLists.get(firstIndex))){
                    count+=12;
                }else if("AM".equals(modeType.get(thridIndex)) && 12 == Integer.valueOf(hourLists.get(firstIndex))){
                    count = -12;
                }
                int hour = Integer.valueOf(hourLists.get(firstIndex))+count;
                int min = Integer.valueOf(minuteLists.get(secondIndex));
                mSitRemindBean.setEndTime(hour*60+min);
                changeData();
            }

            @Override
            public void dialogTime(int hour, int minute, int am2pm) {
            }

            @Override
            public void dialogDate(int year, int month, int day) {
            }
        });
    }

    /**
     * Called by the presenter with the device's state. Rows are rebuilt only when that state
     * differs from the header, so repeated true reports do not append the detail rows twice. The
     * adapter is refreshed either way to redraw the switch.
     */
    @Override
    public void sitOpen(boolean open) {
        boolean changed = mHeaderBean.isSelect() != open;
        mSitRemindBean.setOpen(open);
        mHeaderBean.setSelect(open);
        if (changed) {
            setViewStatus(open);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Converts each Date to minutes since midnight from its local hour and minute, ignoring the
     * day; 22:30 becomes 1350.
     */
    @Override
    public void sitTime(Date st1, Date et1, Date st2, Date et2, int interval) {
        mSitRemindBean.setStarTime(st1.getHours()*60+st1.getMinutes());
        mSitRemindBean.setEndTime(et1.getHours()*60+et1.getMinutes());
        mSitRemindBean.setDisturbStartTime(st2.getHours()*60+st2.getMinutes());
        mSitRemindBean.setDisturbEndTime(et2.getHours()*60+et2.getMinutes());
        mSitRemindBean.setSpace(interval);
        changeData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the switch state first, then the four times as Dates together with the interval.
     */
    private void sendSitMessage() {
        presenter.setSitOpen(mSitRemindBean.isOpen());
        Date st1 = getDateByTime(mSitRemindBean.getStarTime());
        Date et1 = getDateByTime(mSitRemindBean.getEndTime());
        Date st2 = getDateByTime(mSitRemindBean.getDisturbStartTime());
        Date et2 = getDateByTime(mSitRemindBean.getDisturbEndTime());
        int space = mSitRemindBean.getSpace();
        presenter.setSitTime(st1,et1,st2,et2,space);
    }

    /**
     * Returns the current date with hour time/60 and minute time%60, so 570 gives 9:30. Seconds
     * and milliseconds keep the current moment's values.
     */
    private Date getDateByTime(int time) {
        Date date = new Date();
        date.setHours(time/60);
        date.setMinutes(time%60);
        return date;
    }

    /**
     * -2 yields empty text and -1 the setting string. Any other value is split into hour and
     * minute and printed in 12-hour form with two-digit fields; 785 gives 13 and 5, then 01:05 PM.
     */
    private String getFormatTime(int time) {
        String s;
        if (-2 == time) {
            s = "";
        } else if (-1 == time) {
            s = getResources().getString(R.string.setting);
        } else {
            int hour = time / 60;
            int min = time % 60;
            String type;
            if (hour >= 12) type = "PM";
            else type = "AM";
            hour = (hour >= 12) ? hour - 12 : hour;
            StringBuffer buffer = new StringBuffer();
            buffer.append((hour >= 10) ? hour : ("0" + hour)).append(":")
                    .append((min >= 10) ? min : ("0" + min)).append(" " + type);
            s = buffer.toString();
        }
        return s;
    }
}

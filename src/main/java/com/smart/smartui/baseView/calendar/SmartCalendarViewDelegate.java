/*
 * Builds and runs the calendar UI inside its host SmartCalendarView: a title showing the month,
 * left and right arrows, a today button and a seven-column grid of days. mCurrentDate holds the
 * shown month, and each navigation step changes it and then calls changeData to rebuild the day
 * list and refresh the adapter. Clicks come back here through onClick and onItemClick, and results
 * go out through the host's dateChange and barClick. The constructor must run initViews before
 * initListener and changeData, because both use the views and adapter it creates.
 */
package com.smart.smartui.baseView.calendar;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.smart.smartui.R;
import com.smart.smartui.baseView.smartMain.DateHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * +----------------------------------------------------------------------
 * 
 * @desc 日历实现类代理
 * +----------------------------------------------------------------------
 */
class SmartCalendarViewDelegate implements CalendarAdapter.OnItemClickListener, View.OnClickListener,
        ICalendarProxy {
    private RecyclerView mRecyclerView;
    private Context mContext;

    private CalendarAdapter mCalendarAdapter;

    private View mRootView;
    /**
     * The CalendarAdapter holds this same list object, so it is only cleared and refilled, never
     * replaced.
     */
    private List<CalendarBean> mCalendarBeen = new ArrayList<>();

    private TextView mDateShowTv;
    private View mLeftView;
    private View mRightView;

    /**
     * Shown month. The arrows change it in place with Date.setMonth, while the today button and
     * setCurrentDate replace it.
     */
    private Date mCurrentDate = new Date();
    private Date mSettingDate = new Date();

    private SmartCalendarView mSmartCalendarView;


    /**
     * Starts true. initViews applies it before any caller can use hasBar.
     */
    private boolean hasBar = true;

    public SmartCalendarViewDelegate(SmartCalendarView smartCalendarView, Context context) {
        mSmartCalendarView = smartCalendarView;
        mContext = context;
        initViews();
        initListener();
        changeData();
    }

    private void initViews() {
        // With a null parent the layout root's own layout_ attributes are not applied. addView
        // then gives the root FrameLayout's default parameters.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.smart_calendar_layout, null);
        mSmartCalendarView.addView(mRootView);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.smart_calendar_gv);

        mDateShowTv = (TextView) mRootView.findViewById(R.id.smart_calendar_title_tv);

        mLeftView = mRootView.findViewById(R.id.home_date_left_layout);
        mRightView = mRootView.findViewById(R.id.home_date_right_layout);


        // Seven columns, one per weekday, so each row of beans forms one calendar week.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        mCalendarAdapter = new CalendarAdapter(mContext, mCalendarBeen);
        mRecyclerView.setAdapter(mCalendarAdapter);


        setBarStatus();

    }

    /**
     * Only the title text is hidden. The arrows, the today button and the title layout's click
     * handling stay in place.
     */
    private void setBarStatus() {
        if (!hasBar) {
            mDateShowTv.setVisibility(View.GONE);
        } else {
            mDateShowTv.setVisibility(View.VISIBLE);
        }
    }


    private void initListener() {
        mCalendarAdapter.setOnItemClickListener(this);
        mLeftView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
        mRootView.findViewById(R.id.smart_calendar_title_layout).setOnClickListener(this);
        mRootView.findViewById(R.id.smart_calendar_today_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Date.setMonth normalises out-of-range months. For example, January 2024 minus one
        // becomes December 2023.
        if (R.id.home_date_left_layout == v.getId()) {
            mCurrentDate.setMonth(mCurrentDate.getMonth() - 1);
            changeData();
        } else if (R.id.home_date_left_layout == v.getId()) {
            mCurrentDate.setMonth(mCurrentDate.getMonth() - 1);
            changeData();
        } else if (R.id.home_date_right_layout == v.getId()) {
            // The month moves forward only when the shown month differs from the current one. On
            // the current month the tap does nothing, matching the dimmed arrow.
            if (DateCompare.compareDateByMonth(mCurrentDate, new Date()) != 0) {
                mCurrentDate.setMonth(mCurrentDate.getMonth() + 1);
                changeData();
            }
        } else if (R.id.smart_calendar_title_layout == v.getId()) {
            mSmartCalendarView.barClick();
        } else if (R.id.smart_calendar_today_tv == v.getId()) {
            // The today button replaces the Date object instead of mutating it. It reloads the
            // month and then reports today to the host.
            mCurrentDate = new Date();
            changeData();
            mSmartCalendarView.dateChange(mCurrentDate);
        }

    }

    /**
     * Refreshes the right arrow's look, then replaces the shared list in place. The adapter holds
     * this same list, so it must not be reassigned. The title shows the shown month, e.g. 2024-03.
     */
    private void changeData() {
        changeRightViewStatus();
        List<CalendarBean> list = CalendarHelper.getCalendarBeans(mCurrentDate,new Date());
        mCalendarBeen.clear();
        mCalendarBeen.addAll(list);
        mCalendarAdapter.notifyDataSetChanged();
        mDateShowTv.setText(DateHelper.dateToString(mCurrentDate, "yyyy-MM"));
    }

    /**
     * A tap on a day after today is ignored. Otherwise focus moves to the tapped cell, the grid is
     * redrawn and dateChange reports its date.
     */
    @Override
    public void onItemClick(int position) {
        if (mCalendarBeen.get(position).isLater()) {
            return;
        }
        // Clears focus on every other cell, so at most one cell is focused after a tap.
        for (int i = 0; i < mCalendarBeen.size() ; i++) {
            CalendarBean bean = mCalendarBeen.get(i);
            if(i == position){
                bean.setFocus(true);
            }else{
                bean.setFocus(false);
            }
        }

        CalendarBean calendarBean = mCalendarBeen.get(position);
        if(!calendarBean.isLater()){
            mCalendarAdapter.notifyDataSetChanged();
            mSmartCalendarView.dateChange(calendarBean.getmDate());
        }

    }

    @Override
    public void setCurrentDate(Date currentDate) {
        // Clones the argument, so later changes to the caller's Date do not move the calendar. It
        // also keeps arrow navigation from altering the caller's object.
        mCurrentDate = (Date) currentDate.clone();
        mSettingDate = (Date) currentDate.clone();

        changeData();
    }

    @Override
    public Date getCurrentDate() {
        return null;
    }

    /**
     * On the current month the right arrow drops to 40% opacity, the same case in which onClick
     * refuses to move forward.
     */
    private void changeRightViewStatus() {
        if (DateCompare.compareDateByMonth(mCurrentDate, new Date()) == 0) {
            mRightView.setAlpha(0.4f);
        }else{
            mRightView.setAlpha(1.0f);
        }
    }

    @Override
    public void hasBar(boolean isHBar) {
        // Stores the flag and applies it at once to the title's visibility.
        hasBar = isHBar;
        setBarStatus();
    }
}

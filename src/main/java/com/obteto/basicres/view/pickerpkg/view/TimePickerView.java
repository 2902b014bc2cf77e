/*
 * init fills each wheel with zero-padded numbers, hooks one shared listener to all of them, and
 * applies date through setDate. setDate clamps the time into the range and positions the wheels;
 * updateDays rebuilds the day wheel whenever year or month change its length. getTime rebuilds a
 * Date from the wheel positions, and getIndex reports morning or afternoon for the listeners.
 */
package com.obteto.basicres.view.pickerpkg.view;

import android.content.Context;
import android.view.View;

import com.obteto.basicres.R;
import com.obteto.basicres.view.pickerpkg.listener.OnTimeSelectChangeListener;
import com.obteto.basicres.view.pickerpkg.listener.OnTimeSelectListener;
import com.obteto.basicres.view.wheelspkg.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Wheels for year, month, day, hour, minute and second (type chooses which show). In 12-hour mode
 * (timeUnit 12) the hour wheel runs 1-12 beside a morning/afternoon wheel; the picked hour is then
 * handed on as it reads (1-12) with index 12 for the morning and 24 for the afternoon.
 */
public class TimePickerView extends BasePickerView {
    /**
     * Index reported when the morning is picked in 12-hour mode.
     */
    public static final int INDEX_AM = 12;
    /**
     * Reported for the afternoon in 12-hour mode and always in 24-hour mode.
     */
    public static final int INDEX_PM = 24;

    private final OnTimeSelectListener mListener;
    public OnTimeSelectChangeListener changeListener;
    /**
     * By default only year, month and day show.
     */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = new String[6];
    /**
     * Defaults to now and is replaced by a clamped copy in setDate.
     */
    public Calendar date = Calendar.getInstance();
    public Calendar startDate;
    public Calendar endDate;
    public int timeUnit = 24;

    private WheelView mYear, mMonth, mDay, mAmPm, mHour, mMin, mSecond;
    /**
     * Year wheel position 0 stands for this year, so a year is mStartYear plus the position.
     */
    private int mStartYear;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void initWheels() {
        mYear = wheel(R.id.wheel_year);
        mMonth = wheel(R.id.wheel_month);
        mDay = wheel(R.id.wheel_day);
        mAmPm = wheel(R.id.wheel_ampm);
        mHour = wheel(R.id.wheel_hour);
        mMin = wheel(R.id.wheel_min);
        mSecond = wheel(R.id.wheel_second);
        // Order matches the indices of type and labels; the morning/afternoon wheel is left out
        // and handled on its own below.
        WheelView[] wheels = {mYear, mMonth, mDay, mHour, mMin, mSecond};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setLabel(labels[i]);
        }
        // Shown only in 12-hour mode with the hour wheel visible.
        mAmPm.setVisibility(timeUnit == 12 && type[3] ? View.VISIBLE : View.GONE);
        List<String> ampm = new ArrayList<>();
        ampm.add(context.getString(R.string.basicres_am));
        ampm.add(context.getString(R.string.basicres_pm));
        mAmPm.setItems(ampm);
        // Without a range the year wheel runs 1900 to 2100, so position 0 is 1900.
        mStartYear = startDate != null ? startDate.get(Calendar.YEAR) : 1900;
        int endYear = endDate != null ? endDate.get(Calendar.YEAR) : 2100;
        mYear.setItems(numbers(mStartYear, endYear));
        mMonth.setItems(numbers(1, 12));
        // In 12-hour mode the items are 01 to 12, so position p stands for hour p + 1.
        mHour.setItems(timeUnit == 12 ? numbers(1, 12) : numbers(0, 23));
        mMin.setItems(numbers(0, 59));
        mSecond.setItems(numbers(0, 59));
        // One listener for every wheel: it refits the day count and reports the new time, since a
        // year or month change can alter the days.
        WheelView.OnItemSelectedListener onChange = new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
                if (changeListener != null) {
                    changeListener.onTimeSelectChanged(getTime(), getIndex());
                }
            }
        };
        for (WheelView w : new WheelView[]{mYear, mMonth, mDay, mAmPm, mHour, mMin, mSecond}) {
            w.setOnItemSelectedListener(onChange);
        }
        // Positions the freshly filled wheels on the stored date.
        setDate(date);
    }

    /**
     * Zero-pads single digits: numbers(1, 3) gives 01, 02, 03.
     */
    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    /**
     * Month position 0 to 11 matches Calendar.MONTH, so February 2024 gives 29 days.
     */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mStartYear + mYear.getCurrentItem(), mMonth.getCurrentItem(), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rebuilds only when the count differs, keeping the position; moving from March 31 to
        // February clamps the day to the last one.
        if (mDay.getItemsCount() != days) {
            int current = mDay.getCurrentItem();
            mDay.setItems(numbers(1, days));
            mDay.setCurrentItem(current);
        }
    }

    /** Moves the wheels to the given time, kept inside the range. */
    public void setDate(Calendar calendar) {
        // Clones so clamping never alters the caller's calendar.
        Calendar c = (Calendar) calendar.clone();
        if (startDate != null && c.before(startDate)) {
            c = (Calendar) startDate.clone();
        }
        if (endDate != null && c.after(endDate)) {
            c = (Calendar) endDate.clone();
        }
        // Stored before the wheel check, so a date set before init is the one init later applies.
        date = c;
        // Before init the wheels do not exist yet.
        if (mYear == null) {
            return;
        }
        // The year becomes a position: 2024 with start 1900 is position 124.
        mYear.setCurrentItem(c.get(Calendar.YEAR) - mStartYear);
        mMonth.setCurrentItem(c.get(Calendar.MONTH));
        // Refits the day count for this month before the day is placed, so day 31 is not clamped
        // by a shorter month left from earlier.
        updateDays();
        mDay.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        if (timeUnit == 12) {
            mAmPm.setCurrentItem(hour < 12 ? 0 : 1);
            // Hour 0 becomes 12 at position 11, and hour 13 becomes 1 at position 0, with the
            // afternoon wheel at 1.
            mHour.setCurrentItem((hour % 12 == 0 ? 12 : hour % 12) - 1);
        } else {
            mHour.setCurrentItem(hour);
        }
        mMin.setCurrentItem(c.get(Calendar.MINUTE));
        mSecond.setCurrentItem(c.get(Calendar.SECOND));
    }

    public int getIndex() {
        // Only a visible 12-hour morning choice gives INDEX_AM.
        return timeUnit == 12 && mAmPm.getCurrentItem() == 0 ? INDEX_AM : INDEX_PM;
    }

    /** The time the wheels show; in 12-hour mode the hour field holds the wheel's 1-12. */
    public Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // In 12-hour mode position p gives hour p + 1 with no afternoon shift: 3 PM yields hour 3,
        // and the index carries the afternoon.
        int hour = timeUnit == 12 ? mHour.getCurrentItem() + 1 : mHour.getCurrentItem();
        // clear() beforehand leaves milliseconds and zone offsets unset; day position p is day p +
        // 1.
        c.set(mStartYear + mYear.getCurrentItem(), mMonth.getCurrentItem(), mDay.getCurrentItem() + 1,
                hour, mMin.getCurrentItem(), mSecond.getCurrentItem());
        return c.getTime();
    }

    public WheelView getHourWheel() {
        return mHour;
    }

    @Override
    public void returnData() {
        if (mListener != null) {
            mListener.onTimeSelect(getTime(), contentView, getIndex());
        }
    }
}

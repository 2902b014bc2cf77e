/*
 * Keeps a current year together with a month and day or a week number, and steps it by the unit of
 * the chosen style. Each change runs show(), which formats the label and dims the right arrow at
 * the present period, and then notifyListener(), which passes only the fields of the active style.
 * The static helpers do the calendar arithmetic. The constructor shows today without notifying
 * anyone, and setDateStyle resets to the present period before it notifies.
 */
package com.smart.smartui.baseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smart.smartui.R;
import com.smart.smartui.baseUtil.DataSubtitleViewUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The date header of the analysis screens: it shows a day, a week or a month, steps back and
 * forward with its arrows (never past the present one) and tells its listener each new date.
 * Months are 1 to 12. Week 1 of a year starts on 1 January, every later week on a Sunday.
 */
public class DataSubtitleView extends FrameLayout implements View.OnClickListener {
    public static final int STYLE_DAY = 0;
    public static final int STYLE_WEEK = 1;
    public static final int STYLE_MONTH = 2;

    private final TextView mCenterTv;
    private final View mRightArrow;
    /**
     * Only toToday() brings all the fields into line. In week style the steps change only mWeek
     * and mYear, and in month style they leave mDay alone.
     */
    private int mStyle = STYLE_DAY;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mWeek;
    private OnDateChangedListener mListener;

    public DataSubtitleView(Context context) {
        this(context, null);
    }

    public DataSubtitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataSubtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.data_subtitle, this, true);
        mCenterTv = (TextView) view.findViewById(R.id.subtitle_center_tv);
        mRightArrow = view.findViewById(R.id.subtitle_right_arrow);
        view.findViewById(R.id.subtitle_left_arrow).setOnClickListener(this);
        mRightArrow.setOnClickListener(this);
        toToday();
        show();
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        mListener = listener;
    }

    /**
     * Shows today, this week or this month (STYLE_DAY, STYLE_WEEK, STYLE_MONTH) and tells the
     * listener.
     */
    public void setDateStyle(int style) {
        mStyle = style;
        toToday();
        show();
        notifyListener();
    }

    @Override
    public void onClick(View v) {
        // The left arrow always steps back. Any other click, here the right arrow, steps forward
        // only while the shown period is not the present one. At the present period it returns
        // without redrawing or notifying.
        if (v.getId() == R.id.subtitle_left_arrow) {
            step(-1);
        } else if (!isPresent()) {
            step(1);
        } else {
            return;
        }
        show();
        notifyListener();
    }

    private void toToday() {
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH) + 1;
        mDay = today.get(Calendar.DAY_OF_MONTH);
        mWeek = weekOfYear(mYear, mMonth, mDay);
    }

    /** Whether the shown day, week or month is the present one. */
    public boolean isPresent() {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        switch (mStyle) {
            case STYLE_WEEK:
                return mYear == year && mWeek == weekOfYear(year, month, day);
            case STYLE_MONTH:
                return mYear == year && mMonth == month;
            default:
                return mYear == year && mMonth == month && mDay == day;
        }
    }

    /** One day, week or month back (-1) or forward (1). */
    private void step(int direction) {
        switch (mStyle) {
            case STYLE_WEEK:
                mWeek += direction;
                // A week that spans New Year is shown as two partial weeks: the last week of one
                // year and week 1 of the next.
                if (mWeek < 1) {
                    mYear--;
                    mWeek = weeksInYear(mYear);
                } else if (mWeek > weeksInYear(mYear)) {
                    mYear++;
                    mWeek = 1;
                }
                break;
            case STYLE_MONTH:
                mMonth += direction;
                if (mMonth < 1) {
                    mYear--;
                    mMonth = 12;
                } else if (mMonth > 12) {
                    mYear++;
                    mMonth = 1;
                }
                break;
            default:
                // Day steps roll over the ends of months and years. Stepping back from 1 March in
                // a leap year gives 29 February, and stepping forward from 31 December gives 1
                // January of the next year.
                mDay += direction;
                if (mDay < 1) {
                    mMonth--;
                    if (mMonth < 1) {
                        mYear--;
                        mMonth = 12;
                    }
                    mDay = daysOfMonth(mYear, mMonth);
                } else if (mDay > daysOfMonth(mYear, mMonth)) {
                    mDay = 1;
                    mMonth++;
                    if (mMonth > 12) {
                        mYear++;
                        mMonth = 1;
                    }
                }
                break;
        }
    }

    private void show() {
        switch (mStyle) {
            case STYLE_WEEK:
                Calendar start = weekStart(mYear, mWeek);
                Calendar end = (Calendar) start.clone();
                // Adds the days left up to Saturday. A week 1 that starts on a Wednesday gets 6 -
                // 3 = 3 more days and ends on Saturday. Every later week starts on a Sunday and
                // gets 6 more.
                end.add(Calendar.DAY_OF_MONTH, 6 - (start.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
                // The last week of a year can run into January, so its end is then cut to 31
                // December and the label stays within mYear.
                if (end.get(Calendar.YEAR) > mYear) {
                    end = new GregorianCalendar(mYear, Calendar.DECEMBER, 31);
                }
                // Locale.US keeps the digits ASCII whatever the device language is.
                mCenterTv.setText(String.format(Locale.US, "%d/%02d/%02d-%02d/%02d", mYear,
                        start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH),
                        end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH)));
                break;
            case STYLE_MONTH:
                mCenterTv.setText(String.format(Locale.US, "%d/%02d", mYear, mMonth));
                break;
            default:
                mCenterTv.setText(String.format(Locale.US, "%d/%02d/%02d", mYear, mMonth, mDay));
                break;
        }
        // At the present period the right arrow is dimmed, not hidden, and onClick ignores it
        // there.
        mRightArrow.setAlpha(isPresent() ? 0.3f : 1f);
    }

    private void notifyListener() {
        if (mListener == null) {
            return;
        }
        switch (mStyle) {
            case STYLE_WEEK:
                mListener.onWeekChanged(mYear, mWeek);
                break;
            case STYLE_MONTH:
                mListener.onMonthChanged(mYear, mMonth);
                break;
            default:
                mListener.onDateChanged(mYear, mMonth, mDay);
                break;
        }
    }

    static int daysOfMonth(int year, int month) {
        // Months for which the DataSubtitleViewUtil instance answers contains get 31 days.
        // February gets 28 or 29 by the Gregorian leap rule, and every other month gets 30.
        if (DataSubtitleViewUtil.getInstance().contains(month)) {
            return 31;
        }
        if (month == 2) {
            return new GregorianCalendar().isLeapYear(year) ? 29 : 28;
        }
        return 30;
    }

    /** Week of the year of a date: week 1 holds 1 January, each later week starts on a Sunday. */
    static int weekOfYear(int year, int month, int day) {
        Calendar date = new GregorianCalendar(year, month - 1, day);
        int firstDay = new GregorianCalendar(year, Calendar.JANUARY, 1).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // firstDay is 0 when 1 January is a Sunday and 6 when it is a Saturday. With firstDay 3, 4
        // January gives (3 + 3) / 7 + 1 = 1 and Sunday 5 January gives (4 + 3) / 7 + 1 = 2.
        return (date.get(Calendar.DAY_OF_YEAR) - 1 + firstDay) / 7 + 1;
    }

    static int weeksInYear(int year) {
        // 31 December always falls in the last week, so its number is the year's week count, 53 or
        // 54.
        return weekOfYear(year, 12, 31);
    }

    /** First day of a week of the year. */
    static Calendar weekStart(int year, int week) {
        Calendar start = new GregorianCalendar(year, Calendar.JANUARY, 1);
        if (week > 1) {
            int firstDay = start.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            // Later weeks start (week - 1) * 7 - firstDay days after 1 January. For week 2 with
            // firstDay 3 that is 4 days later, Sunday 5 January.
            start.add(Calendar.DAY_OF_MONTH, (week - 1) * 7 - firstDay);
        }
        return start;
    }

    public interface OnDateChangedListener {
        void onDateChanged(int year, int month, int day);

        void onWeekChanged(int year, int week);

        void onMonthChanged(int year, int month);
    }
}

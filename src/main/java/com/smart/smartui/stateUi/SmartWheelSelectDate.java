/*
 * A three-wheel year/month/day picker. setInit fills string lists of years, months and days, wraps
 * each in an ArrayWheelAdapter and moves the wheels to the given date. Every wheel move calls
 * onChanged, which turns the three positions back into a date, reports it through
 * onSmartDateChange, and rebuilds the month and day lists when the year or the month length
 * changes. In limit mode the years run from the current year to ten years later, and the current
 * year and month start their months and days at today's. The right image passes the selected
 * values to OnShowListener.success, and the left image calls cancel.
 */
package com.smart.smartui.stateUi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.smart.smartui.R;
import com.smart.smartui.baseUtil.DisplayUtil;
import com.smart.smartui.stateUi.wheel.OnWheelChangedListener;
import com.smart.smartui.stateUi.wheel.WheelView;
import com.smart.smartui.stateUi.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SmartWheelSelectDate extends FrameLayout implements OnWheelChangedListener {
    private WheelView mYearWheelView;
    private WheelView mMonThView;
    private WheelView mDayView;
    private View mContextView;
    private Calendar mCalendar;
    /**
     * Adapters are replaced whenever a list is rebuilt, and each wheel shows the adapter it was
     * given last.
     */
    private ArrayWheelAdapter<Object> mYearsAdapter, mMonthAdapter, mDayAdapter;
    private onSmartDateChange mSmartDateChange;
    /**
     * Bounds for the limit-mode lists. setData overwrites the year bounds and the month and day
     * minimums from today's date, while the non-limited lists use the constants below instead.
     */
    private int mYearMax = YEAR_MAX;//最大年份
    private int mMothMax = MONTH_MAX;//最大月份
    private int mDayMax = DAY_MAX;//最大天数
    private int mDayMin = DAY_MIN;//最小天数
    private int mYearMin = YEAR_MIN;//最小年份
    private int mMothMin = MONTH_MIN;//最小月份
    /**
     * Wheel contents as decimal strings. A wheel position is an index into these lists, and
     * onChanged and getSelectDateString turn a position back into a number by adding it to the
     * list's first value.
     */
    private List<String> mYearsList = new ArrayList<>();
    private List<String> mMonthsList = new ArrayList<>();
    private List<String> mdaysList = new ArrayList<>();
    private int mSelectColor = 0xff1fab7e;
    private int mLineColor = 0xfff5f5f5;
    /**
     * Length of the month the day list was last built for; onChanged compares it with the newly
     * selected month to decide whether the days must be rebuilt.
     */
    private int mCurrentSumDay = 0;
    private ImageView ivLeft, ivRight;
    private final static int YEAR_MAX = 2020;
    private final static int MONTH_MAX = 12;
    private final static int DAY_MAX = 31;
    private final static int DAY_MIN = 1;
    private final static int YEAR_MIN = 1900;
    private final static int MONTH_MIN = 1;
    /**
     * Chooses between the today-to-ten-years range and the fixed 1900 to 2020 range.
     */
    private boolean isLimit = false;
    private OnShowListener onShowListener;
    /**
     * Set by onChanged and read by setData. isModifyYear stays true while the year wheel sits on
     * its first (current) year, and isModifyMoth while the month wheel also sits on its first
     * month, so that the next setData trims months and days to start at today.
     */
    private boolean isModifyYear = true;//活的当前年份
    private boolean isModifyMoth = true;//获得当前月份

    public SmartWheelSelectDate(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SmartWheelSelectDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SmartWheelSelectDate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    public int getYearMax() {
        return mYearMax;
    }

    /**
     * In limit mode setData replaces this with the current year plus ten, and the non-limited list
     * uses YEAR_MAX instead.
     */
    public void setYearMax(int mYearMax) {
        this.mYearMax = mYearMax;
    }

    public int getMothMax() {
        return mMothMax;
    }

    /**
     * Upper end of the limit-mode month list, read by setData and setMonthAdapter; the non-limited
     * list always runs to 12.
     */
    public void setMothMax(int mMothMax) {
        this.mMothMax = mMothMax;
    }

    public int getDayMax() {
        return mDayMax;
    }

    public void setDayMax(int mDayMax) {
        this.mDayMax = mDayMax;
    }

    public int getDayMin() {
        return mDayMin;
    }

    public void setDayMin(int mDayMin) {
        this.mDayMin = mDayMin;
    }

    public int getYearMin() {
        return mYearMin;
    }

    public void setYearMin(int mYearMin) {
        this.mYearMin = mYearMin;
    }

    public int getMothMin() {
        return mMothMin;
    }

    public void setMothMin(int mMothMin) {
        this.mMothMin = mMothMin;
    }

    public boolean isLimit() {
        return isLimit;
    }

    /**
     * 设置是否显示日期区域  true:区域:当前-10年,false:该时间轴是从1900-2020年
     *
     * @param limit
     */
    public void setLimit(boolean limit) {
        // setData reads this when setInit runs, and onChanged and getSelectDateString read it on
        // every call, so it should be set before setInit; changing it later makes the position
        // arithmetic disagree with the lists on screen.
        isLimit = limit;
    }

    /**
     * Inflates the layout into this view, then wires the two images and the wheel listeners; the
     * lists stay empty until setInit.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContextView = LayoutInflater.from(context)
                .inflate(R.layout.smart_wheel_date_layout, this, true);
        mYearWheelView = mContextView.findViewById(R.id.wheel_year);
        mMonThView = mContextView.findViewById(R.id.wheel_month);
        mDayView = mContextView.findViewById(R.id.wheel_day);
        ivLeft = mContextView.findViewById(R.id.iv_left);
        ivRight = mContextView.findViewById(R.id.iv_right);
        initListener();
        initData();
    }

    private void initData() {
        mCalendar = Calendar.getInstance();
        // Overrides the field's default selection colour with the theme colour resource.
        mSelectColor = getResources().getColor(R.color.lenovo_theme_color);
    }

    private void initListener() {
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowListener != null) {
                    onShowListener.cancel();
                }
            }
        });
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowListener != null) {
                    // The current positions index straight into the lists, so the lists must
                    // already be filled by setInit; the strings are parsed back to ints for the
                    // callback.
                    int firstIndex = mYearWheelView.getCurrentItem();
                    int secondIndex = mMonThView.getCurrentItem();
                    int thridIndex = mDayView.getCurrentItem();
                    String year = mYearsList.get(firstIndex);
                    String month = mMonthsList.get(secondIndex);
                    String day = mdaysList.get(thridIndex);
                    int yearInt = Integer.parseInt(year);
                    int monthInt = Integer.parseInt(month);
                    int dayInt = Integer.parseInt(day);
                    onShowListener.success(yearInt, monthInt, dayInt);
                }
            }
        });
        // Registering this view on all three wheels routes every scroll into onChanged.
        mYearWheelView.addChangingListener(this);
        mMonThView.addChangingListener(this);
        mDayView.addChangingListener(this);
    }


    /**
     * 设置年,月,日的数据
     *
     * @param year
     * @param month
     * @param day
     */
    private void setData(int year, int month, int day) {
        // Months and days are rebuilt on every call, while years are rebuilt only in the branches
        // that recompute the year range.
        mMonthsList.clear();
        mdaysList.clear();
        if (isLimit) {
            if (isModifyYear) {// 是对当前年份赋值
                mYearsList.clear();
                // Takes today as the lower bound. For example, on 15 March 2024 the years run 2024
                // to 2034, the months of 2024 start at 3, and the days of March 2024 start at 15.
                Calendar calendar = Calendar.getInstance();
                mYearMin = calendar.get(Calendar.YEAR);
                mYearMax = calendar.get(Calendar.YEAR) + 10;
                mMothMin = calendar.get(Calendar.MONTH) + 1;
                mDayMin = calendar.get(Calendar.DAY_OF_MONTH);
                for (int i = mYearMin; i < mYearMax + 1; i++) {
                    mYearsList.add(String.valueOf(i));
                }
                // Months start at mMothMin only when the requested year is the first year in the
                // list; any later year gets 1 to mMothMax.
                for (int i = year == mYearMin ? mMothMin : 1; i < mMothMax + 1; i++) {
                    mMonthsList.add(String.valueOf(i));
                }
                // When isModifyMoth is false the month wheel has left the current month, so the
                // days start at 1.
                if (isModifyMoth) {//是月份和天数都赋值
                    int sumDay = getDaysByYearMonth(year, month);//获得当前的天数
                    mCurrentSumDay = sumDay;
                    for (int i = (year == mYearMin && month == mMothMin) ? mDayMin : 1; i < sumDay + 1; i++) {
                        mdaysList.add(String.valueOf(i));
                    }
                } else {//只对天数赋值
                    int sumDay = getDaysByYearMonth(year, month);//获得当前的天数
                    mCurrentSumDay = sumDay;
                    for (int i = 1; i < sumDay + 1; i++) {
                        mdaysList.add(String.valueOf(i));
                    }
                }
            } else {//表示改变过时间,对月份和天数进行重新赋值
                // The year list is kept as it is, and months run 1 to 12 whatever mMothMax holds.
                for (int i = 1; i < MONTH_MAX + 1; i++) {
                    mMonthsList.add(String.valueOf(i));
                }
                int sumDay = getDaysByYearMonth(year, month);//获得当前的天数
                mCurrentSumDay = sumDay;
                for (int i = 1; i < sumDay + 1; i++) {
                    mdaysList.add(String.valueOf(i));
                }
            }
        } else {//year  1900->2020,默认赋值
            // Fixed range of 1900 to 2020, all twelve months and every day of the month, so
            // onChanged can take the offset plus the index.
            mYearsList.clear();
            for (int i = YEAR_MIN; i < YEAR_MAX + 1; i++) {
                mYearsList.add(String.valueOf(i));
            }
            for (int i = 1; i < MONTH_MAX + 1; i++) {
                mMonthsList.add(String.valueOf(i));
            }
            int sumDay = getDaysByYearMonth(year, month);//获得当前的天数
            mCurrentSumDay = sumDay;
            for (int i = 1; i < sumDay + 1; i++) {
                mdaysList.add(String.valueOf(i));
            }
        }
        if (mYearsAdapter != null) {
            mYearsAdapter.setItems(mYearsList.toArray());
        }
        if (mMonthAdapter != null) {
            mMonthAdapter.setItems(mMonthsList.toArray());
        }
        mYearsAdapter = new ArrayWheelAdapter<>(getContext(), mYearsList.toArray());
        mMonthAdapter = new ArrayWheelAdapter<>(getContext(), mMonthsList.toArray());
        mDayAdapter = new ArrayWheelAdapter<>(getContext(), mdaysList.toArray());
        mYearsAdapter.setTextViewHeight(50);
        mMonthAdapter.setTextViewHeight(50);
        mDayAdapter.setTextViewHeight(50);
        mYearWheelView.setViewAdapter(mYearsAdapter);
        mMonThView.setViewAdapter(mMonthAdapter);
        mDayView.setViewAdapter(mDayAdapter);
    }

    /**
     * Builds the lists, styles the three wheels and shows three rows of each, then selects the
     * given date. The year wheel does not wrap, while the month and day wheels are cyclic.
     */
    private void setUpWheel(int year, int month, int day) {
        setData(year, month, day);
        mYearWheelView.setmSelectColor(getResources().getColor(R.color.lenovo_theme_color))
                .setScaleChange(true)   //设置下面的数字由大到小缩放滑动的更加平滑
                .setDrawShadows(false)
                .setRightExtraString(getResources().getString(R.string.day_hour))
                .setScaleOff(0)
                .setFillCenterLine(true)
                .setHasItemShape(true)  //设置字体更加富有弹性
                .setSelectSize(16)
                .setRightExtraString("")
                .setmRightExtraSize(DisplayUtil.sp2px(getContext(), 14))
                .setCenterLineColor(mLineColor)
                .setNormalSize(16)
                .setCyclic(false);
        mMonThView.setmSelectColor(getResources().getColor(R.color.lenovo_theme_color))
                .setScaleChange(true)   //设置下面的数字由大到小缩放滑动的更加平滑
                .setDrawShadows(false)
                .setRightExtraString(getResources().getString(R.string.day_hour))
                .setScaleOff(0)
                .setFillCenterLine(true)
                .setHasItemShape(true)  //设置字体更加富有弹性
                .setSelectSize(16)
                .setRightExtraString("")
                .setmRightExtraSize(DisplayUtil.sp2px(getContext(), 14))
                .setCenterLineColor(mLineColor)
                .setNormalSize(16)
                .setCyclic(true);
        mDayView.setmSelectColor(getResources().getColor(R.color.lenovo_theme_color))
                .setScaleChange(true)   //设置下面的数字由大到小缩放滑动的更加平滑
                .setDrawShadows(false)
                .setRightExtraString(getResources().getString(R.string.day_hour))
                .setScaleOff(0)
                .setFillCenterLine(true)
                .setHasItemShape(true)  //设置字体更加富有弹性
                .setSelectSize(16)
                .setRightExtraString("")
                .setmRightExtraSize(DisplayUtil.sp2px(getContext(), 14))
                .setCenterLineColor(mLineColor)
                .setNormalSize(16)
                .setCyclic(true);
        mYearsAdapter = new ArrayWheelAdapter<>(getContext(), mYearsList.toArray());
        mMonthAdapter = new ArrayWheelAdapter<>(getContext(), mMonthsList.toArray());
        mYearsAdapter.setTextViewHeight(50);
        mMonthAdapter.setTextViewHeight(50);
        mYearWheelView.setViewAdapter(mYearsAdapter);
        mMonThView.setViewAdapter(mMonthAdapter);
        mYearWheelView.setVisibleItems(3);
        mMonThView.setVisibleItems(3);
        mDayView.setVisibleItems(3);
        // indexOf yields -1 when the value is not in the list, for example a year outside the
        // range or, in limit mode, a day before today in the current month.
        mYearWheelView.setCurrentItem(mYearsList.indexOf(String.valueOf(year)));//设置当前显示的数据
        mMonThView.setCurrentItem(mMonthsList.indexOf(String.valueOf(month)));//设置当前显示的数据
        mDayView.setCurrentItem(mdaysList.indexOf(String.valueOf(day)));//设置当前显示的数据
    }

    /**
     * 设置初始化是否播放动画
     *
     * @param isFirst
     */
    public void setIsFirst(boolean isFirst) {
        mYearWheelView.setIsFirst(isFirst);
        mMonThView.setIsFirst(isFirst);
        mDayView.setIsFirst(isFirst);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        /**
         * 实时更新滚轮上的数值
         */
        int year, month, day;
        // Positions are read from all three wheels, not just the one that moved, so a single
        // scroll recomputes the whole date.
        int yearPosition = mYearWheelView.getCurrentItem();
        int monthPosition = mMonThView.getCurrentItem();
        int dayPosition = mDayView.getCurrentItem();
        if (isLimit) {
            // In limit mode position 0 of the year list is the current year. The flags record
            // whether the wheels still sit on the first, today-trimmed year and month.
            if (yearPosition == 0) {
                //当年份是当前年份的时候,月份同理
                if (monthPosition == 0) {
                    isModifyMoth = true;
                } else {
                    isModifyMoth = false;
                }
                year = mYearMin + yearPosition;
                // With the year on its first entry the month list begins at mMothMin, so mMothMin
                // 3 and position 2 give month 5.
                month = mMothMin + monthPosition;
                day = Integer.parseInt(mdaysList.get(0)) + dayPosition;
                isModifyYear = true;
            } else {
                year = mYearMin + yearPosition;
                month = Integer.parseInt(mMonthsList.get(0)) + monthPosition;
                day = Integer.parseInt(mdaysList.get(0)) + dayPosition;
                isModifyYear = false;
            }
        } else {
            // The non-limited lists are contiguous from 1900, 1 and 1, so each value is the offset
            // plus the position; for example, year position 124 gives 2024.
            year = YEAR_MIN + yearPosition;
            month = monthPosition + 1;
            day = dayPosition + 1;
        }
        // The listener hears the date before the month and day lists are rebuilt, so the values
        // come from the lists as they were when the wheel moved.
        if (mSmartDateChange != null) {
            mSmartDateChange.onDateChange(year, month, day);
        }
        // Only a year change rebuilds the months, since the current year may start its month list
        // at today's month.
        if (wheel == mYearWheelView) {//如果是修改年份   针对月份进行修改
            setMonthAdapter(year, month, day);
        }
        // For example, year 2024 and month 2 give 29.
        int sumDay = getDaysByYearMonth(year, month);
        Calendar today = Calendar.getInstance();
        int firstDay = (year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) + 1) ? mDayMin : 1;
        // The day list is rebuilt when the month length changes or its first day no longer fits
        // the month. Moving from January to March (31 → 31) keeps it unless one of them is today's
        // month; moving from January to February 2023 (31 → 28) rebuilds it.
        if (sumDay != mCurrentSumDay || mdaysList.indexOf(String.valueOf(firstDay)) != 0) {
            setDayAdapter(year, month, day);
        }
    }

    /**
     * 针对日进行设置
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    private void setDayAdapter(int year, int month, int day) {
        // Days start at mDayMin only for today's year and month, and otherwise run from 1 to the
        // month length. The wheel then tries to keep the previous day: moving from 31 January to
        // February finds no 31, and indexOf returns -1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int sumDay = getDaysByYearMonth(year, month);
        mCurrentSumDay = sumDay;
        mdaysList.clear();
        if (year == calendar.get(Calendar.YEAR) && month == (calendar.get(Calendar.MONTH) + 1)) {
            for (int i = mDayMin; i < sumDay + 1; i++) {
                mdaysList.add(String.valueOf(i));
            }
        } else {
            for (int i = 1; i < sumDay + 1; i++) {
                mdaysList.add(String.valueOf(i));
            }
        }
        mDayAdapter = new ArrayWheelAdapter<>(getContext(), mdaysList.toArray());
        mDayAdapter.setTextViewHeight(50);
        mDayView.setViewAdapter(mDayAdapter);
        mDayView.setCurrentItem(mdaysList.indexOf(String.valueOf(day)));//设置当前显示的数据
    }

    /**
     * 针对月进行设置
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    private void setMonthAdapter(int year, int month, int day) {
        /**
         *
         * 判断当前年是否是当前年,如果是当前年,则设置开始的月份为当前月份
         */
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        mMonthsList.clear();
        // The current year starts at mMothMin, and other years get all twelve months; the wheel
        // then tries to keep the previous month.
        if (year == calendar.get(Calendar.YEAR)) {
            for (int i = mMothMin; i < mMothMax + 1; i++) {
                mMonthsList.add(String.valueOf(i));
            }
        } else {
            for (int i = 1; i < MONTH_MAX + 1; i++) {
                mMonthsList.add(String.valueOf(i));
            }
        }
        mMonthAdapter = new ArrayWheelAdapter<>(getContext(), mMonthsList.toArray());
        mMonthAdapter.setTextViewHeight(50);
        mMonThView.setViewAdapter(mMonthAdapter);
        mMonThView.setCurrentItem(mMonthsList.indexOf(String.valueOf(month)));//设置当前显示的数据
    }

    public void setOnSmartDateChange(onSmartDateChange mSmartDateChange) {
        this.mSmartDateChange = mSmartDateChange;
    }

    public interface onSmartDateChange {
        void onDateChange(int year, int month, int day);
    }

    /**
     * 通过该方法,设置当前滚轮显示的位置
     *
     * @param year  年份  必须在前面的年份
     * @param month 月份  必须在前面的月份
     * @param day   天数  天数满足该月再前面的月份
     */
    public void setCurrentItem(int year, int month, int day) {
        // Only moves the wheels and does not rebuild the lists, so each value must already be in
        // the lists that setInit filled.
        mYearWheelView.setCurrentItem(mYearsList.indexOf(String.valueOf(year)));//设置当前显示的数据
        mMonThView.setCurrentItem(mMonthsList.indexOf(String.valueOf(month)));//设置当前显示的数据
        mDayView.setCurrentItem(mdaysList.indexOf(String.valueOf(day)));//设置当前显示的数据
    }

    /**
     * 初始化
     */
    public void setInit(int year, int month, int day) {
        // Must run before the wheels, the right image or getSelectDateString are used, because it
        // fills the lists they read.
        setUpWheel(year, month, day);
    }

    /**
     * Outside limit mode uses the fixed 1900 / 1 / 1 offsets of the non-limited lists; in limit
     * mode the offsets follow the current lists. Month and day are zero-padded,
     * so positions 120, 0 and 8 give "2020-01-09".
     */
    public String getSelectDateString() {
        int year = (isLimit ? mYearMin : YEAR_MIN) + mYearWheelView.getCurrentItem();
        int month = (isLimit ? Integer.parseInt(mMonthsList.get(0)) : 1) + mMonThView.getCurrentItem();
        int day = (isLimit ? Integer.parseInt(mdaysList.get(0)) : 1) + mDayView.getCurrentItem();
        String yearString = year + "";
        String monthString = month < 10 ? "0" + month : month + "";
        String dayString = day < 10 ? "0" + day : day + "";
        return yearString + "-" + monthString + "-" + dayString;
    }

    /**
     * 根据年月获取当月天数
     *
     * @param year
     * @param month
     * @return
     */
    public static int getDaysByYearMonth(int year, int month) {
        // Starts from today's Calendar and sets the first of the requested month, then roll(DATE,
        // -1) wraps within that month to its last day without changing the month or year. Setting
        // DATE to 1 first keeps today's day, such as the 31st, from spilling into the next month.
        // For example, 2024 and 2 set MONTH to 1, and day 1 rolls back to 29.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    /**
     * 定义取消和成功图标接口
     */
    public interface OnShowListener {
        void cancel();

        void success(int year, int month, int day);
    }

    public void setOnShowListener(OnShowListener showListener) {
        this.onShowListener = showListener;
    }
}

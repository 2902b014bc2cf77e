/*
 * Shows a three-wheel year, month and day picker inflated from a layout, with one image to cancel
 * and one to confirm. Construction only inflates the layout, wires the listeners and reads today's
 * date. The wheels get no items until setInitData builds the year list, then the month list for
 * that year, then the day list for that month. Each wheel change runs onChanged, which maps
 * positions back to numbers, reports them, limits the months to today's month in the current year,
 * and rebuilds the day list when the month length changes.
 */
package com.smart.smartui.stateUi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.smartui.R;
import com.smart.smartui.baseUtil.DisplayUtil;
import com.smart.smartui.stateUi.wheel.OnWheelChangedListener;
import com.smart.smartui.stateUi.wheel.WheelView;
import com.smart.smartui.stateUi.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Description : wheelview日期选择
 *
 */

public class BirthdayWheelView extends FrameLayout implements OnWheelChangedListener {
    private View mContextView;

    /**
     * Replaced by the set*Adapter methods each time the matching list is refilled, so each wheel
     * shows what its list held at that moment.
     */
    private ArrayWheelAdapter<Object> mYearsAdapter;
    private ArrayWheelAdapter<Object> mMonthAdapter;
    private ArrayWheelAdapter<Object> mDayAdapter;
    private WheelView mYearWheelView;
    private WheelView mMonthWheelView;
    private WheelView mDayWheelView;
    //两个图片
    private ImageView ivLeft;
    private ImageView ivRight;
    //日历日期集合定义
    private Calendar mCalendar;
    /**
     * Today's date, read once in initData; the selected year is compared with mNowYear to decide
     * whether the month wheel stops at mNowMonth.
     */
    private int mNowYear;
    private int mNowMonth;
    private int mNowDay;

    private TextView tv;
    //取消监听确认监听
    private OnShowListener onShowListener;
    //年定义
    private static final int YEAR_MAX = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * YEAR_MAX is the calendar year when the class was loaded, not re-read per instance; it is the
     * default upper end of the year wheel.
     */
    private int mYearMax = YEAR_MAX;
    //月分定义
    private static final int MONTH_MAX = 12;
    private int mMothMax = MONTH_MAX;
    //日期定义
    private static final int DAY_MAX = 31;
    private int mDayMax = DAY_MAX;

    private static final int DAY_MIN = 1;
    private int mDayMin = DAY_MIN;

    private static final int YEAR_MIN = 1917;
    /**
     * Years run from mYearMin to mYearMax inclusive. With the defaults the wheel runs from 1917 to
     * the current year, and position p maps back to year 1917 + p.
     */
    private int mYearMin = YEAR_MIN;

    private static final int MONTH_MIN = 1;
    private int mMothMin = MONTH_MIN;

    //年月日集合
    private List<String> mYearsList = new ArrayList<>();
    /**
     * Items are stored as text. setCurrentItem finds them with indexOf and confirm parses them
     * with Integer.parseInt, so each entry must be a plain decimal number with no leading zero.
     */
    private List<String> mMonthsList = new ArrayList<>();
    private List<String> mDaysList = new ArrayList<>();
    //默认选中颜色和中心线颜色
    private int mSelectColor = 0xff1fab7e;
    private int mLineColor = 0xfff5f5f5;

    /**
     * Also acts as a marker in onChanged: it holds mNowMonth while the current year is selected
     * and is set to MONTH_MAX after leaving it, so the full month list is rebuilt once on the way
     * out.
     */
    private int mCurrentMonthMax; //当前可选的最大月份

    /**
     * Day count of the list last built by setDayAdapter; onChanged rebuilds the day wheel only
     * when the new month's length differs from it.
     */
    private int mCurrentSumDay = 0;

    private onSmartDateChange mSmartDateChange;

    public BirthdayWheelView(Context context) {
        super(context);
    init(context, null, 0);
    }

    public BirthdayWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BirthdayWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The layout must be inflated before initView looks up its children, and those views must
     * exist before initListener attaches listeners to them.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContextView = LayoutInflater.from(context).inflate(R.layout.smart_wheel_date_layout,this,true);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mYearWheelView = (WheelView) mContextView.findViewById(R.id.wheel_year);
        mMonthWheelView = (WheelView) mContextView.findViewById(R.id.wheel_month);
        mDayWheelView = (WheelView) mContextView.findViewById(R.id.wheel_day);
        ivLeft = (ImageView) mContextView.findViewById(R.id.iv_left);
        ivRight = (ImageView) mContextView.findViewById(R.id.iv_right);
        tv = (TextView) mContextView.findViewById(R.id.tv);
    }

    private void initData() {
        mCalendar = Calendar.getInstance();
        mNowYear = mCalendar.get(Calendar.YEAR);
        mNowMonth = mCalendar.get(Calendar.MONTH) + 1;
        mNowDay = mCalendar.get(Calendar.DATE);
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

        // Reads the text at each wheel's current index rather than adding minimums to positions;
        // items "1990", "7" and "15" give success(1990, 7, 15).
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowListener != null) {
                    String year = mYearsList.get(mYearWheelView.getCurrentItem());
                    String month = mMonthsList.get(mMonthWheelView.getCurrentItem());
                    String day = mDaysList.get(mDayWheelView.getCurrentItem());
                    int yearInt = Integer.parseInt(year);
                    int monthInt = Integer.parseInt(month);
                    int dayInt = Integer.parseInt(day);
                    onShowListener.success(yearInt, monthInt, dayInt);
                }
            }
        });

        mYearWheelView.addChangingListener(this);
        mMonthWheelView.addChangingListener(this);
        mDayWheelView.addChangingListener(this);
    }

    public void setIsFirst (boolean isFirst) {
        mYearWheelView.setIsFirst(isFirst);
        mMonthWheelView.setIsFirst(isFirst);
        mDayWheelView.setIsFirst(isFirst);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        int yearPosition = mYearWheelView.getCurrentItem();
        int monthPosition = mMonthWheelView.getCurrentItem();
        int dayPosition = mDayWheelView.getCurrentItem();

        // Adding each minimum works because every list starts at its minimum; with the defaults,
        // year position 73 gives 1917 + 73 = 1990 and month position 6 gives 7.
        int year = getYearMin() + yearPosition;
        int month = getMothMin() + monthPosition;
        int day = getDayMin() + dayPosition;
        //时间滚轮实时返回接口，需要对应

        if (mSmartDateChange != null) {
            // Called before the month is clamped below, so on the change that picks the current
            // year it can still report a month later than today's.
            mSmartDateChange.onDateChange(year,month,day);
        }

        // With today in May and September selected, month is clamped to 5 and the rebuilt month
        // wheel, now holding 1 to 5, selects "5".
        if (year == mNowYear) {
            mCurrentMonthMax = mNowMonth;
            //当选择最大年份的时候，会弹回来，定位到当前月份，数字联动
            month = month > mCurrentMonthMax ? mCurrentMonthMax : month;
            setMonthAdapter(year, month); // month 动态变化
        } else if (mCurrentMonthMax == mNowMonth) {
            setMonthAdapter(year, month); // month 动态变化
            mCurrentMonthMax = MONTH_MAX;
        }
        //当切换年和月底有不同的时候会判断
        int sumDay = getDaysByYearMonth(year, month);
        if (sumDay != mCurrentSumDay) {
            setDayAdapter(year, month, day); // day 更新适配器
        }

    }

    public void setOnSmartDateChange (onSmartDateChange smartDateChange) {
        mSmartDateChange = smartDateChange;
    }

    /**
     * Needs the lists to be built first. One leading zero is dropped so "07" matches "7"; the year
     * must match exactly, and any string missing from its list makes indexOf return -1.
     */
    public void setCurrentItem (String year, String month, String day) {
        //去掉月和日的前导0
        if (month.startsWith("0")) {
            month = month.substring(1);
        }
        if (day.startsWith("0")) {
            day = day.substring(1);
        }
        mYearWheelView.setCurrentItem(mYearsList.indexOf(year));
        mMonthWheelView.setCurrentItem(mMonthsList.indexOf(month));
        mDayWheelView.setCurrentItem(mDaysList.indexOf(day));
    }

    /**
     * The month list depends on the year and the day list on both, so the three builds must run in
     * this order.
     */
    public void setInitData (int year, int month, int day) {  //根据默认生日信息调整时间轴
        setYearAdapter(year);
        setMonthAdapter(year, month);
        setDayAdapter(year, month, day);
    }

    /**
     * Years run from getYearMin to getYearMax inclusive, so both setters must be called before
     * this to take effect; a year outside that range selects index -1.
     */
    private void setYearAdapter (int year) {
        mYearsList.clear();
        for (int i = getYearMin(); i < getYearMax() + 1; i++) {
            mYearsList.add(String.valueOf(i));
        }
        mYearsAdapter = new ArrayWheelAdapter<Object>(getContext(), mYearsList.toArray());
        mYearsAdapter.setTextViewHeight(50);
        mYearWheelView.setViewAdapter(mYearsAdapter);
        mYearWheelView.setmSelectColor(getResources().getColor(R.color.lenovo_theme_color))
                .setScaleChange(true)
                .setDrawShadows(false)
                .setRightExtraString(getResources().getString(R.string.day_hour))
                .setScaleOff(0)
                .setFillCenterLine(true)
                .setHasItemShape(true)
                .setSelectSize(16)   //设置item选中字体大小
                .setRightExtraString("")  // 额外文字
                .setmRightExtraSize(DisplayUtil.sp2px(getContext(), 14)) // 额外字体大小
                .setCenterLineColor(mLineColor)
                .setNormalSize(16)   //item默认字体大小
                .setCyclic(false);  //滚轮不循环
        mYearWheelView.setVisibleItems(3);
        mYearWheelView.setCurrentItem(mYearsList.indexOf(String.valueOf(year)));
    }

    private void setMonthAdapter (int year, int month) {
        mMonthsList.clear();
        // In the current year the list ends at today's month and ignores getMothMax; otherwise it
        // runs from getMothMin to getMothMax, 1 to 12 by default.
        if (year == mNowYear) {
            for (int i = getMothMin(); i < mNowMonth + 1; i++) {
                mMonthsList.add(String.valueOf(i));
            }
        } else {
            for (int i = getMothMin(); i < getMothMax() + 1; i++) {
                mMonthsList.add(String.valueOf(i));
            }
        }

        mMonthAdapter = new ArrayWheelAdapter<Object>(getContext(), mMonthsList.toArray());
        mMonthAdapter.setTextViewHeight(50);
        mMonthWheelView.setViewAdapter(mMonthAdapter);
        mMonthWheelView.setmSelectColor(getResources().getColor(R.color.lenovo_theme_color))
                .setScaleChange(true)
                .setDrawShadows(false)
                .setRightExtraString(getResources().getString(R.string.day_hour))
                .setScaleOff(0)
                .setFillCenterLine(true)
                .setHasItemShape(true)
                .setSelectSize(16)   //设置item选中字体大小
                .setRightExtraString("")  // 额外文字
                .setmRightExtraSize(DisplayUtil.sp2px(getContext(), 14)) // 额外字体大小
                .setCenterLineColor(mLineColor)
                .setNormalSize(16)   //item默认字体大小
                .setCyclic(true);  //滚轮循环
        mMonthWheelView.setVisibleItems(3);
        mMonthWheelView.setCurrentItem(mMonthsList.indexOf(String.valueOf(month)));
    }

    private void setDayAdapter (int year, int month, int day) {
        // The list ends at the month's real length, not at getDayMax, and that length is kept in
        // mCurrentSumDay for onChanged's comparison.
        int sumDay = getDaysByYearMonth(year, month);//更新当前所选的年份及对应的月份 滚动更新最后一天
        mCurrentSumDay = sumDay;
        mDaysList.clear();
        for (int i = getDayMin(); i < sumDay + 1; i++) {
            mDaysList.add(String.valueOf(i));
        }
        mDayAdapter = new ArrayWheelAdapter<>(getContext(), mDaysList.toArray());
        mDayAdapter.setTextViewHeight(50);
        mDayWheelView.setViewAdapter(mDayAdapter);
        mDayWheelView.setmSelectColor(getResources().getColor(R.color.lenovo_theme_color))
                .setScaleChange(true)
                .setDrawShadows(false)
                .setRightExtraString(getResources().getString(R.string.day_hour))
                .setScaleOff(0)
                .setFillCenterLine(true)
                .setHasItemShape(true)
                .setSelectSize(16)   //设置item选中字体大小
                .setRightExtraString("")  // 额外文字
                .setmRightExtraSize(DisplayUtil.sp2px(getContext(), 14)) // 额外字体大小
                .setCenterLineColor(mLineColor)
                .setNormalSize(16)   //item默认字体大小
                .setCyclic(true);  //滚轮循环
        mDayWheelView.setVisibleItems(3);
        mDayWheelView.setCurrentItem(mDaysList.indexOf(String.valueOf(day)));
    }

    //根据当前年份月份动态更新日期
    public static int getDaysByYearMonth(int year, int month) {

        // Takes a 1-based month. From the first of that month, rolling DATE back by one wraps
        // within the same month to its last day, so (2024, 2) goes from February 1 to February 29
        // and returns 29.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, year);

        calendar.set(Calendar.MONTH, month - 1);

        // Setting the day to 1 keeps the date valid in every month, so today's day of month, say
        // 31, cannot carry February into March when the fields are resolved.
        calendar.set(Calendar.DATE, 1);

        calendar.roll(Calendar.DATE, -1);

        return calendar.get(Calendar.DATE);

    }

    public void setOnShowListener(OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    public interface OnShowListener {
        /**
         * 确认选择
         * @param year 年
         * @param month 月
         * @param day 日
         */
        void success(int year, int month, int day);

        /**
         * 取消选择
         */
        void cancel();
    }

    public interface onSmartDateChange {
        void onDateChange(int year, int month, int day);
    }

    public int getYearMax() {
        return mYearMax;
    }

    public void setYearMax(int mYearMax) {
        this.mYearMax = mYearMax;
    }

    public int getMothMax() {
        return mMothMax;
    }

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

    /**
     * The year list starts here and onChanged adds this value to the wheel position, so changing
     * it after setInitData without rebuilding shifts the reported years.
     */
    public void setYearMin(int mYearMin) {
        this.mYearMin = mYearMin;
    }

    public int getMothMin() {
        return mMothMin;
    }

    public void setMothMin(int mMothMin) {
        this.mMothMin = mMothMin;
    }
}

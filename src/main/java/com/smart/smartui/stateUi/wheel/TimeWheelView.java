/*
 * Composes three wheels inside a FrameLayout: hour, minute, and a third column that show and
 * getMinTime treat as AM/PM. The layout also holds a title and cancel and confirm buttons. A
 * caller fills the columns with initValue, which copies the lists and calls show. show rebuilds
 * the adapters and preselects the current time by looking each value up as a string. The time
 * comes from one Calendar taken at construction, which every current* helper and setShowStyle
 * read. Confirm reports the three selected indices through OnShowListener, and getMinTime turns
 * the hour, minute and AM/PM indices into minutes since midnight.
 */
package com.smart.smartui.stateUi.wheel;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.smartui.R;
import com.smart.smartui.baseUtil.DisplayUtil;
import com.smart.smartui.dialog.DialogDataUtils;
import com.smart.smartui.stateUi.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeWheelView extends FrameLayout {

    private View mDecorView;

    private static final int MAX_HOUR = 23;
    private static final int MIN_HOUR = 0;

    private static final int MAX_MIN = 59;
    private static final int MIN_MIN = 0;
    private WheelView mHourWheelView;
    private WheelView mMinWheelView;
    private WheelView mSecWheelView;
    /**
     * Owned copies of the column values; show turns each into an adapter array and also searches
     * them to preselect.
     */
    private List<String> mHours = new ArrayList<>();
    private List<String> mMins = new ArrayList<>();
    private List<String> mSecs = new ArrayList<>();
    private TextView tvTitle;
    private TextView tv;
    private ImageView ivLeft;
    private ImageView ivRight;
    private View tvLeft;
    private View mTvRight;
    private ArrayWheelAdapter<Object> mHourAdapter;
    private ArrayWheelAdapter<Object> mMinAdapter;
    private ArrayWheelAdapter<Object> mSecAdapter;
    private int mLineColor=0xfff5f5f5;
    private Handler mHandler = new Handler();
    /**
     * Cyclic flags start true, and initView applies them during construction; isCyclic changes
     * both the flags and the wheels.
     */
    private boolean first=true;
    private boolean second=true;
    private boolean third=true;
    private OnShowListener onShowListener;//事件回掉
    private boolean isLeapYear;
    private boolean firstIsYear;
    private DialogDataUtils dataUtils;
    /**
     * Captured once in init, so every current* value and setShowStyle reflect construction time,
     * not the moment of the call.
     */
    private Calendar calendar;
    private int year;
    private int hour;
    private int min;
    private int amPm;

    public TimeWheelView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TimeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TimeWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        calendar = Calendar.getInstance();
        dataUtils = DialogDataUtils.getInstance();
        // Inflated without a root and then added, so the layout becomes a child of this
        // FrameLayout.
        mDecorView = LayoutInflater.from(context).inflate(R.layout.time_wheel_view, null);
        addView(mDecorView);
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Clears any background on every measure pass, including one set from XML attributes.
        this.setBackground(null);
    }

    public void setIsFirst(boolean b) {
        // Forwards the same flag to all three wheels.
        mHourWheelView.setIsFirst(b);
        mMinWheelView.setIsFirst(b);
        mSecWheelView.setIsFirst(b);
    }

    private void initView() {
        mHourWheelView = (WheelView) mDecorView.findViewById(R.id.wheel_view_hour);
        mMinWheelView = (WheelView) mDecorView.findViewById(R.id.wheel_view_min);
        mSecWheelView = (WheelView) mDecorView.findViewById(R.id.wheel_view_sec);
        tvTitle = (TextView) mDecorView.findViewById(R.id.time_wheel_title);
        ivLeft = (ImageView) mDecorView.findViewById(R.id.iv_left);
        ivRight = (ImageView) mDecorView.findViewById(R.id.iv_right);
        tv = (TextView) mDecorView.findViewById(R.id.tv);
        tvLeft = mDecorView.findViewById(R.id.tv_left);
        mTvRight = mDecorView.findViewById(R.id.tv_right);
        initListener();
        // The three wheels share one style: theme-coloured selection at size 16 in both states, a
        // filled centre line in mLineColor, no shadows, and cyclic mode from the flags.
        mHourWheelView.setmSelectColor(getResources().getColor(R.color.lenovo_theme_color)).setScaleChange(true)  //选中效果
                .setDrawShadows(false)
                .setRightExtraString(getResources().getString(R.string.day_hour)).setScaleOff(0)
                .setFillCenterLine(true)
                .setHasItemShape(true)
                .setSelectSize(16)
                .setRightExtraString("")
                .setmRightExtraSize(DisplayUtil.sp2px(getContext(), 14))
                .setCenterLineColor(mLineColor)
                .setNormalSize(16)
                .setCyclic(first);
        mMinWheelView.setmSelectColor(getResources().getColor(R.color.lenovo_theme_color))
                .setCenterLineColor(mLineColor)
                .setScaleChange(true)
                .setDrawShadows(false)
                .setRightExtraString(getResources().getString(R.string.day_min)).setScaleOff(0)
                .setFillCenterLine(true)
                .setRightExtraString("")
                .setHasItemShape(true)
                .setSelectSize(16)
                .setmRightExtraSize(DisplayUtil.sp2px(getContext(), 14))
                .setNormalSize(16)
                .setCyclic(second);
        mSecWheelView.setmSelectColor(getResources().getColor(R.color.lenovo_theme_color))
                .setCenterLineColor(mLineColor)
                .setScaleChange(true)
                .setDrawShadows(false)
                .setRightExtraString(getResources().getString(R.string.day_min)).setScaleOff(0)
                .setFillCenterLine(true)
                .setRightExtraString("")
                .setHasItemShape(true)
                .setSelectSize(16)
                .setmRightExtraSize(DisplayUtil.sp2px(getContext(), 14))
                .setNormalSize(16)
                .setCyclic(third);

    }

    private void initListener() {
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShowListener != null) onShowListener.cancel();
            }
        });
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports positions rather than values, so the caller maps them back onto the
                // lists it passed to initValue.
                if (onShowListener != null) {
                    int firstIndex = mHourWheelView.getCurrentItem();
                    int secondIndex = mMinWheelView.getCurrentItem();
                    int thridIndex = mSecWheelView.getCurrentItem();
                    onShowListener.success(firstIndex, secondIndex, thridIndex);
                }
            }
        });
    }

    public void initValue(List<String> hours, List<String> mins,List<String>secs) {
        mHours.clear();
        mMins.clear();
        mSecs.clear();
        // A null list leaves that column empty instead of failing.
        if (hours != null) mHours.addAll(hours);
        if (mins != null) mMins.addAll(mins);
        if (secs!=null)mSecs.addAll(secs);
        show();
    }

    public void show() {
        // Adapters get array snapshots, so the lists must be refilled through initValue for
        // changes to reach the wheels.
        mHourAdapter = new ArrayWheelAdapter<>(getContext(), mHours.toArray());
        mMinAdapter = new ArrayWheelAdapter<>(getContext(), mMins.toArray());
        mSecAdapter = new ArrayWheelAdapter<>(getContext(), mSecs.toArray());
        mHourAdapter.setTextViewHeight(50);
        mMinAdapter.setTextViewHeight(50);
        mSecAdapter.setTextViewHeight(50);
        mHourWheelView.setViewAdapter(mHourAdapter);
        mMinWheelView.setViewAdapter(mMinAdapter);
        mSecWheelView.setViewAdapter(mSecAdapter);
        // Preselection matches exact strings: at 14:05 it looks for "2", "5" and "PM", so unpadded
        // hour and minute entries are needed, and a miss hands -1 to setCurrentItem.
        mHourWheelView.setCurrentItem(mHours.indexOf(currentHour()));
        mMinWheelView.setCurrentItem(mMins.indexOf(currentMinute()));
        mSecWheelView.setCurrentItem(mSecs.indexOf(currentAM_PM()));
        mHourWheelView.setVisibleItems(3);
        mMinWheelView.setVisibleItems(3);
        mSecWheelView.setVisibleItems(3);
    }

    public void setFirstIsYear(boolean b) {
        firstIsYear = b;
    }

    //设置显示当前时间，一定要在init函数之后才能调用
    public void setShowStyle(int showStyle) {
        // Refreshes year, hour, min and amPm from the stored Calendar on every call, whatever
        // showStyle is; only style 3 then moves a wheel.
        year = calendar.get(Calendar.YEAR);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);
        amPm = calendar.get(Calendar.AM_PM);
        String h;
        String m;
        String s;
        int position3=0;
        switch (showStyle) {
            case 3:
                // Style 3 works on a 12-hour clock with two-digit strings: 14:05 gives hour 2, h
                // "02" and m "05".
                if (hour >= 12) hour -= 12;
                h = "" + hour;
                m = "" + min;
                s = ""+amPm;
                if (h.length() < 2) h = "0" + h;
                if (m.length() < 2) m = "0" + m;
                // A two-entry third column is taken as AM/PM and set to 0 or 1 from amPm. Any
                // other size looks up the padded minute string in it, e.g. "05", so initValue must
                // have run first.
                if (mSecs.size()==2) {
                    if (amPm == Calendar.AM){
                        mSecWheelView.setCurrentItem(0);
                    }else {
                        mSecWheelView.setCurrentItem(1);
                    }
                }else {
                    position3 = mSecs.indexOf(m);
                    mSecWheelView.setCurrentItem(position3);
                }
                break;
        }
    }

    /**
     * Treats each index as the value itself, since both offsets are 0, adding 12 hours when "PM"
     * is selected on the third wheel. Example: hour index 2 and minute index 30 give 150 for AM.
     */
    public int getMinTime() {
        int hourValue = mHourWheelView.getCurrentItem() + MIN_HOUR;
        int pmIndex = mSecs.indexOf("PM");
        // pmIndex is -1 when the third column has no "PM" entry, so no shift is applied; with it,
        // hour index 2 and minute index 30 under PM give (2+12)*60+30 = 870.
        if (pmIndex >= 0 && mSecWheelView.getCurrentItem() == pmIndex) hourValue += 12;
        return hourValue * 60 + (mMinWheelView.getCurrentItem() + MIN_MIN);
    }

    public int getSecTime() {
        // Always 0; no wheel's position is read.
        return 0;
    }

    public void doScrollView() {
        // One synthetic ACTION_MOVE at the hour wheel's centre, timed 500 ms after its down time,
        // is fed to all three wheels at the same coordinates; WheelView decides what a move with
        // no preceding down does.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + 500,
                MotionEvent.ACTION_MOVE, mHourWheelView.getWidth() / 2, mHourWheelView.getHeight() / 2, 0);
        mHourWheelView.onTouchEvent(event);
        mMinWheelView.onTouchEvent(event);
        mSecWheelView.onTouchEvent(event);
    }

    public void setTitleText(String str) {
        tvTitle.setText(str);
    }

    public String currentYear() {
        return calendar.get(Calendar.YEAR) + "";
    }

    public String currentMonth() {
        // Calendar.MONTH counts from 0, so March yields 2 and is returned as "3".
        return (calendar.get(Calendar.MONTH) + 1) + "";
    }

    public String currentDay() {
        // DATE is the day of the month.
        return calendar.get(Calendar.DATE) + "";
    }

    public String currentHour() {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Returns a 12-hour value without padding: both midnight and noon give "0", and 14:00
        // gives "2".
        if (hour >= 12) hour -= 12;
        return hour + "";
    }

    public String currentMinute() {
        int minute = calendar.get(Calendar.MINUTE);
       return minute +"";
    }

    public String currentSec(){
        int second = calendar.get(Calendar.SECOND);
        int length1 = (second + "").length();
        String s = second + "";
        // A char plus a String concatenates, so second 7 becomes "07" while 42 stays "42".
        return length1 == 1 ? '0' + s : s;
    }

    public String currentAM_PM(){
        int aM_PM = calendar.get(Calendar.AM_PM);
        // Returns the literal "AM" or "PM" that show and getMinTime search for in the third
        // column.
        return aM_PM==Calendar.AM?"AM":"PM";
    }

    public void setOnShowListener(OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }
    public void isCyclic(boolean first,boolean second,boolean third){
        // Stores the flags and applies them to the wheels at once, since initView read the flags
        // only during construction.
        this.first =first;
        this.second = second;
        this.third = third;
        mHourWheelView.setCyclic(first);
        mMinWheelView.setCyclic(second);
        mSecWheelView.setCyclic(third);
    }

    /**
     * Callback for the two buttons; success receives the hour, minute and third-column indices in
     * that order, and neither call is made while no listener is set.
     */
    public interface OnShowListener {
        void cancel();

        void success(int firstIndex, int secondIndex, int thirdIndex);
    }
}

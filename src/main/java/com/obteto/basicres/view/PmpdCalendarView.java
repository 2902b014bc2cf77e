/*
 * A horizontally scrolling date strip where each item is one day, week or month and the last item
 * before the few trailing ones is "now". The RecyclerView uses a fixed item count and keeps
 * adapter position ORIGIN_POSITION as the current period; positions are turned into dates by
 * passing their signed distance from it to Date.addDay, addWeek or addMonth. The selected position
 * lives in the adapter. Taps, mode switches and resets to today turn a date into a java.util.Date
 * array with parseCalendarDate and pass it to the registered listener. A floating overlay showing
 * the current period appears when the strip is scrolled far enough back that the origin item is
 * the last one visible, and tapping it scrolls back and clears the selection.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obteto.basicres.R;
import com.obteto.basicres.util.Date;

import java.util.Calendar;

public class PmpdCalendarView extends FrameLayout {
    private static final String TAG = "PmpdCalendarView";
    /**
     * The outer mode used by initFixedView and the listener reports. The adapter keeps its own
     * copy in mCurrentMode, and toggleDisplayMode sets both.
     */
    private int mCurrDisplayMode = DAY_MODE;
    public static final int DAY_MODE = 0;
    public static final int WEEK_MODE = 1;
    public static final int MONTH_MODE = 2;
    /**
     * Adapter index of the current day, week or month. Every smaller index is a past period and
     * every larger one is a future period.
     */
    private static final int ORIGIN_POSITION = 1000;
    /**
     * Number of items that share the strip's width. It is also the number of days produced for a
     * week in parseCalendarDate.
     */
    private static final int COLUMN_COUNT = 7;
    private LinearLayoutManager mLayoutManager;
    private VelocityRecycleView mRecycleView;
    private ViewGroup mFixedDateView;
    /**
     * Default ratio. loadAttrs replaces it with the speed_radio attribute when the layout sets it,
     * before the constructor passes it to the VelocityRecycleView.
     */
    private float mSpeedRatio = 1.0f;
    private MyAdapter myAdapter = new MyAdapter();

    private String mFormatDefault;
    private String mFormatDay;
    private String mFormatWeek;
    private String mFormatMonth;
    private OnPmpdCalendarClickListener mOnPmpdCalendarClickListener;
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Refreshed each time the overlay and the mode-change and reset reports use this date.
     */
    private Date mCurrDate = new Date(Calendar.getInstance());

    public PmpdCalendarView(Context context) {
        this(context, null);
    }

    public PmpdCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already added this listener, so removing it first keeps exactly one
        // registration on the first attach and on every reattach.
        mRecycleView.removeOnScrollListener(mOnScrollListener);
        mRecycleView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the listener added in the constructor. onAttachedToWindow adds it again if the
        // view is reattached.
        mRecycleView.removeOnScrollListener(mOnScrollListener);
    }

    /**
     * The steps must run in this order. Attributes are read first so mSpeedRatio is set before it
     * reaches the RecyclerView, and the layout is inflated before any findViewById.
     */
    public PmpdCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载自定义属性
        this.loadAttrs(context, attrs, defStyleAttr);

        //加载布局
        LayoutInflater.from(context).inflate(R.layout.step_calendar, this, true);

        //加载横向布局的Recycle
        mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecycleView = findViewById(R.id.step_calendar);
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setAdapter(myAdapter);
        mRecycleView.setHasFixedSize(true);
        new LinearSnapHelper().attachToRecyclerView(mRecycleView);
        // Opens the strip at the current period rather than at position 0.
        mLayoutManager.scrollToPositionWithOffset(ORIGIN_POSITION, 0);

        //加载FixedView
        mFixedDateView = findViewById(R.id.step_fixed_date);
        // Being clickable makes the overlay consume touches, so taps on it do not fall through to
        // the date items underneath.
        mFixedDateView.setClickable(true);

        mFixedDateView.findViewById(R.id.step_date1).setOnClickListener(
                getOnFixedDateViewClickListener());

        mFixedDateView.findViewById(R.id.step_date2).setOnClickListener(
                getOnFixedDateViewClickListener());

        mFixedDateView.setOnClickListener(getOnFixedDateViewClickListener());

        //加载时间显示格式
        loadDisplayFormat();

        mRecycleView.setSpeedRatio(mSpeedRatio);
        // The listener is kept in a field so onAttachedToWindow and onDetachedFromWindow can
        // remove and re-add this same instance.
        mRecycleView.addOnScrollListener(mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With ORIGIN_POSITION 1000, the overlay shows while the last visible item is 1000
                // or lower, meaning every future item has scrolled off. It hides as soon as item
                // 1001 or later comes into view. initFixedView runs on every such scroll callback,
                // so the overlay's date text follows the clock.
                if (mLayoutManager.findLastVisibleItemPosition() < ORIGIN_POSITION + 1) {
                    mFixedDateView.setVisibility(VISIBLE);
                    initFixedView();
                } else {
                    mFixedDateView.setVisibility(INVISIBLE);
                }
            }
        });
    }

    //加载自定义属性
    private void loadAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads attributes from the PmpdCalendarView styleable. defStyleAttr supplies theme
        // defaults, and the TypedArray is recycled once the one float has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PmpdCalendarView, defStyleAttr, 0);

        mSpeedRatio = typedArray.getFloat(R.styleable.PmpdCalendarView_speed_radio, mSpeedRatio);

        typedArray.recycle();
    }

    //gettor,settor
    public float getSpeedRatio() {
        return mSpeedRatio;
    }

    /**
     * Stores the value and passes it on to the RecyclerView.
     */
    public void setSpeedRatio(float mSpeedRatio) {
        this.mSpeedRatio = mSpeedRatio;
        mRecycleView.setSpeedRatio(mSpeedRatio);
    }

    //FixedView的点击事件
    private OnClickListener getOnFixedDateViewClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果当前展示的最后一位的位置<990,会跳到990这个位置滑动,简单来说就是无法快速滑动,要点两次才能到今天
                if (mLayoutManager.findLastVisibleItemPosition() < ORIGIN_POSITION - 10) {
                    mRecycleView.scrollToPosition(ORIGIN_POSITION - 10);
                }

                // The target lies past the origin, so the scroll ends with the current period and
                // the future items in view. That in turn hides the overlay through the scroll
                // listener.
                mRecycleView.smoothScrollToPosition(ORIGIN_POSITION + COLUMN_COUNT - 3);
                // Clears any tapped selection so the current item is highlighted again. A report
                // is sent only if a past item had been selected.
                myAdapter.resetSelect();
            }
        };
    }

    /**
     * Each format is later given a single int through String.format. The default one is used for
     * the upper line and for unselected items, and the day, week and month ones for the
     * highlighted item.
     */
    private void loadDisplayFormat() {
        mFormatDefault = getContext().getString(R.string.step_display_format);
        mFormatDay = getContext().getString(R.string.step_display_day_format);
        mFormatWeek = getContext().getString(R.string.step_display_week_format);
        mFormatMonth = getContext().getString(R.string.step_display_month_format);
    }

    private void initFixedView() {
        TextView date1 = mFixedDateView.findViewById(R.id.step_date1);
        TextView date2 = mFixedDateView.findViewById(R.id.step_date2);

        // Restyles the overlay each time it is shown, giving both lines the main color and the
        // fixed-date background.
        date1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main));
        date2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main));
        mFixedDateView.setBackgroundResource(R.drawable.step_date_fixed);

        //设置宽度,取之时再次要强调MeasureSpec
        mFixedDateView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = mFixedDateView.getLayoutParams();
                // This runs from post so the RecyclerView has been measured. The overlay then
                // matches one item's width, for example 1080 / 7 = 154 px.
                int calendarWidth = mRecycleView.getMeasuredWidth();
                params.width = calendarWidth / COLUMN_COUNT;
                mFixedDateView.setLayoutParams(params);
            }
        });

        //填充字符串,这里都要用当前实际时间
        mCurrDate = new Date(Calendar.getInstance());
        // Only one branch matches a valid mode. The upper line gets the month or year, and the
        // lower line gets the day, week of year or month in the mode-specific format. Any other
        // mode leaves the old text.
        if (mCurrDisplayMode == PmpdCalendarView.DAY_MODE) {
            //取出当前月
            int monthNum = mCurrDate.month;
            //取出当前日
            int dayNum = mCurrDate.day;

            //模拟填充
            date1.setText(String.format(mFormatDefault, monthNum));
            date2.setText(String.format(mFormatDay, dayNum));
        }

        if (mCurrDisplayMode == PmpdCalendarView.WEEK_MODE) {
            //取出当前年
            int yearNum = mCurrDate.year;
            //取出当前周
            int weekNum = mCurrDate.weekOfYear;

            //模拟填充
            date1.setText(String.format(mFormatDefault, yearNum));
            date2.setText(String.format(mFormatWeek, weekNum));
        }

        if (mCurrDisplayMode == PmpdCalendarView.MONTH_MODE) {
            //取出当前年
            int yearNum = mCurrDate.year;
            //取出当前月
            int monthNum = mCurrDate.month;

            //模拟填充
            date1.setText(String.format(mFormatDefault, yearNum));
            date2.setText(String.format(mFormatMonth, monthNum));
        }
    }

    //解析今天的日期,返回需要记录的时间
    private java.util.Date[] parseCalendarDate(Date currDate, int currMode) {
        // Stays null for a mode value other than the three constants.
        java.util.Date[] recordDate = null;
        Calendar currCalendar = Calendar.getInstance();
        // Calendar months start at 0, so subtracting 1 means this code treats Date.month as
        // 1-based. The time is set to midnight.
        currCalendar.set(currDate.year, currDate.month - 1, currDate.day, 0, 0, 0);
        switch (currMode) {
            case DAY_MODE:
                recordDate = new java.util.Date[1];
                recordDate[0] = currCalendar.getTime();
                break;

            case WEEK_MODE:
                // Steps back dayOfWeek - 1 days to the first day of the week, then collects 7
                // consecutive days. For example, dayOfWeek 3 steps back 2 days.
                recordDate = new java.util.Date[COLUMN_COUNT];
                //解析日历类,跳转到本周第一天
                currCalendar.add(Calendar.DAY_OF_MONTH, -currDate.dayOfWeek + 1);
                for (int i = 0; i < recordDate.length; i++) {
                    recordDate[i] = currCalendar.getTime();
                    currCalendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                break;

            case MONTH_MODE:
                int dayCount = getDayCount(currDate.year, currDate.month);
                recordDate = new java.util.Date[dayCount];
                // Starts at day 1 and collects getDayCount days, so a 1-based month of 2 in a leap
                // year yields 29 dates.
                currCalendar.set(Calendar.DAY_OF_MONTH, 1);
                for (int i = 0; i < recordDate.length; i++) {
                    recordDate[i] = currCalendar.getTime();
                    currCalendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                break;
        }

        return recordDate;
    }

    //取出当前月有多少天
    private int getDayCount(int year, int month) {
        // Takes a 1-based month and returns its day count.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                // Gregorian leap rule. A year divisible by 4 but not by 100 gets 29. One divisible
                // by 100 but not by 400 gets 28, and one divisible by 400 gets 29.
                if (year % 4 == 0 && year % 100 != 0
                        || year % 400 == 0
                ) {
                    return 29;
                } else {
                    return 28;
                }
        }
        // Reached only for a month outside 1 to 12.
        return 30;
    }

    //切换模式调用:
    public void toggleDisplayMode(int currModeType) {
        // Stops any fling so it cannot move the strip after it is reset to the origin. The date is
        // refreshed before the adapter reports the new mode's range.
        mRecycleView.stopScroll();
        mLayoutManager.scrollToPositionWithOffset(ORIGIN_POSITION, 0);
        mCurrDisplayMode = currModeType;
        mCurrDate = new Date(Calendar.getInstance());
        myAdapter.toggleMode(currModeType);
    }

    //设置点击item事件
    public void setOnPmpdCalendarClickListener(OnPmpdCalendarClickListener listener) {
        mOnPmpdCalendarClickListener = listener;
    }

    //内部类----------------------------------------------------------------------------------

    //点击事件
    public interface OnPmpdCalendarClickListener {
        /**
         * Receives one date in day mode, seven in week mode, or every day of the month in month
         * mode, each at midnight, along with the mode they were built for.
         */
        void onPmpdCalendarClick(java.util.Date[] calendarDate, int currDisplayMode);
    }

    //定义适配器
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> {
        /**
         * Marks that nothing is explicitly selected. In that state the origin item is drawn as
         * highlighted.
         */
        public final static int UNKONW_POSITION = -9999;
        int mCurrentMode = DAY_MODE;
        /**
         * A tap on this position is stored as UNKONW_POSITION, so mNowDisplayPosition never holds
         * today's index.
         */
        int mTodayPosition = ORIGIN_POSITION; //今天的index
        /**
         * Holds a past position chosen by a tap, or UNKONW_POSITION. Any mode switch or reset
         * clears it.
         */
        int mNowDisplayPosition = UNKONW_POSITION; //当前正在显示的index

        /**
         * Always reports the current period's range in the new mode, even when the mode has not
         * changed.
         */
        public void toggleMode(int currModeType) {
            mCurrentMode = currModeType;
            mNowDisplayPosition = MyAdapter.UNKONW_POSITION;
            notifyDataSetChanged();

            //切换模式后,触发事件
            if (mOnPmpdCalendarClickListener != null) {
                mOnPmpdCalendarClickListener.onPmpdCalendarClick(
                        parseCalendarDate(mCurrDate, mCurrDisplayMode),
                        mCurrDisplayMode);
            }
        }

        //重置选中,默认选中今天
        public void resetSelect() {
            //取出上次显示的位置
            int lastDisplayPosition = mNowDisplayPosition;
            // The old selection is kept before clearing, so resetSelect reports only when a past
            // item had been chosen. A reset with the current period already shown sends nothing.
            mCurrDate = new Date(Calendar.getInstance());
            mNowDisplayPosition = UNKONW_POSITION;
            notifyDataSetChanged();

            if (mOnPmpdCalendarClickListener != null && lastDisplayPosition != ORIGIN_POSITION
                    && lastDisplayPosition != UNKONW_POSITION) {
                mOnPmpdCalendarClickListener.onPmpdCalendarClick(
                        parseCalendarDate(mCurrDate, mCurrDisplayMode),
                        mCurrDisplayMode);
            }
        }

        //提供一个获取当前展示时间的方法
        public int getNowDisplayPosition() {
            // Returns UNKONW_POSITION when the current period is the one shown.
            return mNowDisplayPosition;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.step_date_item_layout,
                    parent,
                    false);

            //要根据当前的宽度进行7等分
            ViewGroup.LayoutParams params = inflate.getLayoutParams();
            int calendarWidth = parent.getMeasuredWidth();
            // Each item gets one seventh of the RecyclerView's measured width, truncated. For
            // example, 1080 px gives 154 px items.
            params.width = calendarWidth / COLUMN_COUNT;

            return new Holder(inflate);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            //设置背景:
            if (position == ORIGIN_POSITION) {
                //要显示日两个木有对照效果,
                holder.step_date1.setTextColor(ContextCompat
                        .getColor(getContext(), R.color.step_text_color_up));
                // The origin item uses the highlighted background only when nothing else is
                // selected. Otherwise it gets a distinct background that still marks it as the
                // current period.
                if (mNowDisplayPosition == UNKONW_POSITION) {
                    holder.step_date2.setBackgroundResource(R.drawable.step_date_today);
                    holder.step_date2.setTextColor(ContextCompat
                            .getColor(getContext(), R.color.step_today_text_color));
                } else {
                    holder.step_date2.setBackgroundResource(R.drawable.step_date_uot_choice_today);
                    holder.step_date2.setTextColor(ContextCompat
                            .getColor(getContext(), R.color.color_main));
                }
            } else if (position > ORIGIN_POSITION) {
                //这种item颜色要恒定
                holder.step_date2.setBackgroundColor(0);
                holder.step_date1.setTextColor(ContextCompat
                        .getColor(getContext(), R.color.step_text_color_up));
                holder.step_date2.setTextColor(ContextCompat
                        .getColor(getContext(), R.color.step_unable_text_color));
            } else {
                //这种item颜色要恒定
                holder.step_date2.setBackgroundResource(R.drawable.step_date_other_day);
                // Past items get the highlight only when they are the tapped selection. Views are
                // recycled, so every branch sets its own colors and background.
                if (position == mNowDisplayPosition) {
                    holder.step_date2.setBackgroundResource(R.drawable.step_date_today);
                    holder.step_date2.setTextColor(ContextCompat
                            .getColor(getContext(), R.color.step_today_text_color));
                } else {
                    holder.step_date1.setTextColor(ContextCompat
                            .getColor(getContext(), R.color.step_text_color_up));
                    holder.step_date2.setTextColor(ContextCompat
                            .getColor(getContext(), R.color.step_text_color_down));
                }
            }

            //填充字符串
            if (mCurrentMode == PmpdCalendarView.DAY_MODE) {
                //添加position和当前position的天数差,获取一个Date
                Date dayDate = Date.addDay(position - ORIGIN_POSITION);
                //模拟填充
                holder.step_date1.setText(String.format(mFormatDefault, dayDate.month));
                // The mode-specific format applies only to the highlighted item, which is the
                // tapped position, or the origin when nothing is selected. Every other item uses
                // the default format.
                holder.step_date2.setText(String.format(
                        position != mNowDisplayPosition &&
                                (position != ORIGIN_POSITION || mNowDisplayPosition != UNKONW_POSITION) ?
                                mFormatDefault : mFormatDay, dayDate.day));
            }

            // Week items show the year on top and the week of year below, for the week reached by
            // adding the signed position distance in weeks.
            if (mCurrentMode == PmpdCalendarView.WEEK_MODE) {
                //添加position和当前position的天数差,获取一个Date
                Date weekDate = Date.addWeek(position - ORIGIN_POSITION);
                //模拟填充
                holder.step_date1.setText(String.format(mFormatDefault, weekDate.year));
                holder.step_date2.setText(String.format(
                        position != mNowDisplayPosition &&
                                (position != ORIGIN_POSITION || mNowDisplayPosition != UNKONW_POSITION) ?
                                mFormatDefault : mFormatWeek, weekDate.weekOfYear));
            }

            // Month items show the year on top and the month below, for example position 997
            // passes -3 to Date.addMonth.
            if (mCurrentMode == PmpdCalendarView.MONTH_MODE) {
                //添加position和当前position的天数差,获取一个Date
                Date monthDate = Date.addMonth(position - ORIGIN_POSITION);
                //模拟填充
                holder.step_date1.setText(String.format(mFormatDefault, monthDate.year));
                holder.step_date2.setText(String.format(
                        position != mNowDisplayPosition &&
                                (position != ORIGIN_POSITION || mNowDisplayPosition != UNKONW_POSITION) ?
                                mFormatDefault : mFormatMonth, monthDate.month));
            }
        }

        @Override
        public int getItemCount() {
            // With ORIGIN_POSITION 1000 this is 1004 items, indices 0 to 1003. That leaves three
            // future items after the current one.
            return ORIGIN_POSITION + COLUMN_COUNT - 3;
        }

        class Holder extends RecyclerView.ViewHolder
                implements View.OnClickListener {
            TextView step_date1;
            TextView step_date2;

            Holder(View itemView) {
                super(itemView);
                step_date1 = itemView.findViewById(R.id.step_date1);

                step_date2 = itemView.findViewById(R.id.step_date2);
                // Only the lower text line reacts to taps. The upper line and the rest of the item
                // do not.
                step_date2.setOnClickListener(this);
            }

            /**
             * Ignores future items, a re-tap of the selected item, and a tap on the origin while
             * it is already the default highlight. Any other tap changes the selection, rebinds
             * all items and reports the tapped period.
             */
            @Override
            public void onClick(View v) {
                //拿到下标
                int clickPosition = getLayoutPosition();
                //如果超出之后的时间,或者点击的是同一个位置.直接返回
                if (clickPosition > ORIGIN_POSITION || clickPosition == mNowDisplayPosition
                        || (mNowDisplayPosition == UNKONW_POSITION && clickPosition == mTodayPosition)
                        ) {
                    return;
                }

                //刷新item
                mNowDisplayPosition = clickPosition;
                //特殊情况,切换的位置恰好是今天
                if (mNowDisplayPosition == mTodayPosition) {
                    // Tapping the origin while a past item is selected returns to the "nothing
                    // selected" state, so the origin is highlighted through the default branch.
                    mNowDisplayPosition = UNKONW_POSITION;
                }
                notifyDataSetChanged();

                //上报:
                Date clickDate = null;
                // The tapped position is converted to a Date in the same way onBindViewHolder
                // converts it for display, so the report matches what the item shows.
                if (mCurrentMode == DAY_MODE) {
                    //添加position和当前position的天数差,获取一个Date
                    clickDate = Date.addDay(clickPosition - ORIGIN_POSITION);
                }
                if (mCurrentMode == WEEK_MODE) {
                    //添加position和当前position的天数差,获取一个Date
                    clickDate = Date.addWeek(clickPosition - ORIGIN_POSITION);
                }
                if (mCurrentMode == MONTH_MODE) {
                    //添加position和当前position的天数差,获取一个Date
                    clickDate = Date.addMonth(clickPosition - ORIGIN_POSITION);
                }
                // Builds the range from the tapped date with the outer mode and reports it with
                // the adapter's mode. toggleDisplayMode keeps these two values equal.
                if (mOnPmpdCalendarClickListener != null) {
                    mOnPmpdCalendarClickListener.onPmpdCalendarClick(
                            parseCalendarDate(clickDate, mCurrDisplayMode),
                            mCurrentMode);
                }
            }
        }
    }
}

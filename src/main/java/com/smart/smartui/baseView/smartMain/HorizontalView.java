/*
 * Builds a horizontally scrolling row of cards from a list of HorItemBean, inflating a card layout
 * per item according to its tag, and hands card taps to one OnItemClickListener along with the
 * tapped bean. setHorItemBean has to run first: it rebuilds the row and binds the chart and text
 * views that setWeekAna, setHealthAna and setHealthSleepAna later fill with data. Each of those
 * setters does nothing while its view is unbound. Touch events are kept from the parent so swipes
 * stay with this row.
 */
package com.smart.smartui.baseView.smartMain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.smartui.R;
import com.smart.smartui.baseUtil.DisplayUtil;
import com.smart.smartui.baseView.smartMain.sleep.SleepStatus;
import com.smart.smartui.baseView.smartMain.sleep.SleepTreeBean;
import com.smart.smartui.baseView.smartMain.sleep.SmartSleepView;
import com.smart.smartui.bean.HorItemBean;

import java.math.BigDecimal;
import java.util.List;

public class HorizontalView extends HorizontalScrollView implements View.OnClickListener {
    /**
     * Tag values read from HorItemBean.getTag() in setUpView to pick the card layout; any other
     * tag adds no card.
     */
    public static final int ANA_VIEW = 2;
    public static final int SCENES_VIEW = 1;
    public static final int HEALTH_VIEW = 3;
    // 根据类型填充的视图
    private LinearLayout mLinearLayout;
    /**
     * Last list given to setHorItemBean; the card setup methods read items from it by index.
     */
    private List<HorItemBean> mList;

    private SmartStepAnaView mSmartDayAnaView;  //每天数据统计模块
    private SmartStepAnaView mSmartWeekAnaView; //7天数据统计模块
    private SmartSleepView mSmartSleepView;     //健康of当日睡眠模块
    private TextView mDayTv;                    //健康of当日步数统计TV
    private TextView mDaySleepTv;               //健康of当日睡眠统计TV
    private TextView mWeekAnaTv;                //7天分析的总和TV

    /**
     * Receives the HorItemBean stored as the tag of the tapped card.
     */
    public interface OnItemClickListener {
        public void onItem(HorItemBean bean);
    }

    public HorizontalView(Context context) {
        super(context);
        init();
    }

    public HorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 获取主布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.horizontal_layout, null, false);
        // The layout is inflated without a parent, and only its LinearLayout is taken out and
        // added as the scroll view's content, which then holds every card.
        mLinearLayout = (LinearLayout) view.findViewById(R.id.horizontal_layout);
        this.addView(mLinearLayout);
    }

    /**
     * 获取里面所有数据
     */
    public void setHorItemBean(@NonNull List<HorItemBean> list){
        mList = list;
        setUpView();    // 设置集合信息到视图里
    }

    /**
     * 把列表里面的item根据状态填充上去
     */
    private void setUpView() {
        // Clears earlier cards so a repeated call replaces the row instead of appending to it.
        mLinearLayout.removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            HorItemBean horItemBean = mList.get(i);
            switch (horItemBean.getTag()) {
                case ANA_VIEW:
                    setNormal(i , horItemBean);
                    break;
                case HEALTH_VIEW:
                    setHealthView(i , horItemBean);
                    break;
                case SCENES_VIEW:
                    setBarView(i  , horItemBean);
                    break;
                default:
                    break;
            }
        }
    }

    private void setHealthView(int i , HorItemBean horItemBean){
        LayoutInflater.from(getContext()).inflate(R.layout.item_normal_view, mLinearLayout, true);
        // getChildAt(i) relies on each earlier item having appended exactly one child, so the
        // child index matches the list index.
        TextView tv = (TextView) mLinearLayout.getChildAt(i).findViewById(R.id.item_main_title_tv);
        View view = findViewById(R.id.item_health_card_view);

        // 基础信息
        mSmartDayAnaView = (SmartStepAnaView) findViewById(R.id.item_main_day_progress_view);
        // Starts the day chart with 24 zero values and a 2dp bar width in pixels; the int argument
        // selects the bar-width overload of setPercentage, not normalisation.
        mSmartDayAnaView.setPercentage(new float[24] , DisplayUtil.dip2px(getContext() , 2));
        mSmartSleepView = (SmartSleepView) findViewById(R.id.item_main_week_smart_sleep_view);
        mDayTv = (TextView) findViewById(R.id.item_main_day_step_tv);
        mDaySleepTv = (TextView) findViewById(R.id.item_main_day_sleep_tv);

        view.setTag(mList.get(i));
        view.setOnClickListener(this);
        tv.setText(horItemBean.getTitle());
    }

    private void setBarView(int i , HorItemBean horItemBean){
        LayoutInflater.from(getContext()).inflate(R.layout.item_bar_view, mLinearLayout, true);
        TextView tv = (TextView) mLinearLayout.getChildAt(i).findViewById(R.id.item_main_title_tv);
        View view = findViewById(R.id.item_bar_card_view);

        view.setTag(mList.get(i));
        view.setOnClickListener(this);
        tv.setText(horItemBean.getTitle());
    }

    private void setNormal(int i  , HorItemBean horItemBean){
        LayoutInflater.from(getContext()).inflate(R.layout.item_health_view, mLinearLayout, true);
        View view = findViewById(R.id.item_normal_card_view);
        mSmartWeekAnaView = (SmartStepAnaView) findViewById(R.id.item_main_week_progress_view);
        mWeekAnaTv = (TextView) findViewById(R.id.item_main_week_distance_tv);
        view.setTag(mList.get(i));
        view.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Requested on every dispatched event, so an intercepting parent such as a vertical
        // scroller does not take over gestures that begin on this row.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View view) {
        if(null != mOnItemClickListener){
            mOnItemClickListener.onItem((HorItemBean) view.getTag());
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 设置一周的数据
     */
    public void setWeekAna(float[] floats){
        if(null != mSmartWeekAnaView){
            // max starts at 0, so an all-zero array keeps max at 0 and setPercentage leaves the
            // values unchanged.
            float max = 0;
            float sum = 0;
            for (int i = 0 ; i < floats.length ; i ++){
                sum += floats[i];
                if(max >= floats[i]) continue;
                max = floats[i];
            }
            // setPercentage divides the array in place by max, so the sum must be taken before
            // this call; {2, 4} draws as {0.5, 1} and the text shows 6.0.
            mSmartWeekAnaView.setPercentage(floats , max);
            mWeekAnaTv.setText(getResources().getString(R.string.main_week_sum_distance)
                    + getScaleOne(sum));
        }
    }

    private float getScaleOne(float sum) {
        // Rounds half up to one decimal place: 7.25 becomes 7.3.
        BigDecimal decimal = new BigDecimal(sum);
        decimal = decimal.setScale(1 , BigDecimal.ROUND_HALF_UP);
        return decimal.floatValue();
    }

    /**
     * 健康of日的数据分析
     */
    public void setHealthAna(float[] floats){
        if(null != mSmartDayAnaView){
            int sumInt = 0; //一天的总步数
            float max = 0;
            for (int i = 0 ; i < floats.length ; i ++){
                // Compound assignment narrows to int after each addition, so fractions are lost
                // step by step: {1.5, 1.5} gives 1, then 2.
                sumInt += floats[i];
                if(max >= floats[i]) continue;
                max = floats[i];
            }
            mSmartDayAnaView.setPercentage(floats , max);
            // A zero total shows "--" instead of 0.
            mDayTv.setText(getResources().getString(R.string.main_day_step) +
                    (sumInt != 0 ? sumInt : "--") );
        }
    }

    /**
     * 健康of日的睡眠情况
     */
    public void setHealthSleepAna(List<SleepTreeBean> sleepTreeBeen){
        if(null != mSmartSleepView){
            float sum = 0f;
            for (int i = 0 ; i < sleepTreeBeen.size() ; i ++){
                // Every entry except LIGHT ones adds its hours to the total that is both handed to
                // the sleep view and formatted as text.
                if(SleepStatus.LIGHT == sleepTreeBeen.get(i).getSleepStatus()) continue;
                sum += sleepTreeBeen.get(i).getHour();
            }
            mSmartSleepView.setSleepTreeBeen(sleepTreeBeen , sum);
            mDaySleepTv.setText(getResources().getString(R.string.main_day_sleep) +
                    getTimeTest(sum));
        }
    }

    private String getTimeTest(float sum) {
        int hour = (int) sum;
        // Minutes are the truncated fractional hour times 60: 7.5 gives 7h30m, and a zero total
        // prints --h--m.
        int min = (int) ((sum - hour) * 60);
        StringBuffer buffer = new StringBuffer();
        return (hour * 60 + min != 0 ? buffer.append(hour).append("h").append(min).append("m")
                : buffer.append("--").append("h").append("--").append("m"))
                .toString();
    }

}

/*
 * A FrameLayout calendar that hands drawing and date state to a SmartCalendarViewDelegate made in
 * every constructor. It passes date and bar settings down to that delegate and relays the
 * delegate's events up to at most one OnCalendarListener. Events that arrive while no listener is
 * set are dropped.
 */
package com.smart.smartui.baseView.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Date;

/**
 * +----------------------------------------------------------------------
 *
 * @desc 日历实现类
 * +----------------------------------------------------------------------
 */
public class SmartCalendarView extends FrameLayout implements ICalendar {
    private ICalendarProxy mICalendarProxy;
    private OnCalendarListener mOnCalendarListener;


    public SmartCalendarView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public SmartCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public SmartCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    /**
     * Every constructor routes here. The delegate inflates the calendar layout and adds it as this
     * view's child, so the child views exist once construction ends. attrs and defStyleAttr are
     * not read.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mICalendarProxy = new SmartCalendarViewDelegate(this, context);
    }


    /**
     * The delegate calls this when a day cell or the today button is tapped. It forwards the date
     * of the tap.
     */
    public void dateChange(Date changeDate) {
        if (mOnCalendarListener != null) {
            mOnCalendarListener.onCalendarChange(changeDate);
        }
    }

    /**
     * The delegate calls this when the title area is tapped.
     */
    public void barClick() {
        if (mOnCalendarListener != null) {
            mOnCalendarListener.barClick();
        }
    }


    public void setOnCalendarListener(OnCalendarListener onCalendarListener) {
        mOnCalendarListener = onCalendarListener;
    }


    public Date getCurrentDate() {
        return mICalendarProxy.getCurrentDate();
    }

    public void setCurrentDate(Date currentDate) {
        mICalendarProxy.setCurrentDate(currentDate);
    }

    public void hasBar(boolean isHasBar) {
        mICalendarProxy.hasBar(isHasBar);
    }


    /**
     * Both callbacks run on the thread that delivered the click. onCalendarChange receives the
     * date of the tapped cell, or a fresh Date for the today button.
     */
    public interface OnCalendarListener {
        void onCalendarChange(Date nowday);

        void barClick();
    }

}

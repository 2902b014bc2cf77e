/*
 * Compound date picker that inflates year, month and day columns and wires them so the day column
 * knows the chosen year and month. It draws two horizontal lines at one third and two thirds of
 * its height around the middle row. getPickerTime passes through the day column's result. Only the
 * two-argument constructor inflates and wires the children. With the one-argument constructor they
 * stay null and getPickerTime returns 0.
 */
package com.obteto.interactivity.mine.completion.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obteto.basicres.util.DisplayUtil;
import com.obteto.interactivity.mine.R;

public class DatePickerLayout extends LinearLayout {

    private YearPickerLayout mYearPickerLayout;
    private MonthPickerLayout mMonthPickerLayout;
    private DayPickerLayout mDayPickerLayout;
    private Paint mPaint;

    public DatePickerLayout(Context context) {
        super(context);
    }

    public DatePickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.layout_date_picker, this);
        mYearPickerLayout = findViewById(R.id.year_layout);
        mMonthPickerLayout = findViewById(R.id.month_layout);
        mDayPickerLayout = findViewById(R.id.day_layout);

        // Year and month changes go to the day column so it can recount its rows, for example when
        // February changes length.
        mYearPickerLayout.setYearSelectListener(new YearPickerLayout.YearSelectListener() {
            @Override
            public void onYear(int year) {
                mDayPickerLayout.setYear(year);
            }
        });
        mMonthPickerLayout.setMonthSelectListener(new MonthPickerLayout.MonthSelectListener() {
            @Override
            public void onMonth(int month) {
                mDayPickerLayout.setMonth(month);
            }
        });

        // The paint for the two separator lines, drawn 0.5dp thick in the main colour.
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.color_main));
        mPaint.setStrokeWidth(DisplayUtil.dp2px(getContext(),0.5f));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int measuredHeight = this.getMeasuredHeight();
        int measuredWidth = this.getMeasuredWidth();

        // Lines are inset 10dp from each side. Integer division sets their height, so a height of
        // 301 puts them at 100 and 200.
        canvas.drawLine(DisplayUtil.dp2px(getContext(),10),
                measuredHeight/3, measuredWidth-DisplayUtil.dp2px(getContext(),10),
                measuredHeight/3,mPaint);
        canvas.drawLine(DisplayUtil.dp2px(getContext(),10),
                measuredHeight/3*2, measuredWidth-DisplayUtil.dp2px(getContext(),10),
                measuredHeight/3*2,mPaint);
        canvas.save();
    }

    public long getPickerTime(){
        if(mDayPickerLayout != null){
            return mDayPickerLayout.getPickerTime();
        }
        return 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Redraws after a size change so the lines follow the new height.
        invalidate();
    }
}

/*
 * Day column whose row count follows the selected year and month. Both stay -1 until set, and then
 * the current calendar values are used. setYear and setMonth store the value and refresh the
 * adapter so the count is read again. getPickerTime starts from the current time, replaces year,
 * month and day from the state and selected row, and keeps the current time of day.
 */
package com.obteto.interactivity.mine.completion.picker;

import android.content.Context;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.interactivity.mine.R;

import java.util.Calendar;

public class DayPickerLayout extends LinearLayout {

    private RecyclerView mRecyclerView;
    private PickerLayoutManager mManager;

    /**
     * -1 means not chosen yet. Month uses Calendar's zero-based range.
     */
    private int mYear = -1;
    private int mMonth = -1;

    public DayPickerLayout(Context context) {
        super(context);
        init();
    }

    public DayPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setYear(int year) {
        this.mYear = year;
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public void setMonth(int month) {
        this.mMonth = month;
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_day_picker, this);
        mRecyclerView = findViewById(R.id.picker_rv);
        mManager = new PickerLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mManager);
        // Snaps a row into place after a scroll or fling ends.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PickerHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_picker,parent,false));
            }

            // Rows show position+1, so position 0 is day 1.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView)holder.itemView).setText(String.valueOf(position+1));
            }

            @Override
            public int getItemCount() {
                // Starts from today, so an unset year or month falls back to the current one.
                Calendar calendar = Calendar.getInstance();
                if(mYear != -1)
                    calendar.set(Calendar.YEAR, mYear);
                if(mMonth != -1)
                calendar.set(Calendar.MONTH,mMonth);
                // Setting the day to 1 first stops a current day such as 31 from pushing a shorter
                // month into the next. Rolling back one day then wraps to that month's last day
                // without changing the month, so month index 1 in a leap year gives 29.
                calendar.set(Calendar.DATE, 1);
                calendar.roll(Calendar.DATE, -1);
                int maxDate = calendar.get(Calendar.DATE);
                return maxDate;
            }
        });
    }

    public long getPickerTime() {
        Calendar calendar = Calendar.getInstance();
        if (mYear != -1) {
            calendar.set(Calendar.YEAR, mYear);
        }
        if (mMonth != -1)
            calendar.set(Calendar.MONTH, mMonth);
        if (mManager != null) {
            // Turns the zero-based selected row into a day of the month. Row 0 means day 1.
            calendar.set(Calendar.DATE, mManager.getSelectPosition() + 1);
        }

        return calendar.getTimeInMillis();
    }

    private class PickerHolder extends RecyclerView.ViewHolder {

        PickerHolder(View itemView) {
            super(itemView);
        }
    }
}

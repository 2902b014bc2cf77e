/*
 * Shows a vertically scrolling, snapping list of years counting down from the current calendar
 * year and reports the year that ends up selected. init inflates the layout, attaches a
 * PickerLayoutManager whose scroll-stop callback turns a position into a year, adds a
 * LinearSnapHelper so scrolling settles on one item, and fills the list with an anonymous adapter.
 * The adapter and the callback both map position p to currentYear - p, so the label shown and the
 * year reported agree. The callback reads the listener field on each stop, so a listener set after
 * construction is still picked up.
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

public class YearPickerLayout extends LinearLayout {

    private RecyclerView mRecyclerView;

    /**
     * Null until setYearSelectListener is called; while it is null, scroll stops are ignored.
     */
    private YearSelectListener mYearSelectListener;

    public void setYearSelectListener(YearSelectListener yearSelectListener) {
        mYearSelectListener = yearSelectListener;
    }

    public YearPickerLayout(Context context) {
        super(context);
        init();
    }

    public YearPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Attaching the inflated layout to this makes its views children of this layout, which is
        // what lets findViewById on the next line find picker_rv.
        inflate(getContext(), R.layout.layout_year_picker, this);

        mRecyclerView = findViewById(R.id.picker_rv);
        PickerLayoutManager layoutManager = new PickerLayoutManager(getContext());
        layoutManager.setOnScrollStopListener(new PickerLayoutManager.onScrollStopListener() {
            @Override
            public void selectedView(View view, int position) {
                if (mYearSelectListener != null) {
                    int current = Calendar.getInstance().get(Calendar.YEAR);
                    // Position 0 is the current year, so with current year Y a stop at position p
                    // reports Y - p.
                    mYearSelectListener.onYear(current - position);
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        // Snapping ends each fling with one item settled in place, which is when the layout
        // manager reports the selected position.
        new LinearSnapHelper().attachToRecyclerView(mRecyclerView);
        RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                PickerHolder pickerHolder = new PickerHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.item_picker, parent, false));
                return pickerHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                ((TextView) (holder.itemView)).setText(String.valueOf(currentYear - position));
            }

            @Override
            public int getItemCount() {
                // Fixed count: with current year Y, positions 0 to 199 show Y down to Y - 199.
                return 200;
            }
        };
        mRecyclerView.setAdapter(adapter);
        int current = Calendar.getInstance().get(Calendar.YEAR);
        // items count down from the current year, so this is the position of 1991
        mRecyclerView.scrollToPosition((current - 1991));
    }

    private class PickerHolder extends RecyclerView.ViewHolder {
        PickerHolder(View itemView) {
            super(itemView);
        }
    }

    public interface YearSelectListener {
        void onYear(int year);
    }
}

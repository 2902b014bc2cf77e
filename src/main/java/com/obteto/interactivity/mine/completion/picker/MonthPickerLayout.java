/*
 * Twelve-row month column labelled 1 to 12. The zero-based position of the highlighted row goes to
 * MonthSelectListener, which matches Calendar's 0–11 month range. Selection comes from
 * PickerLayoutManager's callback each time the highlighted row changes, including the first
 * layout.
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

public class MonthPickerLayout extends LinearLayout {

    private RecyclerView mRecyclerView;
    private int mYear;

    private MonthSelectListener mMonthSelectListener;

    public MonthPickerLayout(Context context) {
        super(context);
        init();
    }

    public MonthPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setMonthSelectListener(MonthSelectListener monthSelectListener) {
        this.mMonthSelectListener = monthSelectListener;
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_month_picker, this);
        mRecyclerView = findViewById(R.id.picker_rv);
        PickerLayoutManager manager = new PickerLayoutManager(getContext());
        // The callback calls mMonthSelectListener without a null check, so setMonthSelectListener
        // has to be called before the column is first laid out.
        manager.setOnScrollStopListener(new PickerLayoutManager.onScrollStopListener() {
            @Override
            public void selectedView(View view, int position) {
                mMonthSelectListener.onMonth(position);
            }
        });
        mRecyclerView.setLayoutManager(manager);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PickerHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_picker, parent, false));
            }

            // Position 0 is labelled "1" and is reported as month 0.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(String.valueOf(position + 1));
            }

            @Override
            public int getItemCount() {
                // Always twelve rows, whatever the year.
                return 12;
            }
        });
    }

    public interface MonthSelectListener {
        void onMonth(int month);
    }

    private class PickerHolder extends RecyclerView.ViewHolder {

        PickerHolder(View itemView) {
            super(itemView);
        }
    }
}

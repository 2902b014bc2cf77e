/*
 * RecyclerView adapter that shows one day number per CalendarBean and reports taps on non-empty
 * cells by position. Each bind stores the position in the item view's tag and registers the
 * adapter itself as the click listener. onClick reads the tag back to find the bean and forwards
 * the position to the OnItemClickListener, if one is set. The adapter keeps the list reference it
 * was given rather than a copy of its own.
 */
package com.smart.smartui.baseView.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.smartui.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

class CalendarAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;
    private List<CalendarBean> mCalendarBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public CalendarAdapter(Context context, List<CalendarBean> calendarBeen) {

        this.mContext = context;
        // The passed list replaces the empty list from the field initializer; a null list makes
        // getItemCount return 0.
        this.mCalendarBeans = calendarBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent means the layout params of the item layout's root are not
        // applied.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_calendar_adapter, null);

        return new CalendarViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        bindData((CalendarViewHolder) holder, position);
    }

    private void bindData(CalendarViewHolder holder, int position) {

        CalendarBean calendarBean = mCalendarBeans.get(position);

        // A null bean leaves the holder showing whatever the recycled cell last displayed.
        if (calendarBean != null) {

            if (!calendarBean.isCurrent()) {
                holder.tv.setTextColor(mContext.getResources().getColor(R.color.color_font_level_3));
            } else {
                holder.tv.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            // A day after today, compared by year, month and day only, is greyed out regardless of
            // the month check above.
            if (DateCompare.compareDate(calendarBean.getmDate(),new Date())>0){
                holder.tv.setTextColor(mContext.getResources().getColor(R.color.color_font_level_3));
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(calendarBean.getmDate());
            holder.tv.setText("" + calendar.get(Calendar.DAY_OF_MONTH));

            // Focus chooses between the selected drawable and a flat color, so every bind resets
            // the background of recycled views.
            if (calendarBean.isFocus()) {
                holder.tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_switch_select_bg));
            } else {
                holder.tv.setBackgroundColor(mContext.getResources().getColor(R.color.color_font_level_1));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mCalendarBeans == null ? 0 : mCalendarBeans.size();
    }


    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();

        // Empty beans swallow the tap, and the listener receives the adapter position, not the
        // bean's own mPosition.
        CalendarBean calendarBean = mCalendarBeans.get(position);

        if (!calendarBean.isEmpty()){
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static class CalendarViewHolder extends RecyclerView.ViewHolder {

        private TextView tv;

        public CalendarViewHolder(View itemView) {
            super(itemView);

            tv = itemView.findViewById(R.id.calendar_adapter_tv);
        }
    }
}

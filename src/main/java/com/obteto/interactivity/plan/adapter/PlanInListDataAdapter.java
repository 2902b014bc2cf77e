/*
 * Binds each plan item into a row of the todayplanlistitem layout. convert picks a priority icon
 * from the item's level, colors the remind time by whether MyDateUtils reports it overdue, and
 * draws the row struck through or plain from its status. A tap on the select icon flips the item's
 * status in place between 1 and 2, restyles the row at once through changeTextStatus or
 * defaultTextStatus, and then hands the changed item to the ViewListener. Row taps, select-icon
 * taps and row long presses are also registered as child clicks on the holder.
 */
package com.obteto.interactivity.plan.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obteto.basicres.base.BaseAdapter;
import com.obteto.basicres.util.MyDateUtils;
import com.obteto.interactivity.plan.R;
import com.obteto.interactivity.plan.model.PlanBoListModel;

import java.util.List;

public class PlanInListDataAdapter extends BaseAdapter<PlanBoListModel, BaseViewHolder> {
    /**
     * Receives the item after every select-icon toggle; it is called without a null check, so it
     * must be non-null once rows can be tapped.
     */
    private ViewListener viewListener;
    /**
     * Used only to build the remind-time text; color lookups go through the inherited mContext.
     */
    private Context context;

    public PlanInListDataAdapter(List<PlanBoListModel> list, Context context, ViewListener viewListener) {
        super(R.layout.todayplanlistitem, list);
        this.context=context;
        this.viewListener=viewListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlanBoListModel item) {
       // The level chooses the icon and whether it shows: 4 shows the urgent icon, 3 the important
       // one, 2 the common one, and 1 sets the common icon but hides it; for example, level 1
       // gives a row with no visible icon.
       int level =item.getLevel();
       int img= 0;
       boolean isShow;
        switch (level){
            case 4:
                img= R.mipmap.plan_img_urgent;
                isShow=true;
                break;
            case 3:
                img = R.mipmap.plan_img_important;
                isShow=true;
                break;
            case 2:
                img = R.mipmap.plan_img_commonly;
                isShow=true;
                break;
            case 1:
                img = R.mipmap.plan_img_commonly;
                isShow=false;
                break;
            // A level outside 1 to 4, such as 0, leaves img at 0.
            default:
                // unknown level: no image resource, icon view stays visible
                isShow=true;
                break;
        }
        int colorId;
        // The overdue test uses the remind time, repeat number, repeat type and remind flag
        // together; its only effect here is the choice between the overdue color and the prominent
        // text color.
        boolean overdue=MyDateUtils.isOverdue(item.getRemindTime(), item.getRepeatNumber(), item.getRepeatType(), item.getRemind());
        if(overdue){
            colorId=R.color.color_plan_overdue;
        }else
            colorId=R.color.color_text_prominent;

        // The "" + concatenation turns the numeric remind time into the String that
        // TimeAndTodayRelationship expects.
        helper.setImageResource(R.id.todayplan_iv,img)
                .setText(R.id.todayplan_content,""+item.getName())
                .setText(R.id.todayplan_time, MyDateUtils.TimeAndTodayRelationship(context,""+item.getRemindTime(),MyDateUtils.getTimeUtil(mContext)))
                .setVisible(R.id.todayplan_iv,isShow)
                .setTextColor(R.id.todayplan_time,mContext.getResources().getColor(colorId))
                .addOnClickListener(R.id.planlist_ll)
                .addOnClickListener(R.id.todayplan_select_iv)
                .addOnLongClickListener(R.id.planlist_ll);
        boolean isGoneRemindTime=true;
        // When the remind time is 0, this method does not set the time view's visibility, so the
        // view keeps whatever visibility it already had.
        if(item.getRemindTime()!=0)
            helper.setVisible(R.id.todayplan_time,isGoneRemindTime);
        // A fresh listener is made on each bind, so it always captures the holder and item of the
        // current binding.
        helper.setOnClickListener(R.id.todayplan_select_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is restyled before the status changes. For example, a status-2 item
                // that is tapped gets struck through and becomes 1; tapped again, it goes back to
                // plain and becomes 2. The listener always sees the new status.
                if (item.getStatus()==1){
                    defaultTextStatus(helper, item);
                    item.setStatus(2);
                } else {
                    changeTextStatus(helper);
                    item.setStatus(1);
                }
                viewListener.returnView(item);
            }
        });
        // This runs on every bind, and both branches set the icon, both text colors and the paint
        // flags, so a recycled row keeps no style from an earlier item.
        if(item.getStatus()==1){
            changeTextStatus(helper);
        }else {
            defaultTextStatus( helper, item);
        }

    }
    /**
     * Callback for the host, called with the item whose status was just toggled.
     */
    public interface ViewListener{
        void returnView(PlanBoListModel planBoListModel);
    }

    /**
     * Restores the plain look: the normal option icon, the time color recomputed by the same
     * overdue rule as convert, and the first text color for the name.
     */
    private void defaultTextStatus(BaseViewHolder helper,PlanBoListModel item) {
        int color;
        boolean overdue=MyDateUtils.isOverdue(item.getRemindTime(), item.getRepeatNumber(), item.getRepeatType(), item.getRemind());
        if(overdue){
            color=R.color.color_plan_overdue;
        }else
            color=R.color.color_text_prominent;
        helper.setImageResource(R.id.todayplan_select_iv, R.mipmap.plan_icon_option_normal)
                .setTextColor(R.id.todayplan_time, mContext.getResources().getColor(color))
                .setTextColor(R.id.todayplan_content, mContext.getResources().getColor(R.color.color_text_1st));
        TextView tv=helper.getView(R.id.todayplan_content);
        TextPaint paint=tv.getPaint();
        // setFlags replaces the whole flag set, so this clears any strike-through left on the
        // TextView while keeping anti-aliasing.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * The struck-through look: the selected option icon, with both name and time in the fourth
     * text color whatever the overdue state.
     */
    private void changeTextStatus(BaseViewHolder helper) {
        helper.setImageResource(R.id.todayplan_select_iv, R.mipmap.plan_icon_option_selected)
                .setTextColor(R.id.todayplan_time, mContext.getResources().getColor(R.color.color_text_4th))
                .setTextColor(R.id.todayplan_content,mContext.getResources().getColor(R.color.color_text_4th));
        TextView tv=helper.getView(R.id.todayplan_content);
        TextPaint paint=tv.getPaint();
        // Anti-aliasing is OR-ed in because setFlags would otherwise drop it.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

}

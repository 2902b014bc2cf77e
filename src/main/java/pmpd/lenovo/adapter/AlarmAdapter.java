/*
 * Lists alarms in a ListView, one row per AlarmEventBean. getView reuses a holder stored in the
 * row's tag, writes the row position into the bean and into the tags of every clickable child,
 * then binds time, weekday repeat, switch, edit layout and slide-delete panel. Edit mode is one
 * adapter-wide flag: setEdit stores it and calls notifyDataSetChanged, and the rebind animates
 * each row in or out. Current view visibility doubles as the row's state, so a row that is already
 * in the wanted state is left alone. Clicks are sorted by view id and sent with the tagged index
 * to the two listener interfaces.
 */
package pmpd.lenovo.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.smartui.baseView.SmartSwitchView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.AlarmEventBean;
import pmpd.lenovo.plan.utils.DisplayUtil;
import pmpd.lenovo.ui.activity.device.alarm.AlarmAnimFactory;
import pmpd.lenovo.ui.activity.device.alarm.AlarmAnimationListener;

public class AlarmAdapter extends android.widget.BaseAdapter implements View.OnClickListener {

    private static final String TAG = "AlarmAdapter";
    private List<AlarmEventBean> mAlarmEventBeen;
    private Context mContext;
    /**
     * Read by bindViews on every bind; change it only through setEdit so rows are rebound.
     */
    private boolean isEdit = false;
    private Handler mHandler = new Handler();

    public AlarmAdapter(Context context, List<AlarmEventBean> alarmEventBeen) {
        mContext = context;
        mAlarmEventBeen = alarmEventBeen;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView and getItem are never asked for a row.
        return mAlarmEventBeen == null ? 0 : mAlarmEventBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mAlarmEventBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AlarmViewHolder holder;
        // The holder is kept in the view's tag, so findViewById runs only once per inflated row
        // and recycled rows reuse it.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.alarm_item, null, true);
            holder = new AlarmViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AlarmViewHolder) convertView.getTag();
        }

        // A recycled row may still carry a scroll offset from the item it showed before, so it is
        // reset first.
        convertView.scrollTo(0, 0);
        final AlarmEventBean alarmEventBean = mAlarmEventBeen.get(position);
        // The bean learns its current list position, so it reflects the order in which it was last
        // shown.
        alarmEventBean.setIndex(position);
        bindListeners(holder, position);
        bindViews(holder, alarmEventBean);

        return convertView;
    }

    /**
     * All six views share this adapter as their click listener, so the position stored in each tag
     * is the only thing telling onClick which row was hit.
     */
    private void bindListeners(AlarmViewHolder holder, int position) {
        holder.editView.setTag(position);
        holder.deleteView.setTag(position);
        holder.deleteImg.setTag(position);
        holder.smartSwitchView.setTag(position);
        holder.scrollView.setTag(position);
        holder.deleteLayout.setTag(position);
        holder.editView.setOnClickListener(this);
        holder.deleteView.setOnClickListener(this);
        holder.smartSwitchView.setOnClickListener(this);
        holder.deleteImg.setOnClickListener(this);
        holder.deleteLayout.setOnClickListener(this);
        holder.scrollView.setOnClickListener(this);
    }

    private void bindViews(AlarmViewHolder holder, AlarmEventBean alarmEventBean) {
        bindTime(holder, alarmEventBean.getAlarmTime());
        bindRepeat(holder, alarmEventBean.getRepeatTime());
        bindSwitch(holder, alarmEventBean.isOpenType());
        if (isEdit) {
            changePosition(holder, alarmEventBean);
        } else {
            replayPosition(holder, alarmEventBean);
        }
        bindScrollView(holder, alarmEventBean.isScrollView());
    }

    /**
     * Acts only while the switch is visible, which means the row is not yet in edit layout, so
     * rebinding an edited row starts no new animation. Over 500 ms it moves deleteImg and
     * leftLayout between -60 dp and 0, fades the switch out and the tip image in. At the end it
     * sets the switch to GONE, the state that replayPosition checks for.
     */
    private void changePosition(final AlarmViewHolder holder, AlarmEventBean alarmEventBean) {
        if (holder.smartSwitchView.getVisibility() == View.VISIBLE) {
            AnimatorSet animatorSet = AlarmAnimFactory.makeTransAnimation(-DisplayUtil.dip2px(mContext, 60), 0, 500, holder.deleteImg, holder.leftLayout);
            ObjectAnimator alphaAnimation = AlarmAnimFactory.makeAlphaAnimation(holder.smartSwitchView, 1f, 0f, 500);
            ObjectAnimator alphaAnimationIn = AlarmAnimFactory.makeAlphaAnimation(holder.tipImg, 0f, 1f, 500);
            animatorSet.play(alphaAnimation).with(alphaAnimationIn);
            animatorSet.addListener(new AlarmAnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    holder.smartSwitchView.setVisibility(View.GONE);
                }
            });
            // The tip image and delete layout are shown before the animation starts so the fade-in
            // can be seen.
            holder.tipImg.setVisibility(View.VISIBLE);
            holder.deleteLayout.setVisibility(View.VISIBLE);
            animatorSet.start();
        }
    }

    /**
     * This reverses changePosition and runs only when the switch is GONE. The switch is made
     * visible right away so its fade-in from 0 can be seen. The delete layout and tip image are
     * hidden only when the animation ends.
     */
    private void replayPosition(final AlarmViewHolder holder, AlarmEventBean alarmEventBean) {
        if (View.GONE == holder.smartSwitchView.getVisibility()) {
            AnimatorSet animatorSet = AlarmAnimFactory.makeTransAnimation(0, -DisplayUtil.dip2px(mContext, 60), 500, holder.deleteImg, holder.leftLayout);
            ObjectAnimator alphaAnimation = AlarmAnimFactory.makeAlphaAnimation(holder.smartSwitchView, 0f, 1f, 500);
            ObjectAnimator alphaAnimationIn = AlarmAnimFactory.makeAlphaAnimation(holder.tipImg, 1f, 0f, 500);
            animatorSet.play(alphaAnimation).with(alphaAnimationIn);
            animatorSet.addListener(new AlarmAnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    holder.deleteLayout.setVisibility(View.INVISIBLE);
                    holder.tipImg.setVisibility(View.GONE);
                }
            });
            animatorSet.start();
            holder.smartSwitchView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The visibility of the slide-delete panel stands for the bean's scroll flag. A true flag with
     * a hidden panel slides it by 74 dp and shows it. A false flag with a visible panel slides it
     * back and sets it to GONE at the end. A flag that already matches changes nothing.
     */
    private void bindScrollView(final AlarmViewHolder holder, boolean scrollView) {
        Log.w(TAG, "bindScrollView::" + holder.rootView.getScrollX() + "  ::" + holder.rootView.toString());
        if (scrollView && View.GONE == holder.sildeDeleteLayout.getVisibility()) {
            AnimatorSet animatorSet = AlarmAnimFactory.makeTransAnimation(0, -DisplayUtil.dip2px(mContext, 74), 500, holder.sildeDeleteLayout);
            animatorSet.start();
            holder.sildeDeleteLayout.setVisibility(View.VISIBLE);
        } else if (!scrollView && holder.sildeDeleteLayout.getVisibility() == View.VISIBLE) {
            AnimatorSet animatorSet = AlarmAnimFactory.makeTransAnimation(-DisplayUtil.dip2px(mContext, 74), 0, 500, holder.sildeDeleteLayout);
            animatorSet.start();
            animatorSet.addListener(new AlarmAnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    holder.sildeDeleteLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * The time value is read as minutes since midnight. For example, 810 gives hour 13 and minute
     * 30, shown as "01:30" "PM". The value 0 gives "12:00" "AM", and 720 gives "12:00" "PM".
     */
    private void bindTime(AlarmViewHolder holder, int time) {
        int hour = time / 60;
        int min = time % 60;
        String type;
        // Hours 0 to 11 are labelled AM and hours 12 to 23 are labelled PM, and hour 0 is
        // shown as "12".
        if (hour < 12) {
            type = "AM";
        } else {
            type = "PM";
        }

        // Hour 12 keeps its value and hours 13 to 23 drop by 12, so the shown hour runs from 1 to
        // 12.
        if (hour > 12) {
            hour -= 12;
        } else if (0 == hour) {
            hour = 12;
        }

        String hourTxt;
        String minTxtTxt;

        // Single-digit values get a leading zero, so the text is always two digits before and
        // after the colon.
        if (String.valueOf(hour).length() == 1) {
            hourTxt = "0" + hour;
        } else {
            hourTxt = "" + hour;
        }
        if (String.valueOf(min).length() == 1) {
            minTxtTxt = "0" + min;
        } else {
            minTxtTxt = "" + min;
        }
        String timeTxt = hourTxt + ":" + minTxtTxt;
        holder.timeTv.setText(timeTxt);
        holder.tipTv.setText(type);
    }

    /**
     * Bits 0 to 6 of the value mark Sunday through Saturday, and each one is masked and shifted
     * down to 0 or 1. For example, 0x41 (65) highlights Sunday and Saturday and dims the rest.
     * Bits above 6 are ignored.
     */
    private void bindRepeat(AlarmViewHolder holder, int repeatTime) {
        changeViewColor(holder.sunTv, (repeatTime & 0x01) >> 0);
        changeViewColor(holder.monTv, (repeatTime & 0x02) >> 1);
        changeViewColor(holder.turTv, (repeatTime & 0x04) >> 2);
        changeViewColor(holder.wesTv, (repeatTime & 0x08) >> 3);
        changeViewColor(holder.thurTv, (repeatTime & 0x10) >> 4);
        changeViewColor(holder.friTv, (repeatTime & 0x20) >> 5);
        changeViewColor(holder.satTv, (repeatTime & 0x40) >> 6);
    }

    /**
     * Only the value 1 gives the primary colour; any other value gives the dimmed colour.
     */
    private void changeViewColor(TextView sunTv, int i) {
        if (1 == i) {
            sunTv.setTextColor(mContext.getResources().getColor(R.color.color_primary));
        } else {
            sunTv.setTextColor(mContext.getResources().getColor(R.color.color_font_level_3));
        }
    }

    private void bindSwitch(AlarmViewHolder holder, boolean isOpen) {
        holder.smartSwitchView.setSelected(isOpen);
    }

    @Override
    public void onClick(View v) {
        // Every view that reaches here had its Integer position tag set in bindListeners.
        int index = (int) v.getTag();
        switch (v.getId()) {
            // The edit image and the whole-row layout both lead to onEdit. The delete layout and
            // delete image both lead to scrollView. The delete_img id leads to onDelete. A missing
            // listener means the click is dropped.
            case R.id.edit_img:
                if (null != mOnEventListener) {
                    mOnEventListener.onEdit(index);
                }
                break;
            case R.id.delete_img:
                if (null != mOnEventListener) {
                    mOnEventListener.onDelete(index);
                }
                break;
            case R.id.alarm_item_layout:
                if (null != mOnEventListener) {
                    mOnEventListener.onEdit(index);
                }

                break;
            case R.id.alarm_item_delete_layout:
            case R.id.alarm_item_delete_img:
                if (null != mOnEventListener) {
                    mOnEventListener.scrollView(index);
                }

                break;
            case R.id.item_alarm_switch:
                if (null != mOnSwitchClickListener) {
                    mOnSwitchClickListener.onSwitchSelect(index);
                }

                break;
            default:
                break;
        }
    }

    private OnEventListener mOnEventListener;
    private OnSwitchClickListener mOnSwitchClickListener;

    public void setOnEventListener(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    public void setOnSwitchClickListener(OnSwitchClickListener onSwitchClickListener) {
        mOnSwitchClickListener = onSwitchClickListener;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * notifyDataSetChanged makes the visible rows go through bindViews again, which runs
     * changePosition or replayPosition for each.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Each index passed here is the row position taken from the clicked view's tag.
     */
    public interface OnEventListener {
        void onEdit(int index);

        void onDelete(int index);

        void scrollView(int index);
    }

    public interface OnSwitchClickListener {
        void onSwitchSelect(int index);
    }

    private class AlarmViewHolder {
        private View rootView;
        private TextView timeTv;
        private TextView tipTv;
        private SmartSwitchView smartSwitchView;
        private TextView sunTv;
        private TextView monTv;
        private TextView turTv;
        private TextView wesTv;
        private TextView thurTv;
        private TextView friTv;
        private TextView satTv;
        private ImageView tipImg;

        private View editView;
        private View deleteView;

        private View scrollView;
        private View deleteLayout;
        private View deleteImg;
        private View leftLayout;

        /**
         * The panel that slides in to show delete; its visibility is read by bindScrollView as the
         * current state.
         */
        private View sildeDeleteLayout;

        public AlarmViewHolder(View itemView) {
            rootView = itemView;
            timeTv = (TextView) rootView.findViewById(R.id.item_alarm_time_tv);
            tipTv = (TextView) rootView.findViewById(R.id.item_alarm_time_per_tv);

            smartSwitchView = (SmartSwitchView) rootView.findViewById(R.id.item_alarm_switch);

            sunTv = (TextView) rootView.findViewById(R.id.item_alarm_sun_tv);
            monTv = (TextView) rootView.findViewById(R.id.item_alarm_mon_tv);
            turTv = (TextView) rootView.findViewById(R.id.item_alarm_tur_tv);
            wesTv = (TextView) rootView.findViewById(R.id.item_alarm_wes_tv);
            thurTv = (TextView) rootView.findViewById(R.id.item_alarm_thur_tv);
            friTv = (TextView) rootView.findViewById(R.id.item_alarm_fri_tv);
            satTv = (TextView) rootView.findViewById(R.id.item_alarm_sat_tv);
            tipImg = (ImageView) rootView.findViewById(R.id.item_alarm_edit_tip_img);

            scrollView = rootView.findViewById(R.id.alarm_item_layout);
            editView = rootView.findViewById(R.id.edit_img);
            deleteView = rootView.findViewById(R.id.delete_img);
            deleteLayout = rootView.findViewById(R.id.alarm_item_delete_layout);
            deleteImg = rootView.findViewById(R.id.alarm_item_delete_img);

            leftLayout = rootView.findViewById(R.id.item_alarm_detail_layout);
            sildeDeleteLayout = rootView.findViewById(R.id.item_alarm_slide_delete_layout);

        }
    }
}

/*
 * Shows a list of DisturbTimeBean rows in a ListView, each with the bean's formatted time and a
 * radio button that mirrors its selected flag, reusing row views through a ViewHolder kept in the
 * view tag. Two slide states are drawn from shared state: the adapter-wide edit flag moves the
 * delete layout and time text in or out, and each bean's scroll flag moves a second layout. Every
 * row control reports clicks to one onClick, which reads the row position from the view's tag and
 * forwards it to the OnEventListener. Flag changes show only when getView runs again, for example
 * after notifyDataSetChanged.
 */
package pmpd.lenovo.ui.activity.device.watchMode;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.plan.utils.DisplayUtil;
import pmpd.lenovo.ui.activity.device.alarm.AlarmAnimFactory;
import pmpd.lenovo.ui.activity.device.alarm.AlarmAnimationListener;

public class WatchModelAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * The caller's list is kept by reference, so the caller's later changes to it appear on the
     * next redraw.
     */
    private List<DisturbTimeBean> mList;
    private Context mContext;
    private boolean isEdit = false;
    private OnEventListener mOnEventListener;

    public WatchModelAdapter(Context context, List<DisturbTimeBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a row of a null list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; storing the holder in the
        // tag lets recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_item_watch_model_time, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DisturbTimeBean disturbTimeBean = mList.get(position);
        // Concatenating with "" always yields a String, so a null format shows as the text "null"
        // instead of failing.
        holder.mTvTime.setText("" + disturbTimeBean.getStrFormat());

        if (disturbTimeBean.isSelect()) {
            holder.mRadioBtn.setChecked(true);
        } else {
            holder.mRadioBtn.setChecked(false);
        }
        //编辑动画
        if (isEdit()) {
            changePosition(holder);
        } else {
            replayPosition(holder);
        }
        //滑动动画
        bindScrollView(holder,disturbTimeBean.isScrollView());
        bindListeners(holder, position);
        return convertView;
    }

    /**
     * 触发编辑事件,切换到编辑状态
     */
    private void changePosition(final ViewHolder holder) {
        if (holder.mDeleteLayout.getVisibility() != View.VISIBLE) {
            AnimatorSet animatorSet = AlarmAnimFactory.makeTransAnimation(-DisplayUtil.dip2px(mContext, 50), 0, 500, holder.mDeleteLayout, holder.mTvTime);
            animatorSet.start();
            // Made visible right after the slide starts so the layout is seen while moving in;
            // replayPosition instead hides it only when its slide ends.
            holder.mDeleteLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 恢复到最初始状态
     */
    private void replayPosition(final ViewHolder holder) {
        if (holder.mDeleteLayout.getVisibility() == View.VISIBLE) {
            AnimatorSet animatorSet = AlarmAnimFactory.makeTransAnimation(0, -DisplayUtil.dip2px(mContext, 50), 500, holder.mDeleteLayout, holder.mTvTime);
            animatorSet.addListener(new AlarmAnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hiding at the end, not at the start, keeps the layout visible while it
                    // slides out; INVISIBLE keeps its space in the row.
                    holder.mDeleteLayout.setVisibility(View.INVISIBLE);
                }
            });
            animatorSet.start();
        }
    }

    /**
     * 滑动动画，执行删除项操作时会使用
     *
     * @param scrollView
     */
    private void bindScrollView(final ViewHolder holder, boolean scrollView) {
        // Slides in only from GONE and out only from VISIBLE, so a row redrawn with an unchanged
        // scroll flag does not animate again.
        if (scrollView && View.GONE == holder.sildeDeleteLayout.getVisibility()) {
            AnimatorSet animatorSet = AlarmAnimFactory.makeTransAnimation(0, -DisplayUtil.dip2px(mContext, 60), 500, holder.sildeDeleteLayout);
            animatorSet.start();
            holder.sildeDeleteLayout.setVisibility(View.VISIBLE);
        } else if (!scrollView && holder.sildeDeleteLayout.getVisibility() == View.VISIBLE) {
            AnimatorSet animatorSet = AlarmAnimFactory.makeTransAnimation(-DisplayUtil.dip2px(mContext, 60), 0, 500, holder.sildeDeleteLayout);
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
     * 绑定listview所以子item的监听
     *
     * @param viewHolder
     * @param position
     */
    private void bindListeners(ViewHolder viewHolder, int position) {
        // Positions go into tags on each bind because a recycled holder may now show a different
        // row; onClick reads the tag at click time.
        viewHolder.mIvEdit.setTag(position);
        viewHolder.mIvDelete.setTag(position);
        viewHolder.mRadioBtn.setTag(position);
        viewHolder.mDeleteLayout.setTag(position);
        viewHolder.mParentLayout.setTag(position);

        viewHolder.mIvEdit.setOnClickListener(this);
        viewHolder.mIvDelete.setOnClickListener(this);
        viewHolder.mRadioBtn.setOnClickListener(this);
        viewHolder.mDeleteLayout.setOnClickListener(this);
        viewHolder.mParentLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every view given this listener gets an Integer position tag in bindListeners, so the
        // unboxing cast holds.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.watchModel_radiobtn:
                // The listener is optional; clicks made before one is set are dropped.
                if (mOnEventListener != null) {
                    mOnEventListener.onRadioButtonClick(position);
                }
                break;
            // The edit button and a tap on the row body both lead to onEdit.
            case R.id.edit_img:
            case R.id.watchMode_parent_layout:
                if (mOnEventListener != null) {
                    mOnEventListener.onEdit(position);
                }
                break;
            case R.id.delete_img:
                if (mOnEventListener != null) {
                    mOnEventListener.onDelete(position);
                }
                break;
            // A tap on the delete layout reports onScroll; onDelete comes only from delete_img.
            case R.id.watchMode_delete_layout:
                if (mOnEventListener != null) {
                    mOnEventListener.onScroll(position);
                }
                break;
            default:
                break;
        }
    }

    protected class ViewHolder {
        @BindView(R.id.watchModel_tv_time)
        protected TextView mTvTime;
        @BindView(R.id.watchModel_radiobtn)
        protected RadioButton mRadioBtn;
        @BindView(R.id.edit_img)
        protected TextView mIvEdit;
        @BindView(R.id.delete_img)
        protected TextView mIvDelete;
        @BindView(R.id.watchMode_delete_img)
        protected ImageView mDeleteImg;
        @BindView(R.id.watchMode_delete_layout)
        protected View mDeleteLayout;
        @BindView(R.id.watchMode_parent_layout)
        protected View mParentLayout;
        @BindView(R.id.watchMode_slide_layout)
        protected View sildeDeleteLayout;
        View rootView;
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    public interface OnEventListener {
        void onEdit(int position);

        void onScroll(int position);

        void onDelete(int position);

        void onRadioButtonClick(int position);
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Only stores the flag; rows slide into or out of edit state on their next getView.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}

/*
 * Shows app entries in a RecyclerView with two view types. Beans whose isEmpty is true get a
 * placeholder layout (type 0), and the others get an app row (type 1). An app row shows its title,
 * then either a drawable icon or a "select all" text depending on whether the drawable id is zero,
 * and a checkbox that mirrors isSelect. When the user checks or unchecks it, the row position
 * stored in the checkbox tag is passed to OnSelectListener. The adapter itself never updates the
 * bean.
 */
package pmpd.lenovo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.AppBean;

public class AppAdapter extends RecyclerView.Adapter implements CompoundButton.OnCheckedChangeListener {

    private Context mContext;
    private List<AppBean> mList;

    public AppAdapter(Context context, List<AppBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view = null;
        // The type value comes from getItemViewType, where 0 means an empty bean and any other
        // value means an app row.
        if (viewType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout, null, true);
            holder = new EmptyViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_app_layout, null, true);
            holder = new AppViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Placeholder holders have nothing to bind.
        if (holder instanceof AppViewHolder) {
            AppBean appBean = mList.get(position);
            AppViewHolder appViewHolder = (AppViewHolder) holder;
            // The listener is removed before setChecked, so restoring a recycled row's state does
            // not report a change. A change reported then would carry the tag of the old position.
            // The listener is attached again afterwards.
            appViewHolder.checkBox.setOnCheckedChangeListener(null);
            bindViews(appViewHolder, appBean);
            bindCheckListeners(appViewHolder, position);
        }

    }

    private void bindCheckListeners(AppViewHolder appViewHolder, int position) {
        appViewHolder.checkBox.setTag(position);
        appViewHolder.checkBox.setOnCheckedChangeListener(this);
    }

    private void bindViews(AppViewHolder appViewHolder, AppBean appBean) {
        appViewHolder.titleTv.setText(appBean.getmTitle());
        // A drawable id of 0 means no icon, so the "select all" text takes its place.
        if (0 != appBean.getmDrawableId()) {
            appViewHolder.rightIconImg.setVisibility(View.VISIBLE);
            appViewHolder.selectAllTv.setVisibility(View.GONE);
            appViewHolder.rightIconImg.setImageResource(appBean.getmDrawableId());
        } else {
            appViewHolder.selectAllTv.setVisibility(View.VISIBLE);
            appViewHolder.rightIconImg.setVisibility(View.GONE);
        }
        appViewHolder.checkBox.setChecked(appBean.isSelect());

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // getItemViewType always returns 0 or 1, matching the two branches in onCreateViewHolder.
        if (mList.get(position).isEmpty()) {
            type = 0;
        } else {
            type = 1;
        }
        return type;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // With no listener set, the change is not passed on, and the bean's selection is not
        // updated either.
        if (null != mOnSelectListener) {
            int position = (int) buttonView.getTag();
            mOnSelectListener.onSelect(isChecked, position);
        }
    }


    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(boolean isChecked, int index);
    }

    private class AppViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView rightIconImg;
        TextView titleTv;
        TextView selectAllTv;
        CheckBox checkBox;

        public AppViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            rightIconImg = (ImageView) rootView.findViewById(R.id.notify_layout);
            titleTv = (TextView) rootView.findViewById(R.id.notify_layout_title_tv);
            selectAllTv = (TextView) rootView.findViewById(R.id.notify_select_all_tv);
            checkBox = (CheckBox) rootView.findViewById(R.id.notify_check);
        }
    }
}

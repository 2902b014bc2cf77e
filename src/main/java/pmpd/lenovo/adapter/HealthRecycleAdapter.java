/*
 * Shows health summary cards in a list laid out by a VirtualLayoutManager, one card per
 * RecycleHealthBean. Each card gets its click listener once, when it is created. Binding stores
 * the row index as the view's tag and fills the icon and four text fields from the bean. A click
 * hands that index to the registered HealthRecyClickListener, if there is one.
 */
package pmpd.lenovo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.smart.smartui.baseUtil.DisplayUtil;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.RecycleHealthBean;

public class HealthRecycleAdapter extends VirtualLayoutAdapter implements View.OnClickListener {

    private Context mContext;

    private HealthRecyClickListener mListener;
    private List<RecycleHealthBean> mData;

    public HealthRecycleAdapter(@NonNull VirtualLayoutManager layoutManager, Context mContext, List<RecycleHealthBean> data) {
        super(layoutManager);
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_health_recy, null);
        // The adapter is the listener for every card; the row is found from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // New params are made on each bind; the 300 height is replaced below before the view is
        // laid out, because the same object is changed.
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);
        holder.itemView.setLayoutParams(layoutParams);
        holder.itemView.setTag(position);
        TextView mainTv = (TextView) holder.itemView.findViewById(R.id.item_health_main_text);
        TextView descTv = (TextView) holder.itemView.findViewById(R.id.item_health_main_desc);
        ImageView icon = (ImageView) holder.itemView.findViewById(R.id.item_health_icon);
        TextView supTv1 = (TextView) holder.itemView.findViewById(R.id.item_health_sup_text1);
        TextView supTv2 = (TextView) holder.itemView.findViewById(R.id.item_health_sup_text2);
        // Every branch sets 220 dip passed through DisplayUtil.dip2px, so all cards get the same
        // height.
        switch (position) {
            case 1:
            case 4:
            case 7:
                layoutParams.height = DisplayUtil.dip2px(mContext, 220.0f);
                break;
            default:
                layoutParams.height = DisplayUtil.dip2px(mContext, 220.0f);
                break;
        }
        // Fills the icon and the main value, type, description and result texts from the bean at
        // this index.
        RecycleHealthBean bean = mData.get(position);
        icon.setImageResource(bean.getIcon());
        if (mData == null || mData.size() == 0) {
            mainTv.setText("4685");
            descTv.setText("记步");
            supTv1.setText("80% 目标");
            supTv2.setText("+12 时长");
        } else {
            mainTv.setText(bean.getValue());
            descTv.setText(bean.getType());
            supTv1.setText(bean.getDesc());
            supTv2.setText(bean.getResult());
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onClick(View view) {
        if (mListener!=null) {
            // The tag is the Integer stored at bind time, unboxed to the clicked row's index.
            mListener.itemClick(view, (Integer) view.getTag());
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Clicks made before a listener is set are ignored.
     */
    public void setHealthRecyClickListener(HealthRecyClickListener listener) {
        this.mListener = listener;
    }

    public interface HealthRecyClickListener {
        void itemClick(View view, int position);
    }
}

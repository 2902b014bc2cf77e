/*
 * Builds one row per UvDataBean from a layout the caller picks, with rows of one kind only.
 * Binding looks up the ring, pointer and text views in that row and starts a rotate animation on
 * the ring. It never reads the bean for the position.
 */
package pmpd.lenovo.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.UvDataBean;

/**
 * 处理紫外线模块
 */
public class UvRecycleAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<UvDataBean> mData;

    @LayoutRes
    private int mItemLayout;

    /**
     * itemId is inflated for every row, so that layout must contain the item_uv views that
     * onBindViewHolder looks up.
     */
    public UvRecycleAdapter(Context context, List<UvDataBean> data, @LayoutRes int itemId) {
        mItemLayout = itemId;
        mData = data;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null parent, so the root view gets no layout params from the
        // RecyclerView.
        View view = View.inflate(mContext, mItemLayout, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        //旋转动画的控件
        ImageView ring = (ImageView) holder.itemView.findViewById(R.id.item_uv_ring);
        ImageView pointer = (ImageView) holder.itemView.findViewById(R.id.item_uv_pointer);

        TextView value = (TextView) holder.itemView.findViewById(R.id.item_uv_value);
        TextView time = (TextView) holder.itemView.findViewById(R.id.item_uv_time);
        TextView desc = (TextView) holder.itemView.findViewById(R.id.item_uv_desc);
        TextView result = (TextView) holder.itemView.findViewById(R.id.item_uv_result);

        // A fresh animation is loaded on every bind, so a rebound row starts its ring rotation
        // again from the beginning.
        Animation ringAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate);
        ring.startAnimation(ringAnim);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Holds no view references, which is why onBindViewHolder calls findViewById on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

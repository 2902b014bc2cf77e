/*
 * Shows a list of labels in a RecyclerView, where each bean's type picks the row kind: type 0 rows
 * show a name and a status icon, and type 1 rows are an add-label entry. Click handling is
 * attached once per holder when it is created. The handlers read the layout position at click
 * time, so they report the row's current index rather than the index it had when created. Callers
 * register separate listeners for ordinary rows and for the add row. Either may be left null, in
 * which case those clicks do nothing.
 */
package pmpd.lenovo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.LableBean;

public class LableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LableBean> mList;
    /**
     * These constants must match the values that beans return from getType, because
     * getItemViewType passes that value straight to onCreateViewHolder.
     */
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_FOOTER = 2;
    private OnItemClickListener onItemClickListener;
    private OnAddClickListener onAddClickListener;

    public LableAdapter(Context context, List<LableBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_CONTENT:
                final LableHolder contentHolder = new LableHolder(inflater.inflate(R.layout.item_rc_lable, null));
                contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // getLayoutPosition is read inside the click, so the index matches
                            // where the row sits when tapped, even if rows have moved since the
                            // holder was built.
                            onItemClickListener.onItemClick(contentHolder.itemView, contentHolder.getLayoutPosition());
                        }
                    }
                });
                holder = contentHolder;
                break;
            case TYPE_HEAD:
                final AddLableHolder headHolder = new AddLableHolder(inflater.inflate(R.layout.item_rc_lable_add, parent, false));
                headHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAddClickListener != null) {
                            // Same as for content rows: the position is read at click time, e.g.
                            // an add row at the top reports 0.
                            onAddClickListener.onAddClick(v, headHolder.getLayoutPosition());
                        }
                    }
                });

                holder = headHolder;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the bean's type rather than on the holder, so only type 0 beans get the
        // casts and binding; other rows, such as the add row, keep their inflated layout.
        switch (mList.get(position).getType()) {
            case 0:
                // A status of 0 hides the status icon, and any other value shows it, e.g. status 1
                // or 2 both make it visible.
                if (mList.get(position).getStatus() == 0) {
                    ((LableHolder) holder).mIvStatus.setVisibility(View.GONE);
                } else {
                    ((LableHolder) holder).mIvStatus.setVisibility(View.VISIBLE);
                }
                ((LableHolder) holder).mTvName.setText(mList.get(position).getName());
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's type is its bean's getType value, e.g. a bean of type 1 becomes the add row.
        return (null != mList && mList.size() != 0) ? mList.get(position).getType() : super.getItemViewType(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public interface OnAddClickListener {
        public void onAddClick(View view, int positon);
    }


    public class LableHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;
        private ImageView mIvStatus;

        public LableHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.itemLable_tv_name);
            mIvStatus = (ImageView) itemView.findViewById(R.id.itemLable_iv_status);

        }
    }

    public class AddLableHolder extends RecyclerView.ViewHolder {
        private TextView mTvAddLable;

        public AddLableHolder(View itemView) {
            super(itemView);
            mTvAddLable = (TextView) itemView.findViewById(R.id.lable_tv_addLable);
        }
    }
}

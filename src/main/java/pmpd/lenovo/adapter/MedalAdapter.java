/*
 * Binds a list of medal beans into a RecyclerView grid. onCreateViewHolder inflates item_medal,
 * and the ViewHolder looks up its icon and name views once. onBindViewHolder then fills those
 * views from the bean at each position and installs a click handler. The listener is read at click
 * time, not at bind time, so it can be set or replaced after rows are bound.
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
import pmpd.lenovo.bean.MedalBean;

/** Grid of medals: icon and name; a tap on any medal reports to the listener. */
public class MedalAdapter extends RecyclerView.Adapter<MedalAdapter.ViewHolder> {

    private final Context mContext;
    private final List<MedalBean> mData;
    /**
     * May stay null; taps then do nothing.
     */
    private OnMedalClickListener mListener;

    public MedalAdapter(Context context, List<MedalBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnMedalClickListener(OnMedalClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout's params resolve.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_medal, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MedalBean bean = mData.get(position);
        holder.icon.setImageResource(bean.getIcon());
        holder.name.setText(bean.getName());
        // A new handler is set on every bind, so a recycled row never keeps the handler of the
        // medal it showed before; the callback carries no position or bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMedalClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of a NullPointerException.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up both child views once per row, so each bind only sets their content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.item_medal_icon);
            name = (TextView) itemView.findViewById(R.id.item_medal_name);
        }
    }

    public interface OnMedalClickListener {
        void onMedalClick();
    }
}

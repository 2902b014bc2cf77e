/*
 * Feeds ApplyBean rows to a RecyclerView, one plan_item_apply view per request showing the name
 * and the text. onCreateViewHolder inflates a row, and Holder looks up its two text views once.
 * onBindViewHolder then only sets text on those cached views for each position, so binding does no
 * view lookups.
 */
package pmpd.lenovo.plan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.plan.bean.ApplyBean;

/** Requests to share a plan: who asks and what. */
public class ShareApplyAdaper extends RecyclerView.Adapter<ShareApplyAdaper.Holder> {

    private final Context context;
    private final List<ApplyBean> list;

    public ShareApplyAdaper(Context context, List<ApplyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params are kept, and attachToRoot is false
        // because the RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.plan_item_apply, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(list.get(position).getName());
        holder.text.setText(list.get(position).getText());
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list live; changes show after a notify call on the adapter.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.plan_apply_name);
            text = itemView.findViewById(R.id.plan_apply_text);
        }
    }
}

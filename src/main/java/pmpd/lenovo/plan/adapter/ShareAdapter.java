/*
 * Feeds AdminBean rows to a ListView, filling three text views per row with the name, the source
 * and the count, which String.valueOf turns into text. It keeps the caller's list by reference and
 * has no click handling of its own. Row ids are positions, so they shift when rows are inserted or
 * removed.
 */
package pmpd.lenovo.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.plan.bean.AdminBean;

/** Shared plans: name, where the share comes from, member count. */
public class ShareAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list, read on every call; changes show after notifyDataSetChanged.
     */
    private final List<AdminBean> list;

    public ShareAdapter(Context context, List<AdminBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and all three texts are set again below, so no old values
        // remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.plan_item_share, parent, false);
        }
        AdminBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.plan_share_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.plan_share_source)).setText(bean.getSource());
        ((TextView) convertView.findViewById(R.id.plan_share_count)).setText(String.valueOf(bean.getCount()));
        return convertView;
    }
}

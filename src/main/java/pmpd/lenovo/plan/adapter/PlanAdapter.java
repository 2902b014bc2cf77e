/*
 * Feeds PlanListBean rows to a ListView, showing each plan list's name and its sum. Clicks on a
 * row's edit and delete buttons go to an OnItemsClickListener along with that row's bean. The
 * listener is optional and is read at click time, so one set after the rows are drawn still gets
 * clicks. The caller's list is held by reference, so changes to it show after
 * notifyDataSetChanged.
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
import pmpd.lenovo.plan.bean.PlanListBean;

/** The plan lists: name and item count, with edit and delete buttons that call the listener. */
public class PlanAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list itself; getCount and getView read it on every call.
     */
    private final List<PlanListBean> list;
    private OnItemsClickListener listener;

    public PlanAdapter(Context context, List<PlanListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnItemsClickListener listener) {
        this.listener = listener;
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
        // The row id is the plan list's own id rather than the position, so it stays with the bean
        // when rows shift.
        return list.get(position).getPlanListId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; both texts and both listeners are set again below, so
        // nothing from its last bean remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.plan_item_list, parent, false);
        }
        final PlanListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.plan_item_name)).setText(bean.getPlanListName());
        ((TextView) convertView.findViewById(R.id.plan_item_sum)).setText(String.valueOf(bean.getSum()));
        // A new listener capturing this row's bean is set on each bind, so a recycled view never
        // reports the bean it showed before.
        convertView.findViewById(R.id.plan_item_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setListener is called do nothing.
                if (listener != null) {
                    listener.edit(v, bean);
                }
            }
        });
        convertView.findViewById(R.id.plan_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delete(v, bean);
                }
            }
        });
        return convertView;
    }

    /**
     * Both callbacks get the clicked button and the bean, not the row position.
     */
    public interface OnItemsClickListener {
        void edit(View v, PlanListBean bean);

        void delete(View v, PlanListBean bean);
    }
}

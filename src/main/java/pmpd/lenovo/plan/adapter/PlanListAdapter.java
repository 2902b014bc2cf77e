/*
 * Feeds NewPlanBean rows to a ListView. Each row has a check box for completion, the name prefixed
 * by one '!' per level, the reminder time, and edit and delete buttons. Changes go out only
 * through an optional OnPlanItemListener, which receives the row position. The adapter never
 * changes a bean, so a toggled box keeps its state only if the bean's completion changes before
 * the row is redrawn. isToday is fixed at construction and hides edit and delete.
 */
package pmpd.lenovo.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.plan.bean.NewPlanBean;
import pmpd.lenovo.utils.DateHelper;

/**
 * The plans of one list, or today's plans: a completion box, the name with its level and reminder
 * time, and edit and delete buttons. Today's list has no edit or delete.
 */
public class PlanListAdapter extends BaseAdapter {

    private final Context context;
    private final List<NewPlanBean> list;
    /**
     * True only through the three-argument constructor; the two-argument one builds a list with
     * edit and delete shown.
     */
    private final boolean isToday;
    private OnPlanItemListener listener;

    public PlanListAdapter(Context context, List<NewPlanBean> list) {
        this(context, list, false);
    }

    public PlanListAdapter(Context context, List<NewPlanBean> list, boolean isToday) {
        this.context = context;
        this.list = list;
        this.isToday = isToday;
    }

    public void setListener(OnPlanItemListener listener) {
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
        return list.get(position).getPlanId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.plan_item_task, parent, false);
        }
        NewPlanBean bean = list.get(position);
        CheckBox check = convertView.findViewById(R.id.plan_task_check);
        // Detached first so setChecked on a recycled row does not report a change for the position
        // this view showed before.
        check.setOnCheckedChangeListener(null);
        check.setChecked(bean.isComplete());
        check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                // Reports the position captured at bind time; neither the list nor the bean is
                // changed here.
                listener.isComplete(position, isChecked);
            }
        });
        // Level 2 with name "Run" shows "!! Run"; level 0 or below shows just "Run". A reminder
        // time of 0 shows blank, and any other value is formatted by DateHelper as year-month-day
        // hours:minutes.
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < bean.getLevel(); i++) {
            name.append('!');
        }
        // The space separates marks from the name only when at least one mark was added.
        if (name.length() > 0) {
            name.append(' ');
        }
        ((TextView) convertView.findViewById(R.id.plan_task_name)).setText(name.append(bean.getPlanName()));
        ((TextView) convertView.findViewById(R.id.plan_task_time)).setText(bean.getReminderTime() == 0 ? ""
                : DateHelper.getTimeStampToDateStr(bean.getReminderTime(), "yyyy-MM-dd HH:mm"));
        View edit = convertView.findViewById(R.id.plan_task_edit);
        View delete = convertView.findViewById(R.id.plan_task_delete);
        // Today's rows keep both buttons in the layout but hidden, and still get the listeners
        // below.
        edit.setVisibility(isToday ? View.GONE : View.VISIBLE);
        delete.setVisibility(isToday ? View.GONE : View.VISIBLE);
        // Reports only the bind-time position, so the receiver must look the row up in the same
        // list.
        edit.setOnClickListener(v -> {
            if (listener != null) {
                listener.editItem(v, position);
            }
        });
        delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.deleteItem(v, position);
            }
        });
        return convertView;
    }

    /**
     * Every callback carries the row position as of the last bind, not the bean.
     */
    public interface OnPlanItemListener {
        void editItem(View v, int position);

        void deleteItem(View v, int position);

        void isComplete(int position, boolean isChecked);
    }
}

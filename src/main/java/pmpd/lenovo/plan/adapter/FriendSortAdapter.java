/*
 * Shows FriendBean rows in a ListView with a name, a check box and a header holding the row's
 * pinying text. The header shows only where a row's text differs from the row before, so a list
 * already sorted by that text gets one header per group. getPositionForSection returns the first
 * row whose text starts with a given letter. Each row's check box writes straight into its bean.
 * updateListView replaces the whole list and redraws.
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
import pmpd.lenovo.plan.bean.FriendBean;

/**
 * Friends sorted by their letter: the letter heads the first row of each letter, and the box
 * checks the friend.
 */
public class FriendSortAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Not final, since updateListView swaps it. getCount treats null as empty, but
     * getPositionForSection, getItem and getView need a non-null list.
     */
    private List<FriendBean> list;

    public FriendSortAdapter(Context context, List<FriendBean> list) {
        this.context = context;
        this.list = list;
    }

    public void updateListView(List<FriendBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** The first row whose letter starts with section, or -1. */
    public int getPositionForSection(int section) {
        // The section is compared as a char code with the upper-cased first char. For section 65,
        // "an" and "Ao" match but "ba" does not. Null or empty pinying never matches, and the scan
        // returns the first hit.
        for (int i = 0; i < list.size(); i++) {
            String letter = list.get(i).getPinying();
            if (letter != null && letter.length() > 0 && Character.toUpperCase(letter.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.plan_item_friend_sort, parent, false);
        }
        final FriendBean bean = list.get(position);
        TextView letter = convertView.findViewById(R.id.plan_friend_letter);
        // Only the current value turns null into ""; previous stays raw, so a null row after
        // another null row still shows an empty header.
        String pinying = bean.getPinying() == null ? "" : bean.getPinying();
        // Row 0 has no previous row, so its header always shows.
        String previous = position == 0 ? null : list.get(position - 1).getPinying();
        // For rows "A", "A", "B" headers show on rows 0 and 2 only; the comparison is exact, so
        // "a" after "A" starts a new header.
        letter.setVisibility(pinying.equals(previous) ? View.GONE : View.VISIBLE);
        letter.setText(pinying);
        ((TextView) convertView.findViewById(R.id.plan_friend_name)).setText(bean.getName());
        CheckBox check = convertView.findViewById(R.id.plan_friend_check);
        // Detached before setChecked so restoring a recycled row does not fire the listener still
        // bound to the bean it showed before; a fresh listener for this row's bean is set after.
        check.setOnCheckedChangeListener(null);
        check.setChecked(bean.isCheck());
        check.setOnCheckedChangeListener((buttonView, isChecked) -> bean.setCheck(isChecked));
        return convertView;
    }
}

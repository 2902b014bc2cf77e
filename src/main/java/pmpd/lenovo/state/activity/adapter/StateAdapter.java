package pmpd.lenovo.state.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;

/** The state page's suggestions, one text a row. */
public class StateAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> suggestions;

    public StateAdapter(Context context, List<String> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.state_item_suggestion, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv)).setText(suggestions.get(position));
        return convertView;
    }
}

/*
 * Shows a list of ThirdPartyBean rows: count, item and id read the list passed in, and getView
 * fills one row layout from the bean at that position.
 */
package pmpd.lenovo.ui.activity.device.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.smartui.baseView.SmartSwitchView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.ThirdPartyBean;

/** Rows of linked third-party apps: icon, name, description and a linked switch. */
public class ThirdPartyAdapter extends BaseAdapter {

    /**
     * This is the caller's list itself, not a copy, so changes to it show after
     * notifyDataSetChanged.
     */
    private final List<ThirdPartyBean> mData;

    public ThirdPartyAdapter(List<ThirdPartyBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ThirdPartyBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and every view in the row is set below, so nothing from the
        // earlier bean is left.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_third_party, parent, false);
        }
        // The switch only mirrors isChecked through its selected state; no listener is set here,
        // so touching it does not change the bean.
        ThirdPartyBean bean = mData.get(position);
        ((ImageView) convertView.findViewById(R.id.item_third_icon)).setImageResource(bean.getIcon());
        ((TextView) convertView.findViewById(R.id.item_third_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.item_third_desc)).setText(bean.getDesc());
        ((SmartSwitchView) convertView.findViewById(R.id.item_third_switch)).setSelected(bean.isChecked());
        return convertView;
    }
}

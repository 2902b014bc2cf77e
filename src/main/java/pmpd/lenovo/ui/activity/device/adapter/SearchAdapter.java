/*
 * Supplies list rows for nearby BLE devices, each showing a signal icon, the raw RSSI number and
 * the device name. Rows are recycled: getView inflates the layout only when no convertView is
 * given and keeps its child views in a ViewHolder stored as the view's tag. The device list is
 * held by reference, so changes the caller makes to it appear on the next redraw.
 */
package pmpd.lenovo.ui.activity.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.smartble.smartBle.BleDevice;

import java.util.List;

import pmpd.lenovo.R;

public class SearchAdapter extends BaseAdapter {
    private final List<BleDevice> bleDeviceList;
    private final Context context;

    public SearchAdapter(Context context, List<BleDevice> bleDevices) {
        this.context = context;
        this.bleDeviceList = bleDevices;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks getView for a row in that case.
        return bleDeviceList == null ? 0 : bleDeviceList.size();
    }

    @Override
    public Object getItem(int position) {
        return bleDeviceList == null ? null : bleDeviceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row pays for inflating and findViewById; a recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_bluetooth_device, null);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.mydevice_cnfirm_connetion_item_img);
            holder.near = (TextView) convertView.findViewById(R.id.mydevice_cnfirm_connetion_item_near);
            holder.name = (TextView) convertView.findViewById(R.id.mydevice_cnfirm_connetion_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // RSSI is in dBm, so larger means stronger. For example, -55 gets signal3, -70 gets
        // signal2 and -100 gets signal0. Below -120, none of the branches sets an icon.
        if (bleDeviceList.get(position).getRssi() >= -60) {
            holder.img.setImageResource(R.drawable.equipment_icon_signal3);
        } else if (bleDeviceList.get(position).getRssi() < -60 && bleDeviceList.get(position).getRssi() >= -80) {
            holder.img.setImageResource(R.drawable.equipment_icon_signal2);
        } else if (bleDeviceList.get(position).getRssi() < -80 && bleDeviceList.get(position).getRssi() >= -120) {
            holder.img.setImageResource(R.drawable.equipment_icon_signal0);
        }

        // Appending an empty string turns the int into text, so setText takes it as a CharSequence
        // and not as a string resource id.
        holder.near.setText(bleDeviceList.get(position).getRssi() + "");
        holder.name.setText(bleDeviceList.get(position).getDevice().getName() + "");

        return convertView;
    }


    public static class ViewHolder {
        public TextView name;
        public TextView near;
        ImageView img;
        LinearLayout item;
        TextView go;
    }

}

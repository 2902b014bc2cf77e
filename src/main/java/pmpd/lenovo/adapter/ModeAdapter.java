/*
 * Supplies AdapterView rows from a list of ModeBean, each showing an icon and a title. getView
 * reuses a recycled row by reading the holder stored in its tag, and it inflates the layout and
 * looks up views only when no view is passed in. One position set by callers is copied into every
 * holder at bind time.
 */
package pmpd.lenovo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.ModeBean;

public class ModeAdapter extends BaseAdapter {

    private List<ModeBean> mModeBeen;
    private Context mContext;
    private int mPosition = 0;

    public ModeAdapter(Context mContext, List<ModeBean> mModeBeen) {
        this.mContext = mContext;
        this.mModeBeen = mModeBeen;
    }

    /**
     * This only stores the value, and nothing here calls notifyDataSetChanged, so holders pick it
     * up only when rows are next bound.
     */
    public void setPosition(int position) {
        mPosition = position;
    }


    @Override
    public int getCount() {
        return mModeBeen == null ? 0 : mModeBeen.size();
    }

    @Override
    public Object getItem(int i) {
        return mModeBeen.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ModeViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ModeViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_mode_item, null);
            // The tag ties the holder to the view, so a later call with this view as convertView
            // skips the lookups.
            view.setTag(viewHolder);
            viewHolder.iconImg = (ImageView) view.findViewById(R.id.mode_item_img);
            viewHolder.typeImg = (ImageView) view.findViewById(R.id.mode_item_type_img);
            viewHolder.titleTv = (TextView) view.findViewById(R.id.mode_item_tv);
        } else {
            viewHolder = (ModeViewHolder) view.getTag();
        }
        ModeBean modeBean = mModeBeen.get(i);
        // Every row gets the same adapter-wide position, not its own index i.
        viewHolder.position = mPosition;
        if (modeBean != null) {
            viewHolder.iconImg.setImageResource(modeBean.getmDrawable());
            viewHolder.titleTv.setText(modeBean.getmTitle());
        }
        return view;
    }

    public class ModeViewHolder {

        ImageView iconImg;
        ImageView typeImg;
        TextView titleTv;
        int position;

    }

}

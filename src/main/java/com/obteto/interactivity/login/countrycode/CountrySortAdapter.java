/*
 * Backs a country list whose rows show a letter header and a selection mark. A row shows its
 * header only if it is the first row of its letter group, which getPositionForSection finds by
 * scanning the list from the start. The mark appears on the row set through setShowSelected. The
 * list is stored as given by the constructor or updateListView, so it must already be grouped by
 * sortLetters for each header to appear once.
 */
package com.obteto.interactivity.login.countrycode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.obteto.interactivity.login.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountrySortAdapter extends BaseAdapter implements SectionIndexer {

    LayoutInflater mInflater;
    private Context mContext;
    private List<CountrySortModel> mList;
    /**
     * Position 0 means no mark, so the first row can never show it.
     */
    private int selectedPosition;

    public void setShowSelected(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public CountrySortAdapter(Context context, List<CountrySortModel> list) {
        mContext = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        if (list == null) {
            mList = new ArrayList<CountrySortModel>();
        } else {
            mList = list;
        }

    }

    @Override
    public int getCount() {
        return this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        CountrySortModel mContent = mList.get(position);
        // A recycled row and its ViewHolder are reused from the tag; a row is inflated only when
        // none is passed in.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.coogame_country_item, null);
            viewHolder.countrySortname = (TextView) view
                    .findViewById(R.id.country_catalog);
            viewHolder.countryName = (TextView) view.findViewById(R.id.country_name);
            viewHolder.selectedImg = (ImageView) view.findViewById(R.id.country_selected);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        int section = getSectionForPosition(position);

        // For example, with sort letters A, A, B, rows 0 and 2 show the headers "A" and "B" and
        // row 1 hides its header.
        if (position == getPositionForSection(section)) {
            viewHolder.countrySortname.setVisibility(View.VISIBLE);
            viewHolder.countrySortname.setText(mContent.sortLetters);
        } else {
            viewHolder.countrySortname.setVisibility(View.GONE);
        }

        if (selectedPosition != 0 && position == selectedPosition) {
            viewHolder.selectedImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedImg.setVisibility(View.GONE);
        }

        viewHolder.countryName.setText(this.mList.get(position).countryName);
        return view;

    }

    public static class ViewHolder {
        public TextView countrySortname;

        public TextView countryName;

        public ImageView selectedImg;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        if (section == '*') {
            return 0;// '*' section maps to the first item
        } else {
            for (int i = 0; i < getCount(); i++) {
                // 匹配字母
                String sortChar = (mList.get(i).sortLetters).toUpperCase(Locale.CHINESE);
                // The upper-cased first letter is compared with the section; the first match is
                // returned, or -1 when no row matches.
                char firstChar = sortChar.charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw first character as an int, which getView passes back into
        // getPositionForSection; an empty sortLetters string throws here.
        return mList.get(position).sortLetters.charAt(0);
    }

    public void updateListView(List<CountrySortModel> list) {
        if (list == null) {
            mList = new ArrayList<CountrySortModel>();
        } else {
            mList = list;
        }

        notifyDataSetChanged();
    }

}

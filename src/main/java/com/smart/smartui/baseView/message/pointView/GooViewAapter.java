/*
 * Adapts a list of strings to rows built in code: each row is a padded TextView with an 8dp red
 * oval drawn to the left of its text. The list is kept by reference, so the count and the text are
 * read from it on each call.
 */
package com.smart.smartui.baseView.message.pointView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The rows of the message notice list: each message with a red unread point on its left.
 */
public class GooViewAapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mData;

    public GooViewAapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is cast to a row this adapter made. A reused row keeps its padding and its
        // point and only gets new text, so the styling runs once for each row view.
        TextView row = (TextView) convertView;
        if (row == null) {
            float density = mContext.getResources().getDisplayMetrics().density;
            row = new TextView(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (12 * density);
            row.setPadding(padding, padding, padding, padding);
            GradientDrawable point = new GradientDrawable();
            point.setShape(GradientDrawable.OVAL);
            point.setColor(0xffff3b30);
            point.setSize((int) (8 * density), (int) (8 * density));
            row.setCompoundDrawablesWithIntrinsicBounds(point, null, null, null);
            row.setCompoundDrawablePadding(padding);
        }
        row.setText(mData.get(position));
        return row;
    }
}

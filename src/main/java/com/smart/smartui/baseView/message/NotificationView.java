/*
 * Inflates the notice layout once per instance and fills its ListView with 100 generated text rows
 * through a GooViewAapter. Callers take the inflated root from getView and attach it themselves.
 */
package com.smart.smartui.baseView.message;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.smart.smartui.R;
import com.smart.smartui.baseView.message.pointView.GooViewAapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送提醒
 */

public class NotificationView {
    private Context mContext;
    private final View mView;

    private NotificationView(Context context) {
        this.mContext = context;
        mView = View.inflate(context, R.layout.message_notice, null);
        initViews(mView);
    }

    /**
     * Builds a new instance, and a new inflated view, on every call. Nothing is cached.
     */
    public static NotificationView getInstance(Context context) {
        return new NotificationView(context);
    }

    private void initViews(View view) {
        ListView listView = (ListView) view.findViewById(R.id.message_notice);
        List<String> data = new ArrayList<>();
        // Row text is the fixed prefix followed by the index 0 to 99.
        for (int i = 0; i < 100; i++) {
            data.add("D-Map 4.0  + " + i);
        }
        GooViewAapter adapter = new GooViewAapter(mContext, data);
        listView.setAdapter(adapter);

    }


    /**
     * Returns the same unattached root view on each call.
     */
    public View getView() {
        return mView;
    }
}

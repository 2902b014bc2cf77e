/*
 * Shows a header with a month and day, plus left and right arrows that step the date one day back
 * or forward. Each click changes the date in place and then redraws the label.
 */
package com.smart.smartui.baseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smart.smartui.R;

import java.util.Date;

/**
 * 标题栏
 */
public class SmartDateView extends FrameLayout implements View.OnClickListener{
    /**
     * Starts at the moment the view is constructed and is mutated in place on each click.
     */
    private Date mCurrentDate = new Date();
    private TextView mDateTv;

    public SmartDateView(Context context) {
        super(context);
        init();
    }

    public SmartDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with attachToRoot true puts the layout's views under this view, so the
        // findViewById calls below can reach them; mDateTv must be set before showDate runs.
        LayoutInflater.from(getContext()).inflate(R.layout.data_subtitle, this,true);
        findViewById(R.id.subtitle_left_arrow).setOnClickListener(this);
        findViewById(R.id.subtitle_right_arrow).setOnClickListener(this);
        mDateTv = (TextView) findViewById(R.id.subtitle_center_tv);
        showDate();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.subtitle_left_arrow){
            // Date.setDate is lenient, so day 0 rolls back, for example from 1 March to the last
            // day of February.
            mCurrentDate.setDate(mCurrentDate.getDate()-1);
        }else if(v.getId()==R.id.subtitle_right_arrow){
            mCurrentDate.setDate(mCurrentDate.getDate()+1);
        }else if(v.getId()==R.id.subtitle_center_tv){

        }
        showDate();
    }

    private void showDate() {
        // getMonth is zero-based, hence +1; for 5 January this shows 1月5 日.
        mDateTv.setText((mCurrentDate.getMonth()+1)+"月"+mCurrentDate.getDate()+" 日");
    }
}

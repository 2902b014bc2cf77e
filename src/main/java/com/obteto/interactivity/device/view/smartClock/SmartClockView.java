/*
 * Shows an analog clock built from a layout of hand images, and turns each hand with setRotation
 * to match stored hour, minute and second values. Construction inflates the layout and looks up
 * the hands and three small marker images. It then seeds the time from the device calendar and
 * applies the rotations. Every setTime overload funnels into the three-int form, which stores the
 * values and rotates the hands again. getTime reads the same stored values back as seconds on a
 * 12-hour dial, and the other setters only change the visibility of the background, the markers or
 * the second hand.
 */
package com.obteto.interactivity.device.view.smartClock;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obteto.interactivity.device.R;

import java.util.Calendar;

public class SmartClockView extends FrameLayout {
    private static final String TAG = "SmartClockView";
    private ImageView mHourImg;
    private ImageView mMinImg;
    private ImageView mSecImg;
    private int mHour;
    private int mMin;
    private int mSec;
    private ImageView mBottomImg;
    private ImageView mLeftImg;
    private ImageView mRightImg;
    private View mBgView;
    public SmartClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmartClockView(Context context) {

        super(context);
        init(context);
    }

    public SmartClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * Inflates into this FrameLayout with attach set to true, so the findViewById lookups that
     * follow resolve against the new children; changeRotate must run after the hands are found,
     * since it dereferences those fields.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.time_clock_layout,this,true);
        mHourImg = (ImageView) findViewById(R.id.clock_hour);
        mMinImg = (ImageView) findViewById(R.id.clock_min);
        mSecImg = (ImageView) findViewById(R.id.clock_sec);
        mBottomImg = (ImageView) findViewById(R.id.clock_small_bottom_img);
        mLeftImg = (ImageView) findViewById(R.id.clock_small_left_img);
        mRightImg = (ImageView) findViewById(R.id.clock_small_right_img);
        mBgView = findViewById(R.id.clock_small_layout);
        Calendar calendar = Calendar.getInstance();
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMin = calendar.get(Calendar.MINUTE);
        mSec = calendar.get(Calendar.SECOND);
        changeRotate();
    }

    public void setTime(int h, int m, int s){
        mHour = h;
        mMin = m;
        mSec = s;
        changeRotate();
    }

    /**
     * Any part that Integer.valueOf cannot parse, null included, falls back to 0, so "7", "x",
     * "30" sets 7:00:30.
     */
    public void setTime(String hour,String min,String sec){
        int h=0;
        try {
            h=Integer.valueOf(hour);
        }catch (NumberFormatException e){

        }
        int m=0;
        try {
            m=Integer.valueOf(min);
        }catch (NumberFormatException e){

        }
        int s=0;
        try {
            s=Integer.valueOf(sec);
        }catch (NumberFormatException e){

        }

        setTime(h,m,s);
    }

    /**
     * Maps the stored time to rotation degrees: 30 per hour after folding 12–23 to 0–11, and 6 per
     * minute or second minus a fixed offset. For example, 15:30:15 gives hour 90, minute 0 and
     * second 0. The hour hand ignores minutes, so it moves only when the hour changes.
     */
    private void changeRotate(){
        int tempHour=mHour;
        if(tempHour>=12){
            tempHour=tempHour-12;
        }
        mHourImg.setRotation(tempHour*30);
        mMinImg.setRotation(mMin*6-180);
        mSecImg.setRotation(mSec*6-90);
    }

    //返回是12小时制的 小时秒
    public int getTime() {
        // Example: 14:05:09 folds to hour 2 and returns 7509, which setTime(int) turns back into
        // 2:05:09.
        int tempHour=mHour;
        if(tempHour>=12){
            tempHour=tempHour-12;
        }
        return tempHour*3600+mMin*60+mSec;
    }
    public int getHour(){
        return mHour;
    }
    public int getMin(){
        return  mMin;
    }
    public int getSec(){
        return mSec;
    }

    public void setBgVisible(int visible) {
        mBgView.setVisibility(visible);
    }

    /**
     * Logs the rotation and requests a redraw; the value is not stored or applied to any child.
     */
    public void setSmallRotate( float rotation) {
        Log.w(TAG,"setSmallRotate:;"+rotation);
        invalidate();
    }

    public void setSmallPosition(int position) {
        changeImageShow(position);
    }

    /**
     * Shows at most one of the three small images: 0 hides all, 1 shows the bottom one, 2 the left
     * and 3 the right; any other value leaves their visibility as it was.
     */
    private void changeImageShow( int  position){
        switch (position){
            case 0:mBottomImg.setVisibility(GONE);
                mLeftImg.setVisibility(GONE);
                mRightImg.setVisibility(GONE);
                break;
            case 1:
                mBottomImg.setVisibility(VISIBLE);
                mLeftImg.setVisibility(GONE);
                mRightImg.setVisibility(GONE);
                break;
            case 2:   mBottomImg.setVisibility(GONE);
                mLeftImg.setVisibility(VISIBLE);
                mRightImg.setVisibility(GONE);
                break;
            case 3:   mBottomImg.setVisibility(GONE);
                mLeftImg.setVisibility(GONE);
                mRightImg.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Splits a total of seconds: 7509 gives 9 s, 125 minutes reduced to 5, and hour 2. The hour is
     * not wrapped, so totals of a day or more give hours above 23.
     */
    public void setTime(int secondAll){
        int second=secondAll%60;
        int min=(secondAll/60)%60;
        int hour=(secondAll/60)/60;
        setTime(hour,min,second);
    }

    //秒针不显示
    public void setTwoClock() {
        mSecImg.setVisibility(GONE);
    }

}

/*
 * Draws a clock face from an inflated layout and rotates its hour, minute and second hand images
 * to show a stored time. The time starts as the device's current time at construction. It can then
 * be replaced either as hour, minute and second or as a count of seconds; both paths end in
 * changeRotate, which turns the stored fields into rotations. getTime folds the stored time back
 * into seconds on a 12-hour dial. setSmallPosition shows one of three small images for positions 1
 * to 3, and the background and second hand can be hidden.
 */
package com.smart.smartui.baseView.smartClock;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.smart.smartui.R;

import java.util.Calendar;

/**
 * 时钟表盘
 */
public class SmartClockView extends FrameLayout{

    private static final String TAG = "SmartClockView";
    private ImageView mHourImg;//时
    private ImageView mMinImg;//分
    private ImageView mSecImg;//秒

    private ImageView mLeftImg;//左边的图片
    private ImageView mRightImg;//右边的图片
    private ImageView mBottomImg;//下面的图片
    private View mBgView;//背景
    /**
     * Holds the hour as given: 0 to 23 from the calendar, but setTime does not clamp or wrap what
     * callers pass.
     */
    private int mHour;
    private int mMin;
    private int mSec;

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
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.time_clock_layout,this,true);
        mHourImg = (ImageView) findViewById(R.id.clock_hour);
        mMinImg = (ImageView) findViewById(R.id.clock_min);
        mSecImg = (ImageView) findViewById(R.id.clock_sec);
        mBottomImg = (ImageView) findViewById(R.id.clock_small_bottom_img);
        mLeftImg = (ImageView) findViewById(R.id.clock_small_left_img);
        mRightImg = (ImageView) findViewById(R.id.clock_small_right_img);
        mBgView = findViewById(R.id.clock_small_layout);

        // Reading the current time here makes the hands point correctly before any setTime call.
        Calendar calendar = Calendar.getInstance();
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMin = calendar.get(Calendar.MINUTE);
        mSec = calendar.get(Calendar.SECOND);
        changeRotate();
    }

    /**
     * 设置时钟时间
     */
    public void setTime(int hour,int min ,int sec){
        mHour = hour;
        mMin = min;
        mSec = sec;
        changeRotate();
    }

    /**
     * 根据时间改变时钟角度
     */
    private void changeRotate(){
        // Hour hand turns 30 degrees per hour after folding to 12 hours, so 15 gives 3 and 90
        // degrees; it does not advance within the hour. The minute hand is 6 degrees per minute
        // minus 180, so 30 minutes gives 0. The second hand is 6 per second minus 90, so 15
        // seconds gives 0.
        int h = mHour >= 12 ? mHour-12 : mHour;
        mHourImg.setRotation(h * 30);
        mMinImg.setRotation(mMin * 6-180);
        mSecImg.setRotation(mSec * 6-90);
    }

    /**
     * 获取当前时间的秒数（12小时制）
     */
    public int getTime(){
       // Example: 13:05:10 gives 1*3600 + 5*60 + 10 = 3910.
       return (mHour >= 12 ? mHour-12 : mHour) *60 *60 + mMin * 60 + mSec ;
    }


    /**
     * 设置时钟小背景是否显示
     */
    public void setBgVisible(int visible){
        // Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
        // small background.
        mBgView.setVisibility(visible);
    }

    /**
     * 记录小屏角度并重绘
     */
    public void setSmallRotate(float rotate){
        Log.w(TAG,"setSmallRotate:;"+rotate);
        invalidate();
    }


    /**
     * 设置小屏选中第几个
     */
    public void setSmallPosition(int position){
        changeImageShow(position);
    }

    private void changeImageShow(int position){
        // Any position other than 1, 2 or 3 leaves all three images as they were.
        switch (position){
            case 1:
                mBottomImg.setVisibility(View.VISIBLE);
                mLeftImg.setVisibility(View.GONE);
                mRightImg.setVisibility(View.GONE);
                break;
            case 2:
                mBottomImg.setVisibility(View.GONE);
                mLeftImg.setVisibility(View.VISIBLE);
                mRightImg.setVisibility(View.GONE);
                break;
            case 3:
                mBottomImg.setVisibility(View.GONE);
                mLeftImg.setVisibility(View.GONE);
                mRightImg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 设置时钟时间（秒数）
     */
    public void setTime(int time) {
        // Inverse of getTime: 3910 splits into 1 hour, 5 minutes, 10 seconds. Values of 12 hours
        // or more give hours above 11, which changeRotate folds only once, so 25 hours becomes 13
        // and 390 degrees.
        setTime(time / 60 / 60 ,time /60 % 60,time % 60);
    }

    /**
     * 设置双屏显示，隐藏秒针
     */
    public void setTwoClock() {
        // Only hides the second hand; changeRotate still keeps rotating it.
        mSecImg.setVisibility(View.GONE);
    }

}

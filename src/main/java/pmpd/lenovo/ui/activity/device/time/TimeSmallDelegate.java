/*
 * Shows a small clock with its background visible and no input fields; callers can set its time,
 * rotation and position. The second constructor stores the rotation before initView so it applies
 * at inflation, while the other two use 0. The position constructor also fills the tip text with
 * the position number.
 */
package pmpd.lenovo.ui.activity.device.time;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.smart.smartui.baseView.smartClock.SmartClockView;

import pmpd.lenovo.R;

public class TimeSmallDelegate implements ITimeDelegate {

    private SmartClockView mSmartClockView;

    private View mRootView;

    private float mRotate = 0;

    private Context mContext;

    public TimeSmallDelegate(Context context){
        mContext = context;
        initView(mContext);
        mSmartClockView.setSmallRotate(mRotate);
    }

    public TimeSmallDelegate(Context context, float rotate){
        mContext = context;
        mRotate = rotate;
        initView(mContext);
    }

    /**
     * The position here only formats the tip text; setSmallPosition is the separate call that
     * passes a position to the clock view.
     */
    public TimeSmallDelegate(Context context, int position){
        mContext = context;
        initView(mContext);
        mSmartClockView.setSmallRotate(mRotate);
        setPosition(position);
    }

    private void setPosition(int position) {
        String format = String.format(mContext.getString(R.string.device_school_time_small_clock_tip), position);
        TextView tipTv = (TextView) mRootView.findViewById(R.id.time_tip_tv);
        tipTv.setText(format);
    }

    private void initView(Context mContext) {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.item_small_time_layout, null);
        mSmartClockView = (SmartClockView) mRootView.findViewById(R.id.time_show_time_smart_clock);
        mSmartClockView.setBgVisible(View.VISIBLE);
        mSmartClockView.setSmallRotate(mRotate);
    }

    @Override
    public View getView() {
        return mRootView;
    }



    public void setTime(int time) {
        mSmartClockView.setTime(time);
    }

    public void setSmallRotate(float rotate) {
        mSmartClockView.setSmallRotate(rotate);
    }

    public void setSmallPosition(int position) {
        mSmartClockView.setSmallPosition(position);
    }



}

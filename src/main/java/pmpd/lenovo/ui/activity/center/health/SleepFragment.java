/*
 * Lets the user pick a nightly sleep target on a seek bar and shows it as hours with a matching
 * description. The target is kept as minutes under "SLEEP_TARGET" through SPUtils, with 480 as the
 * default. On view creation, initSeekBar reads that value to set the label, thumb and description.
 * The listener turns each progress change into a half-hour step, stores it and refreshes the text.
 * A runnable posted after layout places the suggestion label along the bar.
 */
package pmpd.lenovo.ui.activity.center.health;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.manager.FontManager;
import pmpd.lenovo.utils.SPUtils;

public class SleepFragment extends Fragment {

    private static final String TAG = "SleepFragment";

    @BindView(R.id.fragmentSleep_seekbar)
    protected SeekBar mSeekBar;

    @BindView(R.id.fragmentSleep_tv_description)
    protected TextView mTvDescription;

    @BindView(R.id.fragmentSleep_tv_sleep)
    protected TextView mTvSleep;

    /** 当前睡眠时间（小时） */
    private double mSleepTime = 0;

    @BindView(R.id.fragmentSleep_seekbarTv_suggest)
    protected TextView mTvSuggest;

    @BindView(R.id.fragmentSleep_seekbarLayout_suggest)
    protected LinearLayout mLayoutSuggest;

    /**
     * Progress at which the suggestion label is placed; under the mapping below, 60 is the 8-hour
     * mark.
     */
    private int mSleepSuggest = 60;
    /**
     * Top of the bar: each 10 units is one hour, counted from 2 hours at 0, so 100 is 12 hours.
     */
    private int mSeekBar_Max = 100;
    /**
     * Progress units per half hour, used to snap the thumb to half-hour steps.
     */
    private int mSeekBar_Interval = 5;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The @BindView fields are filled here, so this must run before onViewCreated calls
        // initView.
        View view = LayoutInflater.from(SmartApplication.getContext()).inflate(getLayoutResId(), null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public int getLayoutResId() {
        return R.layout.fragment_sleep;
    }

    protected void initView() {
        initSeekBar();
        FontManager.changeFontsDM(mTvSleep);
        // Posted so it runs after layout, when the seek bar has a measured width to position
        // against.
        mTvSuggest.post(new Runnable() {
            @Override
            public void run() {
                ininSeekBarText(mSeekBar, mSleepSuggest);
            }
        });
    }

    /**
     * 初始化进度条
     */
    private void initSeekBar() {
        mSeekBar.setMax(mSeekBar_Max);

        // Stored target in minutes, 480 when none is saved; the label, the thumb and the
        // description are all derived from it.
        mTvSleep.setText(minuteToHour(SPUtils.getInt(SmartApplication.getContext(), "SLEEP_TARGET", 480)));
        mSeekBar.setProgress(minuteToProgress(SPUtils.getInt(SmartApplication.getContext(), "SLEEP_TARGET", 480)));
        changeText(SPUtils.getInt(SmartApplication.getContext(), "SLEEP_TARGET", 480));

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.w(TAG, "run------->" + progress);
                // Writes the snapped target to storage before changeText reads it back, so these
                // calls must stay in this order.
                progressToMinute(progress);
                // Shows mSleepTime as a double, for example "8.0" or "8.5".
                mTvSleep.setText("" + mSleepTime);
                changeText(SPUtils.getInt(SmartApplication.getContext(), "SLEEP_TARGET", 480));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Picks a description from the target in hours: below 4, 4–6, 6–8, 8–10, 10–12, and 12 or
     * more. The default 480 gives 8.0, which falls in the 8–10 band.
     */
    private void changeText(int target) {
        float hour = target / 60.0F;
        if (hour < 4.0F) {
            mTvDescription.setText(getString(R.string.person_sleep_time_too_less));
        } else if (hour < 6.0F) {
            mTvDescription.setText(getString(R.string.person_sleep_time_is_short));
        } else if (hour < 8.0F) {
            mTvDescription.setText(getString(R.string.person_sleep_time_is_suitable));
        } else if (hour < 10.0F) {
            mTvDescription.setText(getString(R.string.person_sleep_time_is_longer));
        } else if (hour < 12.0F) {
            mTvDescription.setText(getString(R.string.person_sleep_time_is_too_long));
        } else {
            mTvDescription.setText(getString(R.string.person_sleep_time_is_too_longest));
        }
    }

    /**
     * 把分钟转化成小时显示
     */
    private String minuteToHour(int minute) {
        // Whole hours print as, for example, "8.0" for 480. Other values are floored to half
        // hours: 510 gives 17 halves, "8.5", while 500 gives 16, "8.0".
        return (minute % 60) == 0 ? "" + ((double) (minute / 60)) : "" + ((minute / 30) / (double) 2);
    }

    /**
     * 把分钟转换为进度条进度
     */
    private int minuteToProgress(int minute) {
        // Progress is hours*10-20, plus 5 for any leftover minutes: 480 gives 60, and both 510 and
        // 500 give 65.
        int hour = (minute / 60);
        return (minute % 60) == 0 ? hour * 10 - 20 : (hour * 10 - 20) + 5;
    }


    /**
     * 根据进度条当前进度获取当前睡眠时间
     */
    private void progressToMinute(int progress) {
        // Progress 0 is fixed at 2 hours, stored as 120 minutes.
        if (progress == 0) {
            SPUtils.putInt(SmartApplication.getContext(), "SLEEP_TARGET", 120);
            mSleepTime = 2;
        } else {
            // Snaps to a multiple of the interval: a remainder up to 3 rounds down and 4 rounds
            // up, so 63 becomes 60 and 64 becomes 65.
            int tenthHours = (progress % mSeekBar_Interval) <= (mSeekBar_Interval - 2) ?
                    progress - (progress % mSeekBar_Interval) : progress + (mSeekBar_Interval - (progress % mSeekBar_Interval));
            // Adds the 2-hour offset in tenths of an hour. 60 becomes 80, shown as 8 and stored as
            // 480; 65 becomes 85, shown as 8.5 and stored as 510.
            tenthHours += 20;
            int hour = tenthHours / 10;
            if (tenthHours % 10 == 0) {
                mSleepTime = (tenthHours / 10);
                SPUtils.putInt(SmartApplication.getContext(), "SLEEP_TARGET", (hour * 60));
            } else {
                mSleepTime = (((double) tenthHours) / 10);
                SPUtils.putInt(SmartApplication.getContext(), "SLEEP_TARGET", (hour * 60) + 30);
            }
        }
    }

    private void ininSeekBarText(SeekBar seekBar, int progress) {
        mTvSuggest.setText(getResources().getString(R.string.person_suggest));
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Measures the label with no constraints to get its natural width.
        mLayoutSuggest.measure(w, h);
        int quotaWidth = mLayoutSuggest.getMeasuredWidth();
        mLayoutSuggest.measure(w, h);
        int sbWidth = seekBar.getMeasuredWidth();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLayoutSuggest.getLayoutParams();
        // Places the label at progress/max along the bar, minus the same fraction of its own
        // width, so it stays within the bar. A bar 1000 wide, a label 100 wide and progress 60
        // give 600-60 = 540.
        lp.leftMargin = (int) (sbWidth * ((double) progress / seekBar.getMax())
                - quotaWidth * ((double) progress / seekBar.getMax()));
        mLayoutSuggest.setLayoutParams(lp);
    }

}

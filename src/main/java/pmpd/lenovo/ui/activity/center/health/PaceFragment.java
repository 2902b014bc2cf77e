/*
 * Lets the user pick a daily step goal with a seek bar whose positions move in 500-step units,
 * showing the number and a comment on how high it is. initSeekBar loads the stored "STEP_TARGET"
 * (default 10000) into the bar. Every later bar change rewrites that preference immediately, so
 * there is no separate save step. After layout, a posted task moves the "suggest" marker above the
 * bar's recommended position.
 */
package pmpd.lenovo.ui.activity.center.health;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

public class PaceFragment extends Fragment {

    @BindView(R.id.fragmentPace_seekbar)
    protected SeekBar mSeekBar;
    @BindView(R.id.fragmentPace_tv_description)
    protected TextView mTvDescription;
    @BindView(R.id.fragmentPace_tv_pace)
    protected TextView mTvPace;
    @BindView(R.id.fragmentPace_seekbarTv_suggest)
    protected TextView mTvSuggest;
    @BindView(R.id.fragmentPace_seekbarLayout_suggest)
    protected LinearLayout mLayoutSuggest;

    /**
     * Current goal in steps, set in the listener to progress times mSeekBar_Interval.
     */
    private int mPace = 0;
    /**
     * Recommended bar position; 20 × 500 is 10000 steps.
     */
    private int mPaceSuggest = 20;
    /**
     * With an interval of 500, the top position 80 means 40000 steps.
     */
    private int mSeekBar_Max = 80;
    private int mSeekBar_Interval = 500;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        return R.layout.fragment_pace;
    }

    protected void initView() {
        initSeekBar();
        FontManager.changeFontsDM(mTvPace);
        // Posted so it runs after layout, when the seek bar has a measured width to place the
        // marker against.
        mTvSuggest.post(new Runnable() {
            @Override
            public void run() {
                ininSeekBarText(mSeekBar, mPaceSuggest);
            }
        });
    }

    private void initSeekBar() {
        mSeekBar.setMax(mSeekBar_Max);
        // Dividing the goal by 500 gives the position, rounding down: 10000 and 10250 both give
        // 20.
        mSeekBar.setProgress(SPUtils.getInt(SmartApplication.getContext(), "STEP_TARGET", 10000) / mSeekBar_Interval);
        mTvPace.setText(SPUtils.getInt(SmartApplication.getContext(), "STEP_TARGET", 10000) + "");
        changeText(SPUtils.getInt(SmartApplication.getContext(), "STEP_TARGET", 10000));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPace = mSeekBar_Interval * progress;
                // Position 0 is not allowed. setProgress(1) calls this listener again at once,
                // which sets mPace to 500 and saves it, so this outer call then also shows and
                // saves 500.
                if (mPace == 0) {
                    mSeekBar.setProgress(1);
                }
                mTvPace.setText(mPace + "");
                SPUtils.putInt(SmartApplication.getContext(), "STEP_TARGET", mPace);
                changeText(SPUtils.getInt(SmartApplication.getContext(), "STEP_TARGET", 8 * 60));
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
     * Bands include their lower bound: below 6000, 6000–7999, 8000–9999, 10000–11999, 12000–13999,
     * and 14000 upward each get their own text.
     */
    private void changeText(int target) {
        if (target < 6000) {
            mTvDescription.setText(getString(R.string.person_step_too_less));
        } else if (target < 8000) {
            mTvDescription.setText(getString(R.string.person_step_is_short));
        } else if (target < 10000) {
            mTvDescription.setText(getString(R.string.person_step_is_suitable));
        } else if (target < 12000) {
            mTvDescription.setText(getString(R.string.person_step_is_longer));
        } else if (target < 14000) {
            mTvDescription.setText(getString(R.string.person_step_is_too_long));
        } else {
            mTvDescription.setText(getString(R.string.person_step_is_too_longest));
        }
    }

    private void ininSeekBarText(SeekBar seekBar, int progress) {
        mTvSuggest.setText("建议");
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mLayoutSuggest.measure(spec, spec);
        int quotaWidth = mLayoutSuggest.getMeasuredWidth();
        spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mLayoutSuggest.measure(spec, spec);
        int sbWidth = seekBar.getMeasuredWidth();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mLayoutSuggest.getLayoutParams();
        // Moves the marker the same fraction along the bar's width, less that fraction of the
        // marker's own width so it stays inside the bar at both ends. For example, progress 20 of
        // 80 on an 800px bar with a 40px marker gives 200 − 10 = 190px.
        linearParams.leftMargin = (int) ((double) progress / seekBar.getMax() * sbWidth - (double) quotaWidth * progress / seekBar.getMax());
        mLayoutSuggest.setLayoutParams(linearParams);
    }
}

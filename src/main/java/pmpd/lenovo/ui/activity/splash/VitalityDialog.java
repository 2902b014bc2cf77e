/*
 * Runs a short vitality questionnaire inside a dialog. Six pages are inflated up front in initData
 * and shown through a pager that, in this class, changes page only through the setCurrentItem
 * calls in onClick and mHandler. The intro page leads to three question pages, and each answer
 * adds a getVitality score to mTotal and moves one page on. The last answer also starts a timer
 * loop: runnable posts itself every 80 ms and messages mHandler, which advances the progress bar
 * by 2 until it reads 100, then writes the score and jumps to the result page.
 */
package pmpd.lenovo.ui.activity.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.plan.utils.DisplayUtil;
import pmpd.lenovo.view.NoScrollViewPager;

/**
 * 查看活力详细的dialog
 */

public class VitalityDialog extends Dialog implements View.OnClickListener{
    private static final String TAG = "VitalityDialog";

    @BindView(R.id.dialogVitality_viewpager)
    NoScrollViewPager mViewPager;

    /**
     * Pages in pager order: intro, mental state, work efficiency, mood, progress and result;
     * onClick and mHandler address them by the indexes 0 to 5.
     */
    List<View> mList;

    /**
     * Minus one means no custom layout was passed, so onCreate falls back to
     * R.layout.dialog_vitality.
     */
    int mLayoutId = -1;

    /**
     * Starting score from which the weighted answer total is subtracted in mHandler.
     */
    int mVitality = 100 ;

    /**
     * Sum of the three getVitality results. Each result is 2, 3 or 4 for the fixed age of 30 that
     * onClick passes, so the sum ranges from 6 to 12.
     */
    int mTotal = 0;

    /**
     * Percent shown on the progress page, raised by 2 per tick. The bar's max is 100, so the end
     * is reached after 50 ticks.
     */
    int mProgress = 0;

    ProgressBar mProgressBar;
    TextView mTvProgress;
    TextView mTvVitality;

    /**
     * Reposts itself before sending the message, so ticks keep coming every 80 ms until mHandler
     * removes the callback once the bar is full. The first run comes 1000 ms after a mood answer.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(this , 80);
            mHandler.sendMessage(mHandler.obtainMessage());
        }
    };

    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Final score: for answers A, A, A mTotal is 6, giving 100 - 60 * 0.3, about 82.
            // Because v is a double, the text shows a decimal part.
            if(mProgressBar.getProgress() == 100){
                double v = mVitality - mTotal * 10 * 0.3;
                mTvVitality.setText(v + "") ;
                // Cancels the next run that runnable already posted before sending this message,
                // which ends the loop.
                mHandler.removeCallbacks(runnable);
                mViewPager.setCurrentItem(5);
            }else {
                // Each tick below 100 advances the counter and the bar together and moves the
                // percent label to match.
                mProgress += 2;
                mProgressBar.setProgress(mProgress);
                setTvParams(mProgress);
            }
        }
    };

    public VitalityDialog(@NonNull Context context) {
        super(context);
    }

    public VitalityDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Lets the caller replace the default layout. The replacement still needs a view with id
     * dialogVitality_viewpager, because the binding requires it.
     */
    public VitalityDialog(@NonNull Context context, @StyleRes int themeResId, int layoutId) {
        super(context, themeResId);
        mLayoutId = layoutId;
    }

    protected VitalityDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutId != -1 ? mLayoutId : R.layout.dialog_vitality);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Inflates every page once with no parent and wires each answer and button to onClick. The
     * progress bar, its label and the result text are kept in fields so mHandler can update them
     * later.
     */
    private void initData(){
        mList = new ArrayList<>();

        View viewUnderstand = LayoutInflater.from(getContext()).inflate(R.layout.dialog_vitality_understand, null);
        viewUnderstand.findViewById(R.id.dialogVitality_btn_understand).setOnClickListener(this);
        viewUnderstand.findViewById(R.id.dialogVitality_btn_close).setOnClickListener(this);

        View viewStatus = LayoutInflater.from(getContext()).inflate(R.layout.dialog_vitality_mental_state, null);
        viewStatus.findViewById(R.id.dialogVitality_tv_mentalstateA).setOnClickListener(this);
        viewStatus.findViewById(R.id.dialogVitality_tv_mentalstateB).setOnClickListener(this);
        viewStatus.findViewById(R.id.dialogVitality_tv_mentalstateC).setOnClickListener(this);

        View viewEfficiency = LayoutInflater.from(getContext()).inflate(R.layout.dialog_vitality_work_efficiency, null);
        viewEfficiency.findViewById(R.id.dialogVitality_tv_workEfficiencyA).setOnClickListener(this);
        viewEfficiency.findViewById(R.id.dialogVitality_tv_workEfficiencyB).setOnClickListener(this);
        viewEfficiency.findViewById(R.id.dialogVitality_tv_workEfficiencyC).setOnClickListener(this);

        View viewMood = LayoutInflater.from(getContext()).inflate(R.layout.dialog_vitality_mood_state, null);
        viewMood.findViewById(R.id.dialogVitality_tv_moodStateA).setOnClickListener(this);
        viewMood.findViewById(R.id.dialogVitality_tv_moodStateB).setOnClickListener(this);
        viewMood.findViewById(R.id.dialogVitality_tv_moodStateC).setOnClickListener(this);

        View viewProgress = LayoutInflater.from(getContext()).inflate(R.layout.dialog_vitality_progress, null);
        mProgressBar = (ProgressBar) viewProgress.findViewById(R.id.dialogVitality_progressbar);
        mProgressBar.setMax(100);
        mTvProgress = (TextView) viewProgress.findViewById(R.id.dialogVitality_tv_progress);

        View viewResult = LayoutInflater.from(getContext()).inflate(R.layout.dialog_vitality_result, null);
        mTvVitality = (TextView) viewResult.findViewById(R.id.dialogVitality_tv_vitality);
        viewResult.findViewById(R.id.dialogVitality_btn_define).setOnClickListener(this);

        mList.add(viewUnderstand);
        mList.add(viewStatus);
        mList.add(viewEfficiency);
        mList.add(viewMood);
        mList.add(viewProgress);
        mList.add(viewResult);
    }

    private void initListener(){

    }

    private void initView(){
        mViewPager.setAdapter(new ViewPagerAdapter(mList));
    }

    /**
     * Maps each click to a score step and a page move: intro goes to page 1, mental state to 2,
     * work efficiency to 3, and mood to 4 with the timer start. Both the close and confirm buttons
     * dismiss the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialogVitality_tv_mentalstateA:
                mTotal += getVitality(30 , 1);
                mViewPager.setCurrentItem(2);
                break;
            case R.id.dialogVitality_tv_mentalstateB:
                mTotal += getVitality(30 , 2);
                mViewPager.setCurrentItem(2);
                break;
            case R.id.dialogVitality_tv_mentalstateC:
                mTotal += getVitality(30 , 3);
                mViewPager.setCurrentItem(2);
                break;
            case R.id.dialogVitality_tv_workEfficiencyA:
                mTotal += getVitality(30 , 1);
                mViewPager.setCurrentItem(3);
                break;
            case R.id.dialogVitality_tv_workEfficiencyB:
                mTotal += getVitality(30 , 2);
                mViewPager.setCurrentItem(3);
                break;
            case R.id.dialogVitality_tv_workEfficiencyC:
                mTotal += getVitality(30 , 3);
                mViewPager.setCurrentItem(3);
                break;
            case R.id.dialogVitality_tv_moodStateA:
                mTotal += getVitality(30 , 1);
                mViewPager.setCurrentItem(4);
                mHandler.postDelayed(runnable , 1000);
                break;
            case R.id.dialogVitality_tv_moodStateB:
                mTotal += getVitality(30 , 2);
                mViewPager.setCurrentItem(4);
                mHandler.postDelayed(runnable , 1000);
                break;
            case R.id.dialogVitality_tv_moodStateC:
                mTotal += getVitality(30 , 3);
                mViewPager.setCurrentItem(4);
                mHandler.postDelayed(runnable , 1000);
                break;

            case R.id.dialogVitality_btn_define:
                dismiss();
                break;

            case R.id.dialogVitality_btn_understand:
                mViewPager.setCurrentItem(1);
                break;

            case R.id.dialogVitality_btn_close:
                dismiss();
                break;
        }
    }

    /**
     * Moves the percent label along with the bar. For progress 50 on a 600-pixel bar, the left
     * margin is DisplayUtil.dip2px of 40 plus 300. The cast requires the label's parent to be a
     * LinearLayout.
     */
    private void setTvParams(int progress ){
        mTvProgress.setText(progress + " %");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvProgress.getLayoutParams();
        params.leftMargin = (int) (DisplayUtil.dip2px(getContext() , 40) + progress / 100.0f * mProgressBar.getWidth());
        mTvProgress.setLayoutParams(params);
    }


    /**
     * Maps an answer (1 for A, 2 for B, 3 for C) to points by age band: 30 to 39 gives 2, 3, 4,
     * and every other band gives 1, 3, 2. Values outside 1 to 3 keep the default, which is 1
     * except in the 30 to 39 band, where it is 2.
     */
    private int getVitality(int age , int selectValue){
        int i = 1;
        if(age >= 18 && age < 30){
            switch (selectValue){
                case 2:
                    i = 3;
                    break;
                case 3:
                    i = 2;
                    break;
            }
        }else if(age >= 30 && age < 40){
            switch (selectValue){
                case 2:
                    i = 3;
                    break;
                case 3:
                    i = 4;
                    break;
                default:
                    i = 2;
            }
        }else if(age >=40 && age < 60){
            switch (selectValue){
                case 2:
                    i = 3;
                    break;
                case 3:
                    i = 2;
                    break;
            }
        }else {
            switch (selectValue){

                case 2:
                    i = 3;
                    break;
                case 3:
                    i = 2;
                    break;
            }
        }
        return i ;
    }

    /**
     * Serves the prebuilt pages from mList without creating any; the same View objects are added
     * to and removed from the pager as it pages.
     */
    class ViewPagerAdapter extends PagerAdapter{

        List<View> mViewList;

        public ViewPagerAdapter(List<View> list){
            mViewList = list;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView(mViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Sets the white background on the pager container each time a page is added.
            view.setBackgroundResource(R.drawable.shape_background_white);
            view.addView(mViewList.get(position));
            return mViewList.get(position);
        }
    }

}

/*
 * Collects height and weight on the second profile-completion screen, then submits them together
 * with the gender, nickname and birthday given to getInstance. The two ruler views write rounded
 * values into mHeight and mWeight, and commitUserInfo sends every value in one map to the login
 * business service's updateUser. On success the home activity is started and this screen finishes.
 * On error the progress dialog is dismissed and the message is shown. getInstance sets gender,
 * nickname and birthday before initView runs, and initView reads mGender.
 */
package com.obteto.interactivity.mine.completion;

import android.view.View;

import com.obteto.basicres.view.RulerView;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.mine.BaseMineWhiteFragment;
import com.obteto.interactivity.mine.R;
import com.obteto.interactivity.mine.databinding.FragmentImproveBodyInfoBinding;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.Map;

public class CompletionBodyInfoFragment extends BaseMineWhiteFragment<FragmentImproveBodyInfoBinding> {

    private long mBirthday;
    private String mNick;
    private int mGender;
    /**
     * These defaults are replaced in initView before they are shown.
     */
    private int mHeight = 165;
    private int mWeight = 50;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_improve_body_info;
    }

    @Override
    protected void initView(View parentView) {
        // Gender 1 starts the rulers at 170 and 60. Any other value, such as 2, starts them at 160
        // and 50.
        mHeight = mGender == 1 ? 170 : 160;
        mBinding.heightView.setRulerPosition(mHeight);
        mBinding.heightNumTv.setText(String.valueOf(mHeight));
        mWeight = mGender == 1 ? 60 : 50;
        mBinding.weightView.setRulerPosition(mWeight);
        mBinding.weightNumTv.setText(String.valueOf(mWeight));
        mBinding.heightView.setRulerChangeListener(new RulerView.OnRulerChangeListener() {
            @Override
            public void onRulerChange(float rulerValue) {
                // Adding 0.5 before the int cast rounds non-negative values to the nearest whole
                // number, so 170.4 becomes 170 and 170.5 becomes 171.
                mHeight = (int)(rulerValue + 0.5);
                mBinding.heightNumTv.setText(String.valueOf((mHeight)));
            }
        });
        mBinding.weightView.setRulerChangeListener(new RulerView.OnRulerChangeListener() {
            @Override
            public void onRulerChange(float rulerValue) {
                mWeight = (int)(rulerValue + 0.5);
                mBinding.weightNumTv.setText(String.valueOf((mWeight)));
            }
        });
        mBinding.backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mBinding.commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitUserInfo();
            }
        });
    }

    private void commitUserInfo(){
        showProgressDialog(R.string.login_please_wait);

        Map<String, Object> map = new HashMap<>();
        map.put("sex",mGender);
        map.put("nickname",mNick);
        // The birthday comes in milliseconds and is sent in seconds under the "age" key. For
        // example, 86400000 becomes 86400.
        map.put("age",mBirthday / 1000l);
        map.put("height",mHeight);
        map.put("weight",mWeight);
        map.put("profession","");
        map.put("professionNumber","");
        getDisposable().add(BusinessHelper.getInstance().getLoginBusinessComponentService().updateUser(map)
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The progress dialog is dismissed only in onError; on success the screen
                        // is finished instead.
                        BusinessHelper.getInstance().getHomeInteractivityComponentService().startHomeActivity(getActivity());
                        showMsg(R.string.login_register_success);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        showError(e.getMessage());
                    }
                }));
    }

    @Override
    protected View getToolBarView() {
        return mBinding.toolbar;
    }

    /**
     * The fields are assigned directly on the new instance, so they hold only while this fragment
     * object lives.
     */
    public static CompletionBodyInfoFragment getInstance(int gender, String nick, long birthday){
        CompletionBodyInfoFragment fragment = new CompletionBodyInfoFragment();
        fragment.mGender = gender;
        fragment.mNick = nick;
        fragment.mBirthday = birthday;
        return fragment;
    }
}

/*
 * First profile-completion screen, which takes a nickname, a gender and a birth date, and after a
 * confirm dialog starts CompletionBodyInfoFragment with them. The nickname filter colours the
 * matches that RegexUtils.isChinese reports. The watcher caps the nickname at 32 GBK bytes and
 * enables the next button only for a non-empty nickname with no such matches. On start,
 * third-party login info stored as JSON in shared preferences prefills the nickname and gender.
 */
package com.obteto.interactivity.mine.completion;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.obteto.basicres.base.SimpleTextWatcher;
import com.obteto.basicres.util.AppAuthHelper;
import com.obteto.basicres.util.RegexUtils;
import com.obteto.basicres.util.SharedPreferencesUtils;
import com.obteto.basicres.util.SpannableUtils;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.mine.BaseMineWhiteFragment;
import com.obteto.interactivity.mine.R;
import com.obteto.interactivity.mine.databinding.FragmentImproveInfoBinding;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

public class CompletionInfoFragment extends BaseMineWhiteFragment<FragmentImproveInfoBinding> {

    private int mGender = 1;// 1代表男，2代表女

    private AppAuthHelper.ThirdUserInfo mThirdUserInfo;
    /**
     * Built once on the first tap of the next button, then reused for every later tap.
     */
    private AlertDialog mAlertDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_improve_info;
    }

    @Override
    protected void initView(View parentView) {
        mBinding.nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mAlertDialog == null){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(R.string.mine_tip);
                    builder.setMessage(R.string.mine_complete_info_tip);
                    builder.setPositiveButton(R.string.mine_define, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mAlertDialog.dismiss();
                            // The nickname and picker date are read when the positive button is
                            // tapped, so edits made after the dialog was first built are still
                            // sent.
                            start(CompletionBodyInfoFragment.getInstance(mGender,
                                    mBinding.nickEdt.getText().toString().trim(),
                                    mBinding.datePickerLayout.getPickerTime()));
                        }
                    });
                    builder.setNegativeButton(R.string.mine_qa_cancel,null);
                    mAlertDialog = builder.create();
                }
                mAlertDialog.show();
            }
        });
        mBinding.genderRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Any id other than male_rb, including -1 from a cleared group, sets gender 2.
                if(checkId == R.id.male_rb) {
                    mGender = 1;
                }else{
                    mGender = 2;
                }
            }
        });
        mBinding.nickEdt.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start,
                                               int end, Spanned dest, int dstart, int dend) {
                        // An empty source means a deletion, which is passed through unchanged.
                        if(end == 0){
                            return source;
                        }
                        SpannableUtils builder = SpannableUtils.builder(source.toString());
                        Set<String> chinese = RegexUtils.isChinese(source);
                        // Iteration uses a copy of the reported matches.
                        Set<String> tempChinese = new HashSet<>(chinese);
                        // With no matches the typed text is accepted as is, without styling.
                        if(tempChinese.size() == 0){
                            return source;
                        }
                        for (String tempStr : tempChinese) {
                            // Each distinct match is coloured at every place it appears in the
                            // inserted text.
                            builder.setColorAll(getContext().getResources().getColor(R.color.color_text_prompt),tempStr);
                        }

                        return builder.build();
                    }
                }
        });
        mBinding.nickEdt.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                try{
                    // Only one character is removed per call. Changing the Editable calls
                    // afterTextChanged again, so trimming repeats until the text fits. For
                    // example, 17 two-byte GBK characters make 34 bytes, and removing the last
                    // leaves 32.
                    if(s.toString().getBytes("GBK").length > 32){
                        s.delete(s.length() - 1, s.length());
                    }
                }catch (UnsupportedEncodingException e){
                    e.printStackTrace();
                }

                // An empty nickname always disables the next button, whatever the earlier state.
                if(TextUtils.isEmpty(s)){
                    mBinding.nextTv.setEnabled(false);
                    return;
                }
                // Any match disables the next button and shows the prompt. Removing all matches
                // hides the prompt and enables the button again.
                Set<String> chineseS = RegexUtils.isChinese(s);
                if(chineseS.size() > 0){
                    mBinding.nickPromptTv.setVisibility(View.VISIBLE);
                    mBinding.nextTv.setEnabled(false);
                }else{
                    mBinding.nickPromptTv.setVisibility(View.GONE);
                    mBinding.nextTv.setEnabled(true);
                }
            }
        });
        mBinding.toolbar.setLeftOnClick(new PMPDBar.LeftOnClick() {
            @Override
            public void leftClick() {
                // The toolbar's left button goes back to login rather than to a previous fragment.
                BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
                finish();
            }
        });

        // 自动获取第三方登录填的信息
        loadLoacalThirdUserInfo();
        if(mThirdUserInfo != null){
            // A nickname that is blank after trimming leaves the field empty. A non-blank one is
            // set untrimmed, which runs the filter and watcher above.
            if(!TextUtils.isEmpty(mThirdUserInfo.getUserName().trim())) {
                mBinding.nickEdt.setText(mThirdUserInfo.getUserName());
            }
            if(!TextUtils.isEmpty(mThirdUserInfo.getGender())) {
                // Only "m" or "f", in either case, change the gender. check() also fires the group
                // listener, which sets the same value again. Any other value keeps the default
                // gender 1.
                if("m".equalsIgnoreCase(mThirdUserInfo.getGender())){
                    mGender = 1;
                    mBinding.genderRg.check(mBinding.maleRb.getId());
                }
                if("f".equalsIgnoreCase(mThirdUserInfo.getGender())){
                    mGender = 2;
                    mBinding.genderRg.check(mBinding.femaleRb.getId());
                }
            }
        }
    }
    private void loadLoacalThirdUserInfo(){
        // Reads the "third_user_info" key with an empty default. Gson parsing runs only when a
        // non-empty string is stored.
        String thirdUserInfo = (String) SharedPreferencesUtils.getParam(getContext(), "third_user_info","");
        if(!TextUtils.isEmpty(thirdUserInfo)){
            mThirdUserInfo = new Gson().fromJson(thirdUserInfo,AppAuthHelper.ThirdUserInfo.class);
        }
    }

    @Override
    protected View getToolBarView() {
        return mBinding.toolbar;
    }

    public static CompletionInfoFragment getInstance(){
        return new CompletionInfoFragment();
    }
}

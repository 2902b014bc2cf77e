/*
 * Edits one night's dream rating and written note, then uploads them. getInstance fills the
 * fields, and onBindingView uses them to preselect a radio button and prefill the text box. It
 * also wires a 200-character limit with a live counter and moves the counter above the soft
 * keyboard. Pressing save checks the input, copies both values into the record and asks the view
 * model to upload. Once the view model reports success, the page returns result code 1 with the
 * dream value and note, then closes itself.
 */
package com.obteto.interactivity.sleep;

import android.databinding.Observable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.model.SleepAnalyseModel;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.ContainEmojiUtil;
import com.obteto.basicres.util.SystemKeyboardUtils;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.sleep.databinding.FragmentSleepNotebookBinding;
import com.obteto.interactivity.sleep.viewModel.SleepNotebookViewModel;

/**
 * 睡眠日记页
 */
public class SleepNotebookFragment extends BaseFragment<FragmentSleepNotebookBinding, SleepNotebookViewModel> {

    /**
     * Upper bound on note length, used both to trim input and in the "n/200" counter.
     */
    private int MAX_CHAR_SIZE = 200;
    /**
     * The latest text seen by onTextChanged, which afterTextChanged reads to test the length
     * limit.
     */
    private CharSequence wordNum;
    private int start;
    private int end;
    private String content;
    private int dreamIndex = 5; // 1=没做梦，2=很好，3=一般，4=不好，5=忘记了
    private SleepAnalyseModel sleepAnalyseModel;

    @Override
    protected SleepNotebookViewModel initViewModel() {
        return new SleepNotebookViewModel(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_notebook;
    }

    @Override
    public void onSupportVisible() {
        //状态栏深色字体
        ImmersionBar.with(this)
                .titleBar(mBinding.toolBar)
                .statusBarDarkFont(true, 0.5f)
                .init();
        super.onSupportVisible();
    }

    @Override
    protected void onBindingView() {
        // setListener checks the starting radio button before it attaches its change listener, so
        // that initial check does not rewrite dreamIndex.
        setListener();
        SoftkeyboardListener();
        initObservable();
        // If the incoming text equals the "no record" placeholder string, the box starts empty, so
        // the placeholder is never saved as the note.
        mBinding.sleepEditdream.setText(content.equals(getResources().getString(R.string.sleep_norecord)) ? "" : content);
    }

    private void initObservable() {
        mViewModel.success.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a change to true sends the result. It sends the dream value chosen now and
                // the box's current text, which SleepBaseFragment hands to the day page.
                if (mViewModel.success.get()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("dream", dreamIndex);
                    bundle.putString("note", mBinding.sleepEditdream.getText().toString());
                    setFragmentResult(1, bundle);
                    pop();
                }
            }
        });
    }

    private void setListener() {
        // Maps the stored 1–5 value to its radio button; any value outside 1–5 leaves no button
        // checked.
        if (dreamIndex == 1) {
            mBinding.itemNodream.setChecked(true);
        } else if (dreamIndex == 2) {
            mBinding.itemGooddream.setChecked(true);
        } else if (dreamIndex == 3) {
            mBinding.itemNormaldream.setChecked(true);
        } else if (dreamIndex == 4) {
            mBinding.itemBaddream.setChecked(true);
        } else if (dreamIndex == 5) {
            mBinding.itemForgetdream.setChecked(true);
        }

        mBinding.itemDreamGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mBinding.itemNodream.getId()) {
                    dreamIndex = 1;
                } else if (checkedId == mBinding.itemGooddream.getId()) {
                    dreamIndex = 2;
                } else if (checkedId == mBinding.itemNormaldream.getId()) {
                    dreamIndex = 3;
                } else if (checkedId == mBinding.itemBaddream.getId()) {
                    dreamIndex = 4;
                } else if (checkedId == mBinding.itemForgetdream.getId()) {
                    dreamIndex = 5;
                }
            }
        });
    }


    private void SoftkeyboardListener() {

        SystemKeyboardUtils.setListener(getActivity(), new SystemKeyboardUtils.OnSoftKeyboardChangeListener() {
            @Override
            public void keyboardShow(int height) { //弹出软键盘的高度
                // Raising the counter's bottom margin by the keyboard height keeps it visible
                // above the keyboard. The cast assumes the counter sits inside a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.sleepStatisticalwords.getLayoutParams();
                layoutParams.bottomMargin = height;
                mBinding.sleepStatisticalwords.setLayoutParams(layoutParams);
            }

            @Override
            public void keyboardHide(int height) {  // 隐藏软键盘的高度
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.sleepStatisticalwords.getLayoutParams();
                layoutParams.bottomMargin = 0;
                mBinding.sleepStatisticalwords.setLayoutParams(layoutParams);
            }
        });
        /* 睡眠日小记多少个字的监听,超过200字不允许输入**/
        mBinding.sleepEditdream.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                wordNum = s;//实时记录输入的字数
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                start = mBinding.sleepEditdream.getSelectionStart();
                end = mBinding.sleepEditdream.getSelectionEnd();
                // Example: with 200 characters, typing one more at the end gives length 201 and a
                // cursor at 201, so delete(200, 201) removes the typed character. The text is then
                // reset with the cursor at the end.
                if (wordNum.length() > MAX_CHAR_SIZE) {
                    s.delete(start - 1, end);
                    mBinding.sleepEditdream.setText(s);
                    mBinding.sleepEditdream.setSelection(s.length());//设置光标在最后
                }
                // Updated on every edit, including after a trim, so the counter reads like
                // "200/200" at the limit.
                mBinding.sleepStatisticalwords.setText(s.length() + "/" + MAX_CHAR_SIZE);
            }
        });

        mBinding.toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The empty-text error appears only when the trimmed note is empty and dreamIndex
                // is -1 at the same time.
                if (mBinding.sleepEditdream.getText().toString().trim().isEmpty() && dreamIndex == -1) {
                    showError(getResources().getString(R.string.sleep_plzenteryoursleepnote));
                } else if (ContainEmojiUtil.isContainEmoji(mBinding.sleepEditdream.getText().toString())) {
                    showError(getResources().getString(R.string.plan_pleasedontinputemoji));
                } else {
                    // The flag key is "DayData" plus this record's day, the key the day page
                    // checks. It is set before the upload result is known.
                    BusinessHelper.getInstance().getSleepBusinessComponentService().saveUpdateState("DayData" + sleepAnalyseModel.getTime(), true);
                    // The values are written into the record passed to getInstance before it is
                    // handed to the upload.
                    sleepAnalyseModel.setDreamState(dreamIndex);
                    sleepAnalyseModel.setSleepDiary(mBinding.sleepEditdream.getText().toString());
                    mViewModel.UploadSleepAnalysis(sleepAnalyseModel);
                }
            }
        });
    }

    /**
     * Sets the fields directly on the new instance; onBindingView later reads dreamIndex and
     * content, and the save handler reads sleepAnalyseModel.
     */
    public static SleepNotebookFragment getInstance(int dreamIndex, String content, SleepAnalyseModel sleepAnalyseModel) {
        SleepNotebookFragment fragment = new SleepNotebookFragment();
        fragment.dreamIndex = dreamIndex;
        fragment.content = content;
        fragment.sleepAnalyseModel = sleepAnalyseModel;
        return fragment;
    }

}

/*
 * Lists the watch languages from the device_watch_languages array and returns the tapped one to
 * the page that opened this list. The row position is the language code passed on, so the array
 * order must match LANGUAGE_CHINESE and LANGUAGE_ENGLISH in SystemSettingViewModel.
 */
package com.obteto.interactivity.device.systemsetting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obteto.basicres.base.BaseAdapter;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentLanguageBinding;

import java.util.Arrays;

/**
 * The watch's language list (the band's language codes: 0 Chinese, 1 English); a tap sets it.
 */
public class LanguageFragment extends BaseFragment<FragmentLanguageBinding, SystemSettingViewModel> {
    /**
     * Bundle key shared with SystemSettingFragment, which reads the chosen code under it in
     * onFragmentResult.
     */
    static final String KEY_LANGUAGE = "language";

    public static LanguageFragment getInstance() {
        return new LanguageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_language;
    }

    @Override
    protected SystemSettingViewModel initViewModel() {
        return new SystemSettingViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        mViewModel.load();
        final String[] names = getResources().getStringArray(R.array.device_watch_languages);
        // Each row uses the platform's one-line list layout, whose TextView has the id text1.
        BaseAdapter<String, BaseViewHolder> adapter = new BaseAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, Arrays.asList(names)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        mBinding.languageRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.languageRcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the settings page below sends it: this page's requests end with it
                Bundle result = new Bundle();
                result.putInt(KEY_LANGUAGE, position);
                // The result is set before pop, so it is in place when the page closes and hands
                // it back.
                setFragmentResult(RESULT_OK, result);
                pop();
            }
        });
    }
}

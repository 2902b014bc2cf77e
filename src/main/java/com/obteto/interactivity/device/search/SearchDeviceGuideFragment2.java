/*
 * Shows the second guide page: one button returns to the home screen and closes this flow, and the
 * other opens device search in mark 1 mode.
 */
package com.obteto.interactivity.device.search;

import android.view.View;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentSearchDeviceGuide2Binding;

public class SearchDeviceGuideFragment2 extends BaseFragment<FragmentSearchDeviceGuide2Binding, SearchDeviceGuideViewModel2> {
    @Override
    protected SearchDeviceGuideViewModel2 initViewModel() {
        SearchDeviceGuideViewModel2 viewModel = new SearchDeviceGuideViewModel2(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
    }

    @Override
    protected void onBindingView() {
        mBinding.notConnectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessHelper.getInstance().getHomeInteractivityComponentService().startHomeActivity(getActivity());
                finish();
            }
        });
        mBinding.nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mark 1 makes the search screen disconnect the current device before scanning and
                // pass the mark on to authorization.
                start(SearchDeviceFragment.getInstance(1));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_device_guide_2;
    }

    public static SearchDeviceGuideFragment2 getInstance() {
        return new SearchDeviceGuideFragment2();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The bars are hidden only while the page is attached to an activity; the search page
        // shows them again.
        if (getActivity() != null) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        }
    }
}

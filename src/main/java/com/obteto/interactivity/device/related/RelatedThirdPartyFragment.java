/*
 * Hosts the third-party linking screen: it creates its view model, binds it to the layout, and
 * styles the status bar whenever the page becomes visible.
 */
package com.obteto.interactivity.device.related;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentRelatedThirdPartyBinding;

public class RelatedThirdPartyFragment extends BaseFragment<FragmentRelatedThirdPartyBinding, RelatedThirdPartyViewModel> {
    @Override
    protected RelatedThirdPartyViewModel initViewModel() {
        RelatedThirdPartyViewModel viewModel = new RelatedThirdPartyViewModel(getContext());
        // The model is bound before it is returned, so the layout has data as soon as the base
        // class stores it.
        mBinding.setModel(viewModel);
        return viewModel;
    }

    @Override
    protected void onBindingView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_related_third_party;
    }

    public static RelatedThirdPartyFragment getInstance() {
        return new RelatedThirdPartyFragment();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-applied on each visibility so the toolbar sits below the status bar with dark status
        // text, even when returning from another page.
        ImmersionBar.with(this).titleBar(mBinding.toolBar)
                .statusBarDarkFont(true, 0.5f).init();
    }
}

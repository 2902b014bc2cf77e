/*
 * About screen whose rows open web pages, show the app version or start an upgrade check. Each web
 * row builds its URL from an ApplicationUtils address plus the R.string.language resource and
 * opens it in a WebFragment titled with the row's label. The version row shows the installed
 * version name as its hint. It gets a dot when the upgrade service reports a higher version code
 * than the installed one.
 */
package com.obteto.interactivity.mine;

import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.WebFragment;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.basicres.util.PackageUtil;
import com.obteto.business.BusinessHelper;
import com.obteto.business.util.ApplicationUtils;
import com.obteto.interactivity.mine.databinding.FragmentAboutUsBinding;

public class AboutUsFragment extends BaseFragment<FragmentAboutUsBinding, AboutUsViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected AboutUsViewModel initViewModel() {
        AboutUsViewModel viewModel = new AboutUsViewModel(getContext());
        mBinding.setModel(viewModel);
        return viewModel;
    }

    public static AboutUsFragment getInstance() {
        return new AboutUsFragment();
    }

    @Override
    protected void onBindingView() {
        // Without a context nothing is bound and every row stays inert, because the rest of the
        // method needs a context for URLs and version data.
        if (getContext() == null) {
            return;
        }
        mBinding.problemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The language resource is appended by plain concatenation, so the base URL must
                // already end where a language value can follow.
                start(WebFragment.getInstance(ApplicationUtils.getCommonProblemUrl(getContext())
                        + getString(R.string.language), getString(R.string.mine_common_problem)));
            }
        });

        mBinding.backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(WebFragment.getInstance(ApplicationUtils.getBackgroundPermanentUrl(getContext())
                        + getString(R.string.language), getString(R.string.mine_open_the_app_in_the_background)));
            }
        });

        mBinding.userAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(WebFragment.getInstance(ApplicationUtils.getUserAgreementUrl(getContext())
                        + getString(R.string.language), getString(R.string.mine_user_agreement)));
            }
        });
        mBinding.appVersionLayout.setHint(PackageUtil.getVerName(getContext()));

        mBinding.appVersionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessHelper.getInstance().getUpgradeInteractivityComponentService().checkUpgrade(getContext());
            }
        });
        mBinding.userPrivacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is checked again at click time because the fragment may have been detached
                // since the listener was set.
                if (getContext() == null) {
                    return;
                }
                // The privacy URL is a format pattern filled with 0 and the language. Any
                // "page_index=0&" in the result is then cut out, so the URL carries no zero page
                // index.
                start(WebFragment.getInstance(String.format(ApplicationUtils.getUserPrivacy(getContext()), 0, getString(R.string.language)).replace("page_index=0&", ""), getString(R.string.mine_user_privacy)));
            }
        });
        int newVersionCode = BusinessHelper.getInstance().getUpgradeInteractivityComponentService().getNewVersionCode(getContext());
        // For example, an installed code of 5 and a reported code of 6 show the dot, while an
        // equal or lower reported code leaves it hidden.
        if (PackageUtil.getVerCode(getContext()) < newVersionCode) {
            mBinding.appVersionLayout.showDot(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this)
                .titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
    }

}

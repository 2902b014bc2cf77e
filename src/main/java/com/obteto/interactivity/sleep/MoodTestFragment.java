/*
 * Runs a mood test inside a WebView. The first-entry flag decides whether the intro dialog or a
 * progress dialog appears, and the toolbar's right button reopens the dialog. When the view
 * model's mRank changes, the bundled emotion page is loaded. The page then calls loadOver through
 * the "appClient" bridge, which dismisses the progress dialog and returns the rank as text.
 */
package com.obteto.interactivity.sleep;

import android.databinding.Observable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.sleep.databinding.FragmentMoodTestBinding;
import com.obteto.interactivity.sleep.viewModel.MoodTestViewModel;

public class MoodTestFragment extends BaseFragment<FragmentMoodTestBinding, MoodTestViewModel> {
    private MoodTestDialog mMoodTestDialog;

    @Override
    protected MoodTestViewModel initViewModel() {
        return new MoodTestViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        mMoodTestDialog = new MoodTestDialog(getContext());
        // On first entry the dialog is shown and no progress dialog is opened.
        if (BusinessHelper.getInstance().getSleepBusinessComponentService().getFirstIntoMoodTest()) {
            mMoodTestDialog.show();
        } else {
            showProgressDialog(R.string.loading);
        }

        mBinding.toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mMoodTestDialog) {
                    mMoodTestDialog.show();
                }
            }
        });


        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);

        // The page reaches this fragment as "appClient", and only methods annotated
        // @JavascriptInterface, here loadOver, can be called from it.
        mBinding.webView.addJavascriptInterface(this, "appClient");
        mBinding.webView.setWebChromeClient(new WebChromeClient());

        mViewModel.mRank.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Loading the page only after mRank changes means it has a value by the time the
                // page calls loadOver.
                mBinding.webView.loadUrl("file:///android_asset/emotion/emotion.html");
            }
        });
    }

    public static MoodTestFragment getInstance() {
        return new MoodTestFragment();
    }


    @JavascriptInterface
    public String loadOver() {
        dismissProgressDialog();
        // mRank must be set, because its value is converted with toString.
        return mViewModel.mRank.get().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mood_test;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplies the status-bar styling each time the fragment becomes visible, with the
        // toolbar padded as the title bar.
        ImmersionBar.with(this).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.5f).init();
    }
}

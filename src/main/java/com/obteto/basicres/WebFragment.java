/*
 * Shows a web page inside a fragment: the URL and title arrive as arguments from getInstance,
 * initView puts the title on the toolbar and loads the page through AgentWeb, and the toolbar's
 * left button walks back through web history before leaving the fragment. The page's pause, resume
 * and destroy are driven from the fragment's own lifecycle.
 */
package com.obteto.basicres;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.obteto.basicres.databinding.FragmentWebBinding;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.basicres.view.PMPDBar;

public class WebFragment extends BaseFragment<FragmentWebBinding, BaseViewModel> {

   private AgentWeb mAgentWeb;
   /**
    * Passed as arguments by getInstance and read back in initView.
    */
   private String mUrl,mTitle;

    @Override
    protected int getLayoutId() {
       return R.layout.fragment_web;
    }

    @Override
    protected void initView(View view) {
        // Arguments are read again because they are kept across fragment recreation, while the
        // fields set in getInstance are not.
        Bundle args = getArguments();
        if (args != null) {
            mUrl = args.getString("url");
            mTitle = args.getString("title");
        }
        mBinding.toolBar.setTitle(mTitle);
        // The web disk cache is wiped each time the view is built, so pages load fresh.
        AgentWebConfig.clearDiskCache(getContext());
        // -1 is MATCH_PARENT for both width and height.
        mAgentWeb =  AgentWeb.with(this)
                .setAgentWebParent(mBinding.webView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.color_main) )
                .createAgentWeb()
                .ready()
                .go(mUrl);
        mBinding.toolBar.setLeftOnClick(new PMPDBar.LeftOnClick() {
            @Override
            public void leftClick() {
                // back returns false when the web view cannot go back any further, and only then
                // is the fragment popped.
                if (!mAgentWeb.back()) {
                    pop();
                }
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this)
                .titleBar(mBinding.toolBar)//解决状态栏和布局重叠问题
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.5f)
                .init();
    }

    public static WebFragment getInstance(String url, String title) {
        WebFragment dialogFragment =  new WebFragment();
        dialogFragment.mUrl = url;
        dialogFragment.mTitle = title;
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    private void showErrorView() {

    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }
}

/*
 * Hosts a web activity page in a WebView with a toolbar and a JavaScript bridge named appClient.
 * onBindingView sets up the view and loads the start URL. That URL is the stored base URL plus the
 * login user id, visitor flag and project id. onSupportVisible reloads it when the logged-in user
 * id has changed. The WebViewClient records the current page URL in mPageUrl. loadOver, called
 * from page script, acts only while that URL shares scheme, host and port with the base URL, and
 * then dispatches on jumpPageNum to an in-app screen.
 */
package com.obteto.interactivity.home.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.business.BusinessHelper;
import com.obteto.business.util.ApplicationUtils;
import com.obteto.interactivity.home.HomeFragment;
import com.obteto.interactivity.home.R;
import com.obteto.interactivity.home.databinding.FragmentActivityBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页活动页面，页面通过 appClient.loadOver(json) 回调，按 jumpPageNum 跳转
 */
public class ActivityFragment extends BaseFragment<FragmentActivityBinding, ActivityViewModel> {

    /**
     * Base page URL and toolbar title; they are set only through getInstance, so a fragment built
     * another way has both null.
     */
    private String mUrl;
    private String mTitle;
    /**
     * User id the page was last loaded for; onSupportVisible compares it with the current login to
     * decide whether to reload.
     */
    private long mUserId;
    /**
     * Written by WebViewClient callbacks on the UI thread and read by loadOver, which the WebView
     * calls on its own thread, hence volatile.
     */
    private volatile String mPageUrl;

    @Override
    protected ActivityViewModel initViewModel() {
        ActivityViewModel model = new ActivityViewModel(getContext());
        mBinding.setModel(model);
        return model;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity;
    }

    protected View getToolBarView() {
        return mBinding.toolBar;
    }

    @Override
    protected void onBindingView() {
        mUserId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //如果访问的页面中有JavaScript，则Webview必须设置支持JavaScript
        webSettings.setAllowFileAccess(true);      //设置可以访问文件
        webSettings.setBuiltInZoomControls(false);     //设置是否显示缩放按钮，默认false
        mBinding.toolBar.setTitle(mTitle);
        mBinding.webView.addJavascriptInterface(ActivityFragment.this, "appClient");
        mBinding.webView.setWebChromeClient(new WebChromeClient());
        // With base B, user 42, not a visitor and project P, this loads
        // B?id=42&isVisitor=0&projectId=P.
        mBinding.webView.loadUrl(mUrl + "?id=" + mUserId + "&isVisitor="
                + (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor() ? 1 : 0) +
                "&projectId=" + ApplicationUtils.getProjectId(getContext()));
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mPageUrl = url;
                super.onPageFinished(view, url);
                // The page's own title is used only when no title was passed in.
                if (TextUtils.isEmpty(mTitle)) {
                    mBinding.toolBar.setTitle(view.getTitle());
                }
            }
        });
    }

    @JavascriptInterface
    public void loadOver(String jsonStr) {
        // Script from a page on another origin, for example after navigating away, gets no jumps.
        if (!isActivityPage()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing key reads as 0, and 0 or any value outside 2 to 5 does nothing; for 2 a
            // missing title falls back to a built-in default; malformed JSON is printed and
            // ignored.
            int jumpThePageNum = jsonObject.optInt("jumpPageNum", 0);
            if (jumpThePageNum == 2) {
                start(BusinessHelper.getInstance().getPlanInteractivityComponentService().getPlanListFragment(jsonObject.optString("planListId"), jsonObject.optString("title", "世界杯活动")));
            } else if (jumpThePageNum == 3) {
                BusinessHelper.getInstance().getLoginInteractivityComponentService().startLoginActivity(getActivity());
            } else if (jumpThePageNum == 4) {
                //回到首页并滚动到顶部
                HomeFragment homeFragment = findFragment(HomeFragment.class);
                if (homeFragment != null) {
                    // Pops back to the home fragment, keeping it, and scrolls its content to the
                    // top once the pop has run.
                    popTo(homeFragment.getClass(), false, new Runnable() {
                        @Override
                        public void run() {
                            homeFragment.scrollTop();
                        }
                    });
                }
            } else if (jumpThePageNum == 5) {
                //开始运动
                BusinessHelper.getInstance().getSportInteractivityComponentService().startSportActivity(getActivity(), 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).titleBar(getToolBarView()).statusBarDarkFont(true, 0.5f).init();
        // Reloads with the new id, for example after the login started by jumpPageNum 3 switches
        // the user.
        if (mUserId != BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId()) {
            mUserId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
            mBinding.webView.loadUrl(mUrl + "?id=" + mUserId + "&isVisitor="
                    + (BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor() ? 1 : 0) +
                    "&projectId=" + ApplicationUtils.getProjectId(getContext()));
        }
    }

    /**
     * Compares only scheme and host, both case-insensitively, and port; path and query are
     * ignored. Ports are compared as parsed, so an explicit 443 against a base with no port gives
     * 443 versus -1 and fails. An empty URL, or a page with no scheme or host, also gives false.
     */
    private boolean isActivityPage() {
        String pageUrl = mPageUrl;
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(mUrl)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(mUrl);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    /**
     * Stores the base URL and title; a null or empty title lets the page title fill the toolbar.
     */
    public static ActivityFragment getInstance(String url, String title) {
        ActivityFragment fragment = new ActivityFragment();
        fragment.mUrl = url;
        fragment.mTitle = title;
        return fragment;
    }
}

// Stand-in for AgentWeb (com.just.agentweb): puts a WebView (with an optional progress line) into the parent the
// code gives, loads the url into it, and passes back, life-cycle and url calls to it.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final FrameLayout parentLayout;
    private final WebView webView;

    private AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp, Integer indicatorColor) {
        parentLayout = new FrameLayout(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        parentLayout.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (indicatorColor != null) {
            final ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setProgressTintList(ColorStateList.valueOf(indicatorColor));
            parentLayout.addView(bar, new FrameLayout.LayoutParams(-1, (int) (3 * activity.getResources().getDisplayMetrics().density)));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    bar.setProgress(progress);
                    bar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        parent.addView(parentLayout, lp);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public void destroy() {
        webView.stopLoading();
        parentLayout.removeView(webView);
        webView.destroy();
    }

    public class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            destroy();
        }
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }

        public FrameLayout getWebParentLayout() {
            return parentLayout;
        }
    }

    public class UrlLoader {
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }
    }

    /** The builder chain: with(..).setAgentWebParent(..).useDefaultIndicator(..)|closeIndicator().createAgentWeb().ready().go(url). */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams lp;
        private Integer indicatorColor;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.lp = lp;
            return this;
        }

        public Builder useDefaultIndicator(int color) {
            indicatorColor = color;
            return this;
        }

        public Builder closeIndicator() {
            indicatorColor = null;
            return this;
        }

        /**
         * This returns the builder unchanged and nothing is created until go(), while in AgentWeb
         * createAgentWeb is the call that builds the web view.
         */
        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            AgentWeb web = new AgentWeb(activity, parent, lp, indicatorColor);
            if (url != null) {
                web.webView.loadUrl(url);
            }
            return web;
        }
    }
}

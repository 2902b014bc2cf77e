/*
 * Shows one of three web pages in a WebView, chosen by the int extra WEB_URL: 0 for common
 * problems, 1 for the user agreement and 2 for keeping the app in the background. The same value
 * picks the toolbar title in initToolbar and the address in initData, so the two switches must
 * stay in step. The app's language code resource is appended to the chosen address. A progress
 * view stays visible until the page finishes loading.
 */
package pmpd.lenovo.ui.activity.center.medal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;

public class HelpActivity extends BaseActivity {


    /**
     * Intent extra key; its int value selects the page, not a URL.
     */
    public static final String WEB_URL = "WEB_URL";

    private WebView mWebView;
    private View mView;
    private int mType;
    private SmartToolbar mSmartToolbar;

    /**
     * Each base address ends with "lang_code=", so appending the language code completes the
     * query.
     */
    private String HELP_URL = "http://www.help-site.example/html/help.html?device_type=android&lang_code=";
    private String URL_User_Agreement = "http://manage.service.example/static/AP110002/privacy/privacyPolicy/A1/html/user.html?lang_code=";
    private String URL_BACKGROUND = "http://manage.service.example/static/AP110002/privacy/privacyPolicy/A1/html/setdmap" +
            ".html?lang_code=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_2);
        // A missing extra gives 0, the common-problems page; values other than 0–2 set no title
        // and load nothing.
        mType = getIntent().getIntExtra(WEB_URL, 0);
        initToolbar();
        mWebView = (WebView) findViewById(R.id.help_web);
        mView = findViewById(R.id.help_progress);
        initData();
    }

    private void initToolbar() {
        mSmartToolbar = (SmartToolbar) findViewById(R.id.toolbar);
        if (mType == 0) {
            mSmartToolbar.setTittle(getString(R.string.common_problem));
        } else if (mType == 1) {
            mSmartToolbar.setTittle(getString(R.string.user_agreement));
        } else if (mType == 2) {
            mSmartToolbar.setTittle(getString(R.string.background_not_kill));
        }
        // Uses a back view inflated from back_layout in the toolbar.
        mSmartToolbar.addBackView(LayoutInflater.from(this).inflate(R.layout.back_layout, null));
    }

    private void initData() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        if (mType == 0) {
            mWebView.loadUrl(HELP_URL + getResources().getString(R.string.language_code));
        } else if (mType == 1) {
            mWebView.loadUrl(URL_User_Agreement + getResources().getString(R.string.language_code));
        } else if (mType == 2) {
            mWebView.loadUrl(URL_BACKGROUND + getResources().getString(R.string.language_code));
        }

        mWebView.setWebChromeClient(new WebChromeClient());
        // Hides the progress view once a page finishes loading; INVISIBLE keeps its space in the
        // layout.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the WebView destroyed before the activity's own teardown.
        mWebView.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }
}

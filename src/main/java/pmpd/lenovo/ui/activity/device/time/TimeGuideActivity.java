/*
 * Shows a help page in a WebView whose address is the base URL plus the app's language-code
 * string, and hides a progress view once loading finishes. Script in the page can call two bridge
 * methods. One returns device type, language, device name and project number as a JSON string, and
 * the other closes the screen. The WebView is destroyed in onDestroy.
 */
package pmpd.lenovo.ui.activity.device.time;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.smart.smartui.baseView.SmartToolbar;

import org.json.JSONException;
import org.json.JSONObject;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;

public class TimeGuideActivity extends BaseActivity {
    private WebView mWebView;

    /**
     * Base page address; the language-code resource string is appended at load time.
     */
    private String URL = "https://www.watchguide.example/html/revise-guide.html?lang_code=";

    private String language = "";

    private String devicesName;

    private String proNo;
    /**
     * 是否是第一次进入这个界面
     */
    private boolean isFirstEnter;

    private View mView;
    private SmartToolbar mSmartToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_2);
        initToolbar();
        mWebView = (WebView) findViewById(R.id.help_web);
        mView = findViewById(R.id.help_progress);
        devicesName = getDevicesName();

        proNo = "";
        proNo = "proj9";

        // This fixed value is what getValues reports as lang_code. The URL takes its code from a
        // string resource instead.
        language  = "cn";

        // The bridge reads language, devicesName and proNo whenever the page calls it, so they are
        // assigned before the WebView is set up.
        initData();
    }

    private void initToolbar() {
        mSmartToolbar = (SmartToolbar) findViewById(R.id.toolbar);
        mSmartToolbar.setTittle(getString(R.string.help));
        View leftView = LayoutInflater.from(this).inflate(R.layout.back_layout, null);
        mSmartToolbar.addBackView(leftView);
    }

    //用于加载网页
    @SuppressLint("JavascriptInterface")
    private void initData() {
        WebSettings webSettings = mWebView.getSettings();
        //设置主要Android能够支持JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        // File URL access is turned off for this WebView.
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        mWebView.loadUrl(URL +getString(R.string.language_code));


        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load that finishes, including later navigations inside the
                // WebView.
                mView.setVisibility(View.INVISIBLE);
            }
        });
        //提供给js调用的接口
        mWebView.addJavascriptInterface(new AndroidAndJs() {

            @Override
            @JavascriptInterface
            public String getValues() {
                // If a put throws, the exception is printed and the JSON built up to that point is
                // still returned.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("device_type", "android");
                    jsonObject.put("lang_code", language);
                    jsonObject.put("smartmovt_no", devicesName);
                    jsonObject.put("project_no", proNo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject.toString();
            }

            @Override
            @JavascriptInterface
            public void backOver() {
                // The page calls this on the bridge's thread; views are touched on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.setVisibility(View.GONE);
                        finish();
                    }
                });
            }
        }, "smartmovt");
    }


    @Override
    protected void onDestroy() {
        // Child views are removed and the WebView destroyed before the activity's own teardown, so
        // it must not be used after this.
        mWebView.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }

    public String getDevicesName() {
        return "C007";
    }

    //与JS交互的接口
    public interface AndroidAndJs {

        //js调用安卓的方法
        @JavascriptInterface
        void backOver();

        //js获取设备参数
        @JavascriptInterface
        String getValues();
    }
}

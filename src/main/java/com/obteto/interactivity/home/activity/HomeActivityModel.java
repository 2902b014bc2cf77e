/*
 * Plain data for one home activity banner with getters and setters, plus onClickImage, which
 * routes a tap by jumpType. Type 2 opens ActivityFragment inside the app with url and title. Type
 * 1 starts the knowledge fragment when innerJumpPage is 6. Type 3 opens url in an external
 * browser. Type 4 hands url, appJumpName and appJumpParam to a product-detail jump.
 */
package com.obteto.interactivity.home.activity;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.business.BusinessHelper;
import com.obteto.business.util.ApplicationUtils;

public class HomeActivityModel {

    /**
     * Used as the toolbar title when jumpType 2 opens the page in ActivityFragment; null lets the
     * page title show instead.
     */
    public String title;

    public int jumpType; //1app 内部跳转 2webview 打开3外部浏览器 4 京东商品详情
    public String version;
    /**
     * Target for jump types 2, 3 and 4: the web page, the browser address, or the product-detail
     * argument.
     */
    public String url;
    public String bannerUrl;//网络图片
    public int innerJumpPage; //内部跳转页面 6 快文章
    public String innerJumpParam;
    public String appJumpName; //京东跳转用参数
    public String appJumpParam;//京东跳转用参数


    public String getInnerJumpParam() {
        return innerJumpParam;
    }

    public void setInnerJumpParam(String innerJumpParam) {
        this.innerJumpParam = innerJumpParam;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getInnerJumpPage() {
        return innerJumpPage;
    }

    public void setInnerJumpPage(int innerJumpPage) {
        this.innerJumpPage = innerJumpPage;
    }

    public String getAppJumpName() {
        return appJumpName;
    }

    public void setAppJumpName(String appJumpName) {
        this.appJumpName = appJumpName;
    }

    public String getAppJumpParam() {
        return appJumpParam;
    }

    public void setAppJumpParam(String appJumpParam) {
        this.appJumpParam = appJumpParam;
    }

    //跳转规则  1app 内部跳转 2webview 打开3外部浏览器 4 京东商品详情
    public void onClickImage(BaseFragment fragment) {
        // Nothing happens without a fragment that is attached to an activity.
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        // Any jumpType other than 1 to 4, and type 1 with an innerJumpPage other than 6, also does
        // nothing.
        if (jumpType == 2) {
            //webview打开
            fragment.start(ActivityFragment.getInstance(url, title));
        } else if (jumpType == 1) {
            //app内部打开
            if (getInnerJumpPage() == 6) {
                //快文章
                BusinessHelper.getInstance().getKnowledgeInteractivityComponentService().startKnowledgeFragment(fragment);
            }
        } else if (jumpType == 3) {
            //外部浏览器打开
            ApplicationUtils.startBrowser(fragment.getActivity(), url);
        } else if (jumpType == 4) {
            //跳转京东
            ApplicationUtils.startJDProductDetails(fragment.getActivity(), url, appJumpName, appJumpParam);
        }
    }
}

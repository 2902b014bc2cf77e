// Stand-in for ShareSDK's WeChat WXAppExtendObject (plain: no WeChat here).
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}

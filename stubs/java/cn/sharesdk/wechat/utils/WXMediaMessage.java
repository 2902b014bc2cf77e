// Stand-in for ShareSDK's WeChat WXMediaMessage (plain: no WeChat here).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}

package com.obteto.basicres.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Third-party sign-in (WeChat, QQ, Sina, Twitter, Facebook) through the platforms' SDKs. No platform
 * SDK is part of this build, so every request ends as cancelled and no user is made up.
 */
public class AppAuthHelper {

    public interface AuthorizeCallback {
        void onError();

        void onComplete(ThirdUserInfo thirdUserInfo, String appKey, String platform);

        void onCancel();
    }

    /** The platform user handed back by a sign-in, also kept as JSON under "third_user_info". */
    public static class ThirdUserInfo {
        private String openId;
        private String userName;
        private String gender;
        private String icon;

        public ThirdUserInfo(String openId, String userName, String gender, String icon) {
            this.openId = openId;
            this.userName = userName;
            this.gender = gender;
            this.icon = icon;
        }

        public String getOpenId() { return openId; }
        public String getUserName() { return userName; }
        /** "m" or "f". */
        public String getGender() { return gender; }
        public String getIcon() { return icon; }
    }

    public void authorize(String platName, final AuthorizeCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCancel();
            }
        });
    }
}

// Stand-in for Umeng's UMShareAPI (com.umeng.socialize): plain. No share platform can be reached here, so no platform
// counts as installed and a sign-in reports to its listener that it was cancelled; no user is made up.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onCancel(platform, 0);
    }

    /** No platform activity was started, so there is no result to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

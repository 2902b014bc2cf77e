/*
 * Uploads local image files to Qiniu storage and reports URLs built from a caller-given prefix and
 * the hash Qiniu returns. A caller first fetches an upload token through the app's HTTP layer with
 * getQiNiuToken. It takes the shared Configuration from getConfig and passes both to the single or
 * multi-image upload. Results go back through QiNiuUrl and progress through UpLoadProgress, while
 * failed uploads show a toast instead.
 */
package pmpd.lenovo.utils;

import android.net.Uri;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.http.base.HttpManager;
import pmpd.lenovo.http.base.HttpObserver;
import pmpd.lenovo.http.base.HttpService;

public class QiNiuUploadUtils {

    /**
     * Volatile is needed for the double-checked locking below, so no thread sees a half-built
     * Configuration.
     */
    private static volatile Configuration config;

    public static Configuration getConfig() {
        if (config == null) {
            synchronized (Configuration.class) {
                if (config == null) {
                    // Sets 256 KiB chunks, chunked upload for files over 512 KiB, and a 60-second
                    // response timeout.
                    Configuration.Builder builder = new Configuration.Builder()
                            .chunkSize(256 * 1024)
                            .putThreshhold(512 * 1024)
                            .responseTimeout(60);
                    // A run on this machine uploads to the server stand-in (host:port of app.server.url).
                    String server = System.getProperty("app.server.url");
                    if (server != null) {
                        builder.zone(new FixedZone(new String[]{Uri.parse(server).getEncodedAuthority()})).useHttps(false);
                    }
                    config = builder.build();
                }
            }
        }
        return config;
    }

    public static void getQiNiuToken(HttpObserver observer) {
        HttpManager manager = HttpManager.getInstance();
        HttpService httpService = manager.getHttpService();
        // The token arrives asynchronously in observer, so an upload has to start from that
        // callback, not right after this call.
        manager.doHttp(httpService.getQiNiuToken(), observer);
    }

    //单张图片上传
    public static void upLoadSingleImg(String Token, final String imgHead, Configuration config, String imgPath, final QiNiuUrl qiNiuUrl) {

        // Each call makes its own UploadManager from the shared config.
        UploadManager uploadManager = new UploadManager(config);

        uploadManager.put(imgPath, null, Token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    try {
                        String imgUrl = res.getString("hash");
                        // A prefix P and a returned hash H give the URL "P/H".
                        String portraitUrl = imgHead + "/" + imgUrl;
                        qiNiuUrl.getImgUrl(portraitUrl);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    return;
                } else {
                    // On failure only a toast is shown; qiNiuUrl is never called, and neither is
                    // it when the response lacks "hash".
                    ToastUtils.showLoginError(SmartApplication.getContext(), SmartApplication.getContext().getResources().getString(R.string.avatar_upload_failed));
                }
            }
        }, null);
    }

    //多张图片上传
    public static void upLoadMoreImg(String Token, final String imgHead, Configuration config, List<String> imgPath, final QiNiuUrl qiNiuUrl, final UpLoadProgress upLoadProgress) {

        final int size = imgPath.size();
        final List<String> listImg = new ArrayList<>();
        // The counter is kept in a one-element array so the anonymous handlers can all increment
        // the same value.
        final int[] done = {0};

        for (int i = 0; i < size; i++) {
            UploadManager uploadManager = new UploadManager(config);
            UpCompletionHandler handler = new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    if (info.isOK()) {
                        try {
                            String imgUrl = res.getString("hash");
                            String feedBackImgUrl = imgHead + "/" + imgUrl;
                            // URLs are added in completion order, which need not match the order
                            // of imgPath.
                            listImg.add(feedBackImgUrl);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        ToastUtils.showLoginError(SmartApplication.getContext(), SmartApplication.getContext().getResources().getString(R.string.avatar_upload_failed));
                    }
                    // Failures count toward done too, so the callback fires once after every file
                    // finishes, with only the successes: 3 files with 1 failure give a list of 2.
                    // An empty imgPath starts no upload and never fires it.
                    if (++done[0] == size) {
                        qiNiuUrl.getImgMoreUrl(listImg);
                    }
                }
            };
            // Progress is reported per file, so with several files the percentages from different
            // uploads interleave rather than forming one overall figure.
            uploadManager.put(imgPath.get(i), null, Token, handler, new UploadOptions(null, null, false,
                    new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {
                            upLoadProgress.upLoadProgress(percent);
                        }
                    }, null));
        }
    }
}

/*
 * A single shared manager fetches a url with OkHttp on the io scheduler, streams the body into a
 * file named after the url's last path segment, and delivers progress to the observer on the main
 * thread. The running Call of each download is kept in mCalls under its url so cancel can stop it;
 * the map is locked because downloads run on io threads while cancel comes from the caller's
 * thread.
 */
package pmpd.lenovo.utils.download;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a file into the external storage's SMART folder, where its callers look for it by name; one call per url. */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Guarded by its own monitor; an entry lives from the request's start until the download ends
     * or fails, or until cancel removes it, and a second download of the same url replaces the
     * first one's entry.
     */
    private final Map<String, Call> mCalls = new HashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(final String url, DownLoadObserver observer) {
        Observable.create(new ObservableOnSubscribe<DownloadInfo>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadInfo> emitter) throws Exception {
                Call call = mClient.newCall(new Request.Builder().url(url).build());
                synchronized (mCalls) {
                    mCalls.put(url, call);
                }
                try (Response response = call.execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(Environment.getExternalStorageDirectory(), "SMART");
                    dir.mkdirs();
                    String name = url.substring(url.lastIndexOf('/') + 1);
                    File file = new File(dir, name.isEmpty() ? "download" : name);
                    DownloadInfo info = new DownloadInfo(url, body.contentLength(), file.getName());
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        long done = 0;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            done += n;
                            info.setProgress(done);
                            // The same DownloadInfo object is emitted for every chunk, so an
                            // observer should read its progress when it is delivered rather than
                            // keep the reference expecting an earlier value.
                            emitter.onNext(info);
                        }
                    }
                    emitter.onComplete();
                } finally {
                    synchronized (mCalls) {
                        mCalls.remove(url);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void cancel(String url) {
        synchronized (mCalls) {
            Call call = mCalls.remove(url);
            if (call != null) {
                // Cancelling makes execute or the body read throw an IOException, which
                // Observable.create passes to the observer's onError.
                call.cancel();
            }
        }
    }
}

/*
 * Downloads one url on a new thread into a folder, naming the file after the url's last path
 * segment, and reports chunk progress and then one success or failure result through a main-thread
 * Handler. Set the listener before execute: post drops every message while mListener is null.
 */
package pmpd.lenovo.version;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a firmware or app file into a folder; results come on the main thread. */
public class DownLoaderTask {

    public interface LoaderResultListener {
        void onVersionProgress(long total, long progress);

        void onVersionResult(boolean result, String filePath);
    }

    private final String mUrl;
    private final String mDir;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LoaderResultListener mListener;

    public DownLoaderTask(String url, String dir) {
        mUrl = url;
        mDir = dir;
    }

    public void setLoaderResultListener(LoaderResultListener listener) {
        mListener = listener;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(mDir);
                dir.mkdirs();
                final File file = new File(dir, mUrl.substring(mUrl.lastIndexOf('/') + 1));
                boolean ok = false;
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(mUrl).build()).execute()) {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        // -1 when the server sends no Content-Length, so a listener computing a
                        // percentage must allow for it.
                        final long total = body.contentLength();
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            long done = 0;
                            while ((n = in.read(buffer)) > 0) {
                                out.write(buffer, 0, n);
                                done += n;
                                final long progress = done;
                                // Each read posts one message and reads fill at most 8192 bytes,
                                // so a 10 MiB file posts at least 1280 progress updates.
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListener.onVersionProgress(total, progress);
                                    }
                                });
                            }
                        }
                        // Set only after the whole body is written and the streams closed; a
                        // non-2xx status, a missing body or any exception leaves it false.
                        ok = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean result = ok;
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The path is reported even on failure, when the file may be absent or
                        // only partly written.
                        mListener.onVersionResult(result, file.getAbsolutePath());
                    }
                });
            }
        }).start();
    }

    private void post(Runnable runnable) {
        if (mListener != null) {
            mHandler.post(runnable);
        }
    }
}

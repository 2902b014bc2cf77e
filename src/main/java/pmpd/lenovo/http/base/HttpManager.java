/*
 * A singleton that owns the Retrofit HttpService, one shared map of parameters for the next JSON
 * request body, and the threading of calls. For one request the caller makes its setParams calls,
 * then getRequestBody serializes and empties the map, and the body goes to an HttpService method
 * whose Observable is handed to doHttp. Because the map is shared, one request's setParams and
 * getRequestBody calls must not interleave with another's.
 */
package pmpd.lenovo.http.base;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds HttpService, collects the parameters of the next request body and runs calls on io with
 * results on the main thread. The base URL is the system property app.server.url when set.
 */
public class HttpManager {

    /**
     * Used only when the system property app.server.url is unset.
     */
    private static final String BASE_URL = "https://service.example:8088/";
    private static HttpManager sInstance;

    private HttpService mHttpService;
    private String mBaseUrl;
    private final Gson mGson = new Gson();
    private final Map<String, Object> mParams = new HashMap<>();

    private HttpManager() {
    }

    public static synchronized HttpManager getInstance() {
        if (sInstance == null) {
            sInstance = new HttpManager();
        }
        return sInstance;
    }

    public synchronized HttpService getHttpService() {
        // The property is read on every call. Setting app.server.url to another host makes the
        // next call build a fresh Retrofit, while an unchanged url reuses the cached service.
        String url = System.getProperty("app.server.url", BASE_URL);
        if (mHttpService == null || !url.equals(mBaseUrl)) {
            mBaseUrl = url;
            mHttpService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(OkHttpManager.getHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .build()
                    .create(HttpService.class);
        }
        return mHttpService;
    }

    public synchronized void setParams(String key, Object value) {
        mParams.put(key, value);
    }

    /** The JSON of the collected parameters; they are cleared for the next request. */
    public synchronized RequestBody getRequestBody() {
        // Serialize before clearing. With no parameters set the body is "{}".
        String json = mGson.toJson(mParams);
        mParams.clear();
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    /**
     * The network work runs on the io scheduler, and the observer's callbacks run on the Android
     * main thread, so they may touch views.
     */
    public <T> void doHttp(Observable<T> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

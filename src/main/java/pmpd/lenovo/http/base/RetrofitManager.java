/*
 * Owns the single Retrofit that API interfaces are created from, plus a shared parameter map that
 * becomes a JSON request body. Retrofit is rebuilt on construction and on each setBaseUrl, each
 * time with a new OkHttp client.
 */
package pmpd.lenovo.http.base;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pmpd.lenovo.http.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 管理网络请求
 */

public class RetrofitManager {

    private static final String TAG = "RetrofitManager";
    private static RetrofitManager mRetrofitManager;
    private Retrofit mRetrofit;
    private String mBaseUrl = "https://service.example:8088/";
    private Gson mGson;
    private String mUrl ="http://192.168.1.3:11009/";

    private Map<String, Object> paramsMap;

    private RetrofitManager(){
        mGson = new Gson();
        initRetrofit();
    }
    public synchronized static RetrofitManager getInstance(){
        if(mRetrofitManager == null){
            mRetrofitManager = new RetrofitManager();
        }
        return mRetrofitManager;
    }

    /**
     * 创建mRetrofit
     */
    public void initRetrofit() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("app.server.url", mBaseUrl))
                .client(OkHttpManager.getHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
    }

    /**
     * 接口动态代理
     * 获取具体的api 接口bean
     * @param service
     * @param <T>
     * @return
     */
    public <T> T create(Class<T> service){
        // A service proxy stays bound to the Retrofit it came from, so one made before setBaseUrl,
        // such as ApiManager's, keeps the old URL.
        return mRetrofit.create(service);
    }

    public ApiService create(){
        return mRetrofit.create(ApiService.class);
    }

    public void setBaseUrl(String baseUrl){
        this.mBaseUrl = baseUrl;
        initRetrofit();
    }

    /**
     * 设置请求参数
     */
    public void setParams(String Key, Object value){
        if(paramsMap == null){
            paramsMap = new HashMap<>();
        }
        paramsMap.put(Key, value);
    }

    public RequestBody getRequestBody(){
        String json = null;
        // The map is shared singleton state, so the next body built takes params set by any
        // caller. For example, setting cuserId to the string 42 yields a body holding cuserId 42
        // and empties the map, so an immediate second call returns null.
        if(paramsMap != null && paramsMap.size() > 0){
            if(mGson != null){
                json = mGson.toJson(paramsMap);
                paramsMap.clear();
                return RequestBody.create(MediaType.parse("application/json"), json);
            }
        }
        return null;
    }

}

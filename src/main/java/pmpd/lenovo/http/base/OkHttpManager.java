/*
 * Builds a fresh OkHttp client on each call, used for each Retrofit that RetrofitManager makes.
 * The logging interceptor runs first but at level NONE writes nothing; connecting times out after
 * 15 seconds and reading or writing after 20, surfacing as the SocketTimeoutException BaseObserver
 * toasts.
 */
package pmpd.lenovo.http.base;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpManager {
    public static OkHttpClient getHttpClient(){

        HttpLoggingInterceptor loginInterceptor = new HttpLoggingInterceptor();
        loginInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);//不输出请求与返回数据
        HttpRequisitionInterceptor  httpRequisitionInterceptor= new HttpRequisitionInterceptor();

        //管理器的配置
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(loginInterceptor);
        builder.addInterceptor(httpRequisitionInterceptor);
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        return builder.build();

    }

}

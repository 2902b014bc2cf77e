/*
 * Application interceptor that forwards each request unchanged and logs only the response body
 * object's toString form, not its content, so the body stream stays unread for Retrofit's
 * converter.
 */
package pmpd.lenovo.http.base;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * des:请求拦截器
 */
public class HttpRequisitionInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        okhttp3.RequestBody requestBody = request.body();
        Response response = chain.proceed(chain.request());
        ResponseBody responseBody = response.body();
        Log.e("HttpRequisitionInterceptor","responseBody: "+responseBody.toString());

        return response;
    }
}

/*
 * Alternative observer for BaseResult responses: it keeps the Disposable from onSubscribe so
 * cancel() can stop the request, sends non-success codes to ApiCodeUtils.handApiCode and still
 * passes every result to onSuccess.
 */
package pmpd.lenovo.http.base;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.utils.ApiCodeUtils;
import pmpd.lenovo.utils.Constant;

/**
 * 这个类用来处理网络请求的基类
 */

public abstract class HttpObserver<T extends BaseResult> implements Observer<T> {

    private static final String TAG = "HttpObserver";

    private Disposable mDisposable;

    public HttpObserver() {
    }

    public HttpObserver(boolean neverShowLoading) {
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        mDisposable=d;
        Log.d(TAG, "onSubscribe: "+d.toString());
    }

    @Override
    public void onNext(@NonNull T result) {
        Log.d(TAG, "onSuccess: "+result.toString());
        // 10000 为成功码
        if (Constant.CODE_SUCCESS != result.getCode()) {
            ApiCodeUtils.handApiCode(result.getCode());
        }
        onSuccess(result);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // ApiCodeUtils handles the throwable first, then onFail runs, then it is logged.
        ApiCodeUtils.onErrorThrowable(e);

        onFail(e);
        Log.d(TAG, "onError: "+e.toString());
    }

    /**
     * 这里是出现异常或者无网络情况调用
     * @param e
     */
    public abstract void onFail(Throwable e);

    public abstract void onSuccess(T t);

    @Override
    public void onComplete() {
    }


    /**
     * Does nothing if called before onSubscribe, since no Disposable is stored yet.
     */
    public void cancel(){
        if (mDisposable!=null){
            mDisposable.dispose();
        }
    }
}

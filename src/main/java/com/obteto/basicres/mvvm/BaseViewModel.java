/*
 * Base view model that carries user-facing messages as observable fields, which the fragment
 * watches, and holds the Rx subscriptions to end when the view is destroyed. Each `show` method
 * writes a field, or re-notifies when the text is unchanged, so a repeated message still reaches
 * observers; null text is ignored. It also has lifecycle hooks with empty bodies for subclasses,
 * and `safeUnbox` helpers that turn a null boxed value into zero or false.
 */
package com.obteto.basicres.mvvm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.obteto.basicres.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeoutException;

public abstract class BaseViewModel extends BaseObservable {
    /**
     * The container is created lazily on first `getDisposable()` call, so a model that never
     * subscribes never allocates one; `onDestroy` checks for null for the same reason.
     */
    private CompositeDisposable mDisposable;
    public ObservableField<String> mErrorMsg = new ObservableField<>();
    public ObservableField<String> mSuccessMsg = new ObservableField<>();
    public ObservableField<String> mProgressMsg = new ObservableField<>();
    protected Context mContext;

    public BaseViewModel(Context context) {
        // Only the application context is kept, so the model does not hold on to the screen
        // context it was built with.
        mContext = context.getApplicationContext();
    }

    public CompositeDisposable getDisposable() {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        return mDisposable;
    }

    /**
     * 页面销毁时回调
     */
    public void onDestroy() {
        if (mDisposable != null) {
            // `clear()` disposes the current subscriptions but leaves the container usable, so
            // later `getDisposable()` calls can still add to it.
            mDisposable.clear();
        }
    }

    public void onStart() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public void onStop() {
    }

    /**
     * 显示成功信息
     */
    public void showMsg(int resId) {
        showMsg(mContext.getString(resId));
    }

    /**
     * 显示成功信息
     */
    public void showMsg(String msg) {
        if (msg == null) {
            return;
        }
        // Setting the same text again might not notify observers, so `notifyChange` is called
        // directly and the repeat still shows. For example, two "saved" messages in a row both
        // appear.
        if (msg.equals(mSuccessMsg.get())) {
            mSuccessMsg.notifyChange();
        } else {
            mSuccessMsg.set(msg);
        }
    }

    protected void showSetSuccess() {
        showMsg(mContext.getString(R.string.device_set_success));
    }

    protected void showSetError() {
        showMsg(mContext.getString(R.string.device_set_error));
    }

    /**
     * 显示错误信息
     */
    public void showError(String msg) {
        if (msg == null) {
            return;
        }
        if (msg.equals(mErrorMsg.get())) {
            mErrorMsg.notifyChange();
        } else {
            mErrorMsg.set(msg);
        }
    }

    public void showError(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        String errorMsg = throwable.getMessage();
        // A timeout is given a fixed message even though its own message may be null; any other
        // throwable with a null message is dropped by the check below.
        if (throwable instanceof TimeoutException) {
            errorMsg = "请求超时";
        }
        if (errorMsg == null) {
            return;
        }
        if (errorMsg.equals(mErrorMsg.get())) {
            mErrorMsg.notifyChange();
        } else {
            mErrorMsg.set(errorMsg);
        }
    }

    /**
     * 显示进度对话框
     */
    public void showProgressDialog(String msg) {
        if (msg == null) {
            return;
        }
        if (msg.equals(mProgressMsg.get())) {
            mProgressMsg.notifyChange();
        } else {
            mProgressMsg.set(msg);
        }
    }

    public void showProgressDialog(int stringId) {
        // This overload sets the field directly, without the null check or the equal-text
        // re-notify used by the `String` version.
        mProgressMsg.set(mContext.getString(stringId));
    }

    /**
     * 取消进度对话框
     */
    public void dismissProgressDialog() {
        // The empty string goes to observers like any other value, so the fragment's
        // `showProgressDialog` receives "" when the dialog is dismissed.
        mProgressMsg.set("");
    }

    /**
     * Each `safeUnbox` overload maps null to the type's zero value, or to false for `Boolean`, and
     * otherwise unboxes normally.
     */
    protected static int safeUnbox(Integer param) {
        return param == null ? 0 : param;
    }

    protected static long safeUnbox(Long param) {
        return param == null ? 0 : param;
    }

    protected static short safeUnbox(Short param) {
        return param == null ? 0 : param;
    }

    protected static byte safeUnbox(Byte param) {
        return param == null ? 0 : param;
    }

    protected static char safeUnbox(Character param) {
        return param == null ? 0 : param;
    }

    protected static double safeUnbox(Double param) {
        return param == null ? 0 : param;
    }

    protected static float safeUnbox(Float param) {
        return param == null ? 0 : param;
    }

    protected static boolean safeUnbox(Boolean param) {
        return (param != null) && param;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

    }
}

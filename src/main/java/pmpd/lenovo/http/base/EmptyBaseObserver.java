/*
 * Observer that drops every emitted item, skipping BaseObserver's code checks and toasts, while
 * the inherited onError still shows error toasts.
 */
package pmpd.lenovo.http.base;

import io.reactivex.annotations.NonNull;

import pmpd.lenovo.http.bean.BaseEntity;

/**
 * 空网络请求，忽略所有结果
 */

public class EmptyBaseObserver extends BaseObserver{
    @Override
    public void onSuccess(BaseEntity bean) {

    }

    @Override
    public void onFail(BaseEntity bean, String errorCode) {

    }

    @Override
    public void onNext(@NonNull Object o) {
    }

}

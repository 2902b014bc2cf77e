package com.obteto.core.util;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * For requests whose answer nobody waits for: the answer and any error are only logged.
 */
public class NoAnswerSingleObserver extends DisposableSingleObserver<Object> {

    @Override
    public void onSuccess(Object o) {
        LogUtils.d("NoAnswer onSuccess", o);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.d("NoAnswer onError", e.getMessage());
    }
}

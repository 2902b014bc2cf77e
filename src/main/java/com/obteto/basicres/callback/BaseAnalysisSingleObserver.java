package com.obteto.basicres.callback;

import io.reactivex.observers.DisposableSingleObserver;

import java.lang.reflect.Type;

/**
 * Observes one JSON answer: it is parsed into T (the subclass's type argument) and handed to
 * onComplete(T); an error, or an answer that does not parse, goes to onThrowable.
 */
public abstract class BaseAnalysisSingleObserver<T> extends DisposableSingleObserver<String> {
    private final Type mType = AnalysisTypes.argumentOf(getClass(), BaseAnalysisSingleObserver.class);

    @Override
    public void onSuccess(String json) {
        T t;
        try {
            t = AnalysisTypes.parse(json, mType);
        } catch (RuntimeException e) {
            onError(e);
            return;
        }
        onComplete(t);
    }

    public abstract void onComplete(T t);

    @Override
    public void onError(Throwable e) {
        onThrowable(e);
    }

    public void onThrowable(Throwable throwable) {
    }
}

package com.obteto.basicres.callback;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;

/**
 * Observes a stream of JSON answers: each one is parsed into T (the subclass's type argument) and
 * handed to onComplete(T); an error, or an answer that does not parse, goes to onThrowable, which
 * does nothing unless overridden.
 */
public abstract class BaseAnalysisObserver<T> extends DisposableObserver<String> {
    private final Type mType = AnalysisTypes.argumentOf(getClass(), BaseAnalysisObserver.class);

    @Override
    public void onNext(String json) {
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

    @Override
    public void onComplete() {
    }
}

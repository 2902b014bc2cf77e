/*
 * SportInterface implementation whose pause and run have no effect and whose stop yields null.
 */
package com.obteto.interactivity.runner.run;

import com.obteto.interactivity.runner.run.base.SportInterface;

import io.reactivex.Single;

/**
 * 手表跑步的相关计算逻辑
 */
public class WatchSporter implements SportInterface{
    @Override
    public void pause() {

    }

    @Override
    public void run() {

    }

    @Override
    public <T extends Object> Single<T> stop() {
        return null;
    }
}

/*
 * Lifecycle contract shared by the sport trackers and services: run starts or resumes, pause
 * suspends, stop yields results.
 */
package com.obteto.interactivity.runner.run.base;

import io.reactivex.Single;

public interface SportInterface {
    /**
     * 用于暂停跑步
     */
    void pause();

    /**
     * 用于跑步计时和跑数计算
     */
    void run();

    /**
     * 用于跑步计算结果的回调
     */
    <T extends Object> Single<T> stop();
}

/*
 * Extends the run, pause and stop contract with service queries, teardown and state publishing.
 */
package com.obteto.interactivity.runner.run.base;

/**
 * 运动相关的服务接口
 *
 */
public interface SportDispatchInterface extends SportInterface{

    boolean isCreateByRunZone();

    void destroy();

    void takeCurrState();
}

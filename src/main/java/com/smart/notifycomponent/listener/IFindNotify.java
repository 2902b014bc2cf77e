/*
 * Single no-argument callback for a find-phone alert.
 */
package com.smart.notifycomponent.listener;

public interface IFindNotify {
    /**
     * 找手机提醒
     */
    void findNotify();
}

/*
 * Callback reporting whether the disconnect alert is switched on.
 */
package com.smart.notifycomponent.listener;

public interface IDisconnectNotify {
    /**
     * 断开连接提醒
     */
    void disconnectNotify(boolean isOpen);
}

/*
 * Callbacks for a phone call ending or being answered.
 */
package com.smart.notifycomponent.listener;

public interface IPhoneEvent {
    /**
     * 手机挂断
     */
    void endCall();

    /**
     * 手机接听
     */
    void answerCall();
}

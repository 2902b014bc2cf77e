package com.smart.connectComponent;

/**
 * The wearer's answer on the band to binding this phone, or no answer in time.
 */
public interface IAuthorization {
    void authorization(boolean author);

    void AuthorizationTimeOut();
}

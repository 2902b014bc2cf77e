package com.obteto.business.exception;

/**
 * A third-party sign-in whose account is not yet bound to a phone or e-mail account.
 */
public class AccountNeedBindException extends Exception {

    public AccountNeedBindException(String message) {
        super(message);
    }
}

package com.obteto.business.login;

/**
 * The phone or e-mail to register already has an account.
 */
public class AccountRegisteredException extends RuntimeException {

    public AccountRegisteredException(String message) {
        super(message);
    }
}

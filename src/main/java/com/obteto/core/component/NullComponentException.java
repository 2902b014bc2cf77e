package com.obteto.core.component;

/**
 * A component, or the answer it should give, is not there.
 */
public class NullComponentException extends RuntimeException {

    public NullComponentException() {
        super("component answered null");
    }

    public NullComponentException(String message) {
        super(message);
    }
}

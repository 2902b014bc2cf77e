package com.obteto.protocol.http.sdk;

/**
 * A reply of the server whose code is not success; the message is the server's "msg".
 */
public class PmpdSdkException extends RuntimeException {

    public PmpdSdkException(String message) {
        super(message);
    }
}

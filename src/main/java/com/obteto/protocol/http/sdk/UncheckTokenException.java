/*
 * A PmpdSdkException subtype whose constructor only forwards its message to the parent.
 */
package com.obteto.protocol.http.sdk;

public class UncheckTokenException extends PmpdSdkException {

    public UncheckTokenException(String message) {
        super(message);
    }
}

/*
 * Empty abstract base implementing HttpSdkProtocolComponentService, leaving every method to
 * subclasses.
 */
package com.obteto.core.component.protocol.http;

public abstract class BaseHttpSdkProtocolComponent implements HttpSdkProtocolComponentService {
}

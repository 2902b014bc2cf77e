package com.obteto.core.component.util.http;

import com.obteto.core.component.ComponentService;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import java.io.IOException;
import java.util.Map;

/**
 * HTTP transport. Every call is synchronous and returns the response body, or null when the
 * server answers with an HTTP error status.
 */
@Component("com.obteto.util.http.HttpUtilComponent")
@Layer("Util")
public interface HttpUtilComponentService extends ComponentService {

    String VERSION_NAME = "1.0.0";

    /**
     * POSTs body as JSON.
     */
    String post(String url, String body) throws IOException;

    /**
     * GETs url with params appended as a query; params may be null.
     */
    String get(String url, Map<String, Object> params) throws IOException;

    /**
     * Like get, but answers from the last good response to the same request when the server
     * can't be reached.
     */
    String getWithCache(String url, Map<String, Object> params) throws IOException;
}

/*
 * Cache model component contract, marked for the Model layer. It stores analysis text keyed by
 * serial number and type, and reads it back for a time window.
 */
package com.obteto.core.component.model.cache;

import com.obteto.core.component.ComponentService;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.model.cache.CacheModelComponent")
@Layer("Model")
public interface CacheModelComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    void saveAnalysisData(String sn, String model, int type);

    String reqAnalysisCache(String sn, long startTime, long endTime, int type);
}

/*
 * Callback that receives the OTAFileMessage once update file processing succeeds.
 */
package com.smart.otacomponent.listener;

import com.smart.otacomponent.OTAFileMessage;

public interface UpdateInterface {
    void dealFileSuccessful(OTAFileMessage message);
}

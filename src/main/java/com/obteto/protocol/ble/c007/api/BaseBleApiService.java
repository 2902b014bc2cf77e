package com.obteto.protocol.ble.c007.api;

import com.obteto.protocol.ble.util.ByteHelper;

/**
 * A command whose result is the answer frame itself, as hex.
 */
public abstract class BaseBleApiService extends BaseModelApiService<String> {

    public BaseBleApiService(int tag) {
        super(tag);
    }

    @Override
    public String onSuccess(byte[] protocol) {
        return ByteHelper.toString(protocol);
    }
}

package com.obteto.business.callback;

import java.util.List;

public interface UploadCallback {

    /**
     * @param urls the addresses of the uploaded files, in the order given
     */
    void onSuccess(List<String> urls);

    void onError(Throwable e);
}

package com.obteto.business.callback;

public interface DownLoadCallback {

    void onProgress(int progress);

    /**
     * @param result the name of the downloaded file
     */
    void onSuccess(String result);

    void onError(Throwable e);
}

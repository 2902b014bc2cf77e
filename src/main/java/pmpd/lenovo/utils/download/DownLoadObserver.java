/*
 * Base RxJava observer for DownloadManager.download: it keeps the subscription so a subclass can
 * dispose it and logs errors; subclasses supply onComplete.
 */
package pmpd.lenovo.utils.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Observer of a download that keeps the latest progress in downloadInfo. */
public abstract class DownLoadObserver implements Observer<DownloadInfo> {

    protected Disposable disposable;
    protected DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(DownloadInfo value) {
        downloadInfo = value;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}

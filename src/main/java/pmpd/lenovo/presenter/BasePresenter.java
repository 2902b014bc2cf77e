package pmpd.lenovo.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import io.reactivex.Observable;

import pmpd.lenovo.http.base.BaseObserver;
import pmpd.lenovo.http.base.RxJavaManager;

/**
 * Base of the older presenters: Mosby's presenter with a no-argument detachView() that subclasses
 * override and chain to.
 */
public class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {

    @Override
    public void detachView(boolean retainInstance) {
        detachView();
    }

    public void detachView() {
        super.detachView(false);
    }

    public void addThread(Observable observable, BaseObserver observer, boolean isCancel) {
        RxJavaManager.initThread(observable, observer, isCancel);
    }
}

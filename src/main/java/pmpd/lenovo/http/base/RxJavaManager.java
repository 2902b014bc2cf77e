/*
 * Subscribes API Observables so the request runs on the io scheduler and results arrive on the
 * Android main thread, optionally keeping the observer in one static CompositeDisposable.
 * unRegister disposes every registered observer at once, cancelling requests still in flight.
 */
package pmpd.lenovo.http.base;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.manager.ToastManager;
import pmpd.lenovo.utils.NetUtil;

/**
 * 用来管理RxJava
 * 1.初始化线程
 */

public class RxJavaManager {

    private static final String TAG = "RxJavaManager";

    private static CompositeDisposable mCompositeDisposable;

    /**
     * 初始化线程
     * @param observable 被观察者
     * @param observer 观察者
     * @param  isCanceLog  true 时注册到统一管理，可通过unRegister取消
     */
    public synchronized static void initThread(Observable observable, DisposableObserver observer, boolean isCanceLog){

        Predicate predicate = new Predicate() {
            @Override
            public boolean test(@NonNull Object o) throws Exception {
                // The check runs when a response item arrives, after the request was sent; errors
                // bypass the filter and go straight to onError. A false result drops the item with
                // a toast, so onNext never runs for it.
                boolean connected = NetUtil.isNetworkConnected(SmartApplication.getContext());
                if (!connected){
                    ToastManager.showBottom(SmartApplication.getContext(), SmartApplication.getContext().getString(R.string.network), 4000);//无法访问网络，请检查网络

                }

                return connected;
            }
        };
        // filtered on the main thread, which the toast needs
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(predicate).subscribe(observer);

        if(isCanceLog){
            register(observer);
        }
    }

    /**
     * This overload neither filters on connectivity nor registers the observer, so unRegister
     * cannot cancel it.
     */
    public synchronized static void initThread(Observable observable, Observer observer){
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 取消所有已注册的请求
     */
    public static void unRegister(){
        if (mCompositeDisposable!=null){
            // clear disposes the registered observers but keeps the container usable for later
            // registrations.
            mCompositeDisposable.clear();
        }
    }

    public static void register(Disposable disposable){
        if (mCompositeDisposable==null){
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}

/*
 * Lets callers start an API Observable through RxJavaManager, with flag choosing whether it joins
 * the bulk-cancel set.
 */
package pmpd.lenovo.http;

import io.reactivex.Observable;

import pmpd.lenovo.http.base.BaseObserver;
import pmpd.lenovo.http.base.RxJavaManager;

public class BaseHttp  {

    public void addThread(Observable observable, BaseObserver baseObserver, boolean flag){
        RxJavaManager.initThread(observable,baseObserver,flag);
    }

}

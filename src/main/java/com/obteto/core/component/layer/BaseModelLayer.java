/*
 * Runs two repeating RxJava timers for a model layer, and subclasses supply the tag, data type,
 * save step and sync task. One timer asks the BLE protocol service for a data package of
 * getReqDeviceDataType() every 300 seconds and saves it. It then sends a local "SyncOver"
 * broadcast. The other runs syncModelTask() every 30 minutes. Both timers skip ticks unless
 * KernelHelper.getTagId() is positive. Both subscriptions are added to mTimerDisposable, so
 * disposing or clearing it stops them.
 */
package com.obteto.core.component.layer;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.obteto.core.KernelHelper;
import com.obteto.core.KernelManager;
import com.obteto.core.util.LogUtils;
import com.obteto.core.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseModelLayer extends BaseLayer implements ModelLayerService {
    /**
     * Owns both timer subscriptions. Each start call adds a new, independent timer, so calling a
     * start method twice makes two timers run side by side.
     */
    protected CompositeDisposable mTimerDisposable = new CompositeDisposable();

    /**
     * The first tick fires at once (delay 0), then every 300 seconds. A tick only makes a request
     * when filterReqDeviceData() returns true.
     */
    protected void startTimerReqDeviceData() {
        mTimerDisposable.add(Observable.interval(0, 300, TimeUnit.SECONDS)
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return filterReqDeviceData();
                    }
                })
                .flatMapSingle(new Function<Long, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(Long aLong) throws Exception {
                        return KernelHelper.getInstance().getBleProtocolComponentService().reqPackageData(getReqDeviceDataType());
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // A false result from saveDeviceData only changes this text. It raises no
                        // error, so onNext still sends the SyncOver broadcast.
                        return "定时读取" + getModelTag() + "分包" + (saveDeviceData(s) ? "成功" : "失败");
                    }
                })
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                LogUtils.d("定时读取" + getModelTag() + "分包失败" + throwable.getMessage());
                                if ("Running".equals(throwable.getMessage())) {
                                    return Observable.timer(10, TimeUnit.SECONDS);
                                } else {
                                    return Observable.timer(5 * 60, TimeUnit.SECONDS);
                                }
                            }
                        });
                    }
                })
                .retry()
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        // The "type" extra carries the request type, so receivers can tell which
                        // model's sync finished.
                        Intent intent = new Intent("com.obteto.model.SyncOver");
                        intent.putExtra("type", getReqDeviceDataType());
                        LocalBroadcastManager.getInstance(KernelManager.getContext()).sendBroadcast(intent);
                        LogUtils.d("onNext:" + value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("onError:定时读取" + getModelTag() + "分包失败");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("onComplete:定时读取" + getModelTag() + "分包");
                    }
                }));
    }

    /**
     * Used only inside log text.
     */
    protected abstract String getModelTag();

    /**
     * Gets the raw package string. Its result only picks the word in the log text.
     */
    protected abstract boolean saveDeviceData(String dataStr);

    /**
     * Called on every tick and again for the broadcast extra, so it should return the same value
     * each time.
     */
    protected abstract int getReqDeviceDataType();

    /**
     * The first run comes after 10 seconds, then one every 30 minutes. After a failure the chain
     * waits 30 minutes and then resubscribes. That restarts the 10-second initial delay, so the
     * next try is 30 minutes plus 10 seconds later. The observer ignores all results, so only
     * syncModelTask's own side effects count.
     */
    protected void startTimerSyncModelData() {
        mTimerDisposable.add(Observable.interval(10, 30 * 60, TimeUnit.SECONDS)
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        // This logs on every tick, including ticks the gate rejects.
                        LogUtils.d(getModelTag() + "同步模型数据", "同步模型数据开始:" + KernelHelper.getTagId());
                        return KernelHelper.getTagId() > 0;
                    }
                })
                .flatMapSingle(new Function<Long, SingleSource<Boolean>>() {
                    @Override
                    public SingleSource<Boolean> apply(Long aLong) throws Exception {
                        return syncModelTask();
                    }
                })
                .compose(RxUtils.observableSchedulers())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                LogUtils.d(getModelTag() + "同步模型数据", "失败,30分钟后重试" + throwable.getMessage());
                                return Observable.timer(30 * 60, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Boolean value) {

                    }
                }));
    }

    /**
     * The default gate for device data requests. A tag id of zero or less skips the tick and only
     * logs. Subclasses may override it to add conditions.
     */
    protected boolean filterReqDeviceData() {
        LogUtils.d("定时请求" + getModelTag() + "数据开始:" + KernelHelper.getTagId());
        return KernelHelper.getTagId() > 0;
    }

    /**
     * The Boolean result is not used. An error only delays the next run by 30 minutes.
     */
    protected abstract Single<Boolean> syncModelTask();
}

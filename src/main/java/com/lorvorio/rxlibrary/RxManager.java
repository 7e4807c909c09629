package com.lorvorio.rxlibrary;

import com.lorvorio.entity.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求订阅管理
 */
public class RxManager {

    private static final RxManager INSTANCE = new RxManager();

    private RxManager() {
    }

    public static RxManager getInstance() {
        return INSTANCE;
    }

    /**
     * The request runs on the io scheduler and the subscriber is called on the main thread. The
     * returned Disposable is the subscriber itself, so the caller can cancel it.
     */
    public <T> Disposable doSubscribe(Observable<HttpResult<T>> observable, HttpResultSubscriber<T> subscriber) {
        return observable.compose(RxManager.<HttpResult<T>>rxSchedulerHelper()).subscribeWith(subscriber);
    }

    /**
     * 线程切换：io线程订阅，主线程回调
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package com.lorvorio.rxlibrary;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 管理一组订阅，destroy时全部取消
 */
public class RxLife {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private RxLife() {
    }

    public static RxLife create() {
        return new RxLife();
    }

    public void add(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * Disposes every added subscription. Anything added afterwards is disposed at once.
     */
    public void destroy() {
        mCompositeDisposable.dispose();
    }
}

package com.lorvorio.base;

import com.blankj.utilcode.util.GsonUtils;
import com.lorvorio.rxlibrary.RxLife;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * MVP中P层的基类。请求都通过addToRxLife登记，detachView时全部取消
 */
public abstract class BasePresenter<V> {

    private V mView;

    private final RxLife mRxLife = RxLife.create();

    /**
     * Called by MvpBaseActivity / MvpBaseFragment once the view is ready.
     */
    public void attachView(V view) {
        mView = view;
    }

    /**
     * Drops the view and cancels every request still running, so no callback reaches a closed
     * screen.
     */
    public void detachView() {
        mView = null;
        mRxLife.destroy();
    }

    protected boolean isViewAttached() {
        return mView != null;
    }

    protected V getView() {
        return mView;
    }

    /**
     * A request added after detachView is cancelled at once.
     */
    protected void addToRxLife(Disposable disposable) {
        mRxLife.add(disposable);
    }

    /**
     * 把参数转成json请求体 (MvpBaseActivity's method of that name calls this one)
     */
    protected static RequestBody getRequestBody2Json(HashMap<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(params));
    }
}

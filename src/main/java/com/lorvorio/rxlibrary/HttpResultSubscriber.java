/*
 * Turns each HttpResult response into exactly one of two callbacks. On success _onNext receives
 * the data; otherwise _onError receives text to show the user. A failed response passes on the
 * server's msg. A thrown error is logged and mapped by exception type to a fixed message.
 */
package com.lorvorio.rxlibrary;

import com.lorvorio.entity.HttpResult;
import com.lorvorio.util.LogUtil;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 统一处理服务器返回：成功只把data交给_onNext，失败把可读的提示交给_onError
 */
public abstract class HttpResultSubscriber<T> extends DisposableObserver<HttpResult<T>> {

    private static final String TAG = HttpResultSubscriber.class.getSimpleName();

    @Override
    public void onNext(HttpResult<T> result) {
        // data may be null on success; the callers check it themselves.
        if (result.isSuccess()) {
            _onNext(result.getData());
        } else {
            _onError(result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(TAG, "[请求失败] " + e);
        // Only a short text reaches the toast, never the exception itself.
        if (e instanceof HttpException) {
            // Retrofit's RxJava adapter raises HttpException when the response has a non-2xx HTTP
            // status.
            _onError("服务器异常，请稍后重试");
        } else if (e instanceof IOException) {
            // Timeouts, refused connections and having no network all arrive as IOException.
            _onError("网络连接失败，请检查网络");
        } else {
            // Everything else lands here, for example a Gson failure while reading the body.
            _onError("数据解析失败");
        }
    }

    @Override
    public void onComplete() {

    }

    protected abstract void _onNext(T data);

    protected abstract void _onError(String message);
}

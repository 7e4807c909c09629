/*
 * A Handler that holds its target only through a WeakReference. handleMessage drops messages once
 * the target has been collected and passes the rest to the subclass with the target.
 */
package com.lorvorio.widgets;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
    protected WeakReference<T> mReference;


    public WeakHandler(Looper looper, T object) {
        super(looper);
        mReference = new WeakReference<T>(object);
    }

    public WeakHandler(T object) {
        // Uses Handler's no-argument constructor, which binds to the current thread's Looper.
        this.mReference = new WeakReference<T>(object);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        T object = mReference.get();
        // The target has been garbage collected, so the message is ignored.
        if (object == null) {
            return;
        }
        handleMessage(object, msg);
    }

    protected abstract void handleMessage(T object, Message msg);

}

/*
 * Maps RxJava's callbacks onto ApiSubscriber's hooks and holds the context weakly so a pending
 * request does not keep it alive; once the context is collected, errors are dropped silently.
 */
package com.cytatia.onlinered.net;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class NSubscriber<T> extends ApiSubscriber<T> {

    private WeakReference<Context> mActivity;

    public NSubscriber(Context activity) {
        this.mActivity = new WeakReference<>(activity);
    }


    @Override
    public void onStart() {
        _onStart();
    }

    @Override
    public void onCompleted() {
        _onCompleted();
    }

    @Override
    public void onError(Throwable e) {
            Context activity = mActivity.get();
            if(activity == null){
                return;
            }
            _onError(activity,e);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }
}

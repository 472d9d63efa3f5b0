package com.galviza.adsdk.data.network.observer;

import com.galviza.adsdk.interfaces.IAdListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Ends an ad load: each item is an ad to show (onSuccess); an error fails the load, which tells
 * the listener.
 */
public abstract class AdCommonObserver<T> implements Observer<T> {
    public IAdListener mListener;

    public AdCommonObserver(IAdListener listener) {
        mListener = listener;
    }

    public abstract void onSuccess(T t);

    public void onFailed(String errorCode, String errorMessage) {
        if (mListener != null) {
            mListener.onLoadFailed();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onFailed("-1", String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}

package com.galviza.analysis.data.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Ends a background stream whose items nobody reads; an error is only printed.
 */
public class AnalysisStealthObserver implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}

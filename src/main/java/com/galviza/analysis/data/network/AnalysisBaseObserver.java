/*
 * Adapts an RxJava Observer of AnalysisCommonResult into two callbacks. onNext routes each reply
 * by its respCode, and onError turns any throwable into a failure. Subscription and completion do
 * nothing, so a subclass only supplies onFailed and onSuccess.
 */
package com.galviza.analysis.data.network;

import com.galviza.analysis.data.bean.resp.AnalysisCommonResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Splits a reply into onSuccess (respCode SUCCESS_CODE) and onFailed (any other code, or a
 * network error, reported with code "-1").
 */
public abstract class AnalysisBaseObserver implements Observer<AnalysisCommonResult> {

    public abstract void onFailed(String code, String msg);

    public abstract void onSuccess(AnalysisCommonResult result);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(AnalysisCommonResult result) {
        if (result != null && AnalysisCommonResult.SUCCESS_CODE.equals(result.respCode)) {
            onSuccess(result);
        } else {
            // A null reply still reaches onFailed, with code "-1" and an empty message.
            onFailed(result == null ? "-1" : result.respCode, result == null ? "" : result.respMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf passes the text "null" rather than null when the throwable has no
        // message.
        onFailed("-1", String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}

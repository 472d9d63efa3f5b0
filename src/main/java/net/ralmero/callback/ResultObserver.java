/*
 * RxJava observer that hands each non-null emission to onSuccess as T and reports a null one to
 * onError as "server return null". It does not look at the result's success flag.
 */
package net.ralmero.callback;

import com.galviza.palmpay.core.bean.CommonResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 通用的Callback, 适用于使用result品牌结构的
 */

public class ResultObserver<T extends CommonResult> implements Observer {

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
        // The cast erases to CommonResult, so an emission of any other type throws
        // ClassCastException here.
        T result = (T) o;
        if (null != result) {
            onSuccess(result);
        } else {
            Throwable throwable = new Throwable("server return null");
            onError(throwable);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // 必须被重写
        throw new NullPointerException();
    }

    @Override
    public void onComplete() {

    }

    /**
     * 服务器返回非空结果时回调
     */
    public void onSuccess(T result) {
        // 必须被重写
        throw new NullPointerException();
    }
}

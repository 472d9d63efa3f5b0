package com.galviza.palmpay.core.base;

/**
 * A presenter bound to one view between attachView and detachView.
 */
public interface IBasePresenter<T> {

    void attachView(T view);

    void detachView();
}

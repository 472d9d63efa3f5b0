/*
 * Declares the presenter calls that fetch the newest message and the shop list.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;

public interface PostHomeActivityContract$IPresenter<T>
        extends IBasePresenter<T> {
    void queryLatestMessage();

    void queryShopList();
}

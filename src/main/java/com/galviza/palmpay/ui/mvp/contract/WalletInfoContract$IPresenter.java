/*
 * Declares one presenter call that queries all account info.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;

public interface WalletInfoContract$IPresenter<T> extends IBasePresenter<T>{
    void queryAllAccountInfo();
}

/*
 * Receives the full account info response, or an error message when the query fails.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;

public interface WalletInfoContract$IView extends IBaseView {
    void showAllAccountInfo(AllAccountInfoResp response);

    void showError(String errorMessage);
}

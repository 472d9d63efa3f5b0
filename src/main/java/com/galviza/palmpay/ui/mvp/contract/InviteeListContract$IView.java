/*
 * View side of the invitee list, receiving either the referral list response or an error message.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.rsp.ReferralListRsp;

public interface InviteeListContract$IView extends IBaseView {

    void showError(String msg);

    void showInviteeListResp(ReferralListRsp resp);
}

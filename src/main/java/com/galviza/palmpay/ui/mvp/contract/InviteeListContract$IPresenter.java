/*
 * Presenter for the invitee list, with one query that takes a ReferralListReq.
 */
package com.galviza.palmpay.ui.mvp.contract;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.req.ReferralListReq;

public interface InviteeListContract$IPresenter extends IBasePresenter<InviteeListContract$IView> {

    void queryInviteeList(ReferralListReq req);
}

package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the invitee list query (member/queryInvitList); the screens read the referral list
 * instead, so no field is read from it.
 */
public class InviteeListResp extends CommonResult {
}

/*
 * Unlink request carrying a token, channel, account id and remark, plus whatever CommonResult
 * adds.
 */
package com.galviza.palmpay.core.bean.req;

import com.galviza.palmpay.core.bean.CommonResult;

public class UnLinkAccountReq extends CommonResult{
    public String token;
    public String channel;
    public String accountId;
    public String remark;
}

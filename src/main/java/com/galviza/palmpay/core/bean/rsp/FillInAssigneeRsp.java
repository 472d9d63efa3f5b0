package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply to FillInAssigneeReq.
 */
public class FillInAssigneeRsp extends CommonResult {

}

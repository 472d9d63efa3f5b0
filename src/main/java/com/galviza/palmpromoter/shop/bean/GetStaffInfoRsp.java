/*
 * Response wrapper that adds a single StaffBean payload to the common result fields.
 */
package com.galviza.palmpromoter.shop.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class GetStaffInfoRsp extends CommonResult {
    public  StaffBean data;
}

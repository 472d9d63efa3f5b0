/*
 * Response wrapper whose payload is a list of staff records, one StaffBean each.
 */
package com.galviza.palmpromoter.shop.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class StaffListBean extends CommonResult {
    public List<StaffBean> data;
}

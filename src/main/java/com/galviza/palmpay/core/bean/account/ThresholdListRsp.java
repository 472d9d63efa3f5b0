/*
 * CommonResult whose data is a list of Integer values, null when absent.
 */
package com.galviza.palmpay.core.bean.account;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class ThresholdListRsp extends CommonResult{
    public List<Integer> data;
}

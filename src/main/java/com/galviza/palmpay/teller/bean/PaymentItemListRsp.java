package com.galviza.palmpay.teller.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * The payment items of one biller.
 */
public class PaymentItemListRsp extends CommonResult {

    public List<PaymentItemBean> data;
}

package com.galviza.palmpay.cash_in.bean.response;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.OrderStatusData;

/**
 * Reply of creating or paying a cash-in or cash-out order.
 */
public class CreateCashInOutOrderRsp extends CommonResult {
    public OrderStatusData data;
}

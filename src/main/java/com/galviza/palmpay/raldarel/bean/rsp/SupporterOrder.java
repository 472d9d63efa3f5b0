/*
 * Reply adding a single integer order state to the CommonResult fields.
 */
package com.galviza.palmpay.raldarel.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class SupporterOrder extends CommonResult {

    public int orderState;
}

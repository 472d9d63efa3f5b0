package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the home unread-message query: the unread count.
 */
public class UnReadMsgCnt1 extends CommonResult {
    public int data;
}

package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the unread message count query: the count.
 */
public class UnReadMsgCnt extends CommonResult {
    public int data;
}

package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the supporter transaction info query. No screen reads or sets a field of it.
 */
public class QuerySupporterTransactionInfoRsp extends CommonResult {
}

package com.galviza.palmpay.core.bean;

import java.util.List;

/**
 * The banks a transfer or card can go to.
 */
public class QueryBankListRsp extends CommonResult {
    public List<BankInfo> data;
}

package com.galviza.palmpay.cash_in.bean.response;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * The banks whose transfer instructions fund the wallet.
 */
public class FundInstructionRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public List<BankCashInInstructionBean> fundInstructionList;
    }
}

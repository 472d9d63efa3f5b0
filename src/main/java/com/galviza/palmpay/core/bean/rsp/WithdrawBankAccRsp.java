package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.BankCardInfo;
import com.galviza.palmpay.core.bean.CommonResult;
import java.util.List;

/**
 * One page of the bank accounts the agent can withdraw to.
 */
public class WithdrawBankAccRsp extends CommonResult {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int curPage;
        public List<BankCardInfo> list;
    }
}

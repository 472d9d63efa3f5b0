package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.BankCardInfo;
import com.galviza.palmpay.core.bean.CommonResult;
import java.util.List;

/**
 * All bank accounts the agent can withdraw to.
 */
public class WithdrawBankAccRsp1 extends CommonResult {
    public List<BankCardInfo> data;
}

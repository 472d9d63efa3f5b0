package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.BankCardInfo;
import com.galviza.palmpay.core.bean.CommonResult;
import java.util.List;

/**
 * One page of the bank accounts linked for withdrawal.
 */
public class QueryLinkedAccountRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public int curPage;
        public List<BankCardInfo> list;
    }
}

package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * The loan terms on offer, in the order the server lists them.
 */
public class LoanSpanTypeRsp extends CommonResult {

    public List<LoanType> data;

    public List<LoanType> getData() {
        return data;
    }
}

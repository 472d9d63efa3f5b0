/*
 * Response to adding a pay bank account: a DataBean with a status code, a reference and a
 * verification method.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class AddPayBankAccRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public int status;  // 对应State类中定义的值 0绑定成功，1绑定中，2绑定失败
        public String reference;
        public String verifyMethod;
    }
}

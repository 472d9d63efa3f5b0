/*
 * Response for a customer id check: whether the id is available, plus its full name and reference
 * id.
 */
package com.galviza.palmpay.teller.bean;

import com.galviza.palmpay.core.bean.CommonResult;

public class CheckCustomerIdRsp extends CommonResult {

    public DataBean data;


    public static class DataBean {

        public boolean available;
        public String fullName;
        public String referenceId;

    }
}

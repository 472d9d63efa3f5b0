/*
 * Response wrapper carrying a list of billers, each with its id, name, category, logo and status,
 * on top of CommonResult.
 */
package com.galviza.palmpay.teller.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class BillerListRsp extends CommonResult {

    public List<DataBean> data;



    public static class DataBean {

        public int id;
        public String categoryId;
        public String billerName;
        public String billerId;
        public String customerField1;
        public int status;
        public String institutionLogo;

    }
}

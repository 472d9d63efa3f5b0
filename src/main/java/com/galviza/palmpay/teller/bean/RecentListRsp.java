package com.galviza.palmpay.teller.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * Recently paid billers, each with the customer id and amount of that payment.
 */
public class RecentListRsp extends CommonResult {

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int status;
        public String categoryId;
        public String billerId;
        public String billerName;
        public String shortName;
        public String paymentItemId;
        public String customerId;
        public String customerField1;
        public String icon;
        public long amount;
    }
}

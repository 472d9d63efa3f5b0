/*
 * Holds a list of records, each a flat DataBean of ids, names, phones, amounts, times, photo
 * strings and address parts. No method reads or derives anything, so every value stays exactly as
 * it was set.
 */
package com.galviza.palmpay.raldarel.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class ApplyWifiHistoryRsp extends CommonResult {
    public List<DataBean> data;

    public static class DataBean {
        public String memberId;
        public String agentId;
        public String agentPhone;

        public String shopId;
        public String shopName;
        public String merchantId;
        public long createTime;
        public long examineTime;
        /**
         * processStatus and processStatusStr are stored side by side; nothing here keeps the two
         * in step.
         */
        public int processStatus;
        public String processStatusStr;
        /**
         * Amounts are longs, so they hold whole numbers only.
         */
        public long orderAmount;
        public long refundAmount;

        public String assigneeId;
        public String assigneeName;
        public String assigneePhone;
        public String dsName;
        public String dsPhone;
        public String businessDevCode;

        /**
         * The only list-valued photo field; each of the other photo fields holds a single string.
         */
        public List<String> posOtherPhoto;
        public String comments;
        public String address;

        public String posOwnerPhoto;
        public String posStatementPhoto;
        public String posTransactionPhoto;

        public String stateCode;
        public String stateName;
        public String areaCode;
        public String areaName;
        public String street;

        public String houseNo;
        public String phone;
        public String subscriberMatrix;
        public String routerId;
        public int routerStatus;

        public int paymentStatus;
    }
}

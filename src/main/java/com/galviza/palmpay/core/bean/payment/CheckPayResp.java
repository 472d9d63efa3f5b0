/*
 * Response to a payment check. It extends CommonResult and carries a nested DataBean payload; only
 * businessData and flag have getters and setters, so the other fields are read and written
 * directly.
 */
package com.galviza.palmpay.core.bean.payment;

import com.galviza.palmpay.core.bean.CommonResult;

public class CheckPayResp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String businessData;
        public boolean flag;

        /**
         * These fields use the same names as those in CheckPayReq: payId, verifyMethod, url,
         * payRouteId, subPayId and otpReference.
         */
        public String payId;
        public int verifyMethod;
        public String url;
        public String payRouteId;
        public String subPayId;
        public String orderData;
        public String otpReference;

        public String getBusinessData() {
            return businessData;
        }

        public void setBusinessData(String businessData) {
            this.businessData = businessData;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}

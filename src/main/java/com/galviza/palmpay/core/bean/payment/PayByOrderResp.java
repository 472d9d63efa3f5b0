/*
 * Response to a pay-by-order request. It extends CommonResult and carries a DataBean with the pay
 * id, verify method and routing fields; only businessData and flag go through accessors.
 */
package com.galviza.palmpay.core.bean.payment;

import com.galviza.palmpay.core.bean.CommonResult;

public class PayByOrderResp extends CommonResult {

    /**
     * Names the DataBean.verifyMethod value 1 as USSD payment.
     */
    public static final int VERIFY_METHOD_PAY_WITH_USSD = 1;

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

        public String payId;
        public int verifyMethod;
        public String url;
        public String payRouteId;
        public String subPayId;
        /**
         * Unlike CheckPayResp.DataBean, this payload has no otpReference field.
         */
        public String orderData;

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

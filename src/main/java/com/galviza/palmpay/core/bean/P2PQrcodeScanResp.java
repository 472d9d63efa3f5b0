/*
 * Carries the result of a P2P QR code scan: data holds the order id and an int business type, with
 * plain accessors and no logic.
 */
package com.galviza.palmpay.core.bean;

public class P2PQrcodeScanResp extends CommonResult {
    public Data data;

    public static class Data {
        public String orderId;
        public int businessType;

        public String getOrderId() {
            return orderId;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }
    }
}

package com.galviza.palmpay.core.manager;

/**
 * Talks to the POS terminal's cashier app: a payment, refund or print request ends in one call
 * of a PosCallBack.
 */
public class POSManager {

    public interface PosCallBack {
        void success(String jsonData);

        void failed(String errorMsg);
    }
}

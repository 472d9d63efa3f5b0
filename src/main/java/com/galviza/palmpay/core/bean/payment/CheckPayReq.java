package com.galviza.palmpay.core.bean.payment;

import java.io.Serializable;

/**
 * Carries the fields sent to check a payment. It is Serializable, so any field type added here
 * must be serializable too.
 */
public class CheckPayReq implements Serializable {
    public String payId;

    //Checkout password
    public String token;

    //Verification code
    public String verifyCode;

    //1 Express Payment (OTP)
    //2 Touch card payment
    //3 Third party payment
    //4 Offline collection payment
    //5 Binding card noverification code payment
    //10 Agent Card Swiping Payment
    public int verifyMethod;

    public boolean endFlag;

    public String orderType;
    public String orderNo;
    public String touchId;

    public String bankCardNo;
    public String bankName;


    //verify client side endpoint (Hex Value)
    public String url;

    //0 Default use Payment Gateway H5;
    //1 Use MasterCard Native APP page
    //2 Use Visa Native APP page
    //3 Use Web
    public String payRouteId;
    //0 Payment Gateway sub-route - CBN
    //1 Payment Gateway sub routing - Switch
    public String subPayId;

    //polling time
    public int queryMaxSec;
    /**
     * otpReference has the same name as the field returned in CheckPayResp.DataBean.
     */
    public String channelTransactionId;
    public String otpReference;
}

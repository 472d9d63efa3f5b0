/*
 * Paged list request; orderType is a plain string, with SIGN and UNSIGN given as constants.
 */
package com.galviza.palmpay.core.bean.autodeduct;

public class AutoDeductListReq {
    public static final String ORDER_TYPE_SIGN = "SIGN";
    public static final String ORDER_TYPE_UNSIGN = "UNSIGN";
    public String orderType;
    public int pageNum;
    public int pageSize;
}

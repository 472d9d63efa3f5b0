/*
 * Request for one page of order history filtered by order type. The constants are the
 * two-character strings used as orderType.
 */
package com.galviza.palmpay.teller.bean;

public class HistoryOrderReq {

    public static final String ORDER_TYPE_WATER_ELECTRICITY = "01";
    public static final String ORDER_TYPE_TV = "02";
    public static final String ORDER_TYPE_INTERNET = "03";
    public static final String ORDER_TYPE_BUNDLE = "04";
    public static final String ORDER_TYPE_INSURANCE = "05";
    public static final String ORDER_TYPE_BETTING = "06";


    public String orderType;
    public int pageSize;
    public int pageNum;

    /**
     * The arguments come in the order pageNum, then pageSize, which differs from the order of the
     * field declarations.
     */
    public HistoryOrderReq(String orderType, int pageNum, int pageSize) {
        this.orderType = orderType;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }
}

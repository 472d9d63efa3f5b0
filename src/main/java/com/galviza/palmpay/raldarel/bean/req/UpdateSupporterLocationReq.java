/*
 * Holds an order number, coordinates and an int operationType; each reads 0 or null until set.
 */
package com.galviza.palmpay.raldarel.bean.req;

public class UpdateSupporterLocationReq {
    public String orderNo;
    public double longitude;
    public double latitude;
    public int operationType;
}

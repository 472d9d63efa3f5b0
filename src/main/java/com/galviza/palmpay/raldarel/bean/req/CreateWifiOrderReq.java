/*
 * A long amount and a routerId string, plain data with no methods.
 */
package com.galviza.palmpay.raldarel.bean.req;

public class CreateWifiOrderReq {

    public long amount;
    public String routerId;
}

/*
 * Pairs a long amount with a routerId string; it is plain data with no behaviour.
 */
package com.galviza.palmpay.raldarel.bean.req;

public class CreatePosDepositOrderReq {

    public long amount;
    public String routerId;
}

/*
 * Holds only an order number, with no other fields or behaviour.
 */
package com.galviza.palmpay.airtime.bean;

public class CardInfo
{
    public String orderNo;
}

/*
 * Pairs a currency with an amount, both kept as strings rather than numbers.
 */
package com.galviza.palmpay.airtime.bean;

public class RechargeAmount
{
    public String currency;

    public String amount;
}

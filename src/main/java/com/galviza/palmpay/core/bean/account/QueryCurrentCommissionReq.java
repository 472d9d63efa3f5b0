/*
 * Time range for a commission query, given as two long values, fromTime and toTime.
 */
package com.galviza.palmpay.core.bean.account;

public class QueryCurrentCommissionReq {

    public long fromTime;
    public long toTime;
}

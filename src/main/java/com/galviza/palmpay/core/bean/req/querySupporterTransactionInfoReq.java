/*
 * Time-range request whose one constructor sets both begin and end times as longs.
 */
package com.galviza.palmpay.core.bean.req;

public class querySupporterTransactionInfoReq {
    public long beginTime;
    public long endTime;

    public querySupporterTransactionInfoReq(long beginTime, long endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }
}

/*
 * Paged, time-bounded request for one member, sorted by orderBy; the boxed Boolean and Integer
 * fields may stay null.
 */
package com.galviza.palmpay.core.bean.req;

public class QueryClientDetailReq {

    public String memberId;
    public long beginTime;
    public long endTime;
    public String orderBy;
    public Boolean ascendingOrder; // true:升序 false:降序
    public Integer pageNum;
    public Integer pageSize;
}

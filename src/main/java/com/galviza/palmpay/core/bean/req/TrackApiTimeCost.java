package com.galviza.palmpay.core.bean.req;

/**
 * Elapsed time is resTime - reqTime in whatever unit both are recorded in. For example, 1200 -
 * 1000 gives 200.
 */
public class TrackApiTimeCost {

    public String orderId;// 流水号
    public long reqTime;// 请求时间
    public long resTime;// 返回时间
    public String reqUrl;// API地址
}

/*
 * Data holder for a points message with an amount, a remark, an order number and a creation time.
 */
package com.galviza.palmpay.core.bean.message;

public class PointMessageBean {

    public String title;
    public String nickName;
    public long amount;
    public String remark;
    public String orderNo;
    public long createTime;
}

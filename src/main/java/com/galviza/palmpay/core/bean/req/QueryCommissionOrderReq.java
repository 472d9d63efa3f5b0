/*
 * Request that names one commission order by its number and type, both as strings.
 */
package com.galviza.palmpay.core.bean.req;

public class QueryCommissionOrderReq {

    public String orderNo;
    public String orderType;
}

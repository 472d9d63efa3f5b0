package com.galviza.palmpay.core.bean.req;

/**
 * Query of an agent's transaction summary for one shop.
 */
public class QueryAgentTransactionCountReq {
    public String shopId;

    public QueryAgentTransactionCountReq(String shopId) {
        this.shopId = shopId;
    }
}

package com.galviza.palmpay.core.bean.req;

/**
 * Creates a collect order to be paid on the POS: the amount (cents), the shop and the network
 * type the terminal is on.
 */
public class CollectForPosReq {
    public String network;
    public long amount;
    public String shopId;

    public void setNetwork(String network) {
        this.network = network;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}

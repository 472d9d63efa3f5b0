/*
 * Holds a shop's ID and name with a list of code IDs, exposed through plain getters and setters.
 */
package com.galviza.palmpromoter.shop.bean.req;

import java.util.List;

public class BoundMultiQrcodeReq {

    public String shopId;
    public String shopName;
    public List<String> codeIdList;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public List<String> getCodeIdList() {
        return codeIdList;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * request.
     */
    public void setCodeIdList(List<String> codeIdList) {
        this.codeIdList = codeIdList;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

}

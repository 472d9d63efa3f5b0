/*
 * Request bean for one page of a shop's QR codes, filtered by binding status.
 */
package com.galviza.palmpromoter.shop.bean.req;

public class BoundQrcodeListReq {

    public String shopId;
    /**
     * Both paging fields stay 0 until their setters are called.
     */
    public int pageNum;
    public int pageSize;

    //2:unbind 3:bound
    public int status;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

package com.galviza.palmpay.teller.bean;

/**
 * One page of the user's favorite billers. A null categoryId asks for every category.
 */
public class GetFavoriteListReq {

    public String categoryId;
    public int pageNum;
    public int pageSize;

    public GetFavoriteListReq(String categoryId, int pageNum, int pageSize) {
        this.categoryId = categoryId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}

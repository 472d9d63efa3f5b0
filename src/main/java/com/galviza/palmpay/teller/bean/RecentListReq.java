package com.galviza.palmpay.teller.bean;

/**
 * Recent payments by category. Only the category fields that are set are asked for.
 */
public class RecentListReq {

    public String waterCategoryId;
    public String electricCategoryId;
    public String tvCategoryId;
    public String internetCategoryId;
    public String bundleCategoryId;
    public String insuranceCategoryId;
    public String bettingCategoryId;
}

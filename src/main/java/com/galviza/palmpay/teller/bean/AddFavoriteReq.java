package com.galviza.palmpay.teller.bean;

/**
 * Adds one payment item to the user's favorites. Filled from the item's bean, with the biller name
 * and customer field falling back to the picker's route extras.
 */
public class AddFavoriteReq {

    public String categoryId;
    public String categoryName;
    public String paymentItemName;
    public String paymentItemId;
    public String billerId;
    public String billerName;
    public String icon;
    public String customerField1;
    public long amount;
}

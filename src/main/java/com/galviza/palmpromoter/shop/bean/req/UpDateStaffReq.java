/*
 * Carries a staff update: shop ID, staff ID, an optional maximum amount and an accountControl int.
 */
package com.galviza.palmpromoter.shop.bean.req;

public class UpDateStaffReq {

    public String shopId;
    public String staffId;
    /**
     * This boxed Long stays null until setMaximunAmount runs, and unboxing a null result from the
     * getter into a long throws NullPointerException.
     */
    public Long maximunAmount;
    public int accountControl;

    public void setAccountControl(int accountControl) {
        this.accountControl = accountControl;
    }

    public int getAccountControl() {
        return accountControl;
    }

    /**
     * The setter takes a primitive long and autoboxes it, so it can never reset the field to null.
     */
    public void setMaximunAmount(long maximunAmount) {
        this.maximunAmount = maximunAmount;
    }

    public Long getMaximunAmount() {
        return maximunAmount;
    }

    public String getShopId() {
        return shopId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}

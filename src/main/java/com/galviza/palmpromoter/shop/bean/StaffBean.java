/*
 * Data model for one staff member tied to a shop. It holds the shop, staff, member and agent ids,
 * the name and phone, two image references, a long maximum amount and several int role and state
 * flags. All fields are public, and each one also has a getter and setter. The flags are plain
 * ints with no helper that interprets them, unlike ShopBean, whose isDefaultShop treats 1 as true.
 */
package com.galviza.palmpromoter.shop.bean;

public class StaffBean {
    public int getAccountControl() {
        return accountControl;
    }

    public void setAccountControl(int accountControl) {
        this.accountControl = accountControl;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getBoss() {
        return boss;
    }

    public void setBoss(int boss) {
        this.boss = boss;
    }

    public int getDefaultStore() {
        return defaultStore;
    }

    public void setDefaultStore(int defaultStore) {
        this.defaultStore = defaultStore;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getIdCaptureImage() {
        return idCaptureImage;
    }

    public void setIdCaptureImage(String idCaptureImage) {
        this.idCaptureImage = idCaptureImage;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getManager() {
        return manager;
    }

    public void setManager(int manager) {
        this.manager = manager;
    }

    public long getMaximunAmount() {
        return maximunAmount;
    }

    public void setMaximunAmount(long maximunAmount) {
        this.maximunAmount = maximunAmount;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSelfieImage() {
        return selfieImage;
    }

    public void setSelfieImage(String selfieImage) {
        this.selfieImage = selfieImage;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String shopId;
    public String phone;
    public String firstName;
    public String lastName;
    /**
     * Images are held only as string references, and this class neither loads nor checks them.
     */
    public String selfieImage;
    public String idCaptureImage;
    /**
     * Held as a long, so it can exceed the int range used by several other numeric fields here.
     */
    public long maximunAmount;
    public int accountControl;//账户控制权限
    /**
     * Here defaultStore is exposed as a raw int through getDefaultStore rather than as a boolean.
     */
    public int defaultStore;//默认店铺
    public int manager;//店铺管理员
    public int boss;
    public int available;
    public String agentId;//对应店铺的alloagentID
    public String shopName;
    public String memberId;
    public String staffId;


}

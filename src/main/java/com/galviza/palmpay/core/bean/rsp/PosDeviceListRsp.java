/*
 * Holds a response whose data is a list of device records, each a flat DataBean of strings, ints,
 * longs and one list of strings. Every field is public and also has a plain getter and setter, so
 * code that reads the field directly and code that uses an accessor see the same value. Nothing is
 * checked or converted. Numbers left unset read as 0, strings and the photo list read as null, and
 * a missing data list stays null rather than becoming empty. Code that loops over data must check
 * it for null first.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * The response adds only the data list, and no accessor here builds, sorts or filters it.
 */
public class PosDeviceListRsp extends CommonResult {

    /**
     * Stays null until a list is assigned, so a missing list and an empty list are two states that
     * readers must handle separately.
     */
    public List<DataBean> data;

    /**
     * Returns the stored list itself, so changes made through the returned list are seen by every
     * other holder of this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given list by reference without copying it. Passing null clears the data, and
     * later getData calls then return null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Describes one device entry. The class is static, so each element can be built on its own
     * without an outer response instance.
     */
    public static class DataBean {

        /**
         * Identifiers such as this one are kept as strings, so leading zeros and non-digit
         * characters survive unchanged, and no format check is made.
         */
        public String posSn;
        public String shopId;
        public String agentId;
        public String agentPhone;
        public String agentName;
        public String simCard;
        public String subscriberMatrix;
        public String routerId;
        public String dsPhone;
        public String dsName;
        public String posOwnerPhoto;
        public String posStatementPhoto;
        public String posTransactionPhoto;
        /**
         * processStatus holds a numeric code and processStatusStr holds separate text. Neither is
         * derived from the other here, so setting one leaves the other unchanged.
         */
        public int processStatus;
        /**
         * Times are plain longs with no unit conversion. An unset time reads as 0, which cannot be
         * told apart from a real value of 0.
         */
        public long createTime;
        public String processStatusStr;
        public String stateCode;
        public String stateName;
        public String areaCode;
        public String areaName;
        public String street;
        public String houseNo;
        public String address;
        public String manager;
        public String phone;
        public String merchantOrderNo;
        public String shopName;
        /**
         * examineTime, installTime and unbindTime are independent, and nothing here makes one come
         * after another.
         */
        public long examineTime;
        public String assigneeId;
        public String assigneeName;
        public String assigneePhone;
        public String paymentOrderNo;
        public long installTime;
        public long unbindTime;
        /**
         * Amounts here are ints, so the largest value they can hold is 2147483647. They are not
         * scaled or given a currency in this class.
         */
        public int refundAmount;
        public int orderAmount;
        /**
         * paymentStatus and routerStatus are raw int codes with no named constants in this class.
         * The default 0 looks the same as a status that was set to 0.
         */
        public int paymentStatus;
        public int routerStatus;
        public String wifiMac;
        public String wifiSn;
        /**
         * Each named photo field holds a single string, and any further photos go in posOtherPhoto
         * as a list.
         */
        public String photoFrontShop;
        public String photoPosterArea;
        public String photoCheckOut;
        public String photoDeployArea;
        public String memberId;
        public String comments;
        /**
         * This is the only collection inside an entry. It is null unless assigned, and its getter
         * and setter share the same list reference without copying.
         */
        public List<String> posOtherPhoto;
        public String merchantNo;

        /**
         * The getters below only return the public fields and add no null handling, so an absent
         * address comes back as null.
         */
        public String getAddress() {
            return address;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAgentPhone() {
            return agentPhone;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAssigneeId() {
            return assigneeId;
        }

        public String getAssigneeName() {
            return assigneeName;
        }

        public String getAssigneePhone() {
            return assigneePhone;
        }

        public String getComments() {
            return comments;
        }

        /**
         * Returns 0 for an entry whose creation time was never set, because long fields default to
         * 0.
         */
        public long getCreateTime() {
            return createTime;
        }

        public String getDsName() {
            return dsName;
        }

        public String getDsPhone() {
            return dsPhone;
        }

        public long getExamineTime() {
            return examineTime;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public long getInstallTime() {
            return installTime;
        }

        public String getManager() {
            return manager;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public String getMerchantOrderNo() {
            return merchantOrderNo;
        }

        /**
         * Returns the int exactly as stored, with no scaling or rounding.
         */
        public int getOrderAmount() {
            return orderAmount;
        }

        public String getPaymentOrderNo() {
            return paymentOrderNo;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhotoCheckOut() {
            return photoCheckOut;
        }

        public String getPhotoDeployArea() {
            return photoDeployArea;
        }

        public String getPhotoFrontShop() {
            return photoFrontShop;
        }

        public String getPhotoPosterArea() {
            return photoPosterArea;
        }

        /**
         * Returns the live list or null. A caller that adds to the returned list changes this
         * entry.
         */
        public List<String> getPosOtherPhoto() {
            return posOtherPhoto;
        }

        public String getPosOwnerPhoto() {
            return posOwnerPhoto;
        }

        public String getPosSn() {
            return posSn;
        }

        public String getPosStatementPhoto() {
            return posStatementPhoto;
        }

        public String getPosTransactionPhoto() {
            return posTransactionPhoto;
        }

        /**
         * Returns the raw code only. Any readable text for it must come from processStatusStr,
         * which this getter does not consult.
         */
        public int getProcessStatus() {
            return processStatus;
        }

        public String getProcessStatusStr() {
            return processStatusStr;
        }

        public int getRefundAmount() {
            return refundAmount;
        }

        public String getRouterId() {
            return routerId;
        }

        public int getRouterStatus() {
            return routerStatus;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSimCard() {
            return simCard;
        }

        public String getStateCode() {
            return stateCode;
        }

        public String getStateName() {
            return stateName;
        }

        public String getStreet() {
            return street;
        }

        public String getSubscriberMatrix() {
            return subscriberMatrix;
        }

        public long getUnbindTime() {
            return unbindTime;
        }

        public String getWifiMac() {
            return wifiMac;
        }

        public String getWifiSn() {
            return wifiSn;
        }

        /**
         * The setters assign directly with no checks, so null or empty strings are stored as
         * given.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setAgentPhone(String agentPhone) {
            this.agentPhone = agentPhone;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setAssigneeId(String assigneeId) {
            this.assigneeId = assigneeId;
        }

        public void setAssigneeName(String assigneeName) {
            this.assigneeName = assigneeName;
        }

        public void setAssigneePhone(String assigneePhone) {
            this.assigneePhone = assigneePhone;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDsName(String dsName) {
            this.dsName = dsName;
        }

        public void setDsPhone(String dsPhone) {
            this.dsPhone = dsPhone;
        }

        public void setExamineTime(long examineTime) {
            this.examineTime = examineTime;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public void setInstallTime(long installTime) {
            this.installTime = installTime;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public void setMerchantOrderNo(String merchantOrderNo) {
            this.merchantOrderNo = merchantOrderNo;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setPaymentOrderNo(String paymentOrderNo) {
            this.paymentOrderNo = paymentOrderNo;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhotoCheckOut(String photoCheckOut) {
            this.photoCheckOut = photoCheckOut;
        }

        public void setPhotoDeployArea(String photoDeployArea) {
            this.photoDeployArea = photoDeployArea;
        }

        public void setPhotoFrontShop(String photoFrontShop) {
            this.photoFrontShop = photoFrontShop;
        }

        public void setPhotoPosterArea(String photoPosterArea) {
            this.photoPosterArea = photoPosterArea;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up in this entry.
         */
        public void setPosOtherPhoto(List<String> posOtherPhoto) {
            this.posOtherPhoto = posOtherPhoto;
        }

        public void setPosOwnerPhoto(String posOwnerPhoto) {
            this.posOwnerPhoto = posOwnerPhoto;
        }

        public void setPosSn(String posSn) {
            this.posSn = posSn;
        }

        public void setPosStatementPhoto(String posStatementPhoto) {
            this.posStatementPhoto = posStatementPhoto;
        }

        public void setPosTransactionPhoto(String posTransactionPhoto) {
            this.posTransactionPhoto = posTransactionPhoto;
        }

        /**
         * Changing the code does not refresh processStatusStr. Set both when one changes, because
         * nothing here links them.
         */
        public void setProcessStatus(int processStatus) {
            this.processStatus = processStatus;
        }

        public void setProcessStatusStr(String processStatusStr) {
            this.processStatusStr = processStatusStr;
        }

        /**
         * Takes an int, so a caller holding a long amount must narrow it. Casting a value above
         * 2147483647 to int wraps it to a negative number.
         */
        public void setRefundAmount(int refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRouterId(String routerId) {
            this.routerId = routerId;
        }

        public void setRouterStatus(int routerStatus) {
            this.routerStatus = routerStatus;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setSimCard(String simCard) {
            this.simCard = simCard;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setSubscriberMatrix(String subscriberMatrix) {
            this.subscriberMatrix = subscriberMatrix;
        }

        /**
         * Writing 0 here gives the same state as never setting the field.
         */
        public void setUnbindTime(long unbindTime) {
            this.unbindTime = unbindTime;
        }

        public void setWifiMac(String wifiMac) {
            this.wifiMac = wifiMac;
        }

        public void setWifiSn(String wifiSn) {
            this.wifiSn = wifiSn;
        }
    }
}

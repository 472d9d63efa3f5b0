/*
 * Holds a response that extends CommonResult and carries a list of DataBean records, each holding
 * agent, assignee, address, shop, device, photo, status, time and order fields for one entry. Each
 * field is public and also has one getter and one setter, so direct access and the accessors read
 * and write the same storage. The class performs no validation or computation, and no field is
 * derived from another. Several names and status fields match PosApplyStateRsp.DataBean, but the
 * types are not linked by any shared code, and orderAmount is int here where that bean uses long.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class PosDepositListRsp extends CommonResult {

    /**
     * Shared by the public field and getData/setData. It is null until assigned, and because
     * setData keeps the reference it is given, later changes to that list object also show through
     * getData.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Uses the same photo, status and order field names as PosApplyStateRsp.DataBean but does not
     * implement Parcelable, so it has none of the writeToParcel/CREATOR pair that bean relies on.
     * Moving data between the two means copying fields one at a time.
     */
    public static class DataBean {

        public String address;
        public String agentId;
        public String agentName;
        public String agentPhone;
        public String areaCode;
        public String areaName;
        public String assigneeId;
        public String assigneeName;
        public String assigneePhone;
        public String comments;
        /**
         * createTime, examineTime, installTime and unbindTime are separate long values. None is
         * derived from another, and one that was never set reads as 0.
         */
        public long createTime;
        public String houseNo;
        public String manager;
        public String memberId;
        public String phone;
        public String photoCheckOut;
        public String photoDeployArea;
        public String photoFrontShop;
        public String photoPosterArea;
        /**
         * Kept by reference and replaceable through either the field or setPosOtherPhoto. Null
         * means no list at all, which is distinct from an empty list.
         */
        public List<String> posOtherPhoto;
        public String posOwnerPhoto;
        public String posStatementPhoto;
        public String posTransactionPhoto;
        /**
         * processStatus and routerStatus are plain ints with no checks. PosApplyStateRsp defines
         * constants for a field named routerStatus, but nothing in this class uses them, so any
         * value, including one outside 0 to 2, is stored as is.
         */
        public int processStatus;
        /**
         * processStatusStr is stored apart from processStatus and is not derived from it, so
         * updating one leaves the other unchanged.
         */
        public String processStatusStr;
        public String routerId;
        public int routerStatus;
        public String simCard;
        public String stateCode;
        public String stateName;
        public String street;
        public String subscriberMatrix;
        public long examineTime;
        public long installTime;
        public long unbindTime;
        /**
         * refundAmount and orderAmount are int, with a maximum of 2,147,483,647, while
         * PosApplyStateRsp.DataBean.orderAmount is long. Copying a long 3,000,000,000 into this
         * field needs an int cast and stores -1,294,967,296.
         */
        public int refundAmount;
        public String wifiSn;
        public String shopName;
        public String shopId;
        public String wifiMac;
        public String dsName;
        public String dsPhone;
        public int orderAmount;
        public String merchantOrderNo;
        public String merchantNo;
        public String paymentOrderNo;
        /**
         * paymentStatus is a plain int; the PAYMENT_* constants in PosApplyStateRsp are not
         * referenced here, so nothing limits it to 0 or 1.
         */
        public int paymentStatus;

        /**
         * Accessors appear in an order different from the field declarations. Each reads or writes
         * its field directly with no checks, so using the public field or its accessor is
         * interchangeable.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAgentPhone() {
            return agentPhone;
        }

        public void setAgentPhone(String agentPhone) {
            this.agentPhone = agentPhone;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAssigneeId() {
            return assigneeId;
        }

        public void setAssigneeId(String assigneeId) {
            this.assigneeId = assigneeId;
        }

        public String getAssigneeName() {
            return assigneeName;
        }

        public void setAssigneeName(String assigneeName) {
            this.assigneeName = assigneeName;
        }

        public String getAssigneePhone() {
            return assigneePhone;
        }

        public void setAssigneePhone(String assigneePhone) {
            this.assigneePhone = assigneePhone;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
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

        public String getPhotoCheckOut() {
            return photoCheckOut;
        }

        public void setPhotoCheckOut(String photoCheckOut) {
            this.photoCheckOut = photoCheckOut;
        }

        public String getPhotoDeployArea() {
            return photoDeployArea;
        }

        public void setPhotoDeployArea(String photoDeployArea) {
            this.photoDeployArea = photoDeployArea;
        }

        public String getPhotoFrontShop() {
            return photoFrontShop;
        }

        public void setPhotoFrontShop(String photoFrontShop) {
            this.photoFrontShop = photoFrontShop;
        }

        public String getPhotoPosterArea() {
            return photoPosterArea;
        }

        public void setPhotoPosterArea(String photoPosterArea) {
            this.photoPosterArea = photoPosterArea;
        }

        public List<String> getPosOtherPhoto() {
            return posOtherPhoto;
        }

        public void setPosOtherPhoto(List<String> posOtherPhoto) {
            this.posOtherPhoto = posOtherPhoto;
        }

        public String getPosOwnerPhoto() {
            return posOwnerPhoto;
        }

        public void setPosOwnerPhoto(String posOwnerPhoto) {
            this.posOwnerPhoto = posOwnerPhoto;
        }

        public String getPosStatementPhoto() {
            return posStatementPhoto;
        }

        public void setPosStatementPhoto(String posStatementPhoto) {
            this.posStatementPhoto = posStatementPhoto;
        }

        public String getPosTransactionPhoto() {
            return posTransactionPhoto;
        }

        public void setPosTransactionPhoto(String posTransactionPhoto) {
            this.posTransactionPhoto = posTransactionPhoto;
        }

        /**
         * Returns 0 when the status was never set, which is the same as a real status 0.
         */
        public int getProcessStatus() {
            return processStatus;
        }

        public void setProcessStatus(int processStatus) {
            this.processStatus = processStatus;
        }

        public String getProcessStatusStr() {
            return processStatusStr;
        }

        public void setProcessStatusStr(String processStatusStr) {
            this.processStatusStr = processStatusStr;
        }

        public String getRouterId() {
            return routerId;
        }

        public void setRouterId(String routerId) {
            this.routerId = routerId;
        }

        public int getRouterStatus() {
            return routerStatus;
        }

        public void setRouterStatus(int routerStatus) {
            this.routerStatus = routerStatus;
        }

        public String getSimCard() {
            return simCard;
        }

        public void setSimCard(String simCard) {
            this.simCard = simCard;
        }

        public String getStateCode() {
            return stateCode;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getSubscriberMatrix() {
            return subscriberMatrix;
        }

        public void setSubscriberMatrix(String subscriberMatrix) {
            this.subscriberMatrix = subscriberMatrix;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getWifiSn() {
            return wifiSn;
        }

        public void setWifiSn(String wifiSn) {
            this.wifiSn = wifiSn;
        }

        public String getWifiMac() {
            return wifiMac;
        }

        public void setWifiMac(String wifiMac) {
            this.wifiMac = wifiMac;
        }

        public String getDsName() {
            return dsName;
        }

        public void setDsName(String dsName) {
            this.dsName = dsName;
        }

        public String getDsPhone() {
            return dsPhone;
        }

        public void setDsPhone(String dsPhone) {
            this.dsPhone = dsPhone;
        }

        public long getExamineTime() {
            return examineTime;
        }

        public void setExamineTime(long examineTime) {
            this.examineTime = examineTime;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getMerchantOrderNo() {
            return merchantOrderNo;
        }

        public void setMerchantOrderNo(String merchantOrderNo) {
            this.merchantOrderNo = merchantOrderNo;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public String getPaymentOrderNo() {
            return paymentOrderNo;
        }

        public void setPaymentOrderNo(String paymentOrderNo) {
            this.paymentOrderNo = paymentOrderNo;
        }

        public long getInstallTime() {
            return installTime;
        }

        public void setInstallTime(long installTime) {
            this.installTime = installTime;
        }

        public long getUnbindTime() {
            return unbindTime;
        }

        public void setUnbindTime(long unbindTime) {
            this.unbindTime = unbindTime;
        }

        /**
         * Returns an int, so adding several refund amounts together in int arithmetic wraps to a
         * negative number once the total passes 2,147,483,647.
         */
        public int getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(int refundAmount) {
            this.refundAmount = refundAmount;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        /**
         * Last accessor. Like the rest of DataBean it defines no equals or hashCode, so list
         * lookups such as contains or indexOf on data match only the same instance, never an
         * equal-looking copy.
         */
        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }
    }
}

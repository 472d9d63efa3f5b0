/*
 * Response wrapper for a shop's performance: a total for the whole shop plus one
 * StaffPerformenceBean per staff member.
 */
package com.galviza.palmpromoter.shop.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * @Desc 查询业绩响应
 */
public class QueryPerformenceRsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public int totalAmount;
        public String shopId;
        /**
         * This list stays null unless it is filled, so code that loops over it must check it
         * first.
         */
        public List<StaffPerformenceBean> staffList;

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public List<StaffPerformenceBean> getStaffList() {
            return staffList;
        }

        public void setStaffList(List<StaffPerformenceBean> staffList) {
            this.staffList = staffList;
        }
    }
}

package com.galviza.palmpay.bean;

import com.galviza.palmpay.core.bean.CommonSelectItemInfo;

/**
 * One order status filter: the status code sent with the list request and the name shown in the
 * status dialog.
 */
public class OrderStatusTypeBean implements CommonSelectItemInfo {

    public int statusType;
    public String statusName;

    public OrderStatusTypeBean(int statusType, String statusName) {
        this.statusType = statusType;
        this.statusName = statusName;
    }

    @Override
    public String getId() {
        return String.valueOf(statusType);
    }

    @Override
    public String getName() {
        return statusName;
    }

    @Override
    public String getImgUrl() {
        return null;
    }
}

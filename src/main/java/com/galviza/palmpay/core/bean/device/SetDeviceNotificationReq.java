package com.galviza.palmpay.core.bean.device;

/**
 * receiveNotificationsFlag is 1 to receive notifications, 0 not to, as QueryDeviceRsp reads it.
 */
public class SetDeviceNotificationReq {
    public int receiveNotificationsFlag;

    public SetDeviceNotificationReq(boolean open) {
        this.receiveNotificationsFlag = open ? 1 : 0;
    }
}

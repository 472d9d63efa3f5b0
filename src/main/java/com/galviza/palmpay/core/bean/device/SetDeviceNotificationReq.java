package com.galviza.palmpay.core.bean.device;

/**
 * receiveNotificationsFlag is 0 to receive notifications, 1 not to, as QueryDeviceCallback reads it.
 */
public class SetDeviceNotificationReq {
    public int receiveNotificationsFlag;

    public SetDeviceNotificationReq(boolean open) {
        this.receiveNotificationsFlag = open ? 0 : 1;
    }
}

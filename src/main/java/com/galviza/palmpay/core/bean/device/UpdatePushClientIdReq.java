package com.galviza.palmpay.core.bean.device;

/**
 * Sent to updatePushClientId: the FCM token of this install, the device id and the advertising id.
 */
public class UpdatePushClientIdReq {
    public String fcmToken;
    public String imei;
    public String gaId;
}

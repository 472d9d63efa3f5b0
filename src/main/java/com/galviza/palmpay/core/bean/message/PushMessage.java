/*
 * Model of a received push message. It holds routing fields (app, member id, IMEI list, intent
 * action, link URL, title and an int type) and a nested Content with the business payload. Most
 * message-type codes are Strings, while the two int constants match the int type field by type.
 * The static array lists the codes that the existing comment marks as needing no notification-bar
 * entry.
 */
package com.galviza.palmpay.core.bean.message;

import java.util.List;

public class PushMessage {
    public static final String MESSAGE_APPLY_SUPPORTER_SUCCESS = "1419";
    public static final String MESSAGE_TYPE_BIND_POS_RESULT = "2009";
    public static final String MESSAGE_TYPE_CASH_IN = "1001";
    public static final String MESSAGE_TYPE_CASH_OUT = "1005";
    public static final String MESSAGE_TYPE_NOTIFICATIONS = "1600";
    public static final int MESSAGE_TYPE_NOTIFY_AND_PASS_THROUGH = 0;
    public static final String MESSAGE_TYPE_ORDER_STATUS_CHANGE = "3001";
    public static final String MESSAGE_TYPE_P2P_CASH_IN_CUSTOMER_SYS_CANCELLED = "1416";
    public static final String MESSAGE_TYPE_P2P_CASH_IN_ORDER = "1400";
    public static final String MESSAGE_TYPE_P2P_CASH_IN_ORDER_CANCEL = "1412";
    public static final String MESSAGE_TYPE_P2P_CASH_IN_SUPPORTER_SYS_CANCELLED = "1414";
    public static final String MESSAGE_TYPE_P2P_CASH_OUT_CUSTOMER_CONFIRM = "1409";
    public static final String MESSAGE_TYPE_P2P_CASH_OUT_CUSTOMER_SYS_CANCELLED = "1417";
    public static final String MESSAGE_TYPE_P2P_CASH_OUT_ORDER = "1401";
    public static final String MESSAGE_TYPE_P2P_CASH_OUT_SUPPORTER_SYS_CANCELLED = "1415";
    public static final String MESSAGE_TYPE_P2P_CUSTOMER_CASH_IN_CANCEL_OK = "1410";
    public static final String MESSAGE_TYPE_P2P_CUSTOMER_CASH_IN_SCAN_OK = "2000";
    public static final String MESSAGE_TYPE_P2P_CUSTOMER_CASH_OUT_CANCEL_OK = "1411";
    public static final String MESSAGE_TYPE_P2P_CUSTOMER_CASH_OUT_SCAN_OK = "2001";
    public static final String MESSAGE_TYPE_P2P_CUSTOMER_PAY_OK = "1406";
    public static final String MESSAGE_TYPE_P2P_CUSTOMER_REAL_TIME_CASH_IN_COMPLETE = "1421";
    public static final String MESSAGE_TYPE_P2P_CUSTOMER_REAL_TIME_CASH_OUT_COMPLETE = "1422";
    public static final String MESSAGE_TYPE_P2P_CUSTOMER_REAL_TIME_CASH_OUT_SCAN_OK = "2004";
    public static final String MESSAGE_TYPE_P2P_SUPPORT_REAL_TIME_CASH_IN_COMPLETE = "1423";
    public static final String MESSAGE_TYPE_P2P_SUPPORT_REAL_TIME_CASH_OUT_COMPLETE = "1424";
    public static final String MESSAGE_TYPE_PARTNER_RECEIVE_MONEY_BYQRCODE = "2006";

    public static final int MESSAGE_TYPE_PASS_THROUGH = 1;
    public static final String MESSAGE_TYPE_QRCODE_COLLECT = "1007";
    public static final String MESSAGE_TYPE_REQUEST_CONTACT = "1700";
    /**
     * The four literals equal the codes of MESSAGE_TYPE_P2P_CUSTOMER_CASH_IN_SCAN_OK,
     * CASH_OUT_SCAN_OK, REAL_TIME_CASH_OUT_SCAN_OK and BIND_POS_RESULT. The array is static but
     * not final, so both its reference and its elements can be replaced at runtime. Membership
     * checks must scan it with equals, since codes read from a message are separate String
     * instances.
     */
    public static String[] DontShowNotificationTypes = {"2000", "2001", "2004", "2009", MESSAGE_TYPE_ORDER_STATUS_CHANGE, MESSAGE_TYPE_PARTNER_RECEIVE_MONEY_BYQRCODE};// 这些消息不需要显示通知栏
    public String app;
    public Content content;
    public List<String> imeis;
    public String intentAction;
    public String linkUrl;
    public String memberId;
    public String title;
    /**
     * An int, unlike the string codes, so by type it pairs with
     * MESSAGE_TYPE_NOTIFY_AND_PASS_THROUGH (0) and MESSAGE_TYPE_PASS_THROUGH (1).
     */
    public int type;

    /**
     * Has the same messageType, transType, transScene, noticeMsg and businessInfo fields as
     * MsgContentBean, plus a silence flag.
     */
    public static class Content {
        public String businessInfo;
        public String messageType;
        public String noticeMsg;
        public boolean silence;
        public String transScene;
        public String transType;
    }


}

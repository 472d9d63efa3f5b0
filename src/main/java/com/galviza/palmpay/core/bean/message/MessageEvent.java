/*
 * Event object that pairs an integer type with an optional text and an optional untyped payload.
 * The constants name the event types. A sender builds it with a type, or a type and a text, and
 * attaches any object afterwards through setEventObj, because neither constructor takes one.
 * Receivers tell events apart only by eventType, so two constants with the same value reach the
 * same handling.
 */
package com.galviza.palmpay.core.bean.message;

public class MessageEvent {
    public static final int ADD_LINK_ACCOUNT_SUCCESS_SEND_CARD_INFO = 3;
    public static final int AIR_TIME_PAY_IN_BILL_DETAIL_PAGE_SUCCESS = 5;
    public static final int EVENT_ADD_NEW_BANK_CARD = 275;
    public static final int EVENT_CHANG_SHOP_OWNER_FINISH = 288;
    public static final int EVENT_DELETE_SHOP_SUCCESS = 9;
    public static final int EVENT_EDIT_STAFF_SUCCESS = 280;
    public static final int EVENT_FUND_ADD_BANK_ACCOUNT = 281;
    public static final int EVENT_NOTIFICATION_ARRIVE = 273;
    public static final int EVENT_PERMISSION_UPDATE = 4370;
    public static final int EVENT_QUERY_SHOP_SUCCESS = 17;
    public static final int EVENT_SELECTED_SHOP_CHANGED = 18;
    public static final int EVENT_SHOW_OR_HIDE_BALANCE = 4369;
    public static final int EVENT_UPDATE_SHOP_SUCCESS = 16;
    public static final int EVENT_UPDATE_STAFF_SUCCESS = 279;
    public static final int EVENT_USER_LEVEL_UPDATE = 4371;
    public static final int LINK_ACCOUNT_SUCCESS = 2;
    public static final int OPEN_ACCOUNT_SUCCESS = 1;
    /**
     * Has the same value, 18, as EVENT_SELECTED_SHOP_CHANGED, so eventType alone cannot separate
     * the two events.
     */
    public static final int PAY_AIRTIME_BY_LOAN_FINISH = 18;
    public static final int PAY_AIR_TIME_FINISH = 6;
    public static final int PAY_FUND_FINISH = 7;
    public static final int PAY_WITHDRAW_FINISH = 8;
    public static final int USER_INFO_CHANGED = 4;
    /**
     * Has the same value, 16, as EVENT_UPDATE_SHOP_SUCCESS, so a receiver checking only eventType
     * handles both identically.
     */
    public static final int WITHDRAW_START_RECHECK_PAY = 16;
    public String eventContent;
    /**
     * Untyped payload, so the receiver must cast it to whatever type the sender stored.
     */
    public Object eventObj;
    public int eventType;

    /**
     * Delegates to the two-argument constructor with a null text; eventObj also stays null until
     * it is set.
     */
    public MessageEvent(int eventType) {
        this(eventType, null);
    }

    public String getEventContent() {
        return this.eventContent;
    }

    public Object getEventObj() {
        return this.eventObj;
    }

    public int getEventType() {
        return this.eventType;
    }

    public void setEventObj(Object eventObj) {
        this.eventObj = eventObj;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public MessageEvent(int eventType, String eventContent) {
        this.eventType = eventType;
        this.eventContent = eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }
}

/*
 * Holds one notification as plain mutable data. It carries display text, an image address, a link
 * address, a receive time, the owning member id and a country code, plus two boolean flags for
 * deleted and read state. Each of its ten fields is public and also has a matching getter and
 * setter, so callers may use either form and both see the same value. It is the value type that
 * NotificationDao inserts, updates, deletes and lists by member id.
 */
package com.galviza.palmpay.core.db.entity;

public class NotificationBean {
    /**
     * Integer identity that starts at 0, and nothing in this class changes it except setId.
     */
    public int id;
    /**
     * 通知标题
     */
    public String title;
    /**
     * 第一层内容文字
     */
    public String contentText;
    /**
     * 第一层的图片链接地址
     */
    public String contentTextUrl;
    /**
     * 第一层点击跳转链接地址
     */
    public String linkUrl;
    /**
     * 第一层通知时间
     */
    public String receiveTime;
    /**
     * 是否删除某个通知消息,true表示删除
     */
    public boolean hasBeenDeleted;
    /**
     * Null until set, unlike User.memberId, which starts as an empty string.
     */
    public String memberId;
    /**
     * 标记是否已读（主要针对本地数据库）
     */
    public boolean hasBeenRead = false;

    /**
     * Country code string, null until set; no getter here substitutes a default.
     */
    public String countryCode;

    public String getContentText() {
        return contentText;
    }

    public String getContentTextUrl() {
        return contentTextUrl;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasBeenDeleted() {
        return hasBeenDeleted;
    }

    public boolean isHasBeenRead() {
        return hasBeenRead;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setContentTextUrl(String contentTextUrl) {
        this.contentTextUrl = contentTextUrl;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setHasBeenDeleted(boolean hasBeenDeleted) {
        this.hasBeenDeleted = hasBeenDeleted;
    }

    public void setHasBeenRead(boolean hasBeenRead) {
        this.hasBeenRead = hasBeenRead;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMemberId(String memberId){
        this.memberId = memberId;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

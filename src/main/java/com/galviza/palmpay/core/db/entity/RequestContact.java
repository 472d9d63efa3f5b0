/*
 * Holds one contact entry that links a member (memberId) to another member (contactsMemberId). It
 * also carries phone, names, request source, favourite and friend markers and three long
 * timestamps. Every one of its twelve fields is public and also has a getter and setter, so both
 * access paths read and write the same value. It is the record that RequestContactDao inserts,
 * updates, deletes and lists by member id.
 */
package com.galviza.palmpay.core.db.entity;

public class RequestContact {
    public String contactsMemberId;
    public String memberId;
    public String phone;
    public String fullName;
    /**
     * 手机联系人昵称
     */
    public String alias;
    /**
     * expireTime, createTime and updateTime are longs that default to 0, and this class fixes no
     * unit for them.
     */
    public long expireTime;
    public String requestSource;
    /**
     * Stored as a String, unlike the boolean isFriend, so getIsFavourite can return null and
     * callers must compare text rather than test a flag.
     */
    public String isFavourite;
    public boolean isFriend;

    public String getAlias() {
        return alias;
    }

    public String getContactsMemberId() {
        return contactsMemberId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public long getUpdateTime() {
        return updateTime;
    }


    /**
     * These fields are declared after the getters that read them, which Java allows because field
     * position does not affect method access, so moving these lines changes nothing.
     */
    public long createTime;
    public long updateTime;

    public String photoPath;

    public boolean isFriend() {
        return isFriend;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
    public void setContactsMemberId(String contactsMemberId) {
        this.contactsMemberId = contactsMemberId;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Assigns the field without this., which works because the parameter is named friend and so
     * does not shadow the field isFriend.
     */
    public void setFriend(boolean friend) {
        isFriend = friend;
    }
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}

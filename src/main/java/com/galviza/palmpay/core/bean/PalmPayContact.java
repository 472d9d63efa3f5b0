/*
 * Holds one contact as Serializable public fields with plain accessors, so it can be stored or
 * passed as a whole. The three-argument constructor puts the name into both alias and fullName and
 * keeps the favourite type only in its string form. The no-argument constructor leaves every field
 * at its default.
 */
package com.galviza.palmpay.core.bean;

import java.io.Serializable;

public class PalmPayContact implements Serializable{
    public PalmPayContact() { }

    /**
     * For example, (name N, phone p, 1) gives alias and fullName N and isFavourite "1", while the
     * int favouriteType field stays 0.
     */
    public PalmPayContact(String name , String phone, int favouriteType) {
        this.alias = name;
        this.fullName = name;
        this.phone = phone;
        this.isFavourite = String.valueOf(favouriteType);
    }

    public String alias;
    public String fullName;
    public String phone;
    public boolean isFriend;
    public String contactsMemberId;
    /**
     * A String, not a boolean or int; it holds whatever text was set, such as "1" from the
     * constructor.
     */
    public String isFavourite;
    public String photoPath;
    public int favouriteType;
    public boolean isRequstSent;
    public String requestSource;

    public String getAlias() {
        return alias;
    }

    public String getContactsMemberId() {
        return contactsMemberId;
    }

    public int getFavouriteType() {
        return favouriteType;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIsFavourite() {
        return isFavourite;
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

    public boolean isFriend() {
        return isFriend;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setContactsMemberId(String contactsMemberId) {
        this.contactsMemberId = contactsMemberId;
    }

    public void setFavouriteType(int favouriteType) {
        this.favouriteType = favouriteType;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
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
}

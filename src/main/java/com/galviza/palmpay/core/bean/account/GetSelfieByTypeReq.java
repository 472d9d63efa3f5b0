/*
 * Request naming a memberId and a photoType, with a getter and setter for each.
 */
package com.galviza.palmpay.core.bean.account;

public class GetSelfieByTypeReq {
    /**
     * photoType takes one of these three string codes, but the setter does not restrict it to
     * them.
     */
    public static final String TYPE_AVATAR = "1";
    public static final String TYPE_SELFIE = "2";
    public static final String TYPE_ID = "3";

    public String memberId;
    public String photoType;

    public String getMemberId() {
        return memberId;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }
}

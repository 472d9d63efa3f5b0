/*
 * Request of a photo URL, a photo type and a member id; photoType uses the same three codes as
 * GetSelfieByTypeReq.
 */
package com.galviza.palmpay.core.bean.account;

/**
 * 上传用户图片
 */
public class UserPhotoReq {
    public static final String TYPE_AVATAR = "1";
    public static final String TYPE_SELFIE = "2";
    public static final String TYPE_ID = "3";

    public String photoUrl;
    public String photoType;
    public String memberId;

}

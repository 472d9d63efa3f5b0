/*
 * Request of eight strings: identity name and id, email, origin country, occupation, type and two
 * photo paths.
 */
package com.galviza.palmpay.core.bean.account;

public class UpgradeGhanaLevelReq {

    public String identityName;
    public String identityId;
    public String email;
    public String originCountry;
    public String selfiePhotoPath;
    public String photoPath;
    public String occupation;
    public String type;

}

/*
 * Holds identity, contact, address, business and photo-path strings, two int codes and a
 * latitude/longitude pair. When serialized with Gson, mobileNo2 uses the key "registerNumber". As
 * a Parcelable, writeToParcel and the Parcel constructor move every field in one shared order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.galviza.palmpay.raldarel.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ApplySupporterReq implements Parcelable {

    public String campaignCode;
    public String inviterCode;
    public String recruiteCode;
    /**
     * Gson reads and writes this field as "registerNumber"; the Java name mobileNo2 does not
     * appear in the JSON.
     */
    @SerializedName("registerNumber")
    public String mobileNo2;
    public String businessDevCode;
    public int title;
    public String idNum;
    public String idType;
    public int gender;
    public String photoPath;
    public String idCardPhotoPath;
    public String contractPhotoPath;
    public String proofAddressPhotoPath;
    public String homeAddress;
    public String email;
    public String emergencyContactName;
    public String emergencyContactPhone;
    public String landmark;
    public String houseNo;
    public String street;
    public String businessType;
    public String tradeAddress;
    public String tradeAddressTitle;
    public String outletsNumber;
    public String agreementUrl;
    public String areaCode;
    public String stateCode;
    public String businessStateCode;
    public String businessAreaCode;
    public String businessRegisterNumber;
    public String taxNumber;
    public String businessAddress;
    /**
     * Primitive doubles default to 0.0 when never set, so an unset position reads as 0,0.
     */
    public double latitude;
    public double longitude;

    /**
     * Written out because declaring the Parcel constructor removes Java's implicit no-argument
     * one; fields start as null, 0 or 0.0.
     */
    public ApplySupporterReq() {
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in this fixed order, unrelated to declaration order, with no tags. Parcel
        // data is positional, so a field added or moved here must change at the same position in
        // the Parcel constructor, or later values land in the wrong fields.
        dest.writeString(this.agreementUrl);
        dest.writeString(this.areaCode);
        dest.writeString(this.businessAddress);
        dest.writeString(this.businessAreaCode);
        dest.writeString(this.businessRegisterNumber);
        dest.writeString(this.businessStateCode);
        dest.writeString(this.email);
        dest.writeString(this.emergencyContactName);
        dest.writeString(this.emergencyContactPhone);
        // gender and title go through writeInt and must come back through readInt; mixing types
        // shifts every later read.
        dest.writeInt(this.gender);
        dest.writeString(this.homeAddress);
        dest.writeString(this.idCardPhotoPath);
        dest.writeString(this.idNum);
        dest.writeString(this.idType);
        dest.writeString(this.outletsNumber);
        dest.writeString(this.photoPath);
        dest.writeString(this.proofAddressPhotoPath);
        dest.writeString(this.mobileNo2);
        dest.writeString(this.stateCode);
        dest.writeString(this.taxNumber);
        dest.writeInt(this.title);
        dest.writeString(this.campaignCode);
        dest.writeString(this.inviterCode);
        dest.writeString(this.recruiteCode);
        dest.writeString(this.contractPhotoPath);
        dest.writeString(this.businessType);
        dest.writeString(this.houseNo);
        dest.writeString(this.street);
        dest.writeString(this.landmark);
        dest.writeString(this.tradeAddress);
        dest.writeString(this.tradeAddressTitle);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.businessDevCode);
    }

    public ApplySupporterReq(Parcel in) {
        // Reads stay in lockstep with writeToParcel: the first readString yields agreementUrl only
        // because it was written first, and null strings come back as null.
        this.agreementUrl = in.readString();
        this.areaCode = in.readString();
        this.businessAddress = in.readString();
        this.businessAreaCode = in.readString();
        this.businessRegisterNumber = in.readString();
        this.businessStateCode = in.readString();
        this.email = in.readString();
        this.emergencyContactName = in.readString();
        this.emergencyContactPhone = in.readString();
        this.gender = in.readInt();
        this.homeAddress = in.readString();
        this.idCardPhotoPath = in.readString();
        this.idNum = in.readString();
        this.idType = in.readString();
        this.outletsNumber = in.readString();
        this.photoPath = in.readString();
        this.proofAddressPhotoPath = in.readString();
        this.mobileNo2 = in.readString();
        this.stateCode = in.readString();
        this.taxNumber = in.readString();
        this.title = in.readInt();
        this.campaignCode = in.readString();
        this.inviterCode = in.readString();
        this.recruiteCode = in.readString();
        this.contractPhotoPath = in.readString();
        this.businessType = in.readString();
        this.houseNo = in.readString();
        this.street = in.readString();
        this.landmark = in.readString();
        this.tradeAddress = in.readString();
        this.tradeAddressTitle = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.businessDevCode = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object, and createFromParcel hands
     * the parcel to the reading constructor.
     */
    public static final Creator<ApplySupporterReq> CREATOR = new Creator<ApplySupporterReq>() {
        @Override
        public ApplySupporterReq createFromParcel(Parcel source) {
            return new ApplySupporterReq(source);
        }

        @Override
        public ApplySupporterReq[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new ApplySupporterReq[size];
        }
    };
}

/*
 * Decoded reply of querySupporterApplicationState: the inherited CommonResult status plus one
 * DataBean with the application's personal, business, identity-document and approval fields. The
 * outer constants name the approval codes stored in DataBean.approveStatus. DataBean implements
 * Android's Parcelable so it can travel inside an Intent or Bundle. writeToParcel and the Parcel
 * constructor are a matched pair that must write and read the same fields in the same order and
 * types. CREATOR hands that constructor to Android when a bean is rebuilt from a parcel.
 */
package com.galviza.palmpay.raldarel.bean.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.palmpay.core.bean.CommonResult;

public class SupporterApplicationStateRsp extends CommonResult {

    /**
     * Equals the initial value of DataBean.approveStatus, so a bean whose status was never filled
     * in reads as NOT_SUBMIT; the other three codes match the comment on that field.
     */
    public static final int NOT_SUBMIT = -1;
    public static final int STATE_APPROVING = 0;
    public static final int STATE_REJECTED = 9997;
    public static final int STATE_PASS = 9999;

    /**
     * Null until assigned. Only this nested bean is Parcelable, not the outer response class.
     */
    public DataBean data;

    /**
     * Every declared field, approveStatus and comments included, is written and read back by the
     * parcel methods, so a bean survives a round trip intact. A new field must be added to both
     * writeToParcel and the Parcel constructor at the same position.
     */
    public static class DataBean implements Parcelable {

        public String memberId;
        public String agentId;
        public String email;
        public String photoPath;
        public int gender;
        public String emergencyContactPhone;
        public String emergencyContactName;
        public String campaignCode;
        public String recruiteCode;
        public String areaCode;
        public String areaName;
        public String stateCode;
        public String stateName;
        public String houseNo;
        public String homeAddress;
        public String businessAddress;
        public String registerNumber;
        public String taxNumber;
        public String outletsNumber;
        public String businessType;
        public String street;
        public String landmark;
        public String businessStateCode;
        public String businessStateName;
        public String businessAreaCode;
        public String businessAreaName;
        public int title;
        public String agreementUrl;
        public String businessDevCode;
        public String businessRegisterNumber;
        public String idType;
        public String idNum;
        public String idCardPhotoPath;
        public String contractPhotoPath;
        public String proofAddressPhotoPath;
        public int agentLevel;
        public String inviterCode;
        /** 审核状态：0-审核中，9997-审核拒绝，9999-审核通过 */
        public int approveStatus = -1;
        public String comments;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.agentId);
            dest.writeInt(this.approveStatus);
            dest.writeInt(this.gender);
            dest.writeString(this.agreementUrl);
            dest.writeString(this.areaCode);
            dest.writeString(this.areaName);
            dest.writeString(this.comments);
            dest.writeString(this.emergencyContactName);
            dest.writeString(this.emergencyContactPhone);
            dest.writeString(this.homeAddress);
            dest.writeString(this.memberId);
            dest.writeString(this.photoPath);
            dest.writeString(this.stateCode);
            dest.writeString(this.stateName);
            dest.writeString(this.businessAddress);
            dest.writeString(this.businessAreaCode);
            dest.writeString(this.businessAreaName);
            dest.writeString(this.businessRegisterNumber);
            dest.writeString(this.businessStateCode);
            dest.writeString(this.businessStateName);
            dest.writeString(this.email);
            dest.writeString(this.idCardPhotoPath);
            dest.writeString(this.idNum);
            dest.writeString(this.idType);
            dest.writeString(this.outletsNumber);
            dest.writeString(this.proofAddressPhotoPath);
            dest.writeString(this.registerNumber);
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
            dest.writeString(this.businessDevCode);
            dest.writeInt(this.agentLevel);
        }

        /**
         * Leaves every field at its Java default, except approveStatus, which starts at -1
         * (NOT_SUBMIT).
         */
        public DataBean() {
        }

        /**
         * Mirrors writeToParcel read for read. Each readString or readInt consumes the next value
         * in the stream, so this order must track that method exactly.
         */
        public DataBean(Parcel in) {
            this.agentId = in.readString();
            this.approveStatus = in.readInt();
            this.gender = in.readInt();
            this.agreementUrl = in.readString();
            this.areaCode = in.readString();
            this.areaName = in.readString();
            this.comments = in.readString();
            this.emergencyContactName = in.readString();
            this.emergencyContactPhone = in.readString();
            this.homeAddress = in.readString();
            this.memberId = in.readString();
            this.photoPath = in.readString();
            this.stateCode = in.readString();
            this.stateName = in.readString();
            this.businessAddress = in.readString();
            this.businessAreaCode = in.readString();
            this.businessAreaName = in.readString();
            this.businessRegisterNumber = in.readString();
            this.businessStateCode = in.readString();
            this.businessStateName = in.readString();
            this.email = in.readString();
            this.idCardPhotoPath = in.readString();
            this.idNum = in.readString();
            this.idType = in.readString();
            this.outletsNumber = in.readString();
            this.proofAddressPhotoPath = in.readString();
            this.registerNumber = in.readString();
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
            this.businessDevCode = in.readString();
            this.agentLevel = in.readInt();
        }

        /**
         * Android looks up a public static field named CREATOR to rebuild Parcelable objects;
         * createFromParcel simply delegates to the Parcel constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}

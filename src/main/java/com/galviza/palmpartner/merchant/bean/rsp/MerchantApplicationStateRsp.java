/*
 * Response describing a merchant application. The outer class holds six state codes and a data
 * object. The nested DataBean carries the submitted bank, registration, address and business
 * details, plus review results: application time, approval status, approval time and message. Only
 * DataBean is Parcelable, so handing the result to another Android component means parcelling the
 * data object, not the response. The DataBean Parcel constructor and writeToParcel share one field
 * order that differs from the declaration order.
 */
package com.galviza.palmpartner.merchant.bean.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.palmpay.core.bean.CommonResult;

public class MerchantApplicationStateRsp extends CommonResult {
    /**
     * State codes are the strings "0" to "5", not ints, so they must be compared with equals; this
     * class does not read them itself.
     */
    public static final String STATE_INIT = "0";
    public static final String STATE_REVIEWING = "1";
    public static final String STATE_REVIEW_PASSED = "2";
    public static final String STATE_WAIT_FOR_BANK_ACCOUNT_VERIFY = "3";
    public static final String STATE_FAILED = "4";
    public static final String STATE_COMPLETED = "5";

    public DataBean data;

    public static class DataBean implements Parcelable{

        public String bankCode;
        public String bankName;
        public String bankAccountNo;
        public String bankAccountName;

        public String cacNo;
        public String taxIdentificationNo;

        public String state;
        public String stateCode;
        public String area;
        public String areaCode;
        public String streetOrRoadOrLane;
        public String busStopOrLandmark;
        public String businessHouseNo;
        public String proofAddressPhotoPath;
        public String emailAddress;
        public double latitude;
        public double longitude;
        public String businessOwnerId;
        public String outletsNo;
        public String merchantName;
        public String businessNature;
        public String businessContactNo;

        public String compaignCode;
        public long applicationTime;
        public String approvedStatus;
        public long approvedTime;

        public String agreementUrl;


        public String approvedMsg;

        public String businessDevCode;

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so
         * this explicit one keeps new DataBean() available.
         */
        public DataBean(){

        }
        /**
         * Reads in the same order writeToParcel writes: applicationTime as a long, then
         * approvedStatus, then approvedTime as a long. After those come mostly alphabetical
         * Strings, with the two coordinate doubles in between and three fields appended at the
         * end. Swapping any two reads of different types misaligns every value after them.
         */
        public DataBean(Parcel in) {
            applicationTime = in.readLong();
            approvedStatus = in.readString();
            approvedTime = in.readLong();
            agreementUrl = in.readString();
            area = in.readString();
            areaCode = in.readString();
            bankAccountName = in.readString();
            bankAccountNo = in.readString();
            bankCode = in.readString();
            bankName = in.readString();
            busStopOrLandmark = in.readString();
            businessContactNo = in.readString();
            businessHouseNo = in.readString();
            businessNature = in.readString();
            businessOwnerId = in.readString();
            cacNo = in.readString();
            compaignCode = in.readString();
            emailAddress = in.readString();
            // Coordinates are primitive doubles, so an unset location travels as 0.0 rather than
            // null.
            latitude = in.readDouble();
            longitude = in.readDouble();
            merchantName = in.readString();
            outletsNo = in.readString();
            state = in.readString();
            stateCode = in.readString();
            streetOrRoadOrLane = in.readString();
            taxIdentificationNo = in.readString();
            // These last three sit outside the alphabetical run; new fields have to go at the same
            // position in both methods.
            approvedMsg = in.readString();
            businessDevCode = in.readString();
            proofAddressPhotoPath = in.readString();
        }

        /**
         * Static CREATOR that Android uses to rebuild DataBean instances; newArray returns an
         * array of null slots.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is ignored; the sequence here is the format the Parcel constructor expects, so
         * edit both methods together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(applicationTime);
            dest.writeString(approvedStatus);
            dest.writeLong(approvedTime);
            dest.writeString(agreementUrl);
            dest.writeString(area);
            dest.writeString(areaCode);
            dest.writeString(bankAccountName);
            dest.writeString(bankAccountNo);
            dest.writeString(bankCode);
            dest.writeString(bankName);
            dest.writeString(busStopOrLandmark);
            dest.writeString(businessContactNo);
            dest.writeString(businessHouseNo);
            dest.writeString(businessNature);
            dest.writeString(businessOwnerId);
            dest.writeString(cacNo);
            dest.writeString(compaignCode);
            dest.writeString(emailAddress);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
            dest.writeString(merchantName);
            dest.writeString(outletsNo);
            dest.writeString(state);
            dest.writeString(stateCode);
            dest.writeString(streetOrRoadOrLane);
            dest.writeString(taxIdentificationNo);
            dest.writeString(approvedMsg);
            dest.writeString(businessDevCode);
            dest.writeString(proofAddressPhotoPath);
        }
    }
}

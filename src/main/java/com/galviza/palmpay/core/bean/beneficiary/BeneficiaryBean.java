/*
 * Beneficiary record with account, bank, name, phone and member fields, reachable both as public
 * fields and through getters and setters. It implements Parcelable so it can move between Android
 * components. writeToParcel and the Parcel constructor handle all fourteen fields in one fixed
 * order. The middle-name getter turns null or empty into an empty string, while every other getter
 * returns its field unchanged.
 */
package com.galviza.palmpay.core.bean.beneficiary;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BeneficiaryBean implements Parcelable {

    /**
     * These type codes are strings rather than ints, so compare them with equals; their texts are
     * "1", "2" and "3".
     */
    public static final String TYPE_BANK = "2";
    public static final String TYPE_PALMPAY_ACCOUNT = "1";
    public static final String TYPE_PHONE = "3";

    public String accountNumber;
    public String bank;
    public String bankCode;
    public String benefitName;
    public String benefitType;
    public String fullName;
    public int id;
    public String memberId;
    public String nickname;
    public String phone;
    public String recipientFirstName;
    public String recipientLastName;
    public String recipientMiddleName;
    /**
     * bankUrl has no getter or setter; it is set through the public field and kept when the object
     * is parcelled.
     */
    public String bankUrl;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBank() {
        return bank;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBenefitName() {
        return benefitName;
    }

    public String getBenefitType() {
        return benefitType;
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getRecipientFirstName() {
        return recipientFirstName;
    }

    public String getRecipientLastName() {
        return recipientLastName;
    }

    public String getRecipientMiddleName() {
        // TextUtils.isEmpty is true for both null and "", so both return "". For example, a null
        // middle name yields "", and joining it with the first and last names adds no literal
        // "null".
        if(TextUtils.isEmpty(recipientMiddleName)){
            return "";
        }
        return recipientMiddleName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBenefitName(String benefitName) {
        this.benefitName = benefitName;
    }

    public void setBenefitType(String benefitType) {
        this.benefitType = benefitType;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecipientFirstName(String recipientFirstName) {
        this.recipientFirstName = recipientFirstName;
    }

    public void setRecipientLastName(String recipientLastName) {
        this.recipientLastName = recipientLastName;
    }

    public void setRecipientMiddleName(String recipientMiddleName) {
        this.recipientMiddleName = recipientMiddleName;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is six strings, then the int id, then seven strings. The Parcel constructor
        // must read in exactly this order, because a parcel stores no field names and one mismatch
        // shifts every later value.
        dest.writeString(this.accountNumber);
        dest.writeString(this.bank);
        dest.writeString(this.bankCode);
        dest.writeString(this.benefitName);
        dest.writeString(this.benefitType);
        dest.writeString(this.fullName);
        dest.writeInt(this.id);
        dest.writeString(this.memberId);
        dest.writeString(this.nickname);
        dest.writeString(this.phone);
        dest.writeString(this.recipientFirstName);
        dest.writeString(this.recipientLastName);
        // This writes the raw field rather than getRecipientMiddleName, so a null middle name is
        // still null after unparcelling.
        dest.writeString(this.recipientMiddleName);
        dest.writeString(this.bankUrl);
    }

    /**
     * No-arg constructor for plain creation; id starts at 0 and every string starts as null.
     */
    public BeneficiaryBean() {
    }

    /**
     * Reads in the same sequence writeToParcel uses. A new field must be added at the same
     * position in both methods.
     */
    public BeneficiaryBean(Parcel in) {
        this.accountNumber = in.readString();
        this.bank = in.readString();
        this.bankCode = in.readString();
        this.benefitName = in.readString();
        this.benefitType = in.readString();
        this.fullName = in.readString();
        this.id = in.readInt();
        this.memberId = in.readString();
        this.nickname = in.readString();
        this.phone = in.readString();
        this.recipientFirstName = in.readString();
        this.recipientLastName = in.readString();
        this.recipientMiddleName = in.readString();
        this.bankUrl = in.readString();
    }

    /**
     * Android uses this factory to recreate instances from a parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<BeneficiaryBean> CREATOR = new Parcelable.Creator<BeneficiaryBean>() {
        @Override
        public BeneficiaryBean createFromParcel(Parcel source) {
            return new BeneficiaryBean(source);
        }

        @Override
        public BeneficiaryBean[] newArray(int size) {
            return new BeneficiaryBean[size];
        }
    };
}

/*
 * Holds one bank card or bank account record and lets Android components pass it as a Parcelable.
 * writeToParcel and the Parcel constructor carry all 22 fields, and CREATOR hands each parcel to
 * that constructor. Parcels are read by position, so both methods must keep the same field order
 * and types. That order differs from the declaration order, so edits must follow the write
 * sequence, not the field list.
 */
package com.galviza.palmpay.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行卡信息
 */
public class BankCardInfo extends BaseData implements Parcelable {
    public String token;//银行卡令牌
    public String bankCode;
    public String bankName;
    public String bankAccountNo;
    public String userName;
    public String bankUrl;
    public String remark;
    public String cardNo;
    public String cvv;
    public String cardType;
    public String accessBank;
    public String countryCode;
    public String currency;
    public String expiryMonth;
    public String expiryYear;
    public String memberId;
    public int payeeAccountType;
    public String accountId;
    public int defaultCard;
    public String phone;
    public String accountType;

    /**
     * Starts at 0 for new instances and travels through parcels as the last int.
     */
    public int isNewAdded = 0;

    public BankCardInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * This order is the parcel format: 17 strings, then defaultCard and payeeAccountType as ints,
     * then phone and accountType, then isNewAdded. A new field must go in at the same position
     * here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accessBank);
        dest.writeString(this.cardNo);
        dest.writeString(this.bankAccountNo);
        dest.writeString(this.cardType);
        dest.writeString(this.countryCode);
        dest.writeString(this.currency);
        dest.writeString(this.cvv);
        dest.writeString(this.expiryMonth);
        dest.writeString(this.expiryYear);
        dest.writeString(this.memberId);
        dest.writeString(this.remark);
        dest.writeString(this.token);
        dest.writeString(this.accountId);
        dest.writeString(this.userName);
        dest.writeString(this.bankCode);
        dest.writeString(this.bankName);
        dest.writeString(this.bankUrl);
        dest.writeInt(this.defaultCard);
        dest.writeInt(this.payeeAccountType);
        dest.writeString(this.phone);
        dest.writeString(this.accountType);
        dest.writeInt(this.isNewAdded);
    }

    /**
     * Reads in exactly the order writeToParcel writes; one mismatch shifts every later value into
     * the wrong field or the wrong type.
     */
    public BankCardInfo(Parcel in) {
        this.accessBank = in.readString();
        this.cardNo = in.readString();
        this.bankAccountNo = in.readString();
        this.cardType = in.readString();
        this.countryCode = in.readString();
        this.currency = in.readString();
        this.cvv = in.readString();
        this.expiryMonth = in.readString();
        this.expiryYear = in.readString();
        this.memberId = in.readString();
        this.remark = in.readString();
        this.token = in.readString();
        this.accountId = in.readString();
        this.userName = in.readString();
        this.bankCode = in.readString();
        this.bankName = in.readString();
        this.bankUrl = in.readString();
        this.defaultCard = in.readInt();
        this.payeeAccountType = in.readInt();
        this.phone = in.readString();
        this.accountType = in.readString();
        this.isNewAdded = in.readInt();
    }

    /**
     * Lets Android's parcel readers rebuild instances through the Parcel constructor; newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<BankCardInfo> CREATOR = new Parcelable.Creator<BankCardInfo>() {
        @Override
        public BankCardInfo createFromParcel(Parcel source) {
            return new BankCardInfo(source);
        }

        @Override
        public BankCardInfo[] newArray(int size) {
            return new BankCardInfo[size];
        }
    };
}

/*
 * Per-country bank entry that supplies spinner display text and can travel as a Parcelable. Its
 * five strings and one int are written and read back in one fixed order.
 */
package com.galviza.palmpay.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.palmpay.custom_view.interfac.SpinnerData;

/**
 * 各个国家的银行信息
 */
public class BankInfo extends BaseData implements SpinnerData, Parcelable {
    public String bankCode;
    public String bankName;
    public String bankUrl;
    public String bgUrl;
    public String countryCode;
    public int mmo;


    /**
     * The spinner label is the bank name, so a null bankName gives a null label.
     */
    @Override
    public String getName() {
        return bankName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel order is bankCode, bankName, bankUrl, bgUrl, countryCode, then mmo as an int. The
     * Parcel constructor reads the same sequence, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankCode);
        dest.writeString(this.bankName);
        dest.writeString(this.bankUrl);
        dest.writeString(this.bgUrl);
        dest.writeString(this.countryCode);
        dest.writeInt(this.mmo);
    }

    public BankInfo() {
    }

    public BankInfo(Parcel in) {
        this.bankCode = in.readString();
        this.bankName = in.readString();
        this.bankUrl = in.readString();
        this.bgUrl = in.readString();
        this.countryCode = in.readString();
        this.mmo = in.readInt();
    }

    public static final Parcelable.Creator<BankInfo> CREATOR = new Parcelable.Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel source) {
            return new BankInfo(source);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };
}

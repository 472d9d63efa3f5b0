/*
 * Holds one biller payment item and carries it between components as a Parcelable. writeToParcel
 * and the Parcel constructor handle the fields in one fixed sequence, and CREATOR rebuilds the
 * object from that sequence. myFavorite is set locally and is carried in the parcel along with the
 * other fields.
 */
package com.galviza.palmpay.teller.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentItemBean implements Parcelable{

    public long amount;
    public long minAmount;
    public String billerId;
    public String billerName;
    public String categoryId;
    public int isAmountFixed;
    public String paymentItemName;
    public int id;
    public String categoryName;
    public String customerField1;
    public String paymentItemId;
    public String institutionLogo;

    /** 本地添加的字段，表示是否为我的收藏 */
    public boolean myFavorite;

    /**
     * Builds a fixture with fixed sample values; fields it does not set stay at their defaults (0,
     * null or false).
     */
    public static PaymentItemBean buildTest(){
        PaymentItemBean bean = new PaymentItemBean();
        bean.amount = 100;
        bean.billerId = "billerId";
        bean.billerName = "billerName";
        bean.categoryId = "2";
        bean.isAmountFixed = 0;
        bean.paymentItemName = "paymentItemName";
        return bean;
    }

    /**
     * Needed explicitly because declaring the Parcel constructor removes the default one.
     */
    public PaymentItemBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.amount);
        dest.writeLong(this.minAmount);
        dest.writeString(this.billerId);
        dest.writeString(this.billerName);
        dest.writeString(this.categoryId);
        dest.writeInt(this.isAmountFixed);
        // Writes the boolean as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (this.myFavorite ? 1 : 0));
        dest.writeString(this.paymentItemName);
        dest.writeInt(this.id);
        dest.writeString(this.categoryName);
        dest.writeString(this.customerField1);
        dest.writeString(this.paymentItemId);
        dest.writeString(this.institutionLogo);
    }

    /**
     * Must read in exactly the order writeToParcel writes, so a new field has to go in the same
     * position in both methods, or later values are read into the wrong fields.
     */
    public PaymentItemBean(Parcel in) {
        this.amount = in.readLong();
        this.minAmount = in.readLong();
        this.billerId = in.readString();
        this.billerName = in.readString();
        this.categoryId = in.readString();
        this.isAmountFixed = in.readInt();
        this.myFavorite = in.readByte() != 0;
        this.paymentItemName = in.readString();
        this.id = in.readInt();
        this.categoryName = in.readString();
        this.customerField1 = in.readString();
        this.paymentItemId = in.readString();
        this.institutionLogo = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PaymentItemBean> CREATOR = new Parcelable.Creator<PaymentItemBean>() {
        @Override
        public PaymentItemBean createFromParcel(Parcel source) {
            return new PaymentItemBean(source);
        }

        @Override
        public PaymentItemBean[] newArray(int size) {
            return new PaymentItemBean[size];
        }
    };
}

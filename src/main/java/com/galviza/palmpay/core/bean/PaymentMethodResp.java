/*
 * Carries a response listing the ways a member can pay, each a Parcelable PaymentMethod that can
 * be passed between Android components. PaymentMethod defines two separate numberings: PAY_TYPE_*
 * for its payType field, and PAYMENT_TYPE_*. Its equality depends on payType, comparing balance
 * entries by accountId and bank entries by cardNo. writeToParcel and the Parcel constructor must
 * move the same fields in the same order, and CREATOR wires that constructor into Android's
 * unparceling.
 */
package com.galviza.palmpay.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaymentMethodResp extends CommonResult {

    public static class PaymentMethod implements Parcelable{
        /**
         * 判断是否可以回访的标志
         */
        public static final int UNREUSEABLE = 0;
        public static final int FLAG_REUSEABLE = 1;

        /**
         * payType
         */
        public static final int PAY_TYPE_BALANCE = 1;
        public static final int PAY_TYPE_BANK = 2;
        public static final int PAY_TYPE_POINT = 3;
        public static final int PAY_TYPE_BANK_ACCOUNT = 7;
        public static final int PAY_TYPE_MOBILE_WALLET = 11;
        public static final int PAY_TYPE_PARTNER_BALANCE = 15;
        public static final int PAY_TYPE_POS = 19;


        /**
         * A numbering separate from PAY_TYPE_*: only balance (1) and POS (19) share values. Bank
         * is 2 as a payType but 5 or 12 here, and bank account is 7 versus 6, so the two sets must
         * not be mixed.
         */
        public static final int PAYMENT_TYPE_BALANCE = 1;
        public static final int PAYMENT_TYPE_BANK = 5;
        public static final int PAYMENT_TYPE_BANK_2 = 12;
        public static final int PAYMENT_TYPE_ELECTRONIC_WALLET = 8;
        public static final int PAYMENT_TYPE_BANK_ACCOUNT = 6;
        public static final int PAYMENT_TYPE_ELECTRONIC_WALLET_2 = 13;
        public static final int PAYMENT_TYPE_POS = 19;

        public String accountId;//balance id
        public int accountStatus;
        public long availableBalance;
        public String cardNo;
        public String cardType;
        public String countryCode;
        public String currency;
        public String cvv;
        public String expiryMonth;
        public String expiryYear;
        public String memberId;
        public String partnerAccNo;
        public String partnerBankCode;
        public String remark;
        public long reservedBalance;
        public int senderAccountType;
        public String token;
        public long unclearedBalance;
        public int payType;
        public int reUseable;// 0: unreusable, 1: reusable
        public String bankCode;
        public String bankName;

        public String bankAccountNo;
        /**
         * Defaults to 0 for a new instance; a copy read from a Parcel keeps whatever value was
         * written.
         */
        public int isNewAdded = 0;
        public String bankUrl;
        public PaymentMethod() {

        }

        @Override
        public boolean equals(Object obj) {
            // Two methods are equal only if they have the same payType, and then only for balance
            // and bank: balance compares accountId, and bank compares cardNo. Every other payType
            // compares unequal to everything.
            if(obj instanceof PaymentMethod) {
                PaymentMethod paymentMethod = (PaymentMethod) obj;
                if(paymentMethod.payType == payType) {
                    switch (payType){
                        case PAY_TYPE_BALANCE:
                            return accountId.equals(paymentMethod.accountId);
                        case PAY_TYPE_BANK:
                            return cardNo.equals(paymentMethod.cardNo);
                        default:return false;
                    }
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mirrors equals: balance and bank hash from payType and their key. For example,
            // payType 1 with a null accountId gives 31 * 1 + 0 = 31. Other types use identity
            // hashes, which is consistent with their never being equal.
            switch (payType){
                case PAY_TYPE_BALANCE:
                    return 31 * payType + (accountId == null ? 0 : accountId.hashCode());
                case PAY_TYPE_BANK:
                    return 31 * payType + (cardNo == null ? 0 : cardNo.hashCode());
                default:return super.hashCode();
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each field's position in this sequence is part of the format, and the Parcel
            // constructor reads the fields back in exactly this order.
            dest.writeString(this.accountId);
            dest.writeInt(this.accountStatus);
            dest.writeLong(this.availableBalance);
            dest.writeString(this.cardNo);
            dest.writeString(this.cardType);
            dest.writeString(this.countryCode);
            dest.writeString(this.currency);
            dest.writeString(this.cvv);
            dest.writeString(this.expiryMonth);
            dest.writeString(this.expiryYear);
            dest.writeString(this.memberId);
            dest.writeString(this.partnerAccNo);
            dest.writeString(this.partnerBankCode);
            dest.writeString(this.remark);
            dest.writeLong(this.reservedBalance);
            dest.writeInt(this.senderAccountType);
            dest.writeString(this.token);
            dest.writeLong(this.unclearedBalance);
            dest.writeInt(this.payType);
            dest.writeInt(this.reUseable);
            dest.writeString(this.bankCode);
            dest.writeString(this.bankAccountNo);
            dest.writeInt(this.isNewAdded);
        }

        /**
         * Must stay in step with writeToParcel: reading one field out of order makes every later
         * value come from the wrong position.
         */
        public PaymentMethod(Parcel in) {
            this.accountId = in.readString();
            this.accountStatus = in.readInt();
            this.availableBalance = in.readLong();
            this.cardNo = in.readString();
            this.cardType = in.readString();
            this.countryCode = in.readString();
            this.currency = in.readString();
            this.cvv = in.readString();
            this.expiryMonth = in.readString();
            this.expiryYear = in.readString();
            this.memberId = in.readString();
            this.partnerAccNo = in.readString();
            this.partnerBankCode = in.readString();
            this.remark = in.readString();
            this.reservedBalance = in.readLong();
            this.senderAccountType = in.readInt();
            this.token = in.readString();
            this.unclearedBalance = in.readLong();
            this.payType = in.readInt();
            this.reUseable = in.readInt();
            this.bankCode = in.readString();
            this.bankAccountNo = in.readString();
            this.isNewAdded = in.readInt();
        }

        public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
            @Override
            public PaymentMethod createFromParcel(Parcel source) {
                return new PaymentMethod(source);
            }

            @Override
            public PaymentMethod[] newArray(int size) {
                return new PaymentMethod[size];
            }
        };
    }

    /**
     * Null until set, not an empty list.
     */
    public List<PaymentMethod> data;
}

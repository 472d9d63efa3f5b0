/*
 * The loan object both comes back from the server and passes between Android screens as a
 * Parcelable. writeToParcel and the Parcel constructor handle the seven fields in the same order
 * and with the same types, strings and longs interleaved, because a Parcel is read back by
 * position. CREATOR is the hook Android uses to rebuild the object from a Parcel.
 */
package com.galviza.palmpay.core.bean.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * The Easybuy loan found for a phone number. The loan travels between screens in a Parcel.
 */
public class EasybuyLoanResp extends CommonResult {

    public EasybuyLoan data;

    public EasybuyLoan getData() {
        return data;
    }

    public static class EasybuyLoan implements Parcelable {

        public String phone;
        public String firstName;
        public String lastName;
        public long totalAmount;
        public long currentDueAmount;
        public String repaymentCode;
        public String reference;

        public String getPhone() {
            return phone;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public long getTotalAmount() {
            return totalAmount;
        }

        public long getCurrentDueAmount() {
            return currentDueAmount;
        }

        public String getRepaymentCode() {
            return repaymentCode;
        }

        public String getReference() {
            return reference;
        }

        /**
         * Leaves every field at its default: the strings null and both amounts 0.
         */
        public EasybuyLoan() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        public EasybuyLoan(Parcel in) {
            phone = in.readString();
            firstName = in.readString();
            lastName = in.readString();
            totalAmount = in.readLong();
            currentDueAmount = in.readLong();
            repaymentCode = in.readString();
            reference = in.readString();
        }

        /**
         * The Parcel constructor mirrors this fixed order. A new field has to go in at the same
         * position in both methods, or every later field is read from the wrong slot.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(phone);
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeLong(totalAmount);
            dest.writeLong(currentDueAmount);
            dest.writeString(repaymentCode);
            dest.writeString(reference);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }

        public static final Creator<EasybuyLoan> CREATOR = new Creator<EasybuyLoan>() {
            @Override
            public EasybuyLoan createFromParcel(Parcel source) {
                return new EasybuyLoan(source);
            }

            @Override
            public EasybuyLoan[] newArray(int size) {
                // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
                return new EasybuyLoan[size];
            }
        };
    }
}

/*
 * Holds a loan calculation result as a CommonResult subclass whose single payload, a DataBean of
 * amounts, times, identifiers and contract HTML, can pass between Android components as a
 * Parcelable. The outer writeToParcel hands data to Parcel.writeParcelable, which records its
 * class and calls DataBean.writeToParcel. The Parcel constructor reads it back through
 * readParcelable with DataBean's class loader, and each CREATOR lets the platform rebuild
 * instances. A Parcel stores values by position, not by name, so DataBean's write method and its
 * Parcel constructor must keep the same field order and types.
 */
package com.galviza.palmpay.core.bean.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.palmpay.core.bean.CommonResult;

public class LoanAirCalculateRsp extends CommonResult implements Parcelable {

    /**
     * Starts as an empty DataBean, so getData is non-null on a new instance; setData or the Parcel
     * constructor can replace it, including with null.
     */
    public DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public LoanAirCalculateRsp() {
    }

    /**
     * Mutable payload with public fields plus matching getters and setters; numeric fields read as
     * 0 and strings as null until assigned.
     */
    public static class DataBean implements Parcelable{
        public long actualTotalAmount;
        public String cc;
        public String contractHtml;
        public long deadline;
        public int interest;
        public String orderId;
        public long orderTime;
        public String phoneNumber;
        public String productType;
        public int totalAmountDue;
        public long valueOfLoan;
        public int loanSpan;

        /**
         * 实际到手的金额
         */
        public long getActualTotalAmount() {
            return actualTotalAmount;
        }

        public void setActualTotalAmount(long actualTotalAmount) {
            this.actualTotalAmount = actualTotalAmount;
        }

        public String getCc() {
            return cc;
        }

        public void setCc(String cc) {
            this.cc = cc;
        }

        public String getContractHtml() {
            return contractHtml;
        }

        public void setContractHtml(String contractHtml) {
            this.contractHtml = contractHtml;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public int getInterest() {
            return interest;
        }

        public void setInterest(int interest) {
            this.interest = interest;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public int getTotalAmountDue() {
            return totalAmountDue;
        }

        public void setTotalAmountDue(int totalAmountDue) {
            this.totalAmountDue = totalAmountDue;
        }

        public long getValueOfLoan() {
            return valueOfLoan;
        }

        public void setValueOfLoan(long valueOfLoan) {
            this.valueOfLoan = valueOfLoan;
        }

        public int getLoanSpan() {
            return loanSpan;
        }

        public void setLoanSpan(int loanSpan) {
            this.loanSpan = loanSpan;
        }

        /**
         * Returns 0 because no field is a file descriptor, so there are no special contents to
         * report.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all twelve fields in a fixed order that the Parcel constructor reads back one for
         * one. actualTotalAmount goes last even though it is declared first, so a new field must
         * be appended at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cc);
            dest.writeString(this.contractHtml);
            dest.writeLong(this.deadline);
            dest.writeInt(this.interest);
            dest.writeString(this.orderId);
            dest.writeLong(this.orderTime);
            dest.writeString(this.phoneNumber);
            dest.writeString(this.productType);
            dest.writeInt(this.totalAmountDue);
            dest.writeLong(this.valueOfLoan);
            dest.writeInt(this.loanSpan);
            dest.writeLong(this.actualTotalAmount);
        }

        public DataBean() {
        }

        /**
         * Reads in exactly the write order; swapping, for example, the deadline and interest reads
         * would misread both and shift every later value.
         */
        public DataBean(Parcel in) {
            this.cc = in.readString();
            this.contractHtml = in.readString();
            this.deadline = in.readLong();
            this.interest = in.readInt();
            this.orderId = in.readString();
            this.orderTime = in.readLong();
            this.phoneNumber = in.readString();
            this.productType = in.readString();
            this.totalAmountDue = in.readInt();
            this.valueOfLoan = in.readLong();
            this.loanSpan = in.readInt();
            this.actualTotalAmount = in.readLong();
        }

        /**
         * Used by readParcelable to rebuild a DataBean; newArray supplies typed arrays for array
         * reads.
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes flags through so DataBean is written in the same context; a null data is written as a
     * null marker, which the Parcel constructor reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    /**
     * readParcelable needs DataBean's class loader to find its CREATOR; the result replaces the
     * default DataBean from the field initializer.
     */
    public LoanAirCalculateRsp(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Lets the platform rebuild the whole response from a Parcel through the constructor above.
     */
    public static final Parcelable.Creator<LoanAirCalculateRsp> CREATOR = new Parcelable.Creator<LoanAirCalculateRsp>() {
        @Override
        public LoanAirCalculateRsp createFromParcel(Parcel source) {
            return new LoanAirCalculateRsp(source);
        }

        @Override
        public LoanAirCalculateRsp[] newArray(int size) {
            return new LoanAirCalculateRsp[size];
        }
    };
}

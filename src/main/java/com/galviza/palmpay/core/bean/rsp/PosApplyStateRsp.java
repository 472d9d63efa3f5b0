/*
 * Carries the state of one POS application. Its constants give the numeric codes for the
 * risk-review status and the payment status. DataBean holds the fields and implements Parcelable
 * so it can travel in an Android Parcel. writeToParcel and the Parcel constructor form a pair that
 * must write and read the same fourteen values in the same order.
 */
package com.galviza.palmpay.core.bean.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class PosApplyStateRsp extends CommonResult {
    /**
     * 风控审核状态,0:待审批,1:已审批,2:已拒绝
     */
    public static final int CHECKING = 0;
    public static final int CHECK_PASS = 1;
    public static final int CHECK_NOT_PASS = 2;
    /**
     * 付款状态,0:未付款,1:已付款
     */
    public static final int PAYMENT_NOT_PAY = 0;
    public static final int PAYMENT_PAYED = 1;

    public DataBean data;

    public static class DataBean implements Parcelable {
        public String merchantOrderNo;
        public String merchantNo;
        public int paymentStatus; // 付款状态,0:未付款,1:已付款
        public int routerStatus; // 风控审核状态,0:待审批,1:已审批,2:已拒绝
        public String processStatusStr;
        public String paymentOrderNo;
        public int processStatus;//状态
        public String posOwnerPhoto;//业主
        public String posStatementPhoto;//对帐单
        public String posTransactionPhoto;//路由消费
        public String routerId;//风控人ID
        public String assigneeId;//分配给
        public List<String> posOtherPhoto;//其他
        public long orderAmount;// 服务费

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order differs from the declaration order and is the Parcel layout. A new field
         * has to be added here and at the same position in the Parcel constructor, or every later
         * read shifts, for example reading a String where an int was written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.posOwnerPhoto);
            dest.writeString(this.posStatementPhoto);
            dest.writeString(this.posTransactionPhoto);
            dest.writeInt(this.processStatus);
            dest.writeString(this.processStatusStr);
            // A null list is written as a marker that createStringArrayList turns back into null,
            // not into an empty list.
            dest.writeStringList(this.posOtherPhoto);
            dest.writeString(this.assigneeId);
            dest.writeInt(this.paymentStatus);
            dest.writeInt(this.routerStatus);
            dest.writeString(this.routerId);
            dest.writeLong(this.orderAmount);
            dest.writeString(this.merchantNo);
            dest.writeString(this.merchantOrderNo);
            dest.writeString(this.paymentOrderNo);
        }


        public DataBean() {
        }

        public DataBean(Parcel in) {
            this.posOwnerPhoto = in.readString();
            this.posStatementPhoto = in.readString();
            this.posTransactionPhoto = in.readString();
            this.processStatus = in.readInt();
            this.processStatusStr = in.readString();
            this.posOtherPhoto = in.createStringArrayList();
            this.assigneeId = in.readString();
            this.paymentStatus = in.readInt();
            this.routerStatus = in.readInt();
            this.routerId = in.readString();
            this.orderAmount = in.readLong();
            this.merchantNo = in.readString();
            this.merchantOrderNo = in.readString();
            this.paymentOrderNo = in.readString();
        }

        /**
         * Static field through which Android rebuilds DataBean instances from a Parcel; newArray
         * returns an array of the given size filled with nulls.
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

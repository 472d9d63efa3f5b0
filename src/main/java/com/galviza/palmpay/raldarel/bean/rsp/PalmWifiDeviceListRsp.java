/*
 * Holds a list of device records whose DataBean implements Parcelable, so a record can be passed
 * through an Android Parcel. writeToParcel and the Parcel constructor must move the same eleven
 * fields, with the same order and types; CREATOR rebuilds records through that constructor.
 */
package com.galviza.palmpay.raldarel.bean.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class PalmWifiDeviceListRsp extends CommonResult {
    public List<DataBean> data;

    public static class DataBean implements Parcelable {
        public long createTime;

        public long installTime;
        public long unbindTime;
        public long orderAmount;

        public String paymentOrderNo;
        public String shopName;
        public String simCard;
        public String wifiMac;
        public String wifiSn;
        public String processStatusStr;// 状态
        public int processStatus;


        /**
         * Writes four longs, then six strings, then one int. A new field must go both here and in
         * DataBean(Parcel) at the same position, or every later read shifts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.createTime);
            dest.writeLong(this.installTime);
            dest.writeLong(this.unbindTime);
            dest.writeLong(this.orderAmount);
            dest.writeString(this.paymentOrderNo);
            dest.writeString(this.shopName);
            dest.writeString(this.simCard);
            dest.writeString(this.wifiMac);
            dest.writeString(this.wifiSn);
            dest.writeString(this.processStatusStr);
            dest.writeInt(this.processStatus);
        }

        public DataBean() {
        }

        /**
         * Reads the values back in write order; reading a string where a long was written would
         * corrupt every field after it.
         */
        public DataBean(Parcel in) {
            this.createTime = in.readLong();
            this.installTime = in.readLong();
            this.unbindTime = in.readLong();
            this.orderAmount = in.readLong();
            this.paymentOrderNo = in.readString();
            this.shopName = in.readString();
            this.simCard = in.readString();
            this.wifiMac = in.readString();
            this.wifiSn = in.readString();
            this.processStatusStr = in.readString();
            this.processStatus = in.readInt();
        }

        /**
         * 0 means no special objects, such as file descriptors, are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this to recreate records; newArray returns an array of nulls of the
         * given size.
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

/*
 * Holds a CommonResult plus one DataBean that Android can pass between components by writing it to
 * a Parcel and rebuilding it field by field.
 */
package com.galviza.palmpay.core.bean.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.palmpay.core.bean.CommonResult;

public class ParsePromoterBdCodeRsp extends CommonResult {
    public DataBean data;

    public static class DataBean implements Parcelable {

        public String assigneeId;//代取者id
        public long createTime;
        public String memberId;
        /**
         * An unset stauts reads 0, which is the same as the normal code.
         */
        public int stauts;//0正常，1同代取者иd，2不存在代取者
        public long updateTime;
        public String valueId;
        public String phone;// 经销商的手机号

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
         * field in one without the other shifts every later value.
         */
        public DataBean(Parcel in) {
            assigneeId = in.readString();
            createTime = in.readLong();
            memberId = in.readString();
            stauts = in.readInt();
            updateTime = in.readLong();
            valueId = in.readString();
            phone = in.readString();
        }

        /**
         * This constructor is needed because declaring the Parcel constructor removes Java's
         * implicit no-argument one.
         */
        public DataBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(assigneeId);
            dest.writeLong(createTime);
            dest.writeString(memberId);
            dest.writeInt(stauts);
            dest.writeLong(updateTime);
            dest.writeString(valueId);
            dest.writeString(phone);
        }

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Android looks up this static CREATOR to rebuild DataBean instances, singly or as arrays,
         * from a Parcel.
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
    }
}

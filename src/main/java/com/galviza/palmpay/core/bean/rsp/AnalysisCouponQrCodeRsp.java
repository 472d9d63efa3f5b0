/*
 * Response to analysing a coupon QR code: CommonResult plus a DataBean with the coupon's ids,
 * code, name, validity times, event, commission, owner details and image URL. DataBean implements
 * Parcelable so it can be passed in an Android Parcel. writeToParcel writes seventeen fields, the
 * Parcel constructor reads them back in the same order, and CREATOR links the two. Any field added
 * to DataBean must go into both at the same position, or every later value is read into the wrong
 * field.
 */
package com.galviza.palmpay.core.bean.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.palmpay.core.bean.CommonResult;

public class AnalysisCouponQrCodeRsp extends CommonResult{

    /**
     * Only DataBean is parcelable; the outer response does not implement Parcelable.
     */
    public DataBean data;

    /*
        "activityId": "a4fa7d7eb8704a8390e451b856e9735a", 活动id
        "assigneId": "fac431cd881142fabe22a98a69957c80", 会员id
        "couponCode": "500003494072",                    优惠券编码
        "couponName": "test9999",                        优惠券名称
        "couponId": 306,                                 优惠券id
        "beginTime": 1516258708000,                      优惠券发行开始时间
        "endTime": 1516944000000                         优惠券发行结束时间
        "eventId": "",                                   活动id
        "eventName": "",                                 活动名称
        "commission": 1500                               总佣金
        "memberId": "fac431cd881142fabe22a98a69957c80"   会员id
        "valueId": ""                                    活动优惠券领券id
        "actCouponUrl": ""                               优惠券海报图
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        public String activityId;
        public String assigneeId;
        public String couponCode;
        public String couponName;
        /**
         * Declared right after couponName, but in the parcel order couponId comes after endTime.
         */
        public long couponId;
        public long beginTime;
        public long endTime;
        public String eventId;
        public String eventName;
        public int commission;
        public String memberId;
        public String valueId;
        public String actCouponUrl;
        /** 优惠券来源
         * 1、便利店 2、餐厅 3、酒店 4、年卡 5、航空 6、大活动
         */
        public String sourceType;
        /** 券所有人头像 **/
        public String owerHeadUrl;
        /** 券所有人姓名 **/
        public String owerName;
        /** 券所有人手机号,用于查询并解析是否存在我们系统 **/
        public String owerPhone;

        /**
         * The no-argument constructor leaves every field at its default, meaning null strings and
         * zero numbers.
         */
        public DataBean() {
        }

        /**
         * Reads the fields in the exact order writeToParcel wrote them. That order differs from
         * the declaration order: beginTime, commission, endTime and couponId follow couponName.
         */
        public DataBean(Parcel in) {
            activityId = in.readString();
            assigneeId = in.readString();
            couponCode = in.readString();
            couponName = in.readString();
            beginTime = in.readLong();
            // This readInt must pair with writeInt for commission; swapping it for a readLong
            // would misalign every field after it.
            commission = in.readInt();
            endTime = in.readLong();
            couponId = in.readLong();
            eventId = in.readString();
            eventName = in.readString();
            memberId = in.readString();
            valueId = in.readString();
            actCouponUrl = in.readString();
            sourceType = in.readString();
            owerHeadUrl = in.readString();
            owerName = in.readString();
            owerPhone = in.readString();
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes each field once. Strings may be null, because Parcel.writeString accepts null and
         * readString returns it as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(activityId);
            dest.writeString(assigneeId);
            dest.writeString(couponCode);
            dest.writeString(couponName);
            dest.writeLong(beginTime);
            dest.writeInt(commission);
            dest.writeLong(endTime);
            dest.writeLong(couponId);
            dest.writeString(eventId);
            dest.writeString(eventName);
            dest.writeString(memberId);
            dest.writeString(valueId);
            dest.writeString(actCouponUrl);
            dest.writeString(sourceType);
            dest.writeString(owerHeadUrl);
            dest.writeString(owerName);
            dest.writeString(owerPhone);
        }

        /**
         * CREATOR is the static field Android looks up to rebuild a DataBean, and createFromParcel
         * passes the work to the Parcel constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires.
            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}

/*
 * Paged list response: common result plus data with the total, current page, page size, total
 * pages and a list of entries. Each entry implements Parcelable, so it can be placed in Android
 * bundles and intents. writeToParcel and the Parcel constructor must handle the same six fields in
 * the same order.
 */
package com.galviza.palmpay.core.bean.autodeduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class AutoDeductListRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public int total;
        public int curPage;
        public int pageSize;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean implements Parcelable{
            public long createTime;
            public String merchantName;
            public String merchantNo;
            public String orderNo;
            public String orderType;
            public String des;

            /**
             * Returns 0 because the entry writes no file descriptors into the parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order is the parcel layout, and the Parcel constructor reads in the same
                // sequence. Reordering only one side shifts every later field to the wrong member.
                dest.writeLong(createTime);
                dest.writeString(merchantName);
                dest.writeString(merchantNo);
                dest.writeString(orderNo);
                dest.writeString(orderType);
                dest.writeString(des);
            }

            /**
             * Android uses this to rebuild entries from a parcel and to allocate typed arrays when
             * unparcelling.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            public ListBean(Parcel in) {
                createTime = in.readLong();
                merchantName = in.readString();
                merchantNo = in.readString();
                orderNo = in.readString();
                orderType = in.readString();
                des = in.readString();
            }

            /**
             * No-arg constructor for plain creation; createTime starts at 0 and the strings start
             * as null.
             */
            public ListBean() {
            }
        }
    }
}

/*
 * Carries the home-page counts and token for a pre-signup invitation campaign, and makes them
 * Parcelable so they can pass between Android components. DataBean writes four ints and then a
 * string in a fixed order. Its Parcel constructor reads them back in that same order, and Android
 * rebuilds instances through CREATOR.
 */
package com.galviza.palmpay.core.bean.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Description: 预拉新活动 主页信息
 */
public class PreSignUpHomeDataRsp extends CommonResult {

    /**
     * curViralForAllCount : 0
     * pointNum : 0
     * viralAllUserCount : 0
     */

    public DataBean data;

    public static class DataBean implements Parcelable {


        /**
         * Android looks up this static field by name to recreate instances, and newArray supplies
         * typed arrays for bulk reads.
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

        /**
         * 当前已成功邀请好友总数
         */
        public int curViralForAllCount;
        /**
         * A点总数
         */
        public int pointNum;
        /**
         * 任务所需邀请数量
         */
        public int viralAllUserCount;
        //备胎
        public int spareTire;
        /**
         * token
         */
        public String token;

        public DataBean() {
        }

        /**
         * The reads must match writeToParcel field for field. A new field has to go in the same
         * position in both methods, otherwise every later value is read into the wrong field.
         */
        public DataBean(Parcel in) {
            curViralForAllCount = in.readInt();
            pointNum = in.readInt();
            viralAllUserCount = in.readInt();
            spareTire = in.readInt();
            token = in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written to the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(curViralForAllCount);
            dest.writeInt(pointNum);
            dest.writeInt(viralAllUserCount);
            dest.writeInt(spareTire);
            dest.writeString(token);
        }
    }
}

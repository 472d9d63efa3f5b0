/*
 * Holds a list of commission settings and picks out the amount of the first entry whose
 * settlemType is 1 for cash or 2 for points. getAmount and getPoint scan the list the same way.
 * Both return 0 when data is null, empty or has no matching entry.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class QueryCommissionRsp extends CommonResult {

    public static final int SETTLEM_TYPE_AMOUNT = 1;
    public static final int SETTLEM_TYPE_POINT = 2;

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public long getAmount() {
        if (data == null) {
            return 0;
        } else {
            // The scan stops at the first match. With entries [type 2 amount 50, type 1 amount
            // 1000, type 1 amount 7], this returns 1000 and ignores the later 7.
            for (int i = 0; i < data.size(); i++) {
                DataBean item = data.get(i);
                if (item.settlemType == SETTLEM_TYPE_AMOUNT) {
                    return item.amount;
                }
            }
        }
        // Reached when no entry matches. A matching entry whose amount is 0 also returns 0, so
        // callers cannot tell the two cases apart.
        return 0;
    }

    public long getPoint() {
        if (data == null) {
            return 0;
        } else {
            for (int i = 0; i < data.size(); i++) {
                DataBean item = data.get(i);
                if (item.settlemType == SETTLEM_TYPE_POINT) {
                    // Returns the same amount field used for cash, because there is no separate
                    // points field; the type alone decides what the number means.
                    return item.amount;
                }
            }
        }
        return 0;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * settlemType :1:钱2:积分
         * amount : 1000
         * beginTime : 1560394298881
         * limitTimes : 20
         */

        /**
         * 结算类型： 1，代表是现金  2，代表是积分
         */
        public int settlemType;
        public long amount;
        public long beginTime;
        public long limitTimes;

        public long getAmount() {
            return amount;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public long getLimitTimes() {
            return limitTimes;
        }

        public int getSettlemType() {
            return settlemType;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public void setLimitTimes(long limitTimes) {
            this.limitTimes = limitTimes;
        }

        public void setSettlemType(int settlemType) {
            this.settlemType = settlemType;
        }
    }
}

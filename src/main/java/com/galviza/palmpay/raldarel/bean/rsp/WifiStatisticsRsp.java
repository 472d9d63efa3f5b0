/*
 * Reply of queryWifiStatistics: CommonResult status plus one DataBean with two integer counters.
 */
package com.galviza.palmpay.raldarel.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class WifiStatisticsRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public int currentConnectedDevice;
        public int yesterdayAppDistribution;
    }
}

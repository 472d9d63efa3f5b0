/*
 * Carries the server's answer to a SupportLocationReq: the shared CommonResult fields plus a list
 * of supporter positions as latitude and longitude pairs.
 */
package com.galviza.palmpay.raldarel.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * The supporters (agents) near a place, each by its position.
 */
public class SupportLocationResp extends CommonResult {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One supporter, given only by its coordinates.
     */
    public static class DataBean {
        public double latitude;
        public double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}

/*
 * Supporter profile reply: CommonResult status plus one DataBean of public identity, contact,
 * region, home and trade address, and online-status fields. These are a subset of the fields in
 * QuerySupporterInfoRsp, and this class has no accessors.
 */
package com.galviza.palmpay.raldarel.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class SupporterInfoRsp extends CommonResult {

    public DataBean data;
    public static class DataBean{

        public String agentId;
        public String photoPath;
        public int gender;
        public String emergencyContactPhone;
        public String emergencyContactName;
        public String memberId;
        public String areaCode;
        public String areaName;
        public String stateCode;
        public String stateName;
        public String homeAddress;
        public String tradeAddress;
        public int onlineStatus;
    }
}

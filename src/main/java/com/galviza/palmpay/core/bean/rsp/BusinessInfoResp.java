package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * The agent's business info: the role in the shop ("0" staff, "1" manager, "2" boss), the agent
 * type ("0" individual, else business) and the branch name.
 */
public class BusinessInfoResp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String roles;
        public String agentType;
        public String shopName;

        public String getRoles() {
            return roles;
        }

        public String getAgentType() {
            return agentType;
        }

        public String getShopName() {
            return shopName;
        }
    }
}

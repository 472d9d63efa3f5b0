/*
 * Carries the agent's shops as a list of shopId and shopName pairs under data, with no getters.
 * data stays null if never set.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;
import java.util.List;

/**
 * The shops of the agent.
 */
public class ShopListRsp extends CommonResult {
    public List<DataBean> data;

    public static class DataBean {
        public String shopId;
        public String shopName;
    }
}

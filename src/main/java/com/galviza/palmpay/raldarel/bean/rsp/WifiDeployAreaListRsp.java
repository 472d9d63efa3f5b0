/*
 * Reply of queryWifiDeployAreaList: CommonResult status plus a list of entries, each an id with
 * its name.
 */
package com.galviza.palmpay.raldarel.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class WifiDeployAreaListRsp extends CommonResult {

    public List<DataBean> data;

    public static class DataBean {

        public String subscriberMatrixId;
        public String subscriberMatrixName;
    }
}

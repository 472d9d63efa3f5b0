/*
 * CommonResult whose data is a list of merchant entries, each holding a logo URL, name and number.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class MerchantListRsp extends CommonResult {

    public List<DataBean> data;

    public static class DataBean {
        public String businessLogoUrl;
        public String merchantName;
        public String merchantNo;
    }
}

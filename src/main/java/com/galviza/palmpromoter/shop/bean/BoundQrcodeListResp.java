/*
 * Response bean for one page of a shop's QR codes, bound or unbound. The getters expose the page
 * and its list.
 */
package com.galviza.palmpromoter.shop.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * data holds one page of QR codes, paged as in BoundPosListRsp.
 */
public class BoundQrcodeListResp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int curPage;
        public int pageSize;
        public int total;
        /**
         * Number of pages for the query. Compared with curPage, it tells whether another page
         * exists.
         */
        public int totalPage;
        public List<DeviceQRCode> list;

        public List<DeviceQRCode> getList() {
            return list;
        }
    }
}

/*
 * data is a list with one entry per product, each read through getters. status is an int, and
 * which values mean on or off is not fixed in this class. getData returns the list itself, which
 * may be null.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;
import java.util.List;

/**
 * The products a staff member may use, each switched on or off.
 */
public class GetStaffAuthRsp extends CommonResult {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String promoterProductId;
        public String promoterProductName;
        public int status;

        public String getPromoterProductId() {
            return promoterProductId;
        }

        public String getPromoterProductName() {
            return promoterProductName;
        }

        public int getStatus() {
            return status;
        }
    }
}

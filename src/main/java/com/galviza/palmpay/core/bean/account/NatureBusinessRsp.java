/*
 * CommonResult whose data list holds key-value items implementing CommonSelectItemInfo: sKey
 * serves as the id and sValue as the name, so the items work wherever that interface is consumed.
 */
package com.galviza.palmpay.core.bean.account;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.CommonSelectItemInfo;

import java.util.List;

public class NatureBusinessRsp extends CommonResult {

    public List<NatureBean> data;

    public static class NatureBean implements CommonSelectItemInfo{

        public String sKey;
        public String sValue;

        @Override
        public String getId() {
            return sKey;
        }

        @Override
        public String getName() {
            return sValue;
        }

        /**
         * These items have no image, so this always returns null.
         */
        @Override
        public String getImgUrl() {
            return null;
        }
    }
}

/*
 * CommonResult whose data is a list of entries, each carrying certificate names and type, an auth
 * level, message strings, a rule string, and minimum and maximum lengths.
 */
package com.galviza.palmpay.core.bean.account;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class IdIdentityListRsp extends CommonResult {

    public List<DataBean> data;

    public static class DataBean {

        public String authLevel;
        public String caseMsg;
        public String certificatesName;
        public String certificatesType;
        public String errorMsg;
        public int maxLength;
        public int minLength;
        public String rule;
    }
}

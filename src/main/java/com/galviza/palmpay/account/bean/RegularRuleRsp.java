/*
 * CommonResult carrying a list of rule checks, each with the rule, whether it passed and a
 * message.
 */
package com.galviza.palmpay.account.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class RegularRuleRsp extends CommonResult {

    public List<DataBean> data;

    public static class DataBean {

        public String rule;
        public boolean pass;
        public String msg;
    }
}

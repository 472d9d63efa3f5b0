/*
 * Two-level region tree: data lists the top-level entries, and each entry's children share the
 * same code-and-name shape but go one level deep with no further nesting.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

/**
 * A country's regions (states), each with its areas.
 */
public class CountryRegionList extends CommonResult {

    public List<DataBean> data;

    public static class DataBean {
        public String areaCode;
        public String areaName;
        public List<ChildrenBean> children;

        public static class ChildrenBean {
            public String areaCode;
            public String areaName;
        }
    }
}

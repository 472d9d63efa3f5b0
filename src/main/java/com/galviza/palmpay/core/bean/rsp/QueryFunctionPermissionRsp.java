/*
 * Holds the menu entries returned by a permission query, each with a code, an id, a tips text and
 * a check flag.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class QueryFunctionPermissionRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        /**
         * menuInfo : [{"menuCode":"0001","menuId":90,"tips":"Under maintenance","check":false}]
         */

        public List<MenuInfoBean> menuInfo;

        public static class MenuInfoBean {
            /**
             * menuCode : 0001
             * menuId : 90
             * tips : Under maintenance
             * check : false
             */

            public String menuCode;
            /**
             * menuId is a string, so comparing it with a numeric id needs a conversion first.
             * check defaults to false when it is not set.
             */
            public String menuId;
            public String tips;
            public boolean check;


        }
    }
}

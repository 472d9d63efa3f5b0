/*
 * Response wrapper whose data is a list of TimeType, with a getter and setter over the public
 * field.
 */
package com.galviza.palmpay.teller.bean;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.TimeType;

import java.util.List;

public class QueryBundleGroupRsp extends CommonResult {

    public List<TimeType> data;

    public List<TimeType> getData() {
        return data;
    }

    public void setData(List<TimeType> data) {
        this.data = data;
    }
}

/*
 * Beneficiary query response: common result plus a list of BeneficiaryBean records in data, with a
 * getter and setter for the list.
 */
package com.galviza.palmpay.core.bean.beneficiary;

import com.galviza.palmpay.core.bean.CommonResult;

import java.util.List;

public class QueryBeneficiaryRsp extends CommonResult {

    public List<BeneficiaryBean> data;

    public List<BeneficiaryBean> getData() {
        return data;
    }

    public void setData(List<BeneficiaryBean> data) {
        this.data = data;
    }
}

/*
 * Paged history request narrowed to one merchant by merchantNo.
 */
package com.galviza.palmpay.core.bean.autodeduct;

public class AutoDeductTransactionHistoryReq {
    public int pageNum;
    public int pageSize;
    public String merchantNo;
}

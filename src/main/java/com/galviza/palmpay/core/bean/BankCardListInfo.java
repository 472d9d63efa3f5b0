/*
 * One page of BankCardInfo entries with total, current page, page size and page count.
 */
package com.galviza.palmpay.core.bean;

import java.util.List;

public class BankCardListInfo extends BaseData {

    public int total;
    public int curPage;
    public int pageSize;
    public int totalPage;

    public List<BankCardInfo> list;

}

/*
 * Paging parameters: a page number and a page size, both ints that default to zero.
 */
package com.galviza.palmpay.airtime.bean;

public class PageBean
{
    public int pageNum;
    public int pageSize;
}

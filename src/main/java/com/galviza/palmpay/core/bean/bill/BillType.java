package com.galviza.palmpay.core.bean.bill;

/**
 * One entry of the bill type filter: its position in the list, the type code sent to the server
 * (null for "All") and the name shown.
 */
public class BillType {
    public int index;
    public String type;
    public String typeName;
}

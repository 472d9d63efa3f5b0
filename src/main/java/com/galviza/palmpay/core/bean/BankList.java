/*
 * Wrapper for a list of BankInfo entries; the list may be null.
 */
package com.galviza.palmpay.core.bean;

import java.util.List;

public class BankList {

    public List<BankInfo> bankList;

}

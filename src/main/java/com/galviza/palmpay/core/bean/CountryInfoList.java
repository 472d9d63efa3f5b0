/*
 * Wrapper for a list of CountryCode.CountriesBean entries; the list may be null.
 */
package com.galviza.palmpay.core.bean;

import java.util.List;

public class CountryInfoList {
    public List<CountryCode.CountriesBean> list;
}

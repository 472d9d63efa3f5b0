package com.galviza.palmpay.airtime.bean;

import com.galviza.palmpay.core.bean.BaseData;

/**
 * <p>Description: model of recharge record. </p>
 */

public class PhoneNumberRechargeHistory extends BaseData
{
    public String phoneNumMasterName;
    public String phoneNumber;
    /**
     * Kept as text, so any parsing or ordering is up to the reader.
     */
    public String rechargeTime;
}

/*
 * Request holding an amount threshold, an id, a memberId and an on flag, each with a getter and
 * setter.
 */
package com.galviza.palmpay.core.bean.account;

import com.google.gson.annotations.SerializedName;

public class ThresholdReq {

    public int amountThreshold;
    public int id;
    public String memberId;
    /**
     * Gson uses the JSON key audit for this field, so the serialized request carries audit rather
     * than thresholdOn.
     */
    @SerializedName("audit")
    public int thresholdOn;

    public int getAmountThreshold() {
        return amountThreshold;
    }

    public int getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getThresholdOn() {
        return thresholdOn;
    }

    public void setAmountThreshold(int amountThreshold) {
        this.amountThreshold = amountThreshold;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setThresholdOn(int thresholdOn) {
        this.thresholdOn = thresholdOn;
    }


}

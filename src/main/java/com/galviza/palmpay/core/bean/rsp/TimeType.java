package com.galviza.palmpay.core.bean.rsp;

/**
 * One bundle plan group. The channel "all_channel" stands for every plan.
 */
public class TimeType {

    public String channel;
    public String planName;

    public TimeType(String channel, String planName) {
        this.channel = channel;
        this.planName = planName;
    }

    public String getChannel() {
        return channel;
    }

    public String getPlanName() {
        return planName;
    }
}

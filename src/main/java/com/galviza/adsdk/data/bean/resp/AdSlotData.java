package com.galviza.adsdk.data.bean.resp;

import com.galviza.adsdk.data.local.entity.AdEntity;

import java.util.List;

/**
 * The data of an ad reply: the slot's ads, best first, and the time (epoch millis) until which
 * the SDK shows them from its cache without asking again.
 */
public class AdSlotData {
    public long expiredTime;
    public List<AdEntity> adList;
}

/*
 * Declares the operations on AdEntity rows that AdDatabase.adDao hands out. These cover lookups by
 * slot id and country code (optionally capped by a count), by ad id, or by plain limit, along with
 * insert, update, deletes, and calls named to enable or disable data.
 */
package com.galviza.adsdk.data.local.dao;

import com.galviza.adsdk.data.local.entity.AdEntity;

import java.util.List;

public interface AdDao {

    List<AdEntity> queryBySlotId(String adSlotId, String countryCode);

    List<AdEntity> queryBySlotIdLimitCount(String adSlotId, String countryCode, int count);

    AdEntity queryByAdId(String adId);

    List<AdEntity> query(int limit);

    void insert(AdEntity entity);

    void update(AdEntity adEntity);

    void deleteByAdId(String adId);

    void deleteBySlotId(String slotId);

    void deleteBatch(List<AdEntity> entities);

    void disableAllData();

    void enableAllData(String adSlotId);

    void disableAllData(String adSlotId);
}

package com.galviza.adsdk.data.network.function;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.data.local.dao.AdDao;
import com.galviza.adsdk.data.local.database.AdDatabase;
import com.galviza.adsdk.data.local.entity.AdEntity;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a banner slot's ads as the single-ad views do (a known ad keeps its show and click
 * record, every stored ad is enabled) and keeps those that may show now, in the server's order.
 */
public class BannerAdFunction implements Function<Object, List<AdEntity>> {

    @Override
    @SuppressWarnings("unchecked")
    public List<AdEntity> apply(Object o) {
        List<AdEntity> list = (List<AdEntity>) o;
        AdDao adDao = AdDatabase.getInstance(AdManager.mAdApp).adDao();
        List<AdEntity> showList = new ArrayList<>();
        for (AdEntity adEntity : list) {
            if (AdManager.showAd(adEntity)) {
                showList.add(adEntity);
            }
            AdEntity old = adDao.queryByAdId(adEntity.adId);
            if (old == null) {
                adEntity.updateTime = adEntity.createTime = System.currentTimeMillis();
                adEntity.curEnable = 1;
                adDao.insert(adEntity);
            } else {
                adEntity.showDate = old.showDate;
                adEntity.hasShowTimes = old.hasShowTimes;
                adEntity.clickDate = old.clickDate;
                adEntity.createTime = old.createTime;
                adEntity.updateTime = System.currentTimeMillis();
                adEntity.curEnable = 1;
                adDao.update(adEntity);
            }
        }
        return showList;
    }
}

package com.galviza.adsdk.data.network.Predicate;

import android.text.TextUtils;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.data.local.entity.AdEntity;

import io.reactivex.functions.Predicate;

/**
 * Lets through an ad that may show now (AdManager.showAd). An empty ad (no ad in the reply) is
 * dropped silently; for any other the callback gets the verdict and the ad, to store it.
 */
public class SingleAdPredicate implements Predicate<Object> {

    public interface ResultCallback {
        void onResult(boolean result, AdEntity adEntity);
    }

    public final ResultCallback mCallback;

    public SingleAdPredicate(ResultCallback callback) {
        mCallback = callback;
    }

    @Override
    public boolean test(Object o) {
        AdEntity adEntity = (AdEntity) o;
        if (adEntity == null || TextUtils.isEmpty(adEntity.adId)) {
            return false;
        }
        boolean result = AdManager.showAd(adEntity);
        if (mCallback != null) {
            mCallback.onResult(result, adEntity);
        }
        return result;
    }
}

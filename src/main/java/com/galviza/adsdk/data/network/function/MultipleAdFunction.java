package com.galviza.adsdk.data.network.function;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.data.bean.resp.AdCommonResult;
import com.galviza.adsdk.data.bean.resp.AdSlotData;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.utils.SPUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns an ad reply into the slot's ads. A good reply stores the slot's expiry (read back through
 * SPUtils by the views) and deletes the slot's cached ads that the server no longer sends. A
 * failed reply, or one without ads, calls the callback with false and gives an empty list.
 */
public class MultipleAdFunction implements Function<Object, Object> {

    public interface ResultCallback {
        void onResult(boolean result);
    }

    public final String mAdSlotId;
    public final ResultCallback mCallback;

    public MultipleAdFunction(String adSlotId, ResultCallback callback) {
        mAdSlotId = adSlotId;
        mCallback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object o) {
        AdCommonResult<AdSlotData> result = (AdCommonResult<AdSlotData>) o;
        if (result == null || !AdCommonResult.SUCCESS_CODE.equals(result.respCode) || result.data == null) {
            fail();
            return new ArrayList<AdEntity>();
        }
        SPUtils.getInstance().put(mAdSlotId, result.data.expiredTime);
        List<AdEntity> list = result.data.adList == null ? new ArrayList<>() : result.data.adList;
        Map<String, AdEntity> adEntityMap = new HashMap<>();
        for (AdEntity adEntity : list) {
            adEntityMap.put(adEntity.adId, adEntity);
        }
        AdManager.deleteInvalidAd(mAdSlotId, adEntityMap);
        if (list.isEmpty()) {
            fail();
        }
        return list;
    }

    private void fail() {
        if (mCallback != null) {
            mCallback.onResult(false);
        }
    }
}

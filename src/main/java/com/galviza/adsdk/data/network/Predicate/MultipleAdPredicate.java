package com.galviza.adsdk.data.network.Predicate;

import com.galviza.adsdk.data.local.entity.AdEntity;

import io.reactivex.functions.Predicate;

import java.util.List;

/**
 * Lets through a list with at least one ad; the callback hears whether there was one.
 */
public class MultipleAdPredicate implements Predicate<List<AdEntity>> {

    public interface ResultCallback {
        void onResult(boolean hasData, List<AdEntity> data);
    }

    public final ResultCallback mCallback;

    public MultipleAdPredicate(ResultCallback callback) {
        mCallback = callback;
    }

    @Override
    public boolean test(List<AdEntity> list) {
        boolean hasData = list != null && !list.isEmpty();
        if (mCallback != null) {
            mCallback.onResult(hasData, list);
        }
        return hasData;
    }
}

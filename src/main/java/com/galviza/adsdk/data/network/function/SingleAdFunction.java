package com.galviza.adsdk.data.network.function;

import com.galviza.adsdk.data.local.entity.AdEntity;

import java.util.List;

/**
 * Turns an ad reply into the slot's first ad (MultipleAdFunction does the reply's bookkeeping).
 * A failed reply or one without ads gives an empty AdEntity, which SingleAdPredicate drops.
 */
public class SingleAdFunction extends MultipleAdFunction {

    public SingleAdFunction(String adSlotId, ResultCallback callback) {
        super(adSlotId, callback);
    }

    @Override
    public Object apply(Object o) {
        @SuppressWarnings("unchecked")
        List<AdEntity> list = (List<AdEntity>) super.apply(o);
        if (list.isEmpty()) {
            return new AdEntity();
        }
        return list.get(0);
    }
}

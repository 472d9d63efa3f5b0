package com.galviza.adsdk.interfaces;

import com.galviza.adsdk.data.local.entity.AdEntity;

/**
 * What an ad view or dialog tells its page.
 */
public interface IAdListener {

    void onClick(AdEntity adEntity);

    void onLoadSuccess();

    void onLoadFailed();

    void onClosed();
}

package com.galviza.adsdk.interfaces;

import com.galviza.adsdk.data.local.entity.AdEntity;

/**
 * An IAdListener that ignores every call; a page overrides only what it needs.
 */
public abstract class CommonAdListener implements IAdListener {

    @Override
    public void onClick(AdEntity adEntity) {
    }

    @Override
    public void onLoadSuccess() {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onClosed() {
    }
}

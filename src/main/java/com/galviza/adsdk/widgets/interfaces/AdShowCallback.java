package com.galviza.adsdk.widgets.interfaces;

import android.app.Dialog;

import com.galviza.adsdk.data.local.entity.AdEntity;

import ad.dialog.AdShowCallbackDefaults;

/**
 * Lets the page show an interstitial itself: showCallback gets the ready dialog instead of it
 * being shown, showAppAd an ad of type 2 that the app draws.
 */
public interface AdShowCallback {

    default void showAppAd(AdEntity adEntity) {
        AdShowCallbackDefaults.$default$showAppAd(this, adEntity);
    }

    default void showCallback(Dialog dialog) {
        AdShowCallbackDefaults.$default$showCallback(this, dialog);
    }
}

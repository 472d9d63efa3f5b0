/*
 * Wraps a click listener so each click first runs the subclass's onClicked and then reports the
 * click through AutoTrackHelper with the stored app id, merchant id and key.
 */
package com.galviza.analysis.interfaces;

import android.view.View;

import com.galviza.analysis.statistic.AutoTrackHelper;

public abstract class TrackOnClickListener implements View.OnClickListener {

    public String mAppId, mMerchantId, mPrivateKey;

    public TrackOnClickListener(String appId, String merchantId, String privateKey) {
        mAppId = appId;
        mMerchantId = merchantId;
        mPrivateKey = privateKey;
    }

    public abstract void onClicked(View v);

    @Override
    public void onClick(View v) {
        onClicked(v);
        AutoTrackHelper.trackViewOnClick(v, mAppId, mMerchantId, mPrivateKey);
    }
}

/*
 * Callbacks for clicks on a banner item's two buttons and two data areas.
 */
package com.galviza.palmpay.ui.callback;

public interface BannerItemCallBack {
    void onLeftBtnClick();

    void onRightBtnClick();

    void onTopDataAreaClick();

    void onCenterDataAreaClick();
}

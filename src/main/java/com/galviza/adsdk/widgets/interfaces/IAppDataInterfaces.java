package com.galviza.adsdk.widgets.interfaces;

import ad.dialog.AppInfoDefaults;

/**
 * The app's data that an H5 ad reads through JsInterfaces.getAppInfo; empty unless the app
 * answers.
 */
public interface IAppDataInterfaces {

    default String getAppInfo() {
        return AppInfoDefaults.$default$getAppInfo(this);
    }

    default String getAppInfo(String ts) {
        return AppInfoDefaults.$default$getAppInfo(this, ts);
    }
}

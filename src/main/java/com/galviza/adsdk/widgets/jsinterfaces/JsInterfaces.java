/*
 * Lets page JavaScript reach the app: a WebView registers an instance, and scripts call invoke to
 * forward a click payload to the listener, or getAppInfo to read app data. With the one-argument
 * constructor the data provider stays null.
 */
package com.galviza.adsdk.widgets.jsinterfaces;

import android.webkit.JavascriptInterface;

import com.galviza.adsdk.widgets.interfaces.IAppDataInterfaces;

public class JsInterfaces {

    public IJsClickListener mJsClickListener;
    public IAppDataInterfaces mDataInterfaces;

    public JsInterfaces(IJsClickListener mJsClickListener) {
        this.mJsClickListener = mJsClickListener;
    }

    public JsInterfaces(IJsClickListener mJsClickListener, IAppDataInterfaces mDataInterfaces) {
        this.mJsClickListener = mJsClickListener;
        this.mDataInterfaces = mDataInterfaces;
    }

    @JavascriptInterface
    public void invoke(String params){
        // JavaScript interface methods run on a WebView thread, so the listener is called off the
        // main thread.
        if(mJsClickListener != null){
            mJsClickListener.jsOnClickCallback(params);
        }
    }

    @JavascriptInterface
    public String getAppInfo(){
        // Returns an empty string when no data provider was given.
        if(mDataInterfaces != null) {
            return mDataInterfaces.getAppInfo();
        }
        return "";
    }

    @JavascriptInterface
    public String getAppInfo(String ts){
        if(mDataInterfaces != null) {
            return mDataInterfaces.getAppInfo(ts);
        }
        return "";
    }
}

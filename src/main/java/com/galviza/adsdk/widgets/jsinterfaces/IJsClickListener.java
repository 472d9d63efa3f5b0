package com.galviza.adsdk.widgets.jsinterfaces;

/**
 * A tap inside an H5 ad: message is the JSON the page passes to invoke (jumpType, jumpPath,
 * jumpParams).
 */
public interface IJsClickListener {

    void jsOnClickCallback(String message);
}

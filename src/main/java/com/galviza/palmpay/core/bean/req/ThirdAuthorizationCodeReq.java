/*
 * Request for a third-party authorization code. It names the merchant and app, the requested scope
 * and privacy level, a redirect URI, an environment and a callback id, all as strings with plain
 * getters and setters.
 */
package com.galviza.palmpay.core.bean.req;

public class ThirdAuthorizationCodeReq {
    public String merchantId;
    public String appId;
    public String privateLevel;
    /**
     * Expected to be SCOPE_TYPE_BASE or SCOPE_TYPE_USER_INFO, but setScope stores any string
     * without checking it.
     */
    public String scope;
    public String redirectUri;
    public String env;
    /**
     * Spelled with a capital ID, and getCallbackID and setCallbackID follow the same spelling.
     */
    public String callbackID;

    /**
     * These are the only two scope values defined in this class.
     */
    public static final String SCOPE_TYPE_BASE = "snsapi_base";
    public static final String SCOPE_TYPE_USER_INFO = "snsapi_userinfo";

    public String getAppId() {
        return appId;
    }

    public String getCallbackID() {
        return callbackID;
    }

    public String getEnv() {
        return env;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPrivateLevel() {
        return privateLevel;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getScope() {
        return scope;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCallbackID(String callbackID) {
        this.callbackID = callbackID;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPrivateLevel(String privateLevel) {
        this.privateLevel = privateLevel;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}

package com.galviza.palmpay.core.bean.config;

/**
 * Feature switches of the app that the server sends for the user's country.
 */
public class AppConfig {
    public boolean featureInvitation;
    public boolean featurePreSignUp;
    public boolean featureRewards;
    public boolean featureLoan;
}

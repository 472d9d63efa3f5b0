package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config, which is not served here: nothing is fetched and the
 * defaults file names no keys, so every flag reads false.
 */
public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return false;
    }
}

package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics crash reporting SDK, which is not served here. Nothing is reported:
 * the user identifier is only kept for the crash reports that are never sent.
 */
public class Crashlytics {

    public static String userIdentifier;

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }
}

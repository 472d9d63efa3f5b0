/*
 * Records analytics events by sending each one to both Firebase Analytics and AppsFlyer from a
 * single background thread. The constructor binds the Firebase instance and reads the app version
 * name. If a user is signed in at that moment, it also tags that user's member id and currency.
 * Each log method builds a fresh map with one type-specific entry and queues sendEvent on the
 * executor. sendEvent adds app info and a timestamp, copies the map into a Bundle and posts it to
 * both services. Because the executor has one thread, events go out one at a time in the order
 * they were logged.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galviza.palmpay.core.db.entity.User;
import com.blankj.utilcode.util.AppUtils;

import app.base2.MainApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnalyticsTracker {
    public FirebaseAnalytics analytics;
    public ExecutorService executor;
    public String appVersion;

    public AnalyticsTracker(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
        // A single worker thread runs queued tasks sequentially, so events from several callers
        // never interleave inside sendEvent.
        executor = Executors.newSingleThreadExecutor();
        appVersion = AppUtils.getAppVersionName();
        if (analytics != null) {
            // The user id and currency property are set only here, from whoever is signed in when
            // the tracker is built.
            User user = MainApplication.getInstance().getCurrentUser();
            if (user != null && analytics != null) {
                analytics.setUserId(user.getMemberId());
                analytics.setUserProperty("currencyCode", MainApplication.getCurrency());
            }
        }

    }

    /**
     * The tracker is created the first time this holder class is initialised, and the JVM does
     * that once, so the application context is read lazily.
     */
    public static class InstanceHolder {
        public static AnalyticsTracker instance = new AnalyticsTracker(MainApplication.getAppContext());
    }

    /**
     * INSTANCE refers to the very same object as InstanceHolder.instance, so both access paths
     * share one tracker.
     */
    public static class Holder {
        public static final AnalyticsTracker INSTANCE = InstanceHolder.instance;
    }

    /**
     * Maps the business type code and whether the card was used before to an event name, e.g.
     * ("3", true) gives PAY_WITHDRAW_WITH_OLD_CARD; a null or unlisted type gives "".
     */
    public static String getPaymentEventName(String businessType, boolean isOldPaymentCard) {
        if ("2".equals(businessType)) {
            if (isOldPaymentCard) {
                return "PAY_FUND_WITH_OLD_CARD";
            }
            return "PAY_FUND_WITH_NEW_CARD";
        }
        if ("3".equals(businessType)) {
            if (isOldPaymentCard) {
                return "PAY_WITHDRAW_WITH_OLD_CARD";
            }
            return "PAY_WITHDRAW_WITH_NEW_CARD";
        }
        if ("0".equals(businessType)) {
            if (isOldPaymentCard) {
                return "PAY_AIRTIME_WITH_OLD_CARD";
            }
            return "PAY_AIRTIME_WITH_NEW_CARD";
        }
        if ("1".equals(businessType)) {
            if (isOldPaymentCard) {
                return "PAY_SEND_MONEY_WITH_OLD_CARD";
            }
            return "PAY_SEND_MONEY_WITH_NEW_CARD";
        }
        return "";
    }

    public final void logEventName(String eventName) {
        // Each call builds its own map because sendEvent later mutates it on the worker thread.
        final Map<String, Object> eventObj = new HashMap<>();
        eventObj.put("event_name", eventName);
        executor.execute(() -> sendEvent(eventObj, eventName));
    }

    /**
     * The element name itself becomes the event name; the event_type entry is what tells views
     * from clicks.
     */
    public final void logViewEvent(String elementName) {
        final Map<String, Object> eventObj = new HashMap<>();
        eventObj.put("event_type", "View_Event");
        executor.execute(() -> sendEvent(eventObj, elementName));
    }

    public final void logValueEvent(String eventName, String value) {
        final Map<String, Object> eventObj = new HashMap<>();
        eventObj.put("value", value);
        executor.execute(() -> sendEvent(eventObj, eventName));
    }

    public void sendEvent(Map<String, Object> eventObj, String eventName) {
        // With version 1.2.0 and currency NGN this gives "MerchantApp_1.2.0_NGN"; the currency is
        // read at send time, not at log time.
        String app_info = "MerchantApp_" + appVersion + "_" + MainApplication.getCurrency();
        eventObj.put("app_info", app_info);
        eventObj.put("event_time", String.valueOf(System.currentTimeMillis()));
        Bundle params = new Bundle();
        // Every map value is cast to String, so callers must only store String values in the map.
        for (Map.Entry<String, Object> entry : eventObj.entrySet()) {
            params.putString(entry.getKey(), (String) entry.getValue());
        }
        analytics.logEvent(eventName, params);
        // AppsFlyer receives the same map, including the added app_info and event_time entries.
        AppsFlyerLib.getInstance().trackEvent(MainApplication.getAppContext(), eventName, eventObj);
    }


    /**
     * The element name becomes the event name, tagged as a click.
     */
    public final void logClickEvent(String elementName) {
        final Map<String, Object> eventObj = new HashMap<>();
        eventObj.put("event_type", "Click_Event");
        executor.execute(() -> sendEvent(eventObj, elementName));
    }

}

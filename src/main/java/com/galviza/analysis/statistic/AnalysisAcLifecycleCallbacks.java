/*
 * Keeps an ordered list of live activities, with the most recently used one last. When an activity
 * whose class name starts with the post-pay package pauses, it reports an APP_VIEW_SCREEN event.
 * The event carries that activity's short name, the name of the activity before it in the list,
 * and the time since the last resume.
 */
package com.galviza.analysis.statistic;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galviza.analysis.AnalysisManager;
import com.galviza.analysis.data.bean.req.AnalysisBodyNew;

import java.util.LinkedList;

public class AnalysisAcLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {


    public static final String POST_PAY_PACKAGE_NAME = "com.galviza.postpay";
    public final LinkedList<Activity> mActivityList = new LinkedList<>();
    public String mAppId, mMerchantId, mPrivateKey;
    /**
     * Static, so it holds the latest resume time across all instances and activities; the pause
     * handler subtracts it from the pause time to get the view duration.
     */
    public static long mOnResumeTime;


    public AnalysisAcLifecycleCallbacks(String appId, String merchantId, String privateKey) {
        mAppId = appId;
        mMerchantId = merchantId;
        mPrivateKey = privateKey;
    }

    /**
     * Moves the activity to the tail, so the last entry is the most recently created, started or
     * resumed one, and each activity appears only once.
     */
    private void setTopActivity(Activity activity) {
        if (mActivityList.contains(activity)) {
            if (!mActivityList.getLast().equals(activity)) {
                mActivityList.remove(activity);
                mActivityList.addLast(activity);
            }
        } else {
            mActivityList.addLast(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        setTopActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        setTopActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mOnResumeTime = System.currentTimeMillis();
        setTopActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity.getClass().getName().startsWith(POST_PAY_PACKAGE_NAME)) {
            long onResumeEndTime = System.currentTimeMillis();

            String currentScreen = "";
            if (mActivityList.size() > 0)
                currentScreen = AutoTrackUtil.getShortClassName(activity.getClass().getCanonicalName());

            // The paused activity was moved to the tail when it resumed, so the entry just before
            // the tail is the previous screen; with a single entry preScreen stays empty.
            String preScreen = "";
            if (mActivityList.size() > 1)
                preScreen = AutoTrackUtil.getShortClassName(mActivityList.get(mActivityList.size() - 2).getClass().getCanonicalName());

            AnalysisManager.trackCommonEvent(mAppId, mMerchantId, mPrivateKey, mAppId + onResumeEndTime, AnalysisBodyNew.APP_VIEW_SCREEN,
                    "", "", "", 0L, currentScreen, preScreen, onResumeEndTime - mOnResumeTime);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removal stops the list from holding destroyed activities and reporting them as previous
        // screens.
        mActivityList.remove(activity);
    }
}

/*
 * Turns a click into an APP_CLICK event. trackViewOnClick first drops clicks that arrive within
 * 500 ms of the previous click on the same view. It then collects the view's resource id name,
 * screen name and visible text through AutoTrackUtil and passes them, with a timestamp-based event
 * id, to AnalysisManager.trackCommonEvent. Exceptions are logged rather than thrown back to the
 * click handler.
 */
package com.galviza.analysis.statistic;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.galviza.analysis.AnalysisManager;
import com.galviza.analysis.R;
import com.galviza.analysis.data.bean.req.AnalysisBodyNew;

public class AutoTrackHelper {

    public static final String TAG = "AutoTrackHelper";

    /**
     * 判断两次点击间隔是否小于 500 毫秒，并记录本次点击时间
     */
    public static boolean isDeBounceTrackForView(View view) {
        // The tag is always overwritten with the current time, even for suppressed clicks, so
        // after the first tap a run of taps each under 500 ms apart is suppressed in full. A tag
        // value that fails to parse counts as no bounce.
        boolean isDeBounceTrack = false;
        long currentTime = System.currentTimeMillis();
        String lastTimeObject = (String) view.getTag(R.id.analysis_auto_track_tag_view_onclick_timestamp);
        if (!TextUtils.isEmpty(lastTimeObject)) {
            try {
                if (currentTime - Long.parseLong(lastTimeObject) < 500L) {
                    isDeBounceTrack = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        view.setTag(R.id.analysis_auto_track_tag_view_onclick_timestamp, String.valueOf(currentTime));
        return isDeBounceTrack;
    }

    /**
     * 点击事件监听回调
     *
     * @param view 当前点击的组件
     */
    public static void trackViewOnClick(View view, String appId, String merchantId, String privateKey) {
        try {
            Activity activity = AutoTrackUtil.getActivityFromView(view);
            String viewId;
            String screenName;
            String onclickEvent;

            boolean isDeBounceTrack = isDeBounceTrackForView(view);
            if (isDeBounceTrack) {
                //防抖动
                return;
            }
            //遍历父 View 集合，得到 View 具体位置
            AutoTrackUtil.getViewPath(view);
            if (activity != null) {
                AutoTrackUtil.getActivityTitle(activity);
            }
            screenName = AutoTrackUtil.getScreenNameFromView(activity, view);

            AutoTrackUtil.getShortClassName(AutoTrackUtil.getFragmentName(view));

            viewId = AutoTrackUtil.getViewId(view);

            onclickEvent = "";
            try {
                if (view instanceof ViewGroup) {
                    onclickEvent = AutoTrackUtil.traverseView(new StringBuilder(), (ViewGroup) view);
                    // traverseView leaves a dash after every text, for example Pay-Cancel-, so the
                    // last character is cut off to give Pay-Cancel.
                    if (!TextUtils.isEmpty(onclickEvent))
                        onclickEvent = onclickEvent.substring(0, onclickEvent.length() - 1);
                } else {
                    CharSequence charSequence = AutoTrackUtil.traverseViewOnly(view);
                    if (charSequence != null && !TextUtils.isEmpty(charSequence)) {
                        onclickEvent = charSequence.toString();
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "trackViewOnClick: ", e);
            }

            // The same millisecond value is the event timestamp and is appended to appId as the
            // event id, so two events from one app in the same millisecond share an id.
            long time = System.currentTimeMillis();
            AnalysisManager.trackCommonEvent(appId, merchantId, privateKey,
                    appId + time, AnalysisBodyNew.APP_CLICK, viewId, onclickEvent,
                    screenName, time, "", "", 0L);

        } catch (Exception e) {
            Log.e(TAG, "trackViewOnClick2: ", e);
        }
    }
}

package app.autotrack;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import app.res2.ViewIds;
import app.analytics.AnalyticsTracker;
import app.autotrack.util.ViewTracker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static hooks called once per UI or lifecycle event. Most of them catch their own exceptions so
 * that a tracking failure does not reach the caller's UI code.
 */
public class AutoTrackEvents {
    /**
     * Keyed by hashCode(), so objects with equal hashes share one timestamp. Entries are never
     * removed.
     */
    public static SparseArray<Long> lastClickTimes = new SparseArray<>();

    /**
     * The time is stored even when the call counts as a repeat, so a steady run of calls under 500
     * ms apart stays suppressed. For example, calls at 0, 400 and 800 ms return false, true, true.
     * target must not be null.
     */
    public static boolean isRapidRepeat(Object target) {
        long now = System.currentTimeMillis();
        Long lastClickTime = lastClickTimes.get(target.hashCode());
        boolean isRapid = lastClickTime != null && now - lastClickTime < 500;
        lastClickTimes.put(target.hashCode(), now);
        return isRapid;
    }


    /**
     * Reads the class name of a Fragment; the result is not used
     *
     * @param fragment  Fragment watched
     */
    public static void checkFragmentName(Object fragment) {
        try {
            if (!(fragment instanceof Fragment)) {
                return;
            }
            String fragmentName = fragment.getClass().getCanonicalName();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks the Fragment screen if the Fragment is visible
     *
     * @param fragment Fragment watched
     */
    public static void trackFragmentIfVisible(Object fragment) {
        try {
            if (!(fragment instanceof Fragment)) {
                return;
            }
            Fragment mFragment = (Fragment) fragment;
            Fragment parentFragment = mFragment.getParentFragment();
            // A top-level Fragment counts as visible when it is not hidden and its user-visible
            // hint is set.
            if (parentFragment == null) {
                // If there is no parent Fragment, just determine whether this Fragment is currently visible
                if (!mFragment.isHidden() && mFragment.getUserVisibleHint()) {
                    trackFragmentScreen(mFragment);
                }
            } else {
                // If there is a parent Fragment, you need to check whether the parent and this Fragment are visible
                if (!mFragment.isHidden() && mFragment.getUserVisibleHint() &&
                        !parentFragment.isHidden() && parentFragment.getUserVisibleHint()) {
                    trackFragmentScreen(mFragment);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onFragmentViewCreated
     *
     * @param fragment The Fragment to be watched
     * @param view  The Fragment View watched
     */
    public static void tagFragmentView(Object fragment, View view) {
        try {
            if (!(fragment instanceof Fragment)) {
                return;
            }
            String name = fragment.getClass().getName();
            // A ViewGroup has the name passed down through ViewTracker; any other view is tagged
            // directly.
            if (view instanceof ViewGroup) {
                ViewTracker.setFragmentName(name, (ViewGroup) view);
            } else {
                view.setTag(ViewIds.core_auto_track_tag_view_fragment_name, name);
            }
        } catch (Exception e) {
            Log.e("b", "onFragmentViewCreated: ", e);
        }
    }

    /**
     * Tracks the Fragment screen when the Fragment is shown and resumed
     *
     * @param fragment The Fragment to be watched
     * @param isHidden Whether Fragment is hidden
     */
    public static void trackFragmentResume(Object fragment, boolean isHidden) {
        // The hidden state comes from the caller, not from isHidden(), and this method has no
        // catch of its own.
        if (!(fragment instanceof Fragment)) {
            return;
        }
        Fragment mFragment = (Fragment) fragment;
        Fragment parentFragment = mFragment.getParentFragment();
        if (parentFragment == null) {
            // Only when self is visible will the method be called
            if (!isHidden) {
                if (mFragment.isResumed() && mFragment.getUserVisibleHint()) {
                    trackFragmentScreen(mFragment);
                }
            }
        } else {
            // Only when both parent and self are visible will the method be called
            if (!isHidden && !parentFragment.isHidden()) {
                if (mFragment.isResumed() && parentFragment.isResumed()
                        && mFragment.getUserVisibleHint() && parentFragment.getUserVisibleHint()) {
                    trackFragmentScreen(mFragment);
                }
            }
        }
    }

    /**
     * Tracks the Fragment screen when the Fragment becomes visible to the user
     *
     * @param fragment The Fragment to be watched
     * @param isVisible Whether Fragment is visible
     */
    public static void trackFragmentVisibility(Object fragment, boolean isVisible) {
        if (!(fragment instanceof Fragment)) {
            return;
        }
        Fragment mFragment = (Fragment) fragment;
        Fragment parentFragment = mFragment.getParentFragment();
        if (parentFragment == null) {
            if (isVisible) {
                if (mFragment.isResumed() && !mFragment.isHidden()) {
                    trackFragmentScreen(mFragment);
                }
            }
        } else {
            // Check whether parent Fragment is visible at present
            if (isVisible && parentFragment.getUserVisibleHint()) {
                if (mFragment.isResumed() && parentFragment.isResumed()
                        && !mFragment.isHidden() && !parentFragment.isHidden()) {
                    trackFragmentScreen(mFragment);
                }
            }
        }
    }

    /**
     * Send the fragment screen event
     *
     * @param fragment Fragment to be watched
     */
    public static void trackFragmentScreen(Fragment fragment) {
        try {
            String fragmentName = fragment.getClass().getCanonicalName();
            FragmentActivity activity = fragment.getActivity();
            Map<String, Object> properties = new HashMap<>();
            // A detached Fragment has no activity, so only fragment_name is sent.
            if (activity != null) {
                String activityTitle = ViewTracker.getActivityTitle(activity);
                if (!TextUtils.isEmpty(activityTitle)) {
                    properties.put("track_title", activityTitle);
                }
                properties.put("screen_name", ViewTracker.stripPackagePrefix(activity.getClass().getCanonicalName()));
            }
            properties.put("fragment_name", ViewTracker.stripPackagePrefix(fragmentName));

            properties.toString();

            sendTrack(properties, "View_Event", "event_track_fragment_screen");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the properties of a clicked AdapterView item
     *
     * @param parent AdapterView whose item was clicked
     * @param view Sub-view clicked
     * @param position The subscript of the clicked element
     */
    public static void trackListItemClick(AdapterView<?> parent, View view, int position) {
        try {
            Activity activity = ViewTracker.getActivityFromView(view);
            JSONObject properties = new JSONObject();
            // element path
            String viewPath = ViewTracker.getViewPath(view);
            if (!TextUtils.isEmpty(viewPath)) {
                properties.put("element_viewpath", viewPath);
            }
            // activity title text
            if (activity != null) {
                String activityTitle = ViewTracker.getActivityTitle(activity);
                if (!TextUtils.isEmpty(activityTitle)) {
                    properties.put("track_title", activityTitle);
                }
            }
            // screen_name
            String screenName = ViewTracker.getPageViewId(activity, parent);
            if (!TextUtils.isEmpty(screenName)) {
                properties.put("screen_name", screenName);
            }
            // Control name
            String elementId = ViewTracker.getViewResourceName(parent);
            if (!TextUtils.isEmpty(elementId)) {
                properties.put("element_id", elementId);
            }
            // element position
            properties.put("element_position", String.valueOf(position));
            // elemenet type
            properties.put("element_type", parent.getClass().getSimpleName());

            // element content
            try {
                if (view instanceof ViewGroup) {
                    String viewText = ViewTracker.collectText(new StringBuilder(), (ViewGroup) view);
                    if (!TextUtils.isEmpty(viewText)) {
                        // The last character of the collected text is dropped. The isEmpty check
                        // guarantees at least one character, so the substring end is never
                        // negative.
                        properties.put("element_content", viewText.substring(0, viewText.length() - 1));
                    }
                } else {
                    CharSequence viewText = ViewTracker.getViewText(view);
                    if (!TextUtils.isEmpty(viewText)) {
                        properties.put("element_content", viewText.toString());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            properties.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the properties of a selected menu item
     *
     * @param contextTarget Object the menu item belongs to
     * @param menuItem Item clicked
     */
    public static void trackMenuItemClick(Object contextTarget, MenuItem menuItem) {
        try {
            // Repeats are keyed on the MenuItem, so selecting the same item again within 500 ms is
            // ignored.
            if (isRapidRepeat(menuItem)) return;

            Context context = null;
            // A target that is not a Context leaves context null, and element_id is then skipped.
            if (contextTarget instanceof Context) context = (Context) contextTarget;
            Activity activity = ViewTracker.getActivityFromContext(context);
            JSONObject properties = new JSONObject();
            // screen_name
            if (activity != null) {
                properties.put("screen_name", activity.getClass().getCanonicalName());
                // activity title text
                String activityTitle = ViewTracker.getActivityTitle(activity);
                if (!TextUtils.isEmpty(activityTitle)) {
                    properties.put("track_title", activityTitle);
                }
            }
            // Control name
            if (context != null) {
                // getResourceEntryName throws Resources.NotFoundException for ids that have no
                // resource entry. The inner catch keeps the other properties.
                try {
                    String idName = context.getResources().getResourceEntryName(menuItem.getItemId());
                    if (!TextUtils.isEmpty(idName)) {
                        properties.put("element_id", idName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(menuItem.getTitle())) {
                // elemenet content
                properties.put("element_content", menuItem.getTitle());
            }
            properties.put("element_type", "MenuItem");

            properties.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the properties of a clicked dialog button or list item
     *
     * @param dialog  Dialog clicked
     * @param which Dialog which button
     */
    public static void trackDialogClick(DialogInterface dialog, int which) {
        try {
            Dialog mDialog = null;
            if (dialog instanceof Dialog) mDialog = (Dialog) dialog;
            if (mDialog == null) return;
            // The check is keyed on the dialog, not the button, so any second click in the same
            // dialog within 500 ms is ignored.
            if (isRapidRepeat(mDialog)) return;
            Activity activity = ViewTracker.getActivityFromContext(mDialog.getContext());
            // The owner activity is used only when the dialog's context does not resolve to an
            // activity.
            if (activity == null) {
                activity = mDialog.getOwnerActivity();
            }
            JSONObject properties = new JSONObject();
            // screen_name
            if (activity != null) {
                properties.put("screen_name", activity.getClass().getCanonicalName());
                // activity title text
                String activityTitle = ViewTracker.getActivityTitle(activity);
                if (!TextUtils.isEmpty(activityTitle)) {
                    properties.put("track_title", activityTitle);
                }
            }
            // elemenet type
            properties.put("element_type", "Dialog");
            if (mDialog instanceof AlertDialog) {
                AlertDialog alertDialog = (AlertDialog) mDialog;
                // getButton returns null for an index that is not one of the button constants. For
                // list dialogs, which is then the clicked item position.
                Button clickButton = alertDialog.getButton(which);
                if (clickButton != null) {
                    if (!TextUtils.isEmpty(clickButton.getText())) {
                        // elemenet content
                        properties.put("element_content", clickButton.getText());
                    }
                } else {
                    // No button for this index: look up the clicked list item
                    ListView listView = alertDialog.getListView();
                    if (listView != null) {
                        Object item = listView.getAdapter().getItem(which);
                        // Only String adapter items are recorded as content.
                        if (item != null && item instanceof String) {
                            properties.put("element_content", item);
                        }
                    }
                }
            } else if (mDialog instanceof androidx.appcompat.app.AlertDialog) {
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) mDialog;
                Button clickButton;
                // Any index other than the three button constants leaves clickButton null, so the
                // list lookup below runs.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        clickButton = alertDialog.getButton(which);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        clickButton = alertDialog.getButton(which);
                        break;

                    case DialogInterface.BUTTON_NEUTRAL:
                        clickButton = alertDialog.getButton(which);
                        break;

                    default:
                        clickButton = null;
                        break;
                }
                if (clickButton != null) {
                    if (!TextUtils.isEmpty(clickButton.getText())) {
                        // elemenet content
                        properties.put("element_content", clickButton.getText());
                    }
                } else {
                    // No button for this index: look up the clicked list item
                    ListView listView = alertDialog.getListView();
                    if (listView != null) {
                        Object item = listView.getAdapter().getItem(which);
                        if (item != null && item instanceof String) {
                            properties.put("element_content", item);
                        }
                    }
                }
            }

            properties.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onClick
     *
     * @param view Sub-view clicked
     */
    public static void trackViewOnClick(View view) {
        try {
            Activity activity = ViewTracker.getActivityFromView(view);
            // Intercept a quick repeated click on the same view
            long now = System.currentTimeMillis();
            // The last click time lives in a String tag on the view itself, so different views
            // never share a timestamp. A value that does not parse leaves isRapid false.
            boolean isRapid = false;
            String lastClickTimestamp = (String) view.getTag(ViewIds.core_auto_track_tag_view_onclick_timestamp);
            if (!TextUtils.isEmpty(lastClickTimestamp)) {
                try {
                    long lastClickTime = Long.parseLong(lastClickTimestamp);
                    isRapid = now - lastClickTime < 500;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The new time is stored before the early return, so continuous rapid clicks keep
            // being suppressed.
            view.setTag(ViewIds.core_auto_track_tag_view_onclick_timestamp, String.valueOf(now));
            if (isRapid) return;

            Map<String, Object> properties = new HashMap<>();
            // element path
            String viewPath = ViewTracker.getViewPath(view);
            if (!TextUtils.isEmpty(viewPath)) {
                properties.put("element_viewpath", viewPath);
            }
            // activity title text
            if (activity != null) {
                String activityTitle = ViewTracker.getActivityTitle(activity);
                if (!TextUtils.isEmpty(activityTitle)) {
                    properties.put("track_title", activityTitle);
                }
            }
            // screen_name
            String screenName = ViewTracker.getPageViewId(activity, view);
            if (!TextUtils.isEmpty(screenName)) {
                properties.put("screen_name", screenName);
            }
            // Control name
            String elementId = ViewTracker.getViewResourceName(view);
            if (!TextUtils.isEmpty(elementId)) {
                properties.put("element_id", elementId);
            }
            // elemenet type
            properties.put("element_type", view.getClass().getSimpleName());

            // elemenet content
            try {
                if (view instanceof ViewGroup) {
                    String viewText = ViewTracker.collectText(new StringBuilder(), (ViewGroup) view);
                    if (!TextUtils.isEmpty(viewText)) {
                        // The last character of the collected text is dropped; the isEmpty check
                        // keeps the end index at zero or more.
                        properties.put("element_content", viewText.substring(0, viewText.length() - 1));
                    }
                } else {
                    CharSequence viewText = ViewTracker.getViewText(view);
                    if (!TextUtils.isEmpty(viewText)) {
                        properties.put("element_content", viewText.toString());
                    }
                }
            } catch (Exception e) {
                Log.e("b", "trackViewOnClick: ", e);
            }

            // Merge properties manually added by developers
            JSONObject tagProperties = (JSONObject) view.getTag(ViewIds.core_auto_track_tag_view_properties);
            if (tagProperties != null) {
                ViewTracker.mergeJsonIntoMap(tagProperties, properties);
            }
            properties.toString();

            sendTrack(properties, "Click_Event", "event_track_click");

        } catch (Exception e) {
            Log.e("b", "trackViewOnClick2: ", e);
        }
    }

    /**
     * Send the activity screen event
     *
     * @param curActivity Activity to be watched
     * @param preActivity Previously activity
     */
    public static void trackActivityScreen(Activity curActivity, Activity preActivity) {
        // A null activity sends nothing.
        if (curActivity == null) {
            return;
        }
        try {
            Map<String, Object> properties = new HashMap<>();
            properties.put("screen_name", ViewTracker.stripPackagePrefix(curActivity.getClass().getCanonicalName()));

            if (preActivity != null) {
                properties.put("pre_screen_name", ViewTracker.stripPackagePrefix(preActivity.getClass().getCanonicalName()));
            }

            View decorView = curActivity.getWindow().getDecorView();
            // Check decorView for transaction type
            String transType = (String) decorView.getTag(ViewIds.core_auto_track_tag_trans_type);
            if (!TextUtils.isEmpty(transType)) {
                properties.put("element_trans_type", transType);
            }
            // Check decorView for transaction result
            String transResult = (String) decorView.getTag(ViewIds.core_auto_track_tag_trans_result);
            if (!TextUtils.isEmpty(transResult)) {
                properties.put("element_trans_result", transResult);
            }
            // Merge attributes manually added by developers
            JSONObject activityPP = (JSONObject) decorView.getTag(ViewIds.core_auto_track_tag_activity_properties);
            if (activityPP != null) {
                ViewTracker.mergeJsonIntoMap(activityPP, properties);
            }


            sendTrack(properties, "View_Event", "event_track_activity_screen");

        } catch (Exception e) {
            Log.e("b", "trackActivityOnCreate: ", e);
        }
    }

    // Adds the event type to the properties and hands the event to the tracker's executor
    private static void sendTrack(Map<String, Object> properties, String eventType, String eventActionName) {
        // event_type is written before putAll, so a property named event_type replaces it. The
        // send runs on the tracker's executor from a fresh map, so later changes to the properties
        // map itself do not reach it.
        AnalyticsTracker tracker = AnalyticsTracker.Holder.INSTANCE;
        Map<String, Object> event = new HashMap<>();
        event.put("event_type", eventType);
        event.putAll(properties);
        tracker.executor.execute(() -> tracker.sendEvent(event, eventActionName));
    }
}

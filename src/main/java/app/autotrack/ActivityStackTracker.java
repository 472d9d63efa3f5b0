package app.autotrack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.LinkedList;

/**
 * Registered as lifecycle callbacks, this keeps activities in the order they last came to the
 * front, so the last element is the current screen and the one before it is the previous screen.
 */
public class ActivityStackTracker implements Application.ActivityLifecycleCallbacks {

    public final LinkedList<Activity> activityStack = new LinkedList<>();

    // Moves the activity to the top of the stack; the permission request activity is ignored
    public final void recordActivity(Activity activity) {
        if (activity.getClass() == UtilsTransActivity.class) {
            return;
        }
        // Membership and removal go by equals(). An activity that is already last is left alone,
        // so the create, start and resume calls for one activity never reorder the list.
        if (activityStack.contains(activity)) {
            if (!activityStack.getLast().equals(activity)) {
                activityStack.remove(activity);
                activityStack.addLast(activity);
            }
        } else {
            activityStack.addLast(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        recordActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Recording comes first so the started activity is last when the previous one is read. The
        // permission activity is never recorded, so for it the previous screen read here is the
        // top tracked activity.
        recordActivity(activity);
        Activity preActivity = null;
        // With no earlier tracked activity there is no previous screen, and preActivity stays null.
        if (activity.getClass() == UtilsTransActivity.class) {
            if (!activityStack.isEmpty()) {
                preActivity = activityStack.getLast();
            }
        } else if (activityStack.size() > 1) {
            preActivity = activityStack.get(activityStack.size() - 2);
        }
        /*
         * Trigger page enter
         */
        AutoTrackEvents.trackActivityScreen(activity, preActivity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        recordActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Dropping destroyed activities stops them from later being reported as the previous
        // screen.
        activityStack.remove(activity);
    }
}

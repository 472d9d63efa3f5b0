/*
 * Shows the pattern/PIN verification screen when a checked activity resumes while the lock is
 * enabled. Static counters, updated on start and stop, track how many checked activities are
 * visible. lastStopTime records when that count dropped to zero. bypassFlag, set through
 * setBypass, skips the check unless more than five minutes have passed since that stop.
 */
package app.location;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.galviza.palmpay.core.callback.PatternLockCheck;

import app.util.CommonUtils;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class PatternLockWatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private static final int THRESHOLD = 5*60*1000;

    /**
     * Started activities that are not exempt; when this drops to 0, the stop time is recorded.
     */
    public static int visibleCount;

    /**
     * All started activities, exempt or not.
     */
    public static int startedCount;

    /**
     * elapsedRealtime() value at the last moment no checked activity was visible; 0 means unset.
     * elapsedRealtime is unaffected by wall-clock changes.
     */
    public static long lastStopTime;

    public static boolean bypassFlag;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if(!isExempt(activity)){
            visibleCount++;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        CommonUtils.isLockEnabled();
        // A checked activity must be resuming while at least one checked activity is started;
        // exempt screens never trigger the check.
        if (CommonUtils.isLockEnabled()
                && visibleCount >= 1
                && !isExempt(activity)) {
            boolean checkPass = true;
            // With bypass on, the check runs only after a timeout. Example: stop at 1000000 and
            // resume at 1400000 gives 400000 > 300000, so the check runs; a resume at 1200000
            // skips it. A lastStopTime of 0 also skips it.
            if (bypassFlag) {
                boolean timeout = false;
                if (lastStopTime != 0) {
                    timeout = (SystemClock.elapsedRealtime() - lastStopTime > THRESHOLD);
                }
                if (!timeout) {
                    checkPass = false;
                }
            }

            if (checkPass) {
                Intent intent = new Intent("/palmpartner/account/verification_pattern_pin1");
                // the action is the screen's route, which no intent filter can name: the route's screen
                intent.setClassName(activity, "com.galviza.palmpay.account.ui.activity.VerificationPatternPinActivity1");
                activity.startActivity(intent);
            }
        }
        // Resuming any checked activity other than the named verification class clears the stop
        // time, so a later bypassed resume counts from a fresh stop.
        if (!"com.galviza.palmpay.account.ui.activity.VerificationPatternPinActivity".equals(activity.getClass().getName())) {
            if (!isExempt(activity)) {
                PatternLockWatcher.lastStopTime = 0;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if(!isExempt(activity)){
            visibleCount--;
        }
        // Stamped each time the checked count is zero after a stop, including stops of exempt
        // activities while it is already zero.
        if (visibleCount == 0) {
            PatternLockWatcher.lastStopTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Only activities implementing PatternLockCheck can be exempt, and only when needToBeCheck()
     * returns false.
     */
    public final boolean isExempt(Activity activity){
        if (activity instanceof PatternLockCheck) {
            return !((PatternLockCheck)activity).needToBeCheck();
        }
        return false;
    }

    public static void setBypass(boolean bypass) {
        PatternLockWatcher.bypassFlag = bypass;
    }
}

/*
 * Task run for SplashActivity that opens HelloV2Activity with no transition animation.
 */
package app.merchant;

import android.content.Intent;
import android.os.SystemClock;

import com.galviza.palmpay.ui.activity.HelloV2Activity;
import com.galviza.palmpay.ui.activity.SplashActivity;

public class SplashHelloRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashHelloRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String tag = SplashActivity.LOG_TAG;
        SystemClock.elapsedRealtime();
        long startTime = activity.startTime;
        activity.startActivity(new Intent(activity, HelloV2Activity.class));
        // Passing 0 for both the enter and exit animations makes the switch away from the splash
        // screen appear immediate.
        activity.overridePendingTransition(0, 0);
    }
}

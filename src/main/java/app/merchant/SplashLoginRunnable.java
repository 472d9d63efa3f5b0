/*
 * Task run for SplashActivity that opens the screen registered at the ARouter path /account/login,
 * using the splash activity as the navigation context.
 */
package app.merchant;

import android.os.SystemClock;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.ui.activity.SplashActivity;

public class SplashLoginRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashLoginRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String tag = SplashActivity.LOG_TAG;
        SystemClock.elapsedRealtime();
        long startTime = activity.startTime;
        // Unlike the Hello and Home tasks, no transition override is set here.
        ARouter.getInstance()
                .build("/account/login")
                .navigation(activity);
    }
}

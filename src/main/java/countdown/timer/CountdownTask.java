/*
 * Timer task that, on each run, decrements the controller's current CountdownTime and hands it to
 * its listener for drawing.
 */
package countdown.timer;

import com.galviza.palmpay.custom_view.countdown.CountdownTime;

import java.util.TimerTask;

/**
 * 倒计时任务
 */
public class CountdownTask extends TimerTask {
    /**
     * 倒计时控制器
     */
    public final CountdownController owner;

    public CountdownTask(CountdownController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // countdownTime is read on every run, so the controller may replace or clear it between
        // ticks; when it is null the tick does nothing.
        CountdownTime countdownTime = owner.countdownTime;
        if (countdownTime != null) {
            // This is a pre-decrement: a value of 1 becomes 0 and takes the finished branch. Later
            // ticks keep decrementing below zero.
            if (--countdownTime.remainingSeconds2 <= 0) {
                // 倒计时已经结束
                CountdownTime.OnCountdownTimeListener listener = countdownTime.listener;
                if (listener != null) {
                    listener.onCountdownTimeDraw(countdownTime);
                }
            } else {
                // 倒计时绘制
                CountdownTime.OnCountdownTimeListener listener = countdownTime.listener;
                if (listener != null) {
                    listener.onCountdownTimeDraw(countdownTime);
                }
            }
        }
    }
}

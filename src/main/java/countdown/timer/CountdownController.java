/*
 * Pairs a Timer with a CountdownTask bound to this controller; the task reads countdownTime on
 * each run, and the constructor schedules nothing.
 */
package countdown.timer;

import com.galviza.palmpay.custom_view.countdown.CountdownTime;

import java.util.Timer;

/**
 * 基于 {@link Timer} 封装的倒计时控制器
 */
public class CountdownController extends TimerBase {

    public CountdownTime countdownTime;

    public CountdownController() {
        // The true flag makes the timer thread a daemon, so it does not keep the JVM alive.
        timer = new Timer(true);
        timerTask = new CountdownTask(this);
    }
}

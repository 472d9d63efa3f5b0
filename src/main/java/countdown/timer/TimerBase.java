/*
 * Abstract base that exposes a public Timer field and a public TimerTask field for subclasses to
 * set.
 */
package countdown.timer;

import java.util.Timer;
import java.util.TimerTask;

public abstract class TimerBase {
    /**
     * 计时器
     */
    public Timer timer;

    /**
     * 计时器任务
     */
    public TimerTask timerTask;
}

/*
 * Abstract holder of three public second counts (total, remaining and interval), with no behavior
 * of its own.
 */
package countdown.timer;

public abstract class CountdownBase {
    public int totalSeconds;
    public int remainingSeconds;
    public int intervalSeconds;
}

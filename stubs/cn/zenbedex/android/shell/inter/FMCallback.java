package cn.zenbedex.android.shell.inter;

/**
 * Stand-in for the fraud SDK shell's FMCallback (cn.zenbedex.android.shell, not in this tree and
 * not served here): the listener the SDK tells its collection events.
 */
public interface FMCallback {
    void onEvent(String event);
}

/*
 * Holds one countdown: the seconds left, a tag that the drawing view compares with its own, and
 * the listener and timer that belong to it; the constructor only stores these.
 */
package com.galviza.palmpay.custom_view.countdown;

import countdown.timer.CountdownBase;
import countdown.timer.TimerBase;

public class CountdownTime extends CountdownBase {

    public interface OnCountdownTimeListener {
        void onCountdownTimeDraw(CountdownTime countdownTime);
    }

    public int remainingSeconds2;
    public String tag;//view标志
    public OnCountdownTimeListener listener;
    public TimerBase timer;//计时器

    public CountdownTime(int remainingSeconds, String tag, OnCountdownTimeListener listener, TimerBase timer) {
        this.remainingSeconds2 = remainingSeconds;
        this.tag = tag;
        this.listener = listener;
        this.timer = timer;
    }
}

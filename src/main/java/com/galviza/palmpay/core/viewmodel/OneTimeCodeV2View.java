/*
 * Provides a one-time-code entry with "send by SMS" and "voice call" actions, both locked behind a
 * 60-second countdown. Tapping either action calls startCountdown and then tells the
 * OnSendCodeListener which channel was chosen. startCountdown stores the start time in timeTv's
 * tag and posts CountdownRunnable, which reposts itself each second until the time is up. It then
 * sets canResend and re-enables the buttons through setSendOtcButtonState. canResend is the shared
 * state that switches the SMS label from send to resend and reveals the voice option.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.PinEntryView;

import app.res2.DrawableIds;
import app.drawable.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;
import app.autotrack.AutoTrackEvents;

import java.lang.ref.WeakReference;

public class OneTimeCodeV2View extends RelativeLayout implements View.OnClickListener {
    public PinEntryView pinEntryView;
    public TextView sendSmsTv;
    public TextView timeTv;
    public OnSendCodeListener sendCodeListener;
    public TextView voiceCallTv;
    /**
     * A single instance is reused for every countdown, so removeCallbacks with it cancels any tick
     * chain that is still pending.
     */
    public CountdownRunnable countdownTask;
    /**
     * This stays false until the first countdown finishes. From then on the voice option is
     * visible and the SMS label reads resend.
     */
    public boolean canResend;

    public interface OnSendCodeListener {
        /**
         *
         * @param sendWay 0=SMS，1=VOICE
         */
        void onSend(int sendWay);
    }

    public OneTimeCodeV2View(Context context) {
        this(context, null);
    }

    public OneTimeCodeV2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneTimeCodeV2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, LayoutRes.core_layout_one_time_code_v2_view, this);
        countdownTask = new CountdownRunnable(this);

        pinEntryView = findViewById(ViewIds.smsCodeView);
        sendSmsTv = findViewById(ViewIds.textViewSendSms);
        timeTv = findViewById(ViewIds.tvTime);
        voiceCallTv = findViewById(ViewIds.tvVoiceCall);

        // canResend is still false at this point, so the voice option starts invisible.
        setSendVoiceVisibility(canResend ? VISIBLE : INVISIBLE);

        sendSmsTv.setOnClickListener(this);
        voiceCallTv.setOnClickListener(this);
    }

    /**
     * Removing pending ticks first keeps two chains from updating the text at once. The tag
     * records the start moment, the buttons are disabled, and post runs the first tick without
     * waiting a second. Nothing happens if the time view is missing.
     */
    public void startCountdown() {
        if (timeTv != null) {
            timeTv.removeCallbacks(countdownTask);
            timeTv.setTag(SystemClock.elapsedRealtime());
            setSendOtcButtonStateInternal(false);
            timeTv.post(countdownTask);
        }
    }

    public static class CountdownRunnable implements Runnable {
        /**
         * A weak reference, so a queued tick does not keep the view reachable. If the view has
         * been collected, the tick just returns.
         */
        public WeakReference<OneTimeCodeV2View> viewRef;

        public CountdownRunnable(OneTimeCodeV2View view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            OneTimeCodeV2View view = viewRef != null ? viewRef.get() : null;
            if (view == null) {
                return;
            }
            TextView timeTv = view.timeTv;
            if (timeTv != null) {
                Long targetTime = (Long) timeTv.getTag();
                // With no start time stored there is nothing to count, so the tick stops itself.
                if (targetTime == null) {
                    timeTv.removeCallbacks(this);
                    return;
                }

                long currentTime = SystemClock.elapsedRealtime();
                // This is the time left in the 60-second window, not elapsed time. For example, a
                // start of 100000 and a current time of 112300 give 47700, and integer division
                // then shows "47 s".
                long elapse = targetTime + 60_000L - currentTime;
                if (elapse > 0) {
                    timeTv.setEnabled(false);
                    timeTv.setText(String.valueOf(elapse / 1000L) + " s");
                    // The runnable reposts itself every second while time remains, and that is the
                    // only thing that keeps the countdown going.
                    timeTv.postDelayed(this, 1000L);
                } else {
                    timeTv.setText("");
                    // canResend is set before the state change so that
                    // setSendOtcButtonStateInternal picks the resend label and makes the voice
                    // option visible.
                    view.canResend = true;
                    view.setSendOtcButtonState(true);
                }
            }
        }
    }

    public void setCodeEnteredListener(PinEntryView.OnPinEnteredListener listener) {
        if (pinEntryView != null) {
            pinEntryView.setOnPinEnteredListener(listener);
        }
    }

    public void setSendCodeListener(OnSendCodeListener sendCodeListener) {
        this.sendCodeListener = sendCodeListener;
    }

    public OnSendCodeListener getSendCodeListener() {
        return sendCodeListener;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        if (ViewIds.textViewSendSms == v.getId()) {
            // Both branches start the countdown before notifying the listener, so the buttons are
            // already locked when the code request goes out.
            startCountdown();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(0);
            }
        } else if (ViewIds.tvVoiceCall == v.getId()) {
            startCountdown();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(1);
            }
        }
    }

    public void setSendOtcButtonState(boolean isEnabled) {
        // View changes must happen on the main thread. From any other thread the update is queued
        // on this view with post.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setSendOtcButtonStateInternal(isEnabled);
        } else {
            post(() -> setSendOtcButtonStateInternal(isEnabled));
        }
    }

    private void setSendOtcButtonStateInternal(boolean isEnabled) {
        if (sendSmsTv != null) {
            if (isEnabled) {
                // Enabling also stops any running countdown and clears its text, so a caller that
                // re-enables early ends the wait immediately.
                timeTv.removeCallbacks(countdownTask);
                timeTv.setText("");
                sendSmsTv.setText(canResend ? StringResources.core_resend_sms : StringResources.core_send_sms);
            }
            sendSmsTv.setEnabled(isEnabled);
            sendSmsTv.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(isEnabled ? DrawableIds.cv_message_purple : DrawableIds.cv_message_gray), null, null, null);
        }
        // Voice visibility follows canResend on every state change, and its enabled state always
        // matches the SMS button's.
        setSendVoiceVisibility(canResend ? VISIBLE : INVISIBLE);
        setSendVoiceButtonStateInternal(isEnabled);
    }

    public void setSendVoiceVisibility(int visibility) {
        if (voiceCallTv != null) {
            voiceCallTv.setVisibility(visibility);
        }
    }

    private void setSendVoiceButtonStateInternal(boolean isEnabled) {
        if (voiceCallTv != null) {
            voiceCallTv.setEnabled(isEnabled);
        }
    }
}

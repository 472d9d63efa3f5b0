/*
 * Runs on TransactionResultFragment's handler and drives the fragment's countdown view from
 * elapsed real time. Each run compares the seconds since fragment.startTime with
 * fragment.waitTime. It either shows the remaining time and reschedules itself, or, once the time
 * is up, disposes the fragment's requests and asks the host activity for the definite result.
 */
package pay.verification.fragment;

import android.os.SystemClock;

import com.galviza.palmpay.core.bean.payment.CheckPayReq;
import com.galviza.palmpay.core.callback.PayVerificationCallback;

import io.reactivex.disposables.CompositeDisposable;

// Ticks the countdown; once the wait time is over it asks for the definite pay result
public class CountdownTask implements Runnable {

    public final TransactionResultFragment fragment;

    public CountdownTask(TransactionResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        long current = SystemClock.elapsedRealtime();
        // Time is measured with SystemClock.elapsedRealtime, so changes to the wall clock have no
        // effect. For example, with a waitTime of 10 and 3400 ms passed, passedSeconds is 3 and
        // the view shows 7.
        int passedSeconds = (int) (current - fragment.startTime) / 1000;
        if (passedSeconds >= fragment.waitTime) {
            CompositeDisposable disposables = fragment.compositeDisposable;
            if (disposables != null) {
                // Disposing the fragment's pending requests before the final query keeps the
                // polling from running alongside it. The field is set to null so the disposal is
                // not repeated.
                disposables.dispose();
                fragment.compositeDisposable = null;
            }
            fragment.countdownView.setCurrentCountDown(0);
            PayVerificationCallback callback = (PayVerificationCallback) fragment.getActivity();
            CheckPayReq checkPayReq = fragment.checkPayReq;
            callback.queryDefinitePayResult(checkPayReq.token, checkPayReq.channelTransactionId);
        } else {
            fragment.countdownView.setCurrentCountDown(fragment.waitTime - passedSeconds);
            // Each tick posts a fresh task 800 ms later, a little under a second, so every change
            // of whole seconds shows up promptly.
            fragment.handler.postDelayed(new CountdownTask(fragment), 800);
        }
    }
}

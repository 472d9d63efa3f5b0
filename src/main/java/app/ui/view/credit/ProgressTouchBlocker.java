package app.ui.view.credit;

import android.view.MotionEvent;
import android.view.View;

import com.galviza.palmpay.custom_view.credit.OpenCreditAccountProgressView;

/**
 * Swallows every touch on the progress bar of an OpenCreditAccountProgressView, so the steps it
 * shows cannot be dragged.
 */
public class ProgressTouchBlocker implements View.OnTouchListener {
    public final OpenCreditAccountProgressView progressView;

    public ProgressTouchBlocker(OpenCreditAccountProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

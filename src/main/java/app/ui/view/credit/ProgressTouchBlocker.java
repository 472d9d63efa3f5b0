package app.ui.view.credit;

import android.view.MotionEvent;
import android.view.View;

import com.galviza.palmpay.custom_view.credit.OpenCreditAccountProgressView;

/**
 * Touch listener that consumes every event on the view it is attached to.
 */
public class ProgressTouchBlocker implements View.OnTouchListener {

    public ProgressTouchBlocker(OpenCreditAccountProgressView openCreditAccountProgressView) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks each event as handled, so no click or scroll reaches the view.
        return true;
    }
}

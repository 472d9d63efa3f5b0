/*
 * A touch handler that asks the capture activity to refocus on every touch, without consuming the
 * event.
 */
package photo.picker;

import android.view.MotionEvent;
import android.view.View;

import com.galviza.palmpay.photograph.CaptureFaceActivity;

public class CaptureTouchListener implements View.OnTouchListener {

    public final CaptureFaceActivity activity;

    public CaptureTouchListener(CaptureFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.autoFocus();
        // Returning false leaves the touch unconsumed, so the view's other touch handling still
        // runs.
        return false;
    }
}

/*
 * Stretches a view to the full visible window height plus the status bar, and refits it whenever
 * the window's visible area changes. The constructor registers a global-layout listener, so each
 * layout pass re-measures the frame; the new height is applied only when it differs from the last
 * one stored.
 */
package app.layout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.BarUtils;

public class ViewHeightAdjuster {

    public View view;
    public ViewGroup.LayoutParams layoutParams;
    /**
     * Starts at 0, so the first layout pass with a non-zero frame always applies a height.
     */
    public int lastHeight;

    public ViewHeightAdjuster(View view) {
        // With a null view, no listener is registered and nothing is ever resized.
        if (view != null) {
            this.view = view;
            this.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    appyHeightChanged();
                }
            });
            // These params are captured once and then mutated in place on each change.
            this.layoutParams = this.view.getLayoutParams();
        }
    }


    // Sets the view's height to the visible window frame plus the status bar whenever that height changes.
    private void appyHeightChanged() {
        int statusBarHeight = BarUtils.getStatusBarHeight();
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        int currentHeight = frame.bottom - frame.top + statusBarHeight;
        if (currentHeight != lastHeight) {
            layoutParams.height = currentHeight;
            view.requestLayout();
            lastHeight = currentHeight;
        }
    }


}

/*
 * Tests that the message bubble saves the position it settles at. The saved Y is set to zero, and
 * a drag is sent as down, move and up events. The saved value afterwards must equal 50dp converted
 * to pixels.
 */
package com.galviza.palmpay.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message bubble keeps the position it snaps to. */
@RunWith(RobolectricTestRunner.class)
public class DragMsgViewTest {

    @Test
    public void aDragBelowTheLimitIsSavedAtTheLimit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts from a saved Y of zero, so any later value comes from this drag.
        SPUtils.getInstance().put("DragViewY", 0f);
        DragMsgView view = new DragMsgView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(view);
        // A press at (10, 10), a move to (20, 1010) and a release there, 10 ms apart. The drag
        // goes 1000 pixels down.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 20, 1010, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 20, 1010, 0));
        // The drag ends at y = 1010, yet the saved value is dp2px(50), the limit named in the
        // test.
        assertEquals(SizeUtils.dp2px(50f), SPUtils.getInstance().getFloat("DragViewY"), 0f);
    }
}

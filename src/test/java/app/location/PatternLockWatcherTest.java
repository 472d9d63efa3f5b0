/*
 * Checks that an activity brought back after more than five minutes in the background starts the
 * unlock route, while one back after one minute starts nothing. The pattern switch is set in
 * SPUtils and PatternLockWatcher.setBypass(true) is called before the activity is built. The
 * background spells are driven by pause/stop and restart/resume.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PatternLockWatcherTest {

    @Test
    public void returningAfterFiveMinutesInBackgroundOpensPatternUnlock() {
        SPUtils.getInstance().put("PATTERN_ON_OFF_STATE", true);
        PatternLockWatcher.setBypass(true);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back within five minutes: no check.
        controller.pause().stop();
        // Under Robolectric this moves the simulated clock on at once rather than blocking.
        SystemClock.sleep(60 * 1000);
        controller.restart().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Longer than five minutes in the background: the unlock screen opens.
        controller.pause().stop();
        // One millisecond past five minutes, 300001 ms in all, so the gap is strictly longer than
        // the limit.
        SystemClock.sleep(5 * 60 * 1000 + 1);
        controller.restart().resume();
        // The started intent's action is compared, not a component.
        assertEquals("/palmpartner/account/verification_pattern_pin1",
                shadowOf(activity).getNextStartedActivity().getAction());
    }
}

/*
 * Looks up the numbers held by AnimRes, ViewIds, StringResources and XmlRes in the application's
 * Resources. Each must map to the expected type or entry name, so a number that no longer matches
 * the linked table fails here.
 */
package app.res2;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numbers that the holder classes carry name the same resources in the linked table. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourceIdsTest {

    @Test
    public void holderNumbersResolveToTheirNamedResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("anim", res.getResourceTypeName(AnimRes.abc_fade_in));
        assertEquals("abc_fade_in", res.getResourceEntryName(AnimRes.abc_fade_in));
        // Only the type is checked for this id, not its entry name.
        assertEquals("id", res.getResourceTypeName(ViewIds.BOTTOM_END));
        assertEquals("Enter_transfer_amount", res.getResourceEntryName(StringResources.Enter_transfer_amount));
        assertEquals("xml", res.getResourceTypeName(XmlRes.remote_config_defaults));
    }
}

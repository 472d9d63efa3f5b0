package com.galviza.palmpay.custom_view.banner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The looping banner moves off its wrap copies. */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {

    @Test
    public void reattachedOnTheTrailingCopyItShowsTheFirstPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeBanner banner = new HomeBanner(activity);
        // Autoplay with three pages has stepped onto the copy of the first, index 4.
        banner.pageCount = 3;
        banner.currentPosition = 4;
        activity.setContentView(banner);
        assertEquals(1, banner.currentPosition);
    }
}

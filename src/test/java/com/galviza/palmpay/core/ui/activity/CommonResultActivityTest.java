/*
 * Opens the common result activity with intent extras and inspects the CommonResultFragment held
 * in its fragment container. open hands the activity back through a one-element array so a test
 * can reach both the fragment and the activity. One test passes result 0 with a message and a
 * second button carrying action 1, and checks that pressing that button finishes the activity. The
 * other passes result 1 with a title and checks that back leaves the activity open.
 */
package com.galviza.palmpay.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galviza.palmpay.core.ui.fragment.CommonResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res2.ViewIds;

/** The common result page (/core/common_result) as a pay step opens it with its extras. */
@RunWith(RobolectricTestRunner.class)
public class CommonResultActivityTest {

    /**
     * A one-element array serves as an out parameter; if the container holds nothing, the cast
     * passes and null is returned.
     */
    private static CommonResultFragment open(Intent intent, CommonResultActivity[] out) {
        out[0] = Robolectric.buildActivity(CommonResultActivity.class, intent).setup().get();
        return (CommonResultFragment) out[0].getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }

    @Test
    public void aFailedResultShowsItsMessageAndItsButtonRunsTheGivenAction() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonResultActivity.class)
                .putExtra("extra_result", 0)
                .putExtra("extra_message", "Card declined")
                .putExtra("extra_Btn2Text", "Try again")
                .putExtra("extra_Btn2Text_action", 1);
        CommonResultActivity[] activity = new CommonResultActivity[1];
        CommonResultFragment result = open(intent, activity);

        assertEquals("Card declined", result.mTextViewMessage.getText().toString());
        // No first-button text is passed, and in this case the first button is gone; in the other
        // test it is visible.
        assertEquals(View.GONE, result.mTextViewButton1.getVisibility());
        assertEquals("Try again", result.mTextViewButton2.getText().toString());

        // With action 1 attached to the second button, a click must finish the activity.
        result.mTextViewButton2.performClick();
        assertTrue(activity[0].isFinishing());
    }

    @Test
    public void aTitleReplacesTheStateWordAndBackDoesNotLeave() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonResultActivity.class)
                .putExtra("extra_result", 1)
                .putExtra("extra_title", "Card added");
        CommonResultActivity[] activity = new CommonResultActivity[1];
        CommonResultFragment result = open(intent, activity);

        // The title fills the result text view that otherwise holds the state wording.
        assertEquals("Card added", result.mTextViewResult.getText().toString());
        assertEquals(View.VISIBLE, result.mTextViewButton1.getVisibility());
        // onBackPressed leaves isFinishing false, so back alone does not close this page.
        activity[0].onBackPressed();
        assertFalse(activity[0].isFinishing());
    }
}

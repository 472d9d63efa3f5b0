/*
 * Each test starts a fresh stub server with one member whose token the app uses, builds the
 * security question activity and fills its form through answer. answer waits about 1 s for the
 * form to load, then gives row i question i+1 in the view and through the fragment's selection
 * callback. It types the answers and waits again. The tests then read Complete's enabled state or
 * the activity's result.
 */
package com.galviza.palmpay.account.ui.activity;

import android.app.Activity;
import android.os.Looper;

import com.galviza.palmpay.account.ui.fragment.security.SetSecurityQuestionFragment;
import com.galviza.palmpay.account.ui.view.SecurityQuestionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.prefs.UserPrefs;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Security questions: three questions with answers of at least 3 characters are set on the
 * server and the screen returns OK; a shorter answer keeps Complete disabled.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionActivityTest {

    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        State.Member member = server.addMember("023408031234567", "Ada", "Obi", "1357", 0L);
        UserPrefs.getInstance().setToken(member.token);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Runs millis / 100 rounds of 100 ms looper time, each with a 10 ms real sleep; 1000 gives 10
     * rounds.
     */
    private static void idle(long millis) throws InterruptedException {
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private SetSecurityQuestionFragment answer(SecurityQuestionActivity activity, String... answers) throws Exception {
        idle(1000);
        SetSecurityQuestionFragment form = activity.securityQuestionFragment;
        SecurityQuestionView[] rows = {form.mViewQuestion1, form.mViewQuestion2, form.mViewQuestion3};
        for (int i = 0; i < rows.length; i++) {
            // Rows get questions 1, 2 and 3, so no two rows share a question. The fragment's
            // callback is called as well as setting the view's selection, so the fragment records
            // each choice.
            rows[i].setSelection(i + 1);
            form.OnItemSelect(rows[i], i + 1);
            rows[i].editText.setText(answers[i]);
        }
        idle(200);
        return form;
    }

    @Test
    public void threeAnswersAreSet() throws Exception {
        SecurityQuestionActivity activity = Robolectric.buildActivity(SecurityQuestionActivity.class).setup().get();
        SetSecurityQuestionFragment form = answer(activity, "Lagos", "Okafor", "Rex");
        assertTrue(form.mTextViewComplete.isEnabled());
        form.mTextViewComplete.performClick();
        idle(1000);
        // the success dialog closes itself after 6 seconds of real time
        Thread.sleep(6500);
        // After the dialog has closed, more idling lets the activity finish and set its result.
        idle(500);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void answerShorterThanThreeCharactersIsRefused() throws Exception {
        SecurityQuestionActivity activity = Robolectric.buildActivity(SecurityQuestionActivity.class).setup().get();
        // Ok has 2 characters, one below the minimum of 3, so Complete stays disabled even though
        // the other two answers are valid.
        SetSecurityQuestionFragment form = answer(activity, "Lagos", "Ok", "Rex");
        assertFalse(form.mTextViewComplete.isEnabled());
    }
}

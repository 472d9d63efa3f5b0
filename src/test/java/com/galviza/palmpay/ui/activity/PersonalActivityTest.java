/*
 * Drives the personal info screen's three edit dialogs against the WalletServer. setUp opens
 * PersonalActivity, takes its PersonalInfoFragment and waits until the signed-in user's first name
 * has loaded, because the name dialog compares input against it. open clicks a preference row and
 * returns the fragment tagged "dialog", and complete presses that dialog's complete button. Both
 * helpers idle the main looper so the click's work runs before the test reads anything.
 * Server-side effects are checked on the State.Member fields.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.Preference;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.ui.dialog.EditEmailDialogFragment;
import com.galviza.palmpay.ui.dialog.EditNameDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.ui.PersonalInfoFragment;
import app.base2.MainApplication;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** /main/personal_info: the name, nickname and email dialogs, their checks and their calls. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {
    private WalletServer server;
    private State.Member member;
    private PersonalActivity activity;
    private PersonalInfoFragment info;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = BillsTests.signIn(server);
        activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        info = (PersonalInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Without this wait a dialog could open before the current user holds the server's names,
        // and the same-name check would compare against values not yet loaded.
        BillsTests.await(() -> "Ada".equals(MainApplication.getInstance().getCurrentUser().getFirstName()));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private <T> T open(Preference row) {
        row.performClick();
        // Idling runs the fragment transaction that the click posted, so findFragmentByTag can
        // find the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static void complete(androidx.fragment.app.Fragment dialog) {
        dialog.getView().findViewById(R.id.textViewComplete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nameChangeIsSubmitted() throws Exception {
        EditNameDialogFragment dialog = open(info.editableNamePreference);
        dialog.mInputFirstName.setEditText("Adaeze");
        complete(dialog);

        // Only the first name was changed, so the last name on the server must stay as it was. A
        // result screen must also start with the submitted message as its extra_title.
        BillsTests.await(() -> "Adaeze".equals(member.firstName));
        assertEquals("Obi", member.lastName);
        assertEquals(activity.getString(R.string.main_name_change_submitted),
                BillsTests.nextStarted().getStringExtra("extra_title"));
    }

    @Test
    public void nameNicknameAndEmailChecks() throws Exception {
        EditNameDialogFragment name = open(info.editableNamePreference);
        // An empty first name puts the empty-field error under the first-name input. Putting back
        // the current name puts the same-name error under the last-name input instead.
        name.mInputFirstName.setEditText("");
        complete(name);
        assertEquals(activity.getString(R.string.core_msg_sth_is_empty, name.mInputFirstName.getTitle()),
                name.mInputFirstName.errorTextView.getText().toString());
        name.mInputFirstName.setEditText("Ada");
        complete(name);
        assertEquals(activity.getString(R.string.main_msg_name_is_same),
                name.mInputLastName.errorTextView.getText().toString());

        EditNameDialogFragment nick = open(info.nickNamePreference);
        nick.mEditNickName.setText("");
        complete(nick);
        assertEquals(activity.getString(R.string.core_msg_sth_is_empty, activity.getString(R.string.main_nick_name)),
                BillsTests.toastText());
        // The nickname field holds at most 20 characters, so the 26-letter input is cut to 20.
        nick.mEditNickName.setText("Abcdefghijklmnopqrstuvwxyz");
        assertEquals(20, nick.mEditNickName.length());

        EditEmailDialogFragment email = open(info.emailPreference);
        // ada@mail, which has no dot after the @, is refused with a toast; once a suffix is added,
        // the address reaches the server.
        email.mEditEmail.setText("ada@mail");
        complete(email);
        assertEquals(activity.getString(R.string.main_please_input_the_right_email), BillsTests.toastText());
        email.mEditEmail.setText("ada@mail.example");
        complete(email);
        BillsTests.await(() -> "ada@mail.example".equals(member.email));
    }

    @Test
    public void anEmailWithADotIsSaved() throws Exception {
        // A dot before the @ must also pass the email check and reach the server.
        EditEmailDialogFragment email = open(info.emailPreference);
        email.mEditEmail.setText("ada.obi@mail.example");
        complete(email);
        BillsTests.await(() -> "ada.obi@mail.example".equals(member.email));
    }
}

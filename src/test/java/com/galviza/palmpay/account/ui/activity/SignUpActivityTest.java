/*
 * Drives the sign-up screens under Robolectric against a local WalletServer, which each test
 * starts in setUp and stops in tearDown, and then reads the server's State to see what was
 * registered. The fill helper types names, a birthday and the phone into the first form and asks
 * for an SMS code. The tests fetch that code with server.otp and type it back, and completeInfo
 * does the same for the completed sign-up form. After each tap the tests call idle, so the main
 * looper runs and the server can answer before the next step. Tests marked with native graphics
 * and a fixed screen size also check layout and save screenshots.
 */
package com.galviza.palmpay.account.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import app.start.Screens;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.prefs.UserPrefs;
import app.resources3.ResourceIds;

import account.signup.step1.SetPinConfirmFragment;
import account.signup.step1.SetPinFragment;
import account.signup.step1.SignUpStep1Fragment2;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.SingleDatePickDialog;
import app.drawable.ViewIds;
import app.resources3.StringResources;
import app.teller.BillsTests;
import com.galviza.palmpay.account.ui.fragment.signup.SignUpStep1Fragment;
import com.galviza.palmpay.account.ui.fragment.signup.SignUpStep22V2Fragment;
import com.galviza.palmpay.ui.activity.SplashActivity;
import com.galviza.palmpay.custom_view.model.ModelDatePick;
import com.galviza.palmpay.custom_view.wheelview.widget.WheelView;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign up: names, birthday, phone and its code, then a PIN twice, register the member and open
 * the success screen; a first name equal to the last name is refused. The completed sign-up
 * (completeInfo) registers with a checked BVN of 11 characters and its bank account. Pre-sign-up
 * (the remote config's featurePreSignUp) puts a phone on the waiting list from this device.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    /**
     * Full form of the phone, as the server keys members and codes. The fields get
     * PHONE.substring(4), so "023408039876543" is typed as "08039876543".
     */
    private static final String PHONE = "023408039876543";

    /**
     * A fresh server for each test, so members, codes and overridden endpoints never carry from
     * one test to the next.
     */
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Advances the main looper in 100 ms steps, millis / 100 of them, sleeping 20 ms of real time
     * after each so the server's threads can answer. For example, idle(2000) is 20 steps and about
     * 400 ms of sleep, and any millis below 100 idles nothing.
     */
    private static void idle(long millis) throws InterruptedException {
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private SignUpStep1Fragment2 fill(SignUpActivity activity, String first, String last) throws Exception {
        idle(1000);
        // The first step shown after one second of idling is the names form; the cast fails if
        // another step opens first.
        SignUpStep1Fragment2 form = (SignUpStep1Fragment2) activity.getCurrentFragment();
        form.firstNameInput.getEditTextView().setText(first);
        form.lastNameInput.getEditTextView().setText(last);
        Calendar birthday = Calendar.getInstance();
        birthday.set(1990, Calendar.MARCH, 14);
        // The Calendar goes in the field's tag and its formatted text goes in the field, so the
        // date is set without opening the picker.
        form.birthdayInput.setTag(birthday);
        form.birthdayInput.setEditText(form.formatBirthday());
        // the number field sits beside the flag and +code, as a user types into it; then Send SMS
        EditText number = form.mobileInput.mobileEditText;
        // Scrolling first makes the field visible, so the visible-rectangle checks below have
        // areas to compare.
        Screens.scrollTo(number);
        Screens.tap(number);
        Rect code = new Rect(), field = new Rect();
        assertTrue(form.mobileInput.countryCodeContainer.getGlobalVisibleRect(code) && number.getGlobalVisibleRect(field));
        // The number field must start at or to the right of the code container's right edge and be
        // more than twice its width.
        assertTrue(field.left >= code.right && field.width() > 2 * code.width());
        number.setText(PHONE.substring(4));
        Screens.tap(form.mobileInput.sendSmsView);
        // Two seconds lets the send-SMS request reach the server, so server.otp(PHONE) has a code
        // when the caller reads it.
        idle(2000);
        return form;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void formAndPinRegisterTheMember() throws Exception {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        SignUpStep1Fragment2 form = fill(activity, "Ada", "Obi");
        // The code the server issued for PHONE goes straight into the field, as if read from an
        // SMS.
        form.mobileInput.smsCodeEditText.setText(server.otp(PHONE));
        Screens.shoot(activity.getWindow().getDecorView(), "sign_up_form");
        // The button is below the fold: the form scrolls to it.
        Screens.scrollTo(form.signUpButton);
        Screens.tap(form.signUpButton);
        idle(2000);

        SetPinFragment setPin = (SetPinFragment) activity.getCurrentFragment();
        setPin.pinView.pinEntryView.editText.setText("1357");
        idle(200);
        setPin.nextButton.performClick();
        idle(500);
        ((SetPinConfirmFragment) activity.getCurrentFragment()).pinView.pinEntryView.editText.setText("1357");
        // Three seconds covers the register request and the start of the next screen.
        idle(3000);

        State.Member member = server.state.member(PHONE);
        assertNotNull(member);
        assertEquals("Ada", member.firstName);
        // Calendar months count from zero, so Calendar.MARCH with day 14 comes back from the
        // server as "1990-03-14".
        assertEquals("1990-03-14", member.birthday);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(RegisterSuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Security questions answered after sign-up are kept as answered when touch ID setup follows. */
    @Test
    public void answeredSecurityQuestionsAreKeptWhenTouchIdSetupFollows() throws Exception {
        // Fingerprint hardware is reported as present, the case in which SetTouchIdActivity
        // follows.
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        RegisterSuccessActivity done = Robolectric.buildActivity(RegisterSuccessActivity.class,
                new Intent().putExtra("number", PHONE)).setup().get();
        // the security questions screen, opened from this one, answers its request 92
        done.onActivityResult(92, Activity.RESULT_OK, new Intent());

        assertEquals(SetTouchIdActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // The preference is expected at Long.MAX_VALUE, not the default 0 that is read back when
        // it is absent.
        assertEquals(Long.MAX_VALUE, UserPrefs.getInstance().prefs.getLong("key_check_security_question", 0));
    }

    @Test
    public void anEmptyRuleListLetsTheNamesThrough() throws Exception {
        // The rule endpoint is overridden to answer an empty array, and the names must then still
        // pass.
        server.open("/member/getRegularRule", c -> new JsonArray());
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        SignUpStep1Fragment2 form = fill(activity, "Ada", "Obi");
        form.mobileInput.smsCodeEditText.setText(server.otp(PHONE));
        form.signUpButton.performClick();
        idle(2000);
        assertTrue(activity.getCurrentFragment() instanceof SetPinFragment);
    }

    /** The birthday picker: year, month and day wheels in a row, each showing its pick; Confirm puts the date in the field. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void birthdayPickerConfirmSetsTheDate() throws Exception {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        idle(1000);
        SignUpStep1Fragment2 form = (SignUpStep1Fragment2) activity.getCurrentFragment();
        // The field starts empty, so the text checked at the end can only come from the picker.
        assertEquals("", form.birthdayInput.getEditText());
        Screens.scrollTo(form.birthdayInput);
        Screens.tap(form.birthdayInput);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.shoot(picker, "sign_up_birthday_picker");
        ModelDatePick pick = ((SingleDatePickDialog) ShadowDialog.getLatestDialog()).datePick;
        for (WheelView wheel : new WheelView[]{pick.yearWheel, pick.monthWheel, pick.dayWheel}) {
            Screens.assertShown(wheel);
            // Every wheel shares the year wheel's top, which together with the check below puts
            // them in one row: year, month, day from left to right.
            assertEquals(pick.yearWheel.getTop(), wheel.getTop());
            // The second child's item_name text must equal the wheel's selected item.
            assertEquals(wheel.getSelectionItem(), ((TextView) wheel.getChildAt(1).findViewById(ViewIds.item_name)).getText().toString());
        }
        assertTrue(pick.yearWheel.getRight() <= pick.monthWheel.getLeft() && pick.monthWheel.getRight() <= pick.dayWheel.getLeft());
        Screens.assertShown(pick.closeIcon);
        assertNotNull(pick.closeIcon.getDrawable());

        String picked = pick.titleText.getText().toString();
        Screens.tap(Screens.withText(picker, "Confirm"));
        idle(200);
        // The field shows the title's date with '/' in place of '-'; a title "a-b-c" would be
        // checked as "a/b/c".
        assertEquals(picked.replace('-', '/'), form.birthdayInput.getEditText());
    }

    /** The completed sign-up (completeInfo) of a checked phone: names, gender, BVN, bank, account and birthday. */
    private SignUpStep22V2Fragment completeInfo(String bvn) throws Exception {
        // Registers token S77 for PHONE, so the server takes the intent's smsToken as proof that
        // the phone was checked.
        server.state.smsTokens.put("S77", PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class)
                .putExtra("completeInfo", true).putExtra("mobileNo", PHONE).putExtra("smsToken", "S77");
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        SignUpStep22V2Fragment form = (SignUpStep22V2Fragment) activity.getCurrentFragment();
        // Polls until the bank list and the regular rules have loaded, since the bank choice below
        // takes the list's first entry.
        BillsTests.await(() -> form.bankList != null && form.regularRules != null);
        form.mInputFirstName.getEditTextView().setText("Ada");
        form.mInputLastName.getEditTextView().setText("Obi");
        // Both the index and the text are set, as a gender choice would set them.
        form.genderIndex = 0;
        form.mInputGender.getEditTextView().setText(form.genderEntries[0]);
        form.mEditTextBvnInput.getEditTextView().setText(bvn);
        form.mInputAccountNo.getEditTextView().setText("0123456789");
        // Calls the bank dialog's callback directly with the first bank, as if it had been chosen.
        form.bankDialog.callBack.onChooseBankClick(form.bankList.get(0));
        Calendar birthday = Calendar.getInstance();
        birthday.set(1990, Calendar.MARCH, 14);
        form.mInputBirthday.setTag(birthday);
        form.mInputBirthday.setEditText(form.formatBirthdayDisplay());
        // Next either puts an error on a field or opens the confirm dialog; the callers check one
        // or the other.
        form.mTextViewNext.performClick();
        return form;
    }

    @Test
    public void completedInfoWithBvnAndBankRegistersTheMember() throws Exception {
        SignUpActivity activity = (SignUpActivity) completeInfo("22212345678").getActivity();
        ((ConfirmAlertDialog) ShadowDialog.getLatestDialog()).okView.performClick();
        // OK on the confirm dialog sends the form on, and this waits for the PIN step. The PIN
        // steps then follow as in the plain sign-up.
        BillsTests.await(() -> activity.getCurrentFragment() instanceof SetPinFragment);
        SetPinFragment setPin = (SetPinFragment) activity.getCurrentFragment();
        setPin.pinView.pinEntryView.editText.setText("1357");
        idle(200);
        setPin.nextButton.performClick();
        idle(500);
        ((SetPinConfirmFragment) activity.getCurrentFragment()).pinView.pinEntryView.editText.setText("1357");
        // Waits until the member exists on the server, which happens only after the confirmed PIN.
        BillsTests.await(() -> server.state.member(PHONE) != null);

        State.Member member = server.state.member(PHONE);
        assertEquals("22212345678", member.bvn);
        assertEquals("0123456789", member.bankAccounts.get(0).get("bankAccountNo").getAsString());
        assertEquals("1990-03-14", member.birthday);
    }

    @Test
    public void backOnTheCompleteInfoFormLeavesTheSignUp() throws Exception {
        // No token is registered here, and back is pressed before any request is needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class)
                .putExtra("completeInfo", true).putExtra("mobileNo", PHONE).putExtra("smsToken", "S77");
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        activity.onBackPressed();
        idle(200);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bvnOfTenCharactersIsRefused() throws Exception {
        // Ten characters, one short of the eleven a BVN needs, puts the invalid-BVN text on the
        // field, and no confirm dialog opens.
        SignUpStep22V2Fragment form = completeInfo("2221234567");
        assertEquals(form.getString(StringResources.ac_msg_invalid_bvn), form.mEditTextBvnInput.errorTextView.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmAlertDialog);
    }

    @Test
    public void firstNameEqualToLastNameIsRefused() throws Exception {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The names differ only in case and the test still expects them to be refused, so the
        // comparison ignores case.
        SignUpStep1Fragment2 form = fill(activity, "Ada", "ada");
        form.mobileInput.smsCodeEditText.setText(server.otp(PHONE));
        form.signUpButton.performClick();
        idle(1000);

        // The form stays open and the server has no member for PHONE.
        assertTrue(activity.getCurrentFragment() instanceof SignUpStep1Fragment2);
        assertNull(server.state.member(PHONE));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void preSignUpPutsThePhoneOnTheWaitingListOfThisDevice() throws Exception {
        // The flag goes into the server's "ng" config before the fetch, so the fetched config has
        // pre-sign-up on. The get waits up to 30 seconds, and the task must return true.
        server.state.config.getAsJsonObject("ng").addProperty("featurePreSignUp", true);
        assertTrue(new SplashActivity.FetchConfigTask().execute().get(30, TimeUnit.SECONDS));
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        idle(1000);
        // the pre-sign-up step, in the sign-up's step container
        SignUpStep1Fragment step = new SignUpStep1Fragment();
        // Puts the pre-sign-up step into the activity's fragment container in place of the current
        // step.
        activity.getSupportFragmentManager().beginTransaction().replace(ResourceIds.fragmentContainer, step).commit();
        idle(500);
        Screens.tap(step.mMobileEditView.mobileEditText);
        step.mMobileEditView.setMobileNumber(PHONE.substring(4));
        Screens.tap(step.mMobileEditView.sendSmsView);
        idle(2000);
        Screens.tap(step.mViewSmsCode.getEditTextView());
        step.mViewSmsCode.setEditText(server.otp(PHONE));
        Screens.shoot(activity.getWindow().getDecorView(), "pre_sign_up");
        Screens.tap(step.mTextViewSignUp);
        idle(2000);

        // The token kept on the device is the one the server issued for the waiting-list entry,
        // and no member is made.
        assertEquals(server.state.viralUsers.get(PHONE).get("token").getAsString(), UserPrefs.getInstance().getToken());
        assertEquals(PHONE, UserPrefs.getInstance().getLastPhoneNumber());
        assertNull(server.state.member(PHONE));
        // this device has its pre-signed-up phone: another phone gets no code on it
        step.mMobileEditView.setMobileNumber("8031112222");
        Screens.tap(step.mMobileEditView.sendSmsView);
        idle(2000);
        // The second number's code is looked up in its full form and must be absent, as no code
        // was sent.
        assertNull(server.otp("023408031112222"));
    }
}

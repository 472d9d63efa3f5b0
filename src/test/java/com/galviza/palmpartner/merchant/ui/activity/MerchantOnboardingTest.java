/*
 * Signs a Nigerian member in to the WalletServer, registers the merchant route group and marks the
 * supporter application as confirmed in UserPrefs, then drives three merchant screens. The entry
 * screen shows an OnboardingDialog, and its OK opens the apply-type screen and finishes the entry.
 * The apply form and the bank account check each reject bad input with an error under the field.
 */
package com.galviza.palmpartner.merchant.ui.activity;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.routes.ARouter$$Group$$merchant;
import com.galviza.palmpartner.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.OnboardingDialog;
import cashin.CashTests;
import app.prefs.UserPrefs;
import sendmoney.SendTests;
import stubs.server.WalletServer;

/** Merchant onboarding: /merchant/entry, the apply form's checks and the bank account check. */
@RunWith(RobolectricTestRunner.class)
public class MerchantOnboardingTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        CashTests.signIn(server, "NG", 0L);
        CashTests.routes(ARouter$$Group$$merchant.class);
        // commit writes synchronously, so the flag is stored before the first screen starts.
        UserPrefs.getInstance().prefs.edit().putBoolean("key_confirm_supporter_application", true).commit();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void entryWithoutApplicationOffersOnboardingAndOpensSelectRoles() throws Exception {
        MerchantEntryActivity entry = Robolectric.buildActivity(MerchantEntryActivity.class,
                new Intent().putExtra("extra_data_1", "/shop/home_page")).setup().get();
        OnboardingDialog[] dialog = new OnboardingDialog[1];
        // Shown dialogs are polled until an OnboardingDialog among them is showing.
        SendTests.await(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof OnboardingDialog && d.isShowing()) {
                    dialog[0] = (OnboardingDialog) d;
                }
            }
            return dialog[0] != null;
        });
        Screens.tap(dialog[0].okView);
        // nextStarted returns the Intent that the entry activity started.
        Intent next = SendTests.nextStarted(entry);
        assertEquals(MerchantApplyTypeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void applyRejectsACampaignCodeOutsideLetterAndThreeDigits() {
        MerchantApplyActivity apply = Robolectric.buildActivity(MerchantApplyActivity.class).setup().get();
        // ",123" has three digits but a comma where a letter should stand.
        apply.campaignCodeInput.editText.setText(",123");
        Screens.tap(apply.nextButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(apply.getString(R.string.mc_msg_campaign_code_sample),
                apply.campaignCodeInput.errorTextView.getText().toString());
    }

    @Test
    public void verifyBankAccountWantsABvnOfElevenCharacters() {
        MerchantVerifyBankAccountActivity verify = Robolectric.buildActivity(MerchantVerifyBankAccountActivity.class)
                .setup().get();
        // Ten digits, one short of eleven.
        verify.bvnInputView.editText.setText("2234567890");
        // The submit button is scrolled to before it is tapped.
        Screens.scrollTo(verify.submitTextView);
        Screens.tap(verify.submitTextView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(verify.getString(R.string.mc_invalid_bvn), verify.bvnInputView.errorTextView.getText().toString());
    }
}

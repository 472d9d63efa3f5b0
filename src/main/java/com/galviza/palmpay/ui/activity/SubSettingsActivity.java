/*
 * Hosts one settings fragment, chosen by the pageId extra. launch puts the id in the intent;
 * processLogic reads it and calls the matching launchSettings* method, which sets the title and
 * replaces fragmentContainer with that fragment. Ids 0 to 3 map to PIN, payment, pattern and touch
 * id. A missing extra reads as 0, and any other id leaves the container empty with no title set
 * here.
 */
package com.galviza.palmpay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galviza.palmpartner.R;

import app.base2.BaseActivity;
import app.account.ui.TouchIdSettingsFragment;
import app.account.ui.PatternLockSettingsFragment;
import app.account.ui.OneStepPaySettingFragment;
import app.account.ui.PinSettingFragment;

public class SubSettingsActivity extends BaseActivity {

    public static void launch(Context context, int pageId) {
        Intent intent = new Intent(context, SubSettingsActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity context, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pageId", pageId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp();
        // Zero elevation removes the action bar shadow above the fragment.
        getSupportActionBar().setElevation(0.0f);
    }

    @Override
    public void processLogic() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, which is the PIN page.
        int pageId = intent.getIntExtra("pageId", 0);

        switch (pageId) {
            case 0: {
                launchSettingsPinPage();
            }
            break;

            case 1: {
                launchSettingsPayPage();
            }
            break;

            case 2: {
                launchSettingsPatternPage();
            }
            break;

            case 3: {
                launchSettingsTouchIdPage();
            }
            break;
        }
    }

    private void launchSettingsTouchIdPage() {
        try {
            setTitle(R.string.main_touch_id_settings);
            // A null manager is caught below and logged, leaving the container empty. The same
            // applies in the three methods that follow.
            FragmentManager fm = getSupportFragmentManager();
            if (fm == null) {
                throw new NullPointerException();
            }
            FragmentTransaction ft = fm.beginTransaction();
            // replace removes any fragment already in the container, so only one settings page
            // shows at a time.
            ft.replace(R.id.fragmentContainer, new TouchIdSettingsFragment(), null);
            // commit is asynchronous, and the fragment attaches on a later main-thread pass. A
            // commit after state is saved throws and lands in the catch below.
            ft.commit();
        } catch (Exception ex) {
            Log.e(TAG, "launchSettingsPatternPage: ", ex);
        }
    }

    private void launchSettingsPinPage() {
        try {
            setTitle(R.string.main_pin);
            FragmentManager fm = getSupportFragmentManager();
            if (fm == null) {
                throw new NullPointerException();
            }
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragmentContainer, new PinSettingFragment(), null);
            ft.commit();
        } catch (Exception ex) {
            Log.e(TAG, "launchSettingsPinPage: ", ex);
        }
    }

    private void launchSettingsPayPage() {
        try {
            setTitle(R.string.main_payment_settings);
            FragmentManager fm = getSupportFragmentManager();
            if (fm == null) {
                throw new NullPointerException();
            }
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragmentContainer, new OneStepPaySettingFragment(), null);
            ft.commit();
        } catch (Exception ex) {
            Log.e(TAG, "launchSettingsPayPage: ", ex);
        }
    }

    private void launchSettingsPatternPage() {
        try {
            setTitle(R.string.main_pattern_settings);
            FragmentManager fm = getSupportFragmentManager();
            if (fm == null) {
                throw new NullPointerException();
            }
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragmentContainer, new PatternLockSettingsFragment(), null);
            ft.commit();
        } catch (Exception ex) {
            Log.e(TAG, "launchSettingsPatternPage: ", ex);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain fragmentContainer for the replace calls.
        return R.layout.activity_sub_settings;
    }
}

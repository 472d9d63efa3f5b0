/*
 * Hosts the sign-up flow as a stack of step fragments in one container. setupView injects the
 * route extras and creates signUpReq, and then processLogic picks the opening step from
 * completeInfo. A normal sign-up opens SignUpStep1Fragment2; completing info copies the injected
 * ids into signUpReq and opens SignUpStep22V2Fragment. The show methods push steps onto the back
 * stack, and onBackPressed decides whether back pops a step, is ignored, or closes every activity.
 * navigateToLogin passes the source, number and extra data on to the login route and finishes this
 * screen.
 */
package com.galviza.palmpay.account.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.account.bean.SignUpReq;
import com.galviza.palmpay.account.ui.fragment.signup.SignUpStep1Fragment;
import com.galviza.palmpay.account.ui.fragment.signup.SignUpStep22V2Fragment;
import com.galviza.palmpay.account.ui.fragment.signup.SignUpStep4Fragment;
import com.galviza.palmpay.core.callback.PatternLockCheck;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.AnimRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.base.BaseActivity;
import account.signup.step1.SetPinFragment;
import account.signup.step1.SignUpStep1Fragment2;
import app.analytics.EventTimer;
import app.prefs.UpdateStore;

import app.util.CommonUtils;

/**
 * Sign up activity.
 */
@Route(path = "/account/signup")
public class SignUpActivity extends BaseActivity implements PatternLockCheck {

    @Autowired
    public boolean completeInfo;

    @Autowired
    public String openId;

    @Autowired
    public String mobileNo;

    @Autowired
    public String smsToken;

    public SignUpReq signUpReq;

    @Autowired(name = "source")
    public String source;

    @Autowired(name = "extra_data")
    public String extraData;

    @Autowired(name = "_input_number")
    public String inputNumber;

    public String signUpExtra;

    /** The get current fragment. */
    public final Fragment getCurrentFragment() {
     // Every step is added into this one container, so the fragment found here is the topmost step
     // and drives the back and duplicate checks.
     return getSupportFragmentManager().findFragmentById(ResourceIds.fragmentContainer);
    }

    public void showFirstStep() {

        // Clears any title left over from the completing-info branch before showing the first
        // step.
        setTitle("");
        // Returns early when this step is already on top, so repeated calls do not stack duplicate
        // copies.
        if (getCurrentFragment() instanceof SetPinFragment) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The four animations are, in order, enter, exit, pop-enter and pop-exit, so popping this
        // step slides it back out to the right.
        transaction.setCustomAnimations(AnimRes.slide_alpha_in_right, AnimRes.slide_alpha_out_left, AnimRes.slide_alpha_in_left, AnimRes.slide_alpha_out_right);
        SetPinFragment fragment = new SetPinFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        // The step is added rather than replaced and recorded on the back stack, which lets
        // popBackStack in onBackPressed reveal the step underneath.
        transaction.add(ResourceIds.fragmentContainer, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void showSecondStep() {

        if (getCurrentFragment() instanceof SignUpStep1Fragment2) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(AnimRes.slide_alpha_in_right, AnimRes.slide_alpha_out_left, AnimRes.slide_alpha_in_left, AnimRes.slide_alpha_out_right);
        SignUpStep1Fragment2 fragment = new SignUpStep1Fragment2();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        transaction.add(ResourceIds.fragmentContainer, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void showStep22Fragment() {
        // setupView hides the action bar, so this step shows it again to display the bold
        // completing-info title.
        if (null != getSupportActionBar())
            getSupportActionBar().show();

        if (getCurrentFragment() instanceof SignUpStep22V2Fragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.setCustomAnimations(AnimRes.slide_alpha_in_right, AnimRes.slide_alpha_out_left, AnimRes.slide_alpha_in_left, AnimRes.slide_alpha_out_right);
        SignUpStep22V2Fragment fragment = new SignUpStep22V2Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        transaction.add(ResourceIds.fragmentContainer, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_register;
    }

    @Override
    public void initData() {
        // Starts the sign-up timer under KEY_SIGN_UP_TIME once the screen's data is set up.
        EventTimer.EventTimerHolder.instance.markStart("KEY_SIGN_UP_TIME");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        // A visible agreement panel on SignUpStep1Fragment takes the first back press; it is
        // hidden and nothing else happens.
        if (getCurrentFragment() instanceof SignUpStep1Fragment) {
            SignUpStep1Fragment fragment = (SignUpStep1Fragment) getCurrentFragment();
            if (fragment.mViewAgreement != null && fragment.mViewAgreement.getVisibility() == View.VISIBLE) {
                fragment.mViewAgreement.setVisibility(View.GONE);
                handled = true;
            }
        }
        else {
            getCurrentFragment();
            getCurrentFragment();
            getCurrentFragment();
            // Back is ignored entirely on SignUpStep4Fragment.
            if (getCurrentFragment() instanceof SignUpStep4Fragment) {
                return;
            }
            // Any step other than SignUpStep1Fragment2 that has a step beneath it hands back to
            // the fragment manager and keeps the activity.
            if (!(getCurrentFragment() instanceof  SignUpStep1Fragment2)
                    && getSupportFragmentManager().getBackStackEntryCount() > 1){
                getSupportFragmentManager().popBackStack();
                return;
            }
        }
        // Reached on SignUpStep1Fragment without a visible agreement, on SignUpStep1Fragment2, or
        // on any step with at most one back-stack entry. Each of these closes the whole task's
        // activities, for example when SignUpStep1Fragment2 is the only step.
        if (!handled) {

            super.onBackPressed();
            ActivityUtils.finishAllActivities();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the update route opens again each time the user returns while
        // an update is still required.
        if (UpdateStore.isUpdateRequired(false)){
            ARouter.getInstance().build("/main/update").navigation();
        }
    }


    @Override
    public void processLogic() {
        // Depends on setupView having already injected completeInfo and created signUpReq;
        // otherwise the else branch would write into a null request.
        if (! completeInfo) {
            showSecondStep();
        } else {
            signUpReq.openId = openId;
            signUpReq.mobileNo = mobileNo;
            signUpReq.smsToken = smsToken;
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(getString(StringResources.ac_complete_info));
            spanUtils.setBold();
            setTitle(spanUtils.create());
            showStep22Fragment();
        }
        checkLocationPermission();
    }

    @Override
    public void setupView() {
        // Injection has to run first here, because processLogic reads the injected completeInfo,
        // openId, mobileNo and smsToken.
        ARouter.getInstance().inject(this);
        showCustomHomeAsUp(false);
        initStatusBar(Color.WHITE);
        setTitle("");
        if (null != this.getSupportActionBar())
            this.getSupportActionBar().hide();
        checkLocationPermission();
        // The request object is created here, and processLogic fills its ids in the
        // completing-info branch.
        signUpReq = new SignUpReq();
    }

    @Override
    public boolean needToBeCheck() {
        return false;
    }

    public void navigateToLogin(String inputNumber) {

        Postcard postcard = ARouter.getInstance().build("/account/login");
        // Source is forwarded only when it is non-empty; extra_data is forwarded unconditionally,
        // even when it is null.
        if (!TextUtils.isEmpty(source)) {
            postcard.withString("source", source);
        }
        postcard.withString("_input_number", CommonUtils.stripCountryCode(inputNumber));
        postcard.withString("extra_data", extraData)
                .navigation();
        // Finishes sign-up so back from the login screen does not return here.
        finish();
    }
}

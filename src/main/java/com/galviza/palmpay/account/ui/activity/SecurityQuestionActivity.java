/*
 * Hosts the security-question screen, which either sets a question or verifies the existing one.
 * processLogic uses the flags injected in setupView to pick the first fragment. In update mode a
 * server query chooses verify when a question exists and set when none does. Fragments report back
 * through handleFragmentResult, which checks the fragment in the container and then shows a result
 * dialog, moves from verify to set, or finishes with RESULT_OK. setupView must run before
 * processLogic and the options menu, since both read the injected flags.
 */
package com.galviza.palmpay.account.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.ui.fragment.CommonResultFragment;
import com.galviza.palmpay.account.ui.fragment.security.SetSecurityQuestionFragment;
import com.galviza.palmpay.account.ui.fragment.security.VerifySecurityQuestionFragment;
import com.galviza.palmpay.core.bean.question.QuestionRsp;


import app.resources3.AccountLayoutRes;
import app.resources3.MiscRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.base.ActivityApiObserver;
import app.base.BaseActivity;
import account.ui.callback.SecurityQuestionDismissListener;
import account.ui.callback.SecurityQuestionRetryClickListener;
import app.autotrack.AutoTrackEvents;
import app.merchant.api.ApiClient;
import app.dialog2.ResultDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/account/security_question")
public class SecurityQuestionActivity extends BaseActivity
        implements CommonResultFragment.OnFragmentNextActionListener {

    /**
     * All three flags are filled from intent extras during setupView; verifySecurity takes
     * priority over updateSecurity in processLogic, and skip controls the skip menu item and the
     * home-as-up setup.
     */
    @Autowired(name = "verifySecurity")
    public Boolean verifySecurity = false;
    @Autowired(name = "skip")
    public Boolean skip = false;
    @Autowired(name = "updateSecurity")
    public Boolean updateSecurity = false;

    @BindView(ResourceIds.fragmentContainer)
    public View mFragmentContainer;
    /**
     * Kept in a field so showSetQuestionFragment reuses one instance instead of building a new one
     * on each call.
     */
    public SetSecurityQuestionFragment securityQuestionFragment;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_security_question;
    }

    @Override
    public void processLogic() {
        if (this.verifySecurity) {
            showVerifyQuestionFragment();
        } else if (this.updateSecurity) {
            showLoadingDialog(true);
            ApiClient.Holder.INSTANCE.apiService
                    .queryMySecurityQuestion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ActivityApiObserver<QuestionRsp>(this) {

                        @Override
                        public void onSuccess(QuestionRsp rsp) {
                            showLoadingDialog(false);
                            // A null or empty question means none is stored yet, so the user sets
                            // one; otherwise the current question must be verified first.
                            if (rsp.question == null || rsp.question.isEmpty()) {
                                showSetQuestionFragment();
                            } else {
                                showVerifyQuestionFragment();
                            }
                        }

                        @Override
                        public boolean onError2(String responseCode, String responseMsg) {
                            // On an API error the loading dialog is hidden and the screen closes
                            // without setting a result here.
                            showLoadingDialog(false);
                            finish();
                            return false;
                        }
                    });

        } else {
            showSetQuestionFragment();
        }
    }

    public void showSetQuestionFragment() {
        setTitle(StringResources.ac_security_question);
        if (securityQuestionFragment == null) {
            Bundle bundle = new Bundle();
            securityQuestionFragment = new SetSecurityQuestionFragment();
            securityQuestionFragment.setArguments(bundle);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // Uses add rather than replace, so any fragment already in the container stays attached
        // beneath the new one.
        beginTransaction.add(ResourceIds.fragmentContainer, securityQuestionFragment, null);
        beginTransaction.commit();
    }

    public void showVerifyQuestionFragment() {
        setTitle(StringResources.ac_verify_question);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        VerifySecurityQuestionFragment securityQuestionFragment = new VerifySecurityQuestionFragment();
        Bundle bundle = new Bundle();
        securityQuestionFragment.setArguments(bundle);
        beginTransaction.add(ResourceIds.fragmentContainer, securityQuestionFragment, null);
        beginTransaction.commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        if (ARouter.getInstance() == null) {
            throw null;
        }
        // Injection must come before skip is read below, or skip would still hold its false
        // default.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        showCustomHomeAsUp(false, skip);
        initStatusBar(Color.WHITE);
        getSupportActionBar().setElevation(0f);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The skip item is offered only when the caller allowed skipping; selecting it is handled
        // in onOptionsItemSelected.
        if (skip) {
            getMenuInflater().inflate(MiscRes.menu_security_question, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @AutoDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        AutoTrackEvents.trackMenuItemClick(this, item);
        // Skipping reports RESULT_CANCELED, the same code finishWithResult(false) would give.
        if (ResourceIds.menu_skip == item.getItemId()) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNext(boolean result) {
        if (result) {
            finishWithResult(true);
        } else {
            getSupportActionBar().show();
            showSetQuestionFragment();
        }
    }

    public void handleFragmentResult(boolean result) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment findFragmentById;
        // The fragment found in the shared container tells which flow produced the result.
        findFragmentById = supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer);
        if (findFragmentById instanceof SetSecurityQuestionFragment) {
            if (result) {
                ResultDialog.Builder builder = new ResultDialog.Builder(this);
                String finishContent = getString(StringResources.ac_msg_set_security_question_ok);
                builder.setSuccessStyle();
                builder.message = finishContent;
                // The dismiss listener receives the success flag, so it decides what happens after
                // the auto-dismissing dialog closes.
                builder.dismissListener = new SecurityQuestionDismissListener(this, result);
                builder.showAutoDismiss(true);
            } else {
                ResultDialog.Builder builder = new ResultDialog.Builder(this);
                String finishContent = "";
                builder.setFailStyle();
                builder.message = finishContent;
                String cancelText = getResources().getString(StringResources.ac_msg_try_again);
                // The failure dialog does not auto-dismiss; its try-again button is wired to a
                // retry listener that is given this activity.
                builder.nextClickListener = new SecurityQuestionRetryClickListener(this);
                builder.nextText = cancelText;
                builder.show();
            }
        } else if (findFragmentById instanceof VerifySecurityQuestionFragment) {
            if (result) {
                // In update mode a successful verification leads on to setting the new question
                // instead of finishing; the return keeps finishWithResult from running.
                if (updateSecurity) {
                    showSetQuestionFragment();
                    return;
                }
                // A failed verification falls through with no action, leaving the verify fragment
                // on screen.
                finishWithResult(result);
            }
        }
    }

    public static void finishActivity(SecurityQuestionActivity activity, boolean verified) {
        activity.setResult(verified ? RESULT_OK : RESULT_CANCELED);
        activity.finish();
    }

    public final void finishWithResult(boolean verified) {
        setResult(verified ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment;
        fragment = supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer);
        // Back on a result page replays its outcome: showSuccess goes to onNext, so true finishes
        // with RESULT_OK and false returns to setting a question.
        if (fragment instanceof CommonResultFragment) {
            CommonResultFragment cFragment = (CommonResultFragment) fragment;
            // a result page with a listener handles back itself
            CommonResultFragment.OnFragmentNextActionListener listener = cFragment.nextActionListener;
            if (listener != null) {
                listener.onNext(cFragment.showSuccess);
                handled = true;
            }
        }
        // Any other fragment, or a result page without a listener, gets the default back
        // behaviour.
        if (!handled) {
            super.onBackPressed();
        }
    }
}

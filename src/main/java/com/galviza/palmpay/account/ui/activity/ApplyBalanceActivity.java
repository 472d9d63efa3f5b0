/*
 * Runs the apply-for-balance flow at route /account/apply_for_balance as a stack of fragments in
 * fragmentContainer. processLogic shows ApplyBalanceNgFragment when MainApplication.isNigeria() is
 * true and ApplyBalanceGH1Fragment otherwise; showBalanceGH2Fragment pushes the next step.
 * getApplyBalanceReq hands out one shared request object. handleApplyBalanceResult, the contract's
 * view callback, opens the result screen with extra_result 0 on failure; on success it refreshes
 * the user and hands on to ApplyBalanceCallback, and finishWithResult later opens the screen with
 * 1.
 */
package com.galviza.palmpay.account.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.account.bean.ApplyBalanceReq;
import com.galviza.palmpay.account.ui.fragment.sva.ApplyBalanceGH1Fragment;
import com.galviza.palmpay.account.ui.fragment.sva.ApplyBalanceGH2Fragment;
import com.galviza.palmpay.account.ui.mvp.contract.ApplyBalanceContract;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.message.MessageEvent;

import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import account.ui.callback.ApplyBalanceCallback;
import app.account.applybalance.ui.ApplyBalanceNgFragment;
import account.mvp.presenter.ApplyBalancePresenter;
import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.analytics.AnalyticsTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/account/apply_for_balance")
public class ApplyBalanceActivity extends BasePresenterDialogFragment implements ApplyBalanceContract.View {

    public ApplyBalanceReq applyBalanceReq;

    @Override
    public void setupView() {
        showCustomHomeAsUp(true);
        initStatusBar(true);
        setTitle("");
        getSupportActionBar().setElevation(0.0F);
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_apply_balance;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new ApplyBalancePresenter();
    }

    @Override
    public void processLogic() {
        super.processLogic();
        if (MainApplication.isNigeria()) {
                // Skips adding when the container already shows this fragment, so a repeated
                // processLogic does not stack a second copy.
                if (!(getCurrentFragment() instanceof ApplyBalanceNgFragment)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    ApplyBalanceNgFragment fragment = new ApplyBalanceNgFragment();
                    Bundle args = new Bundle();
                    fragment.setArguments(args);
                    transaction.add(ResourceIds.fragmentContainer, fragment, null);
                    // The first step goes on the back stack too, which is why onBackPressed
                    // finishes the activity at this step instead of popping to an empty container.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            } else {

                if (!(getCurrentFragment() instanceof ApplyBalanceGH1Fragment)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    ApplyBalanceGH1Fragment fragment = new ApplyBalanceGH1Fragment();
                    Bundle args = new Bundle();
                    fragment.setArguments(args);
                    transaction.add(ResourceIds.fragmentContainer, fragment, null);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
    }

    /**
     * Pushes ApplyBalanceGH2Fragment above the current step; returns early when it is already on
     * top, so repeated calls add it once.
     */
    public void showBalanceGH2Fragment() {
        if (getCurrentFragment() instanceof ApplyBalanceGH2Fragment) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ApplyBalanceGH2Fragment fragment = new ApplyBalanceGH2Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        transaction.add(ResourceIds.fragmentContainer, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }


    /**
     * The fragment most recently added to fragmentContainer, i.e. the top step, or null before any
     * step is added.
     */
    public final Fragment getCurrentFragment() {
        return getSupportFragmentManager()
                .findFragmentById(ResourceIds.fragmentContainer);
    }

    @Override
    public void initData() {

    }

    /**
     * Created on the first call and returned on every later call, so all callers share and modify
     * one request object per activity instance.
     */
    public ApplyBalanceReq getApplyBalanceReq() {
        if (applyBalanceReq == null) {
            applyBalanceReq = new ApplyBalanceReq();
        }
        return applyBalanceReq;
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoadingDialog(show);
    }

    @Override
    public void handleApplyBalanceResult(CommonResult rsp) {
        if (rsp == null) {
            return;
        }
        if (rsp.isSuccess()) {
            AnalyticsTracker.InstanceHolder.instance.logViewEvent("Login_Add_information_Result_Success");
            // On success, the user is refreshed from the repository first, and the result is
            // delivered on the main thread to ApplyBalanceCallback, which is given this activity.
            MainApplication.getInstance().getRepository().refreshUser().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApplyBalanceCallback(ApplyBalanceActivity.this));
        } else {
            AnalyticsTracker.InstanceHolder.instance.logViewEvent("Login_Add_information_Result_Failed");
            // On failure, this activity is not finished, so it remains below the result screen
            // opened with 0.
            ARouter.getInstance().build("/account/apply_for_balance_result")
                    .withInt("extra_result", 0)
                    .navigation();
        }
    }

    /**
     * Posts USER_INFO_CHANGED on the EventBus so listeners reload user data, opens the result
     * screen with 1, then finishes the given activity.
     */
    public static void finishWithResult(ApplyBalanceActivity activity) {
        EventBus.getDefault().post(new MessageEvent(MessageEvent.USER_INFO_CHANGED));
        ARouter.getInstance().build("/account/apply_for_balance_result")
                .withInt("extra_result", 1)
                .navigation();
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        // On either first step, back finishes the activity; on a later step such as
        // ApplyBalanceGH2Fragment, it pops one entry to reveal the previous step.
        if (currentFragment instanceof ApplyBalanceNgFragment || currentFragment instanceof ApplyBalanceGH1Fragment) {
            finish();
        } else {
            getSupportFragmentManager()
                    .popBackStack();
        }

    }
}

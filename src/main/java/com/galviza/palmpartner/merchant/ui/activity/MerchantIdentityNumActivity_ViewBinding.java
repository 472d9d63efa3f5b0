/*
 * Binds MerchantIdentityNumActivity's back button and two status labels from a view tree and
 * installs their click handlers. The back button closes the screen. Each status label either opens
 * the merchant entry route for a user lacking that role, or asks the API to open a balance account
 * for that role's account id on the presenter, with a role-specific observer receiving the result.
 * unbind clears the activity's view fields and the listeners, and it may be called only once.
 */
package com.galviza.palmpartner.merchant.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import merchant.apply.presenter.IdentityNumPresenter;
import merchant.apply.presenter.AccountInfoObserver;
import merchant.apply.presenter.AgentBalanceObserver;
import merchant.apply.presenter.MerchantBalanceObserver;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MerchantIdentityNumActivity_ViewBinding implements Unbinder {
  public MerchantIdentityNumActivity target;

  public View backButtonView;

  public View agentStatusView;

  public View merchantStatusView;

  /**
   * Binds against the activity window's decor view, which contains the whole layout.
   */
  public MerchantIdentityNumActivity_ViewBinding(MerchantIdentityNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantIdentityNumActivity_ViewBinding(MerchantIdentityNumActivity target,
      View source) {
    this.target = target;

    // findRequiredView fails with the given description if the id is absent from source, and
    // castView checks the view's type before it is stored on the activity.
    View viewBackButton =Utils.findRequiredView(source, R.id.mIdentityBackBT, "field 'mIdentityBackBT' and method 'onBackBTClicked'");
    target.mIdentityBackBT = Utils.castView(viewBackButton,R.id.mIdentityBackBT, "field 'mIdentityBackBT'", ImageButton.class);
    backButtonView = viewBackButton;
    // DebouncingOnClickListener ignores repeat clicks made before the first has been handled, so a
    // fast double tap runs doClick once.
    viewBackButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });

    View viewAgentStatus =Utils.findRequiredView(source, R.id.mAgentStatusTV, "field 'mAgentStatusTV' and method 'onAgentStatusTVClicked'");
    target.mAgentStatusTV = Utils.castView(viewAgentStatus,R.id.mAgentStatusTV, "field 'mAgentStatusTV'", TextView.class);
    agentStatusView = viewAgentStatus;
    viewAgentStatus.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A non-agent goes to the merchant entry route with extra_data false. An agent instead
        // triggers openBalanceAccount for presenter.agentAccountId on the IO thread, and
        // AgentBalanceObserver receives the result on the main thread.
        if(!MainApplication.getInstance().getCurrentUser().isAgent()){
          ARouter.getInstance().build("/merchant/entry").withBoolean("extra_data", false).navigation();
        }else {
          IdentityNumPresenter presenter = (IdentityNumPresenter) target.presenter;
          ApiClient.Holder.INSTANCE.apiService.openBalanceAccount(presenter.agentAccountId).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()).subscribe(new AgentBalanceObserver(presenter));
        }
      }
    });

    View viewMerchantStatus =Utils.findRequiredView(source, R.id.mMerchantStatusTV, "field 'mMerchantStatusTV' and method 'onMerchantStatusTVClicked'");
    target.mMerchantStatusTV = Utils.castView(viewMerchantStatus,R.id.mMerchantStatusTV, "field 'mMerchantStatusTV'", TextView.class);
    merchantStatusView = viewMerchantStatus;
    viewMerchantStatus.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Mirrors the agent handler, keyed on the merchant role, and passes extra_data true and
        // presenter.merchantAccountId.
        if(!MainApplication.getInstance().getCurrentUser().isMerchant()){
          ARouter.getInstance().build("/merchant/entry").withBoolean("extra_data", true).navigation();
        }else {
          IdentityNumPresenter presenter = (IdentityNumPresenter) target.presenter;
          ApiClient.Holder.INSTANCE.apiService.openBalanceAccount(presenter.merchantAccountId).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()).subscribe(new MerchantBalanceObserver(presenter));
        }
      }
    });
  }

  @Override
  public void unbind() {
    MerchantIdentityNumActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgentStatusTV = null;
    target.mMerchantStatusTV = null;
    target.mIdentityBackBT = null;

    // Removing the listeners drops the references to the activity they hold through the captured
    // target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    agentStatusView.setOnClickListener(null);
    agentStatusView = null;
    merchantStatusView.setOnClickListener(null);
    merchantStatusView = null;

  }
}

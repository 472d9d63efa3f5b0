/*
 * Shows the current user's agent and merchant identity numbers, or an onboarding prompt for each
 * role the user lacks. initData styles the two status labels from the user's roles. processLogic
 * then fetches the promoter account info on an IO thread for users holding either role, and hands
 * it to AccountInfoObserver together with the IdentityNumPresenter. The show and failed callbacks
 * replace or re-enable a label, and the click handlers installed by the view binding act on those
 * labels. setupView binds the views and onDestroy releases them.
 */
package com.galviza.palmpartner.merchant.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;
import com.galviza.palmpartner.merchant.ui.contract.MerchantIdentityNumContract;
import merchant.apply.presenter.IdentityNumPresenter;
import merchant.apply.presenter.AccountInfoObserver;
import merchant.apply.presenter.AgentBalanceObserver;
import merchant.apply.presenter.MerchantBalanceObserver;
import app.base2.BasePresenterDialogFragment;
import com.galviza.palmpay.core.base.IBasePresenter;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/identity_umber/account")
public class MerchantIdentityNumActivity extends BasePresenterDialogFragment implements MerchantIdentityNumContract.View {
    @BindView(R.id.mIdentityBackBT)
    public ImageButton mIdentityBackBT;
    @BindView(R.id.mAgentStatusTV)
    public TextView mAgentStatusTV;
    @BindView(R.id.mMerchantStatusTV)
    public TextView mMerchantStatusTV;

    /**
     * ButterKnife.bind in setupView returns this, and onDestroy releases it; it is null until
     * setupView runs.
     */
    public Unbinder butterKnifeUnbinder;


    @Override
    public int getLayoutId() {
        return R.layout.mc_agent_active_status_layout;
    }

    @Override
    public void setupView() {
        butterKnifeUnbinder = ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // An agent's label is styled as active but stays hidden until showAgentIdentityNum
        // supplies the number; a non-agent sees a visible, clickable onboarding label.
        if (MainApplication.getInstance().getCurrentUser().isAgent()) {
            mAgentStatusTV.setBackgroundResource(R.drawable.mc_active_bg);
            mAgentStatusTV.setTextColor(getResources().getColor(R.color.base_colorPrimary));
            mAgentStatusTV.setText(R.string.mc_identity_active_txt);
            mAgentStatusTV.setClickable(false);
            mAgentStatusTV.setVisibility(View.GONE);
        } else {
            mAgentStatusTV.setBackgroundResource(R.drawable.mc_onboarding_bg);
            mAgentStatusTV.setTextColor(getResources().getColor(R.color.base_blue_color));
            mAgentStatusTV.setText(R.string.mc_identity_onboarding_txt);
            mAgentStatusTV.setClickable(true);
            mAgentStatusTV.setVisibility(View.VISIBLE);
        }
        // The merchant label follows the same pattern, keyed on the merchant role.
        if (MainApplication.getInstance().getCurrentUser().isMerchant()) {
            mMerchantStatusTV.setBackgroundResource(R.drawable.mc_active_bg);
            mMerchantStatusTV.setTextColor(getResources().getColor(R.color.base_colorPrimary));
            mMerchantStatusTV.setText(R.string.mc_identity_active_txt);
            mMerchantStatusTV.setClickable(false);
            mMerchantStatusTV.setVisibility(View.GONE);
        } else {
            mMerchantStatusTV.setBackgroundResource(R.drawable.mc_onboarding_bg);
            mMerchantStatusTV.setTextColor(getResources().getColor(R.color.base_blue_color));
            mMerchantStatusTV.setText(R.string.mc_identity_onboarding_txt);
            mMerchantStatusTV.setClickable(true);
            mMerchantStatusTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public IBasePresenter createPresenter() {
        return new IdentityNumPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void processLogic(){
        super.processLogic();
        // The account query only runs for a user holding at least one role; otherwise the
        // onboarding labels set in initData stay as they are.
        if(MainApplication.getInstance().getCurrentUser().isAgent() || MainApplication.getInstance().getCurrentUser().isMerchant()){
            // This local copy is cast to IdentityNumPresenter so AccountInfoObserver receives the
            // concrete type, and it shadows the inherited presenter field.
            IdentityNumPresenter presenter = (IdentityNumPresenter) MerchantIdentityNumActivity.this.presenter;
            // The request runs on the IO scheduler and its result is delivered on the main thread,
            // where views may be touched.
            ApiClient.Holder.INSTANCE.apiService.queryPromoterAccountInfo().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new AccountInfoObserver(presenter));
        }
    }

    @Override
    public void showAgentIdentityNum(String agentNum) {
        // Turns the badge-styled label into plain bold 20sp text showing the spaced number, and
        // stops it from being clickable.
        mAgentStatusTV.setBackgroundResource(R.color.transparent);
        mAgentStatusTV.setTextColor(getResources().getColor(R.color.text_color_gray3));
        mAgentStatusTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mAgentStatusTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        String agentNumStr = formatIdentityNum(agentNum);
        mAgentStatusTV.setText(agentNumStr);
        mAgentStatusTV.setClickable(false);
        mAgentStatusTV.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMerchantIdentityNum(String merchantNum) {
        mMerchantStatusTV.setBackgroundResource(R.color.transparent);
        mMerchantStatusTV.setTextColor(getResources().getColor(R.color.text_color_gray3));
        mMerchantStatusTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mMerchantStatusTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        String merchantNumStr = formatIdentityNum(merchantNum);
        mMerchantStatusTV.setText(merchantNumStr);
        mMerchantStatusTV.setClickable(false);
        mMerchantStatusTV.setVisibility(View.VISIBLE);
    }

    @Override
    public void queryAgentIdentityNumFailed(){
        // On failure the label keeps the style initData gave it but becomes visible and clickable,
        // so a tap reaches the binding's click handler.
        mAgentStatusTV.setClickable(true);
        mAgentStatusTV.setVisibility(View.VISIBLE);
    }

    @Override
    public void queryMerchantIdentityNumFailed(){
        mMerchantStatusTV.setClickable(true);
        mMerchantStatusTV.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings after the parent's teardown. A second unbind throws
        // IllegalStateException, and setupView must have run first or the unbinder is null.
        butterKnifeUnbinder.unbind();
    }

    // Splits the number into two halves separated by a space
    public final String formatIdentityNum(String num) {
        // Example: "12345678" becomes "1234 5678". With an odd length the first half is shorter,
        // so "12345" becomes "12 345". A null num throws NullPointerException.
        int length = num.length();
        return num.substring(0, length / 2) + " " + num.substring(length / 2);
    }

}

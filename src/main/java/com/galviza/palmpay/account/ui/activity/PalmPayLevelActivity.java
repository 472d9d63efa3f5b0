/*
 * Shows the account-level screen and styles it from the current user's tier. setupView binds the
 * views, chooses row colors and decides which of the upgrade and apply-for-balance controls is
 * visible. The upgrade tap opens authentication for a result. A successful result opens the
 * upgrade screen for the user's country and closes this one.
 */
package com.galviza.palmpay.account.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.client.wallet.account.R;
import app.base.BaseActivity;
import app.analytics.AnalyticsTracker;
import app.base2.MainApplication;
import app.util.StringBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.db.entity.User;

@Route(path = "/account/palmpayLevel")
public class PalmPayLevelActivity extends BaseActivity {

    @BindView(R.id.textViewUpgrade)
    public TextView mTextViewUpgrade;

    @BindView(R.id.textView11)
    public TextView mTextView11;

    @BindView(R.id.textView12)
    public TextView mTextView12;

    @BindView(R.id.textView13)
    public TextView mTextView13;

    @BindView(R.id.textView21)
    public TextView mTextView21;

    @BindView(R.id.textView22)
    public TextView mTextView22;

    @BindView(R.id.textView23)
    public TextView mTextView23;

    @BindView(R.id.textViewMessage)
    public TextView mTextViewMessage;

    @BindView(R.id.viewApplyBalanceMessage)
    public View mViewApplyBalanceMessage;

    @BindView(R.id.textViewApplyBalance)
    public TextView mTextViewApplyBalance;

    @Override
    public int getLayoutId() {
        // Tanzania uses its own layout. Both layouts must contain every id bound here, because
        // each binding is required.
        return MainApplication.isTanzania() ? R.layout.ac_activity_palmpay_level_tz : R.layout.ac_activity_palm_pay_level;
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        showCustomHomeAsUp();


        getSupportActionBar().setElevation(0);
        setTitle(R.string.ac_palmpay_levels);
        ButterKnife.bind(PalmPayLevelActivity.this);

        // Purple by default; it turns gray only in the svaStatus 0 or 1 branch.
        int color = getResources().getColor(R.color.text_color_purple);
        User user = MainApplication.getInstance().getCurrentUser();
        // Three cases: a user below tier 2 with svaStatus 0 or 1; a user below tier 2 with any
        // other status; and a tier-2 user or no user at all, which falls to the last branch.
        if (user != null && !user.isTier2User()) {
            // All six level texts turn gray, and the apply-for-balance button and message replace
            // the upgrade button and plain message.
            if (user.getSvaStatus()==1 || user.getSvaStatus()==0){
                color = getResources().getColor(R.color.text_color_gray3);
                mTextView21.setTextColor(color);
                mTextView22.setTextColor(color);
                mTextView23.setTextColor(color);

                mTextView11.setTextColor(color);
                mTextView12.setTextColor(color);
                mTextView13.setTextColor(color);

                mTextViewApplyBalance.setVisibility(View.VISIBLE);
                mTextViewUpgrade.setVisibility(View.GONE);

                mViewApplyBalanceMessage.setVisibility(View.VISIBLE);
                mTextViewMessage.setVisibility(View.GONE);
            }else {
                mTextView11.setTextColor(color);
                mTextView12.setTextColor(color);
                mTextView13.setTextColor(color);

                mTextViewUpgrade.setVisibility(View.VISIBLE);
                mTextViewApplyBalance.setVisibility(View.GONE);

                mViewApplyBalanceMessage.setVisibility(View.GONE);
                mTextViewMessage.setVisibility(View.VISIBLE);
            }
        } else {
            // A tier-2 user, or no current user, gets the second row in purple. The message
            // becomes INVISIBLE, which keeps its space, and the apply-balance views keep whatever
            // visibility the layout gives them.
            mTextView21.setTextColor(color);
            mTextView22.setTextColor(color);
            mTextView23.setTextColor(color);

            mTextViewUpgrade.setVisibility(View.GONE);
            mTextViewMessage.setVisibility(View.INVISIBLE);

        }
    }


    @OnClick(R.id.textViewUpgrade)
    public void onViewClicked() {
        AnalyticsTracker.Holder.INSTANCE.logClickEvent("Palmpay_level_Click_Upgrade_Palmpay_account");
        // The event is logged in every country, but navigation happens only in Nigeria and Ghana;
        // elsewhere the tap does nothing more.
        if (MainApplication.isNigeria() || MainApplication.isGhana()) {
            // Request code 102 is what onActivityResult matches on to continue to the upgrade
            // screen.
            ARouter.getInstance().build("/account/authentication").navigation(this,102);
        }
    }

    @OnClick(R.id.textViewApplyBalance)
    public void onViewApplyClicked() {
        StringBuilderUtils.navigate("/account/apply_for_balance");
    }

    @OnClick(R.id.imageViewInfo)
    public void onInfoViewClicked() {
        StringBuilderUtils.navigate("/account/ask_apply_for_balance");
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 102 continues; any other result leaves this screen open.
        if (requestCode == 102 &&resultCode == RESULT_OK) {
            // 认证成功后，根据是否是Ghana跳转到对应的升级页面
            String router = MainApplication.isGhana() ? "/account/ghana_upgrade_account" : "/account/upgrade";
                ARouter.getInstance().build(router).navigation(PalmPayLevelActivity.this);
            finish();
        }
    }
}

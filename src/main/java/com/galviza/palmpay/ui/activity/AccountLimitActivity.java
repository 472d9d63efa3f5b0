/*
 * Opens the account-limit layout through start(context) with a plain intent. setupView binds the
 * limit view, and initData reads the current user.
 */
package com.galviza.palmpay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.db.entity.User;

import app.base2.BaseActivity;
import app.base2.MainApplication;

public class AccountLimitActivity extends BaseActivity {
    @BindView(R.id.palmpay_limit1)
    public TextView mPalmPayLimit1;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountLimitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_account_limit_activity;
    }

    @Override
    public void initData() {
        // The current user can be null, so return before calling anything on it.
        User user = MainApplication.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        user.isMerchant();
    }

    @Override
    public void setupView() {
        // Fills mPalmPayLimit1 through the generated AccountLimitActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void processLogic() {
    }
}

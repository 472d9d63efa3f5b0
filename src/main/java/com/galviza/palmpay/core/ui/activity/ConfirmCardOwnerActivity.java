/*
 * Confirms the account holder name for a bank account and submits the account as a withdrawal
 * account. initData reads the account number, holder name, channel and bank info from the launch
 * intent and shows the name; it uses ownerNameView, so setupView must have bound the views first.
 * The next button sends an AddWithdrawBankAccReq through the API client with a CardOwnerCallback.
 * showDialogState then shows a success or failure dialog, sharing the loadingDialog field with
 * onDestroy.
 */
package com.galviza.palmpay.core.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.QueryBankcardUserNameRsp;
import com.galviza.palmpay.core.bean.req.AddWithdrawBankAccReq;
import com.galviza.palmpay.core.db.entity.User;

import app.res2.LayoutRes;
import app.res2.ViewIds;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import api.callback.CardOwnerCallback;
import api.callback.CardOwnerDismissListener;
import app.merchant.api.ApiClient;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ResultDialog;

@Deprecated
public class ConfirmCardOwnerActivity extends BaseActivity {

    public Button nextButton;
    public TextView ownerNameView;

    /**
     * Holds the ResultDialog currently shown; showDialogState replaces it and onDestroy dismisses
     * it so it is not left attached to a finished window.
     */
    public ResultDialog loadingDialog;

    public User user;
    public String bankAccountNo;
    public BankInfo bankInfo;

    public QueryBankcardUserNameRsp.DataBean accountData;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_confirm_card_owner;
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {

        nextButton = (Button) findViewById(ViewIds.acco_next_btn);
        ownerNameView = (TextView) findViewById(ViewIds.acco_owner_name);

        nextButton.setOnClickListener(nextClickListener);
    }

    @Override
    public void initData() {

        // submitBankAccount reads the member id from this user, so it must be non-null by the time
        // the button is pressed.
        user = MainApplication.getInstance().getRepository().getLocalUser();

        // The holder data is built from intent extras rather than from a server response; only the
        // account name and channel are filled.
        accountData = new QueryBankcardUserNameRsp.DataBean();

        Intent intent = getIntent();
        bankAccountNo = intent.getStringExtra("BANK_ACCOUNT_NUMBER");

        accountData.setAccountName(intent.getStringExtra("BANK_CARD_USER_NAME"));
        accountData.setChannel(intent.getStringExtra("BANK_CARD_USER_CHANEEL"));

        Parcelable parcelable = intent.getParcelableExtra("BANK_CARD_INFO");
        // The result is null when the extra is absent; submitBankAccount then leaves bankCode
        // unset.
        bankInfo = (BankInfo) parcelable;

        ownerNameView.setText(accountData.getAccountName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public View.OnClickListener nextClickListener = new View.OnClickListener() {

        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            // The listener is shared by id, so only the next button triggers a submit.
            if (v.getId() == ViewIds.acco_next_btn) {
                submitBankAccount(ConfirmCardOwnerActivity.this);

            }
        }
    };

    /**
     * Shows the loading state, then fills the request from the fields set in initData. The
     * response arrives asynchronously in CardOwnerCallback, which is given the activity.
     */
    public static void submitBankAccount(ConfirmCardOwnerActivity activity) {

        activity.showLoadingDialog(true);

        AddWithdrawBankAccReq request = new AddWithdrawBankAccReq();
        request.memberId = activity.user.getMemberId();
        request.bankAccountNo = activity.bankAccountNo;
        if (activity.bankInfo != null) {
            request.bankCode = activity.bankInfo.bankCode;
        }
        request.userName = activity.accountData.getAccountName();

        ApiClient.Holder.INSTANCE.apiService.addWithdrawBankAcc(request).enqueue(new CardOwnerCallback(activity));
    }

    /**
     * With show true, any existing dialog is replaced by a success or failure ResultDialog that
     * closes itself after 3000 ms (3 * 1000) and notifies CardOwnerDismissListener. With show
     * false, the current dialog is only dismissed and the field stays set.
     */
    public static void showDialogState(ConfirmCardOwnerActivity activity,boolean show,boolean success){
        if (show){
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
                activity.loadingDialog = null;
            }

            CardOwnerDismissListener listener = new CardOwnerDismissListener(activity);

            // A dialog is skipped when the activity is finishing or destroyed, since its window is
            // going away; loadingDialog then stays null after the dismissal above.
            if (!activity.isFinishing() && !activity.isDestroyed()){
                if (success) {
                    ResultDialog.Builder builder = new ResultDialog.Builder(activity);
                    builder.setSuccessStyle();
                    builder.dismissListener = listener;
                    activity.loadingDialog = builder.showWithTimeout(3 * 1000);
                } else {
                    ResultDialog.Builder builder = new ResultDialog.Builder(activity);
                    builder.setFailStyle();
                    builder.dismissListener = listener;
                    activity.loadingDialog = builder.showWithTimeout(3 * 1000);
                }

                // A tap outside can also close the dialog before the timeout.
                activity.loadingDialog.setCanceledOnTouchOutside(true);
            }

        }else {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
        }
    }

}

/*
 * Shows an Easybuy loan passed in by start and gates repayment behind a code check. start stores
 * the loan as a parcelable under "easybuy_loan", and initData reads it back into the loan field
 * and fills the preview rows. Tapping confirm opens a VerifyRepaymentCodeDialog whose listener
 * compares the typed code with the loan's repayment code. A match dismisses the dialog and opens
 * the repayment preview. A mismatch shows a warning. The dialogShowing flag stops several dialogs
 * from opening at once.
 */
package com.galviza.palmpay.ui.activity.easybuy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.EasybuyLoanResp;
import com.galviza.palmpay.custom_view.model.ModelPreviewItem;
import com.galviza.palmpay.ui.dialog.VerifyRepaymentCodeDialog;

import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.util.CommonUtils;

public class EasybuyLoanStatementActivity extends BaseActivity {

    @BindView(R.id.mobile_number)
    public ModelPreviewItem mMobileNumberView;
    @BindView(R.id.first_name)
    public ModelPreviewItem mFirstNameView;
    @BindView(R.id.last_name)
    public ModelPreviewItem mLastNameView;
    @BindView(R.id.total_amount)
    public ModelPreviewItem mTotalAmountView;
    @BindView(R.id.current_due_amount)
    public ModelPreviewItem mCurDueAmountView;
    @BindView(R.id.confirm_btn)
    public Button mConfirmBtn;

    /**
     * Set in setupView and released in onDestroy.
     */
    public Unbinder unbinder;
    public EasybuyLoanResp.EasybuyLoan loan;
    /**
     * Set when the dialog is built and cleared by its dismiss listener, so only one code dialog
     * can be open.
     */
    public boolean dialogShowing;
    public VerifyRepaymentCodeDialog codeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.main_easybuy_loan_statement_activity;
    }

    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);

        mConfirmBtn.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            AnalyticsTracker.Holder.INSTANCE.logEventName("Easybuy Repayment_Click_Repay");
            // 显示校验码对话框
            if (dialogShowing) {
                return;
            }
            dialogShowing = true;
            VerifyRepaymentCodeDialog.OnConfirmClickListener listener = inputCode -> {
                AnalyticsTracker.Holder.INSTANCE.logEventName("Easybuy Repayment_Verufucation_Click_Confirm");
                // Only the typed code is upper-cased. For example, typing "ab12" matches a stored
                // code of "AB12".
                if (TextUtils.equals(loan.getRepaymentCode(), inputCode.toUpperCase())) {
                    if (null != codeDialog) {
                        codeDialog.dismiss();
                    }
                    EasybuyRepaymentPreviewActivity.start(EasybuyLoanStatementActivity.this, loan);
                } else {
                    if (null != codeDialog) {
                        String warning = getString(R.string.main_repayment_code_error_info);
                        TextView warningView = codeDialog.warningView;
                        // The warning is shown only if the dialog exposes a warning view.
                        if (warningView != null) {
                            warningView.setText(warning);
                            codeDialog.warningView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };
            codeDialog = new VerifyRepaymentCodeDialog(this, R.layout.main_verify_repayment_code_dialog);
            // The title is set to null and the listener is attached before show, so the dialog has
            // both when it appears.
            codeDialog.title = null;
            codeDialog.confirmListener = listener;
            // The dialog is shown only while the activity is still alive.
            if (!isDestroyed() && !isFinishing()) {
                // Dismissing the dialog clears the flag so the next confirm tap can open a new
                // one.
                codeDialog.setOnDismissListener(dialog -> dialogShowing = false);
                codeDialog.show();
            }
        });
    }

    public static void start(Context context, EasybuyLoanResp.EasybuyLoan easybuyLoan) {
        Intent intent = new Intent(context, EasybuyLoanStatementActivity.class);
        intent.putExtra("easybuy_loan", easybuyLoan);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The loan must arrive through start, which stores it under this key.
        EasybuyLoanResp.EasybuyLoan easybuyLoan = getIntent().getParcelableExtra("easybuy_loan");
        this.loan = easybuyLoan;

        mMobileNumberView.setContent(CommonUtils.normalizePhone(easybuyLoan.getPhone()));
        mFirstNameView.setVisibility(View.VISIBLE);
        mFirstNameView.setContent(easybuyLoan.getFirstName());
        mLastNameView.setVisibility(View.VISIBLE);
        mLastNameView.setContent(easybuyLoan.getLastName());
        mTotalAmountView.setContent(CommonUtils.formatCurrencyAmount(easybuyLoan.getTotalAmount()));
        mTotalAmountView.setVisibility(View.VISIBLE);
        // The current due amount is shown in bold and also appears in the confirm button's label.
        mCurDueAmountView.makeBold();
        mCurDueAmountView.setContent(CommonUtils.formatCurrencyAmount(easybuyLoan.getCurrentDueAmount()));
        mCurDueAmountView.setVisibility(View.VISIBLE);
        mConfirmBtn.setEnabled(true);
        mConfirmBtn.setText(getString(R.string.main_repayment_format, CommonUtils.formatCurrencyAmount(easybuyLoan.getCurrentDueAmount())));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before setupView has bound the views.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void processLogic() {

    }
}

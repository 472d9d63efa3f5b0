/*
 * Identity verification screen built on BasePresenterDialogFragment with a BvnVerifyPresenter.
 * setupView binds the views and fills in the current user's first and last names. processLogic
 * then asks the presenter for the identity document types, which handleIdIdentityListRsp stores as
 * identityList. When loading fails, showRetryIdentityListDialog shows a dialog, and closing it
 * requests the list again. The binding class reads identityList and selectedIdentityIndex to offer
 * the type choices and to check the typed number. showResult then reports the submit outcome, and
 * the SMS and BVN error callbacks of the contract do nothing here.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.raldarel.contract.SupporterBvnVerifyContract;

import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.ResultDialog;
import app.drawable.LayoutRes;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.raldarel.presenter.BvnVerifyPresenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/p2p/bvn_verify_gh")
public class SupporterBvnVerifyGHActivity extends BasePresenterDialogFragment implements SupporterBvnVerifyContract.View {
    @BindView(ViewIds.editTextIdentity)
    public AppCompatEditText mEditTextIdentity;

    @BindView(ViewIds.inputFirstName)
    public TitleEditView mInputFirstName;

    @BindView(ViewIds.inputLastName)
    public TitleEditView mInputLastName;

    @BindView(ViewIds.textViewIdentityErrorText)
    public TextView mTextViewIdentityErrorText;

    @BindView(ViewIds.textViewIdentityTitle)
    public TextView mTextViewIdentityTitle;

    @BindView(ViewIds.viewIdentityError)
    public LinearLayout mViewIdentityError;
    public Unbinder unbinder;
    /**
     * Stays null until a non-empty response arrives; the title tap handler fetches again while it
     * is null or empty.
     */
    public List<IdIdentityListRsp.DataBean> identityList;
    /**
     * -1 means no document type has been chosen. The confirm handler treats any negative value as
     * unselected, and the choice dialog then preselects index 0.
     */
    public int selectedIdentityIndex = -1;

    @Override
    public void enableSendSmsButton(boolean enable) {
    }

    @Override
    public void setBvnErrorText(int errorCodeResId) {
    }

    @Override
    public void setBvnErrorText(String msg) {
    }

    @Override
    public void setTransactionReference(String reference) {
    }

    @Override
    public IBasePresenter createPresenter() {
        // The handlers cast presenter back to BvnVerifyPresenter, so this must keep returning that
        // type.
        return new BvnVerifyPresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public void showLoadingView(boolean isShow) {
        showLoadingDialog(isShow);
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_activity_supporter_bvn_verify_gh;
    }

    @Override
    public void setupView() {
        // Binding must happen before the name prefill below, which writes into the bound
        // TitleEditViews.
        this.unbinder = ButterKnife.bind(this);
        showCustomHomeAsUp(true);
        initStatusBar(true);
        setTitle("");
        // The current user is dereferenced directly, so a logged-in user is a precondition of this
        // screen.
        User user = MainApplication.getInstance().getCurrentUser();
        this.mInputFirstName.setEditText(user.getFirstName());
        this.mInputLastName.setEditText(user.getLastName());
    }

    @Override
    public void processLogic() {
        // Runs after the base setup; the list arrives in handleIdIdentityListRsp, or a failure
        // arrives as showRetryIdentityListDialog.
        super.processLogic();
        ((BvnVerifyPresenter) this.presenter).getIdIdentityList();
    }

    @Override
    public void onDestroy() {
        // Relies on setupView having set unbinder; the binding's unbind throws if it is called a
        // second time.
        this.unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showResult(boolean success, String message) {
        if (success) {
            ResultDialog.Builder builder = new ResultDialog.Builder(this);
            builder.setSuccessStyle();
            builder.setMessage(StringResources.p2p_msg_identity_verified_success);
            // Closing the success dialog moves on to the profile collection route and finishes
            // this screen, so back does not return here.
            builder.dismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ARouter.getInstance().build("/p2p/supporter_profile_collect").navigation();
                    SupporterBvnVerifyGHActivity.this.finish();
                }
            };
            builder.showAutoDismiss(true);
        } else {
            ResultDialog.Builder builder = new ResultDialog.Builder(this);
            builder.setFailStyle();
            // On failure the caller's message text is shown as it is, and the screen stays open
            // for another try.
            builder.message = message;
            builder.showAutoDismiss(true);
        }
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the error row keeps its space and the layout does
     * not shift when it toggles.
     */
    public final void showIdentityError(boolean show, String errorText) {
        if (show) {
            this.mTextViewIdentityErrorText.setText(errorText);
            this.mViewIdentityError.setVisibility(View.VISIBLE);
            return;
        }
        this.mViewIdentityError.setVisibility(View.INVISIBLE);
        this.mTextViewIdentityErrorText.setText("");
    }

    @Override
    public void handleIdIdentityListRsp(IdIdentityListRsp idIdentityListRsp) {
        List<IdIdentityListRsp.DataBean> list;
        // Null responses, missing data and empty data are all ignored, which leaves any earlier
        // identityList as it is.
        if (idIdentityListRsp == null || (list = idIdentityListRsp.data) == null || list.isEmpty()) {
            return;
        }
        // A fresh list replaces the old one and skips null entries, so indices in identityList
        // match the labels in the choice dialog.
        this.identityList = new ArrayList<>();
        for (IdIdentityListRsp.DataBean dataBean : idIdentityListRsp.data) {
            if (dataBean != null) {
                this.identityList.add(dataBean);
            }
        }
    }

    @Override
    public void showRetryIdentityListDialog(String message) {
        String title = getString(StringResources.core_title_error_info);
        String tryAgain = getString(StringResources.core_try_again);
        ConfirmAlertDialog confirmAlertDialog = new ConfirmAlertDialog(this, LayoutRes.cv_layout_alert_dialog);
        confirmAlertDialog.message = message;
        confirmAlertDialog.title = title;
        // With no cancel text and the close icon hidden, the try-again button is the only action
        // shown.
        confirmAlertDialog.cancelText = null;
        confirmAlertDialog.okText = tryAgain;
        confirmAlertDialog.okTextSize = -1.0F;
        confirmAlertDialog.cancelTextSize = -1.0F;
        confirmAlertDialog.okListener = null;
        confirmAlertDialog.cancelListener = null;
        confirmAlertDialog.closeListener = null;
        confirmAlertDialog.hideClose = true;
        // The retry is tied to dismissal rather than to the OK listener, so every way of closing
        // the dialog fetches the list again.
        confirmAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ((BvnVerifyPresenter) SupporterBvnVerifyGHActivity.this.presenter).getIdIdentityList();
            }
        });
        confirmAlertDialog.show();
    }
}

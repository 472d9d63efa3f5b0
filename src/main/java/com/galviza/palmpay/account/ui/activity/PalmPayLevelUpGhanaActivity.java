/*
 * Runs the Ghana account-upgrade screen, reachable through its router path. Setup binds the views,
 * keeps the unbinder for onDestroy and prefills the first and last name from the current user.
 * processLogic asks the presenter for the list of identity types, which comes back through
 * handleIdIdentityListRsp. A failed load shows a retry dialog that fetches again when dismissed.
 * Result and loading callbacks from the presenter are shown as dialogs.
 */
package com.galviza.palmpay.account.ui.activity;

import app.resources3.ResourceIds;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.account.ui.mvp.contract.PalmPayLevelUpGhanaContract;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.resources3.AccountLayoutRes;
import app.resources3.StringResources;
import account.mvp.presenter.PalmPayLevelUpGhanaPresenter;
import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.drawable.LayoutRes;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.ResultDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/account/ghana_upgrade_account")
public class PalmPayLevelUpGhanaActivity extends BasePresenterDialogFragment implements PalmPayLevelUpGhanaContract.View {

    @BindView(ResourceIds.inputFirstName)
    public TitleEditView mInputFirstName;
    @BindView(ResourceIds.inputLastName)
    public TitleEditView mInputLastName;
    @BindView(ResourceIds.textViewIdentityTitle)
    public TextView mTextViewIdentityTitle;
    @BindView(ResourceIds.editTextIdentity)
    public AppCompatEditText mEditTextIdentity;
    @BindView(ResourceIds.textViewIdentityErrorText)
    public TextView mTextViewIdentityErrorText;
    @BindView(ResourceIds.viewIdentityError)
    public LinearLayout mViewIdentityError;
    /**
     * Built by handleIdIdentityListRsp from non-null response items only.
     */
    public List<IdIdentityListRsp.DataBean> identityList;
    /**
     * Stored so onDestroy can release the bindings; onDestroy relies on setupView having already
     * run.
     */
    public Unbinder unbinder;
    public int selectedIndex = -1;


    @Override
    public IBasePresenter createPresenter() {
        return new PalmPayLevelUpGhanaPresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_palm_pay_level_up_ghana;
    }


    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);

        // enable home as up
        showCustomHomeAsUp(true);
        initStatusBar(true);
        setTitle("");

        // Names come from the user the application has loaded, so both fields open prefilled.
        User user = MainApplication.getInstance().getCurrentUser();
        mInputFirstName.setEditText(user.getFirstName());
        mInputLastName.setEditText(user.getLastName());
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void processLogic() {
        super.processLogic();

        ((PalmPayLevelUpGhanaPresenter) presenter).getIdIdentityList();
    }

    @Override
    public void showResult(boolean success, String message) {
        if (success) {
            ResultDialog.Builder builder = new ResultDialog.Builder(this);
            builder.setSuccessStyle();
            builder.setMessage(StringResources.ac_msg_upgrade_account_success);
            builder.dismissListener = dialog -> finish();
            builder.showAutoDismiss(true);
        } else {
            ResultDialog.Builder builder = new ResultDialog.Builder(this);
            builder.setFailStyle();
            builder.message = message;
            builder.showAutoDismiss(true);
        }
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoadingDialog(show);
    }


    /**
     * The list is replaced only when the response has at least one entry; a null or empty response
     * leaves any earlier list in place. Null items are skipped, so 3 entries with one null give a
     * list of 2.
     */
    @Override
    public void handleIdIdentityListRsp(IdIdentityListRsp response) {
        if (response != null && response.data != null && !response.data.isEmpty()) {
            identityList = new ArrayList<>();
            for (IdIdentityListRsp.DataBean item : response.data) {
                if (item == null) {
                    continue;
                }
                identityList.add(item);
            }
        }
    }

    /**
     * The dialog has an OK button but no cancel button or OK listener; any dismissal, including
     * the OK tap, triggers another load. This repeats for as long as loading keeps failing.
     */
    @Override
    public void showRetryIdentityListDialog(String message) {
        String title = getString(StringResources.core_title_error_info);
        String okText = getString(StringResources.core_try_again);

        ConfirmAlertDialog dialog = new ConfirmAlertDialog(this, LayoutRes.cv_layout_alert_dialog);
        dialog.message = message;
        dialog.title = title;
        dialog.cancelText = null;
        dialog.okText = okText;
        dialog.cancelTextSize = -1.0F;
        dialog.okTextSize = -1.0F;
        dialog.cancelListener = null;
        dialog.okListener = null;
        dialog.closeListener = null;
        dialog.hideClose = false;
        dialog.gravity = 0;
        // retry loading the identity list when the dialog goes away
        dialog.setOnDismissListener(dialogInterface -> {
            ((PalmPayLevelUpGhanaPresenter) presenter).getIdIdentityList();
        });
        dialog.show();
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the error row keeps its space and the layout does
     * not shift when the error appears or goes away.
     */
    public final void showIdentityError(boolean show, String errorText) {
        if (show) {
            mTextViewIdentityErrorText.setText(errorText);
            mViewIdentityError.setVisibility(View.VISIBLE);
        } else {
            mViewIdentityError.setVisibility(View.INVISIBLE);
            mTextViewIdentityErrorText.setText("");
        }
    }
}

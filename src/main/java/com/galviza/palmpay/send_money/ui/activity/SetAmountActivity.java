/*
 * Amount entry screen that hands the typed amount and the business type back to its caller as an
 * activity result. initData reads the BUSINESS_TYPE extra and decides which labels and areas to
 * show. Only for type -3 does it derive errorState from the current user's merchant, staff, shop
 * and menu-permission status. refreshStateView turns errorState into either the amount input or an
 * error message with a repurposed or hidden button. Every text change re-runs updateConfirmButton,
 * and nextClick handles confirming and switching between the QR and cash-out options. The fields
 * are bound in setupView and released in onDestroy, and initData relies on them already being
 * bound.
 */
package com.galviza.palmpay.send_money.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.custom_view.AmountEditText;
import com.galviza.palmpay.custom_view.input.CustomTextInputLayout;
import com.galviza.palmpay.custom_view.model.ModelPageTitleArea;

import app.analytics.DisplayUtils;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.pos.support.MenuPermissionChecker;
import app.prefs.UserPrefs;
import app.res4.ResLayoutId;
import app.res4.StringResources;
import app.res4.ViewIds;
import app.util.StringBuilderUtils;

/**
 * 输入 金额界面
 */
@Route(path = "/sm/set_amount_page")
public class SetAmountActivity extends BaseActivity implements TextWatcher {
    /**
     * ButterKnife.bind fills these fields in setupView, and unbind sets them back to null.
     */
    @BindView(ViewIds.set_money_et)
    public AmountEditText mSetMoneyEt;
    @BindView(ViewIds.set_money_business_type)
    public TextView mBusinessTypeTv;
    @BindView(ViewIds.set_money_business_type_qrcode_tv)
    public TextView mBusinessTypeQrcodeTv;
    @BindView(ViewIds.set_money_business_type_cash_out_tv)
    public TextView mBusinessTypeCashOutTv;
    @BindView(ViewIds.set_money_select_business_type_area)
    public LinearLayout mSelectBusinessTypeArea;
    @BindView(ViewIds.state_error_tv)
    public TextView mErorText;
    @BindView(ViewIds.set_money_confirm_bt)
    public Button mConfirmBtn;
    @BindView(ViewIds.set_money_business_type_item)
    public LinearLayout mBusinessTypeItem;
    @BindView(ViewIds.set_money_select_business_type_tv)
    public TextView mSelectBusinessTypeTitleTv;
    @BindView(ViewIds.state_error_area)
    public LinearLayout mErrorTvArea;
    @BindView(ViewIds.ssma_page_title)
    public ModelPageTitleArea mPageTitle;
    @BindView(ViewIds.transfer_money_til)
    public CustomTextInputLayout mAmountInputArea;

    //更多选项：错误状态
    private static final int ERROR_NONE = 0;
    private static final int ERROR_SHOW_ONBOARDING = 1;//商户未开通模块
    private static final int ERROR_SHOW_ADD_SHOP = 2;//商户开通了模块，但是没有创建门店
    private static final int ERROR_NO_PERMISSION = 3;
    /**
     * This state applies to a staff user whose account is not a merchant.
     */
    private static final int ERROR_NOT_MERCHANT = 4;

    /**
     * Holds the BUSINESS_TYPE extra, which defaults to 0. It is returned unchanged in the result
     * intent.
     */
    public int businessType;
    /**
     * This is only computed when businessType is -3. Otherwise it keeps the int default 0, which
     * is ERROR_NONE.
     */
    public int errorState;
    public Unbinder unbinder;

    /**
     * All three checks must pass. An empty field, or one that fails the positive-amount check,
     * leaves Confirm disabled.
     */
    public final void updateConfirmButton() {
        if (!mSetMoneyEt.isInputEmpty() && mSetMoneyEt.hasPositiveAmount() && !TextUtils.isEmpty(mSetMoneyEt.getString())) {
            mConfirmBtn.setEnabled(true);
        } else {
            mConfirmBtn.setEnabled(false);
        }
    }

    /**
     * The onboarding and add-shop states turn the button into a navigation action. The permission
     * and not-merchant states hide it, so the user can do nothing but read the message.
     */
    public final void refreshStateView() {
        if (errorState == ERROR_SHOW_ONBOARDING) {
            mAmountInputArea.setVisibility(View.GONE);
            mErrorTvArea.setVisibility(View.VISIBLE);
            mErorText.setText(StringResources.sm_finish_onboarding_hint);
            mConfirmBtn.setText(StringResources.core_go_to_boarding);
            // The button is enabled whatever the amount, because in this state nextClick navigates
            // instead of returning an amount.
            mConfirmBtn.setEnabled(true);
        } else if (errorState == ERROR_SHOW_ADD_SHOP) {
            mAmountInputArea.setVisibility(View.GONE);
            mErrorTvArea.setVisibility(View.VISIBLE);
            mErorText.setText(StringResources.core_add_shop_hint);
            mConfirmBtn.setText(StringResources.sm_go_to_add_new_shop);
            mConfirmBtn.setEnabled(true);
        } else if (errorState == ERROR_NO_PERMISSION) {
            //门店收款权限
            mErrorTvArea.setVisibility(View.VISIBLE);
            mErorText.setText(StringResources.core_qrcode_staff_no_permission_hint);
            mAmountInputArea.setVisibility(View.GONE);
            mConfirmBtn.setVisibility(View.GONE);
        } else if (errorState == ERROR_NOT_MERCHANT) {
            //门店收款权限
            mErrorTvArea.setVisibility(View.VISIBLE);
            mErorText.setText(StringResources.core_qrcode_staff_not_merchant_hint);
            mAmountInputArea.setVisibility(View.GONE);
            mConfirmBtn.setVisibility(View.GONE);
        } else {
            mErrorTvArea.setVisibility(View.GONE);
            mAmountInputArea.setVisibility(View.VISIBLE);
            mConfirmBtn.setText(StringResources.core_confirm);
            // In the normal state, the enabled flag follows the current input instead of being
            // forced on.
            updateConfirmButton();
        }
    }

    @Override
    public int getLayoutId() {
        return ResLayoutId.sm_set_amount_activity;
    }

    @Override
    public void initData() {
        // Any value other than 22, 23, -5 or -3, including the default 0, falls into the last
        // branch and hides the type chooser and the error area.
        businessType = getIntent().getIntExtra("BUSINESS_TYPE", 0);
        if (22 == businessType) {
            mBusinessTypeItem.setVisibility(View.GONE);
            mSelectBusinessTypeArea.setVisibility(View.GONE);
            mBusinessTypeTv.setText(StringResources.sm_cash_in);
            mPageTitle.leftTopText.setText(StringResources.core_cashin_out1);
        } else if (23 == businessType) {
            mBusinessTypeItem.setVisibility(View.GONE);
            mSelectBusinessTypeArea.setVisibility(View.GONE);
            mBusinessTypeTv.setText(StringResources.sm_cash_out);
            mPageTitle.leftTopText.setText(StringResources.core_cashin_out1);
        } else if (-5 == businessType) {
            mBusinessTypeItem.setVisibility(View.GONE);
            mSelectBusinessTypeArea.setVisibility(View.GONE);
            mBusinessTypeTv.setText(StringResources.core_pay_merchant);
            mPageTitle.leftTopText.setText(StringResources.core_collect);
        } else if (-3 == businessType) {
            // Only type -3 shows the chooser. QR starts selected, so the error-state handling in
            // refreshStateView and nextClick is active from the start.
            mBusinessTypeItem.setVisibility(View.GONE);
            mSelectBusinessTypeTitleTv.setVisibility(View.VISIBLE);
            mSelectBusinessTypeArea.setVisibility(View.VISIBLE);
            mBusinessTypeQrcodeTv.setSelected(true);
        } else {
            mBusinessTypeItem.setVisibility(View.GONE);
            mSelectBusinessTypeTitleTv.setVisibility(View.GONE);
            mSelectBusinessTypeArea.setVisibility(View.GONE);
            mErrorTvArea.setVisibility(View.GONE);
        }

        // The button starts disabled, and the text watcher registered below enables it once a
        // valid amount is typed.
        mConfirmBtn.setEnabled(false);
        if (businessType == -3) {
            // A user who is not agent staff gets onboarding if not a merchant, no error if a shop
            // id is stored, and add-shop otherwise. Staff who are merchants need the "20011" menu
            // entry to be visible, and staff who are not merchants get ERROR_NOT_MERCHANT.
            if (MainApplication.getInstance().getCurrentUser().getIsAgentStaff() == 0) {
                if (!MainApplication.getInstance().getCurrentUser().isMerchant()) {
                    errorState = ERROR_SHOW_ONBOARDING;
                } else if (!TextUtils.isEmpty(UserPrefs.getInstance().getShopId())) {
                    errorState = ERROR_NONE;
                } else {
                    errorState = ERROR_SHOW_ADD_SHOP;
                }
            } else {
                if (MainApplication.getInstance().getCurrentUser().isMerchant()) {
                    if (MenuPermissionChecker.Holder.INSTANCE.isVisible("20011")) {
                        //门店员工有门店收款权限
                        errorState = ERROR_NONE;
                    } else {
                        //门店员工，没有门店收款权限
                        errorState = ERROR_NO_PERMISSION;
                    }
                } else {
                    errorState = ERROR_NOT_MERCHANT;
                }
            }
            // refreshStateView runs only for type -3. Other types keep the layout set above, with
            // Confirm disabled.
            refreshStateView();
        }

        //自定义标题
        titleText = getIntent().getStringExtra("TITLE_TEXT");
        if (!TextUtils.isEmpty(titleText)) {
            mPageTitle.leftTopText.setText(titleText);
        }

        // The watcher is registered last, so the setup above does not trigger updateConfirmButton.
        mSetMoneyEt.addTextChangedListener(this);
    }

    public String titleText;

    /**
     * One handler serves three views. Their clicks arrive through the debouncing listeners
     * installed by the view binding.
     */
    @OnClick({ViewIds.set_money_confirm_bt, ViewIds.set_money_business_type_qrcode_tv, ViewIds.set_money_business_type_cash_out_tv})
    public void nextClick(View view) {
        int id = view.getId();
        if (id == ViewIds.set_money_confirm_bt && mBusinessTypeQrcodeTv.isSelected()
                && (errorState == ERROR_SHOW_ONBOARDING || errorState == ERROR_SHOW_ADD_SHOP)) {
            // The QR tab relabelled the button in refreshStateView: it opens onboarding or shop
            // creation, and this screen stays for when the user comes back.
            StringBuilderUtils.navigate(view, errorState == ERROR_SHOW_ONBOARDING ? "/merchant/entry" : "/shop/home_page");
        } else if (id == ViewIds.set_money_confirm_bt) {
            // The amount is returned as the text exactly as typed, under "receive_amount",
            // together with the original businessType. Finishing the activity then returns control
            // to the caller.
            String amount = mSetMoneyEt.getString();
            Intent intent = new Intent();
            intent.putExtra("receive_amount", amount);
            intent.putExtra("BUSINESS_TYPE", businessType);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == ViewIds.set_money_business_type_qrcode_tv) {
            // Selecting QR re-applies the stored errorState, so a blocked user sees the error
            // again.
            mBusinessTypeQrcodeTv.setSelected(true);
            mBusinessTypeCashOutTv.setSelected(false);
            refreshStateView();
        } else if (id == ViewIds.set_money_business_type_cash_out_tv) {
            // Cash-out ignores errorState and always shows the amount input and Confirm.
            mBusinessTypeQrcodeTv.setSelected(false);
            mBusinessTypeCashOutTv.setSelected(true);
            mErrorTvArea.setVisibility(View.GONE);
            mAmountInputArea.setVisibility(View.VISIBLE);
            mConfirmBtn.setText(StringResources.core_confirm);
            // This restores the button that the permission and not-merchant states hid.
            mConfirmBtn.setVisibility(View.VISIBLE);
            updateConfirmButton();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is still null if setupView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit re-checks the amount, so the button follows the input keystroke by keystroke.
        updateConfirmButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void setupView() {
        // Binding has to come first, since every step below and all of initData use the bound
        // fields.
        unbinder = ButterKnife.bind(this);
        mSetMoneyEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The currency icon appears when the field gains focus. On losing focus it is
                // removed only if the field is empty, so an entered amount keeps its symbol.
                if (hasFocus) {
                    mSetMoneyEt.setCompoundDrawablesWithIntrinsicBounds(DisplayUtils.getCurrencyIcon(), 0, 0, 0);
                } else {
                    if (mSetMoneyEt.isInputEmpty()) {
                        mSetMoneyEt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
            }
        });
        // The field is made focusable and given focus so it is active when the screen opens, which
        // also fires the listener above to show the icon.
        mSetMoneyEt.setFocusable(true);
        mSetMoneyEt.setFocusableInTouchMode(true);
        mSetMoneyEt.requestFocus();
    }

    @Override
    public void processLogic() {

    }


}

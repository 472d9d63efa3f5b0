/*
 * Lets the user pick a mobile wallet operator and a 10-character mobile number, checks the account
 * name with the backend, and hands the result back as a new payment method. Tapping the select
 * view fetches the wallet list once, showing three empty placeholder rows in
 * SelectMobileWalletDialog until a successful response reaches showTelecomOperatorResp; later taps
 * reuse the cached list. Choosing a wallet through onItemClick fills the name, icon and number
 * fields, and every text change re-checks whether the next button may be enabled. A successful
 * name reply reaching showMobileWalletName is posted on EventBus as a payment method and the
 * screen closes. setupView must run before any handler, since it binds the views they touch.
 */
package com.galviza.palmpay.core.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.core.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.MobileWalletNameReq;
import com.galviza.palmpay.core.bean.MobileWalletNameResp;
import com.galviza.palmpay.core.bean.MobileWalletReq;
import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import com.galviza.palmpay.core.dialog.SelectMobileWalletDialog;
import app.merchant.api.ApiClient;
import com.galviza.palmpay.core.ui.mvp.contract.UseMobileWalletContract;
import payment.presenter.MobileWalletNameObserver;
import payment.presenter.TelecomOperatorObserver;
import payment.presenter.UseMobileWalletPresenter;
import com.blankj.utilcode.util.ToastUtils;

import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this path so the router can open it; the router injection in initData also
 * fills businessType from the intent extra.
 */
@Route(path = "/core/use_mobile_wallet")
public class UseMobileWalletActivity extends BasePresenterDialogFragment
        implements UseMobileWalletContract.IView, SelectMobileWalletDialog.CallBack, TextWatcher {

    @BindView(R.id.mobile_wallet_icon)
    public ImageView mMobileWalletIcon;
    @BindView(R.id.mobile_wallet_name)
    public TextView mMobileWalletName;
    @BindView(R.id.mobile_number)
    public EditText mMobileNumber;
    @BindView(R.id.mobile_num_desc)
    public TextView mMobileNumberDesc;
    @BindView(R.id.next_bt)
    public Button mNextBtn;

    public Unbinder unbinder;
    /**
     * Null until the user picks a row in the dialog; onTextChanged keeps the next button disabled
     * while it is null, which is what lets onViewClick and showMobileWalletName read its fields.
     */
    public MobileWalletResp.MobileWallet selectedWallet;
    public SelectMobileWalletDialog walletDialog;
    /**
     * Cached operator list from the last successful, non-empty response; null or empty means the
     * next tap on the select view fetches again.
     */
    public List<MobileWalletResp.MobileWallet> wallets;
    @Autowired(name = "business_type")
    public String businessType;

    @Override
    public IBasePresenter createPresenter() {
        return new UseMobileWalletPresenter();
    }

    /**
     * Creates the dialog once and reuses it on later calls, so its list, adapter and flags carry
     * over between openings.
     */
    public final void showSelectDialog() {
        if (walletDialog == null) {
            walletDialog = new SelectMobileWalletDialog(this);
            walletDialog.setCancelable(true);
            walletDialog.setCanceledOnTouchOutside(true);
            walletDialog.callBack = this;
        }
        walletDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_use_mobile_wallet_activity;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is only set in setupView, so it may still be null here.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.next_bt, R.id.mobile_wallet_select_view})
    public void onViewClick(View view) {
        // Only reachable while the button is enabled, which onTextChanged allows only with a
        // selected wallet and a 10-character number.
        if (view.getId() == R.id.next_bt) {
            showLoadingDialog(true);
            UseMobileWalletPresenter walletPresenter = (UseMobileWalletPresenter) presenter;
            MobileWalletNameReq req = new MobileWalletNameReq();
            req.setWalletChannel(selectedWallet.operatorCode);
            req.setMobile(mMobileNumber.getText().toString());
            // The name lookup runs on the IO scheduler, and MobileWalletNameObserver, holding the
            // presenter, receives the reply on the main thread.
            ApiClient.Holder.INSTANCE.apiService.queryMobileWalletName(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MobileWalletNameObserver(walletPresenter));
        } else {
            // A tap while the dialog is already open is ignored, so no second list request starts.
            if (walletDialog != null && walletDialog.isShowing()) {
                return;
            }
            // No cached list yet: open the dialog with its clickDisabled flag set and placeholder
            // rows, then request the list; the else branch just reuses the cache.
            if (wallets == null || wallets.isEmpty()) {
                showSelectDialog();
                if (walletDialog != null) {
                    walletDialog.clickDisabled = true;
                    if (walletDialog.wallets == null) {
                        walletDialog.wallets = new ArrayList<>();
                    }
                    // three empty items fill the list until the wallets are loaded
                    if (walletDialog.adapter != null) {
                        walletDialog.wallets.clear();
                        walletDialog.wallets.add(new MobileWalletResp.MobileWallet());
                        walletDialog.wallets.add(new MobileWalletResp.MobileWallet());
                        walletDialog.wallets.add(new MobileWalletResp.MobileWallet());
                        walletDialog.adapter.clearData();
                        walletDialog.adapter.addData(walletDialog.wallets);
                        walletDialog.adapter.notifyDataSetChanged();
                    }
                    // recyclerView exists only once the dialog has built its layout.
                    if (walletDialog.recyclerView != null) {
                        walletDialog.updateListHeight();
                    }
                }
                UseMobileWalletPresenter walletPresenter = (UseMobileWalletPresenter) presenter;
                MobileWalletReq req = new MobileWalletReq();
                // The list request carries the app's current country locale as the country code.
                req.setCountryCode(MainApplication.getCountryLocale());
                ApiClient.Holder.INSTANCE.apiService.queryMobileWallets(req).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TelecomOperatorObserver(walletPresenter));
            } else {
                showSelectDialog();
                if (walletDialog != null) {
                    walletDialog.setWallets(wallets);
                    // Hands the activity's current selection to the dialog and selects it there,
                    // so reopening reflects the last choice; this may be null if nothing was
                    // picked yet.
                    walletDialog.selectWallet(walletDialog.selectedWallet = selectedWallet);
                }
            }
        }
    }

    @Override
    public void setupView() {
        // The translucent flag is set on every version; on Lollipop and later it is cleared again
        // and replaced by a transparent status bar with the layout drawn underneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Binding must come first: the next lines and every handler use the bound views.
        unbinder = ButterKnife.bind(this);
        mNextBtn.setEnabled(false);
        // Watching the name field makes onItemClick's setText re-run the check in onTextChanged,
        // after selectedWallet has been set.
        mMobileWalletName.addTextChangedListener(this);
        mMobileNumber.addTextChangedListener(this);
    }

    @Override
    public void showError(String err) {
        ToastUtils.showLong(err);
        showLoadingDialog(false);
    }

    @Override
    public void showTelecomOperatorResp(MobileWalletResp resp) {
        showLoadingDialog(false);
        // A failed or empty reply leaves wallets unchanged, so the dialog keeps its placeholders
        // and the next tap on the select view requests again.
        if (resp.isSuccess()) {
            if (resp.data != null && !resp.data.isEmpty()) {
                wallets = resp.data;
                if (walletDialog != null) {
                    walletDialog.setWallets(wallets);
                }
            }
        }
    }

    @Override
    public void showMobileWalletName(MobileWalletNameResp resp) {
        showLoadingDialog(false);
        // On success the selected operator and the entered number become a payment method posted
        // on the default EventBus, and the screen closes; otherwise only the server message is
        // shown and the screen stays open.
        if (resp.isSuccess()) {
            PaymentMethodResp.PaymentMethod bankBean = new PaymentMethodResp.PaymentMethod();
            bankBean.payType = PaymentMethodResp.PaymentMethod.PAY_TYPE_MOBILE_WALLET;
            bankBean.senderAccountType = 8;
            bankBean.reUseable = 0;
            // The stored account number goes through CommonUtils.prefixWithPhone rather than being
            // kept as typed.
            bankBean.bankAccountNo = CommonUtils.prefixWithPhone(mMobileNumber.getText().toString());
            bankBean.bankCode = selectedWallet.operatorCode;
            bankBean.bankName = selectedWallet.operatorName;
            bankBean.bankUrl = selectedWallet.operatorUrl;
            bankBean.isNewAdded = 1;
            MessageEvent messageEvent = new MessageEvent(275);
            messageEvent.setEventObj(bankBean);
            EventBus.getDefault().post(messageEvent);
            finish();
        } else {
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    @Override
    public void onItemClick(MobileWalletResp.MobileWallet wallet) {
        // selectedWallet is set before setText, since the name watcher fires onTextChanged
        // synchronously and checks it.
        selectedWallet = wallet;
        mMobileWalletName.setText(wallet.operatorName);
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.operator_icon);
        Glide.with(this).load(selectedWallet.operatorUrl).apply(options).into(mMobileWalletIcon);
        // This one operator code lets the user type the number; every other code locks the field
        // to the signed-in user's phone number.
        if ("VODAFONE".equals(selectedWallet.operatorCode)) {
            mMobileNumberDesc.setVisibility(View.GONE);
            mMobileNumber.setEnabled(true);
            mMobileNumber.setSelection(mMobileNumber.getText().length());
            mMobileNumber.setFocusable(true);
            mMobileNumber.setFocusableInTouchMode(true);
            mMobileNumber.requestFocus();
        } else {
            mMobileNumberDesc.setVisibility(View.VISIBLE);
            // businessType only picks the description text: "2", "0" and "5" share one string, "1"
            // has another, and any other value, null included, hides the description.
            if ("2".equals(businessType)
                    || "0".equals(businessType)
                    || "5".equals(businessType)) {
                mMobileNumberDesc.setText(R.string.core_fund_airtime_by_mobile_wallet_desc);
            } else if ("1".equals(businessType)) {
                mMobileNumberDesc.setText(R.string.core_sm_by_mobile_wallet_desc);
            } else {
                mMobileNumberDesc.setVisibility(View.GONE);
            }
            mMobileNumber.setEnabled(false);
            // The country code is stripped before display; this setText also re-runs
            // onTextChanged, so the next button turns on only if the stripped number is exactly 10
            // characters long.
            mMobileNumber.setText(CommonUtils.stripCountryCode(MainApplication.getInstance().getCurrentUser().getPhoneNumber()));
        }
        if (walletDialog != null) {
            walletDialog.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the number field whichever field changed; for example "123456789" (9 characters)
        // keeps next disabled, while "1234567890" enables it once a wallet is chosen.
        if (TextUtils.isEmpty(mMobileNumber.getText().toString())
                || mMobileNumber.getText().toString().length() != 10
                || selectedWallet == null) {
            mNextBtn.setEnabled(false);
        } else {
            mNextBtn.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}

/*
 * Lets the user key in an amount and collect it either on the POS terminal or through a QR code
 * screen. A number pad writes into the amount field, and the field's text watcher enables the two
 * collect buttons only for a positive amount. The POS path creates an order on the server, speaks
 * the amount and hands the order to CashierHelper. The terminal's result is then reported through
 * payForPosCollect, which stores the result locally for the upload service when the report fails.
 * View binding, the speech helper and the listeners are set up in getTitleResId, so it must run
 * before any click handler or network callback touches the views.
 */
package com.galviza.palmpay.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.util.StringBuilderUtils;
import app.merchant.api.ApiClient;
import app.base2.BaseActivity;
import app.base2.BaseFragment;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.analytics.TtsHelper;
import app.analytics.UserSessionManager;
import app.pos.support.MenuPermissionChecker;
import app.pos.support.StrongPosCallbackRelay;
import app.prefs.UserPrefs;
import app.storage.PosResultRepository;
import app.account.ui.PosResultCallback;
import app.dialog2.ConfirmAlertDialog;
import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.req.CollectForPosReq;
import com.galviza.palmpay.core.bean.req.PayForPosCollectReq;
import com.galviza.palmpay.core.bean.rsp.CollectForPosResp;
import com.galviza.palmpay.core.bean.rsp.PayForPosCollectResp;
import com.galviza.palmpay.core.db.entity.PosResultBean;
import com.galviza.palmpay.core.service.PosResultUploadService;
import com.galviza.palmpay.core.viewmodel.KeyboardGridLayout1;
import com.galviza.palmpay.custom_view.AmountEditText;
import com.blankj.utilcode.util.NetworkUtils;
import com.galviza.palmpay.util.PosUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixritec.cashier.CashierHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CollectFragment extends BaseFragment {

    @BindView(R.id.amount_et)
    public AmountEditText amountEt;
    @BindView(R.id.keyboard_view)
    public KeyboardGridLayout1 keyboardView;
    @BindView(R.id.pos_collect)
    public View posCollect;
    @BindView(R.id.qrcode_collect)
    public View qrCodeCollect;
    /**
     * When true, the POS click handler creates an order directly; while false, it first asks the
     * server whether this device may collect.
     */
    public boolean posEnabled = false;
    /**
     * Rebuilt on demand by speakText, because onDetach shuts its engine down and clears this
     * field.
     */
    public TtsHelper speechHelper;
    public PosResultRepository posResultStore;

    @Override
    public int getStyleResId() {
        // The repository is created here, so the failure path of payForPosCollect needs this
        // method to have run before a report fails.
        posResultStore = new PosResultRepository(getContext());
        return 0;
    }

    @Override
    public void initViews() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_collect_fragment;
    }


    @Override
    public int getTitleResId() {
        // Binds the annotated views to rootView before any line below reads them.
        ButterKnife.bind(this,rootView);
        speechHelper = new TtsHelper();
        amountEt.setEnabled(false);
        keyboardView.setNumKeyboardClickListener(new KeyboardGridLayout1.NumKeyboardClickListener() {
            @Override
            public void onNumClick(String num) {
                amountEt.getEditableText().append(num);
            }

            @Override
            public void onPointClick() {
                amountEt.getEditableText().append(".");
            }

            @Override
            public void onDeleteClick() {
                // Deletes the character just before the cursor; with the cursor at 0 there is
                // nothing before it, and the check keeps the delete range from going negative.
                int selectionStart = amountEt.getSelectionStart();
                if (selectionStart > 0) {
                    amountEt.getEditableText().delete(selectionStart - 1, selectionStart);
                }
            }
        });
        amountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both buttons stay disabled for empty input or a non-positive amount such as "0"
                // or "0.00".
                if (amountEt.isInputEmpty() || !amountEt.hasPositiveAmount()) {
                    setCollectButtonsEnabled(false);
                } else {
                    setCollectButtonsEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The buttons start disabled because the field is still empty at this point.
        setCollectButtonsEnabled(false);
        return 0;
    }

    public final void setCollectButtonsEnabled(boolean enabled) {
        // The POS button also needs PosUtils.isEnable(), so where that is false it stays disabled
        // even for a valid amount, while the QR button follows the amount alone.
        posCollect.setEnabled(PosUtils.isEnable() && enabled);
        qrCodeCollect.setEnabled(enabled);
    }


    public final boolean checkPosPermission() {
        // Returns false with an attention dialog only when menu "20011" is hidden and
        // StringBuilderUtils.isPermissionDied() is true; a hidden menu alone still returns true.
        boolean visible = MenuPermissionChecker.PermissionCheckerHolder.instance.isVisible("20011");
        if (!visible && StringBuilderUtils.isPermissionDied()) {
            ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getContext());
            builder.setTitle(R.string.core_title_attention);
            builder.setMessage(R.string.core_permission_died);
            builder.setOkText(R.string.core_confirm);
            builder.show();
            return false;
        }
        return true;
    }

    public final boolean checkShopBinding() {
        // Stops only agent or merchant users who have no stored shop id; the dialog's button leads
        // to the shop home page so a shop can be added.
        if (MainApplication.getInstance().getCurrentUser().isAgentOrMerchant() && TextUtils.isEmpty(UserPrefs.getInstance().getShopId())) {
            ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getContext());
            builder.setTitle(R.string.core_title_attention);
            builder.setMessage(R.string.core_add_shop_hint);
            builder.setOkButton(R.string.core_to_add, v -> {
                StringBuilderUtils.navigateWithView(v, "/shop/home_page");
            });
            builder.show();
            return false;
        }
        return true;
    }

    /**
     * Reports the POS trade result of an order; if the request fails, the result is stored
     * locally and the upload service is started to retry.
     */
    public void payForPosCollect(final String orderNo, final String posTradeResult) {
        showLoading2(true);
        PayForPosCollectReq req = new PayForPosCollectReq();
        req.setOrderNo(orderNo);
        req.setPosTradeResult(posTradeResult);
        final String sessionId = UserSessionManager.getInstance().getSessionId();
        ApiClient.Holder.INSTANCE.apiService.payForPosCollect(sessionId, req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayForPosCollectResp>() {
                    @Override
                    public void onSuccess(PayForPosCollectResp result) {
                        showLoading2(false);
                        // The amount is cleared whatever the server answers, and the order number
                        // is saved for the session before the result code is checked.
                        amountEt.getEditableText().clear();
                        UserSessionManager.getInstance().saveOrderNo(sessionId, orderNo);
                        if (!result.isSuccess()) {
                            // On this response code a blocking error dialog appears, but only when
                            // the host is a BaseActivity; every other failed code becomes a long
                            // toast.
                            if ("CFRONT_800088".equalsIgnoreCase(result.getRespCode())) {
                                if (getActivity() instanceof BaseActivity) {
                                    ((BaseActivity) getActivity()).showErrorMessageDialog(result.getRespMsg());
                                }
                            } else {
                                ToastUtils.showLong(result.getRespMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showLoading2(false);
                        amountEt.getEditableText().clear();
                        ToastUtils.showLong(msg);
                        // The unreported result is queued in the local store and
                        // PosResultUploadService is started to send it later; the service start is
                        // skipped once the fragment has no context.
                        PosResultBean bean = new PosResultBean();
                        bean.setOrderNo(orderNo);
                        bean.setPosResult(posTradeResult);
                        posResultStore.posResultDao.insert(bean);
                        if (getContext() != null) {
                            getContext().startService(new Intent(getContext(), PosResultUploadService.class));
                        }
                    }
                });
    }

    public void createPosOrder() {
        showLoading2(true);
        final CollectForPosReq req = new CollectForPosReq();
        // The request carries the network type name, the field's amount converted by
        // CommonUtils.doubleToCents and the shop id from UserPrefs.
        req.setNetwork(NetworkUtils.getNetworkType().name());
        req.setAmount(CommonUtils.doubleToCents(amountEt.getDouble()));
        req.setShopId(UserPrefs.getInstance().getShopId());
        final String sessionId = UserSessionManager.getInstance().getSessionId();
        ApiClient.Holder.INSTANCE.apiService.createOrderForPos(sessionId, req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CollectForPosResp>() {
                    @Override
                    public void onSuccess(CollectForPosResp collectForPosResp) {
                        showLoading2(false);
                        // Re-enables the POS button, which the click handler disabled before
                        // calling this method; this happens on success and failure alike and is
                        // still gated by PosUtils.isEnable().
                        posCollect.setEnabled(PosUtils.isEnable());
                        if (collectForPosResp.isSuccess()) {
                            UserSessionManager.getInstance().saveOrderNo(sessionId, collectForPosResp.getData().getOrderNo());
                            final long amount = req.getAmount();
                            final String orderNo = collectForPosResp.getData().getOrderNo();
                            HashMap<String, String> params = new HashMap<>();
                            params.put("third_trans_no", orderNo);
                            params.put("order_amount", String.valueOf(amount));
                            // Whole amounts drop their ".00" for speech and for the callback, so a
                            // formatted "1500.00" becomes "1500" while "1500.50" is kept as is.
                            String amountText = CommonUtils.formatAmount(amount);
                            if(amountText.endsWith(".00")) {
                                amountText = amountText.substring(0, amountText.length() - 3);
                            }
                            speakText(getString(R.string.main_tts_cash_out, amountText));
                            Context context = getContext();
                            // The callback keeps the fragment, the display amount and the order
                            // number, so the terminal's outcome can be tied back to this order.
                            PosResultCallback callback = new PosResultCallback(CollectFragment.this, amountText, orderNo);
                            params.put("pay_type", "1001");
                            StrongPosCallbackRelay relay = new StrongPosCallbackRelay(callback);
                            // CashierHelper receives the relay that wraps the callback, together
                            // with the params map holding the order number, the amount and the pay
                            // type.
                            CashierHelper.getInstance().unifyHandleCall(context, 2, params, relay);
                        } else ToastUtils.showLong(collectForPosResp.getRespMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        posCollect.setEnabled(PosUtils.isEnable());
                        showLoading2(false);
                        ToastUtils.showLong(msg);
                    }
                });
    }

    public final void speakText(String text) {
        // Null or empty text is ignored.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (speechHelper == null) {
            speechHelper = new TtsHelper();
        }
        try {
            // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so a new amount cuts off any announcement
            // still playing. Any exception here is printed and swallowed, so a speech failure
            // never stops the collect flow.
            speechHelper.engine.speak(text, 0, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDetach() {
        if(speechHelper != null) {
            TextToSpeech textToSpeech = speechHelper.engine;
            if (textToSpeech != null) {
                // Stopping before shutdown cuts off current speech. Clearing the helper lets
                // speakText build a fresh one if the fragment is attached again.
                textToSpeech.stop();
                speechHelper.engine.shutdown();
            }
            speechHelper = null;
        }
        super.onDetach();
    }
}

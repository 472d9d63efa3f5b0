/*
 * Screen where a supporter enters a 4-digit PIN. setupView binds the PinEntryView through
 * ButterKnife and listens for entries. A complete PIN goes to verifyPin, which shows a loading
 * dialog, encrypts the PIN and asks the server to check it. VerifyPinCallback handles the reply on
 * the main thread and can use showPinError to report failures. onDestroy releases the binding made
 * in setupView.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.graphics.Color;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.custom_view.PinEntryView;
import com.galviza.palmpay.security.utils.SecurityUtils;

import app.base2.BaseActivity;
import app.merchant.api.ApiClient;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.p2p.order.callbacks.VerifyPinCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/p2p/verify_pin")
public class SupporterVerifyPinActivity extends BaseActivity {

    public Unbinder unbinder;
    @BindView(ViewIds.pinView)
    public PinEntryView mPinView;

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_activity_supporter_verify_pin;
    }

    @Override
    public void setupView() {
        // Must run before mPinView is used below, because the binding fills that field.
        unbinder = ButterKnife.bind(this);
        showCustomHomeAsUp(true);
        initStatusBar(Color.WHITE);
        getSupportActionBar().hide();
        mPinView.setOnPinEnteredListener(new PinEntryView.OnPinEnteredListener() {
            @Override
            public void onPinEntered(String pin) {
                // A null entry is ignored.
                if(pin == null){
                    return;
                }
                // Only an entry of exactly 4 characters triggers verification; shorter or longer
                // entries are ignored.
                if(pin.length() == 4){
                    verifyPin(SupporterVerifyPinActivity.this, pin);
                }
            }
        });
    }

    /**
     * Static and given the activity, so the callback and listener can share it. The loading dialog
     * is shown before the request and is left for the callback to close.
     */
    public static void verifyPin(SupporterVerifyPinActivity activity, String pin) {
        activity.showLoadingDialog(true);
        // Only the encrypted form of the PIN is sent to checkPin.
        String encryptPin = SecurityUtils.encryptPin(pin);
        ApiClient.Holder.INSTANCE.apiService.checkPin(encryptPin).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VerifyPinCallback(activity));
    }

    /**
     * Shows msg in an error dialog whose button label is the core_confirm string.
     */
    public static void showPinError(SupporterVerifyPinActivity activity, String msg) {
        activity.showErrorMessageDialog(msg, activity.getString(StringResources.core_confirm));
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Unbinding clears mPinView, so it is done before the superclass teardown.
        unbinder.unbind();
        super.onDestroy();
    }
}

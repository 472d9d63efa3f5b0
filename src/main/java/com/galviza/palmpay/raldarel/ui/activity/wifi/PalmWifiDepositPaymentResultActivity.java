/*
 * Shows the outcome of a WiFi deposit payment from a JSON result passed under the route extra
 * "tf_result". initData injects that extra, parses it with Gson into PalmWifiDepositPaymentResult,
 * and picks one of three layouts by status: success with order details, pending, or failed with a
 * retry button. Every exit, including back, leads either home or back to the deposit screen.
 */
package com.galviza.palmpay.raldarel.ui.activity.wifi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.galviza.palmpay.core.viewmodel.ModelItemFee;
import com.galviza.palmpay.raldarel.bean.PalmWifiDepositPaymentResult;
import com.blankj.utilcode.util.ActivityUtils;

import app.base2.BaseActivity;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.wallet.modules.raldarel.R;
import app.util.CommonUtils;

@Route(path = "/p2p/palmwifi_deposit_result")
public class PalmWifiDepositPaymentResultActivity extends BaseActivity {

    /**
     * Stays empty until ARouter.inject runs in initData, when the generated injector fills it from
     * the intent.
     */
    @Autowired(name = "tf_result")
    public String resultJson;

    /**
     * Parsed from resultJson; its status field alone picks the layout that is displayed.
     */
    public PalmWifiDepositPaymentResult result;

    public ModelItemFee orderNoItem;

    public ModelItemFee amountItem;

    public ModelItemFee paymentMethodItem;

    public View infoView;

    public ImageView resultImage;

    public TextView resultText;
    public TextView resultDescText;

    public Button completeButton;

    @Override
    public int getLayoutId() {
        return R.layout.p2p_activity_palm_wifi_deposit_payment_result;
    }

    @Override
    public void setupView() {
        orderNoItem = findViewById(R.id.itemOrderNo);
        amountItem = findViewById(R.id.itemAmount);
        paymentMethodItem = findViewById(R.id.itemPaymentMethod);
        infoView = findViewById(R.id.viewInfo);

        resultImage = findViewById(R.id.result_img);
        resultText = findViewById(R.id.result_tv);
        resultDescText = findViewById(R.id.result_desc_tv);

        completeButton = findViewById(R.id.complete_bt);
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void initData() {
        // Injection must come first, otherwise resultJson is still null when Gson parses it.
        ARouter.getInstance().inject(this);
        result = new Gson().fromJson(resultJson, PalmWifiDepositPaymentResult.class);

        // Status 1 is the only case that shows the order number, amount and payment method.
        if (result.status == 1) {
            resultImage.setImageResource(R.drawable.cv_operation_success);
            resultText.setText(R.string.p2p_palmwifi_deposit_success);
            resultDescText.setText(R.string.p2p_palmwifi_deposit_success_desc);
            completeButton.setText(R.string.core_complete);
            completeButton.setOnClickListener(v -> {
                AutoTrackEvents.trackViewOnClick(v);
                DisplayUtils.navigateToHome();
            });

            infoView.setVisibility(View.VISIBLE);
            orderNoItem.setContent(result.orderNo);
            // The amount goes through the app's currency formatting before it is displayed.
            amountItem.setContent(CommonUtils.getCurrencyAmount(result.orderAmount));
            paymentMethodItem.setContent(getString(R.string.core_palmpay_payment_balance));
        } else if (result.status == 3 || result.status == 5) {
            resultImage.setImageResource(R.drawable.exclamation_yellow);
            resultText.setText(R.string.core_pending);
            resultDescText.setText(R.string.p2p_palmwifi_deposit_pending_desc);
            completeButton.setText(R.string.core_complete);
            completeButton.setOnClickListener(v -> {
                AutoTrackEvents.trackViewOnClick(v);
                DisplayUtils.navigateToHome();
            });

            infoView.setVisibility(View.GONE);
        } else {
            resultImage.setImageResource(R.drawable.cv_operation_fail);
            resultText.setText(R.string.core_failed);
            resultDescText.setText(R.string.p2p_palmwifi_deposit_failed_desc);
            completeButton.setText(R.string.core_try_again);
            completeButton.setVisibility(View.VISIBLE);
            completeButton.setOnClickListener(v -> {
                AutoTrackEvents.trackViewOnClick(v);
                // Retry returns to an existing deposit screen, finishing the screens above it but
                // keeping that screen; if none is in the stack, the user goes home instead.
                if (ActivityUtils.isActivityExistsInStack(PalmWifiPayDepositActivity.class)) {
                    ActivityUtils.finishToActivity(PalmWifiPayDepositActivity.class, false);
                } else {
                    DisplayUtils.navigateToHome();
                }
            });

            infoView.setVisibility(View.GONE);
        }
    }

    /**
     * Back never returns to the previous screen; it goes home, like the complete button.
     */
    @Override
    public void onBackPressed() {
        DisplayUtils.navigateToHome();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

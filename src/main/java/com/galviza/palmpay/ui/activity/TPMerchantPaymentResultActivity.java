/*
 * Shows the outcome of a third-party merchant payment from a JSON result passed as a route extra.
 * initData injects merchantResultInfo, parses it into merchantResult and fills the bound views for
 * one of four states. The click handler then uses the same result to dial a USSD code, show a
 * guide, or post the raw JSON back on EventBus. Back and Done both go to the home route and finish
 * this screen. setupView binds the views that initData writes, so it has to run first.
 */
package com.galviza.palmpay.ui.activity;

import app.util.CommonUtils;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.MerchantPaymentResult;
import com.galviza.palmpay.core.bean.message.TPMerchantPaymentMsg;
import com.galviza.palmpay.util.ActivityUtils;

import app.base2.BaseActivity;
import app.dialog.GuideDialog;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/third_party_merchant_result")
public class TPMerchantPaymentResultActivity extends BaseActivity {

    /**
     * Set by ARouter.inject in initData. Holds the raw result JSON, which is also posted on
     * EventBus.
     */
    @Autowired(name = "merchant_result_info")
    public String merchantResultInfo;

    @BindView(R.id.done_tv) public TextView mDoneTv;
    @BindView(R.id.result_img) public ImageView mResultImg;
    @BindView(R.id.result_tv) public TextView mResultTv;
    @BindView(R.id.result_desc_tv) public TextView mResultDescTv;
    @BindView(R.id.pay_with_ussd) public Button mPayWithUSSDBt;
    @BindView(R.id.complete_bt) public Button mCompleteTv;
    @BindView(R.id.ussd_guide_tv) public TextView mUSSDGuideTv;

    /**
     * Parsed once in initData; the USSD branches read its payer wallet channel.
     */
    public MerchantPaymentResult merchantResult;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.main_merchant_payment_result_activity;
    }

    @Override
    public void initData() {
        // Injection has to come before parsing, because injection is what sets merchantResultInfo.
        ARouter.getInstance().inject(this);
        Gson gson = new Gson();
        merchantResult = gson.fromJson(merchantResultInfo, MerchantPaymentResult.class);
        // extVerifyMethod is checked before payStatus, so a result with method 1 shows the USSD
        // pending layout whatever its status.
        if (merchantResult.getExtVerifyMethod() == 1) {
            mResultImg.setImageResource(R.drawable.cv_operation_success);
            mResultTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            mResultTv.setText(R.string.main_merchant_payment_pending_desc);
            mResultDescTv.setText(R.string.main_default_text);
            mCompleteTv.setVisibility(View.GONE);
            mDoneTv.setVisibility(View.VISIBLE);
            mPayWithUSSDBt.setVisibility(View.VISIBLE);
            mUSSDGuideTv.setVisibility(View.VISIBLE);
        } else if (merchantResult.getPayStatus() == 1) {
            mResultImg.setImageResource(R.drawable.cv_operation_success);
            mResultTv.setText(R.string.core_success);
            mResultDescTv.setText(R.string.main_merchant_payment_success_desc);
            mCompleteTv.setText(R.string.main_go_back_to_merchant_desc);
        } else if (merchantResult.getPayStatus() == 3) {
            mResultImg.setImageResource(R.drawable.exclamation_yellow);
            mResultTv.setText(R.string.core_pending);
            mResultDescTv.setText(R.string.main_merchant_payment_pending_desc);
            mCompleteTv.setText(R.string.main_go_back_to_merchant_desc);
        } else {
            mResultImg.setImageResource(R.drawable.cv_operation_fail);
            mResultTv.setText(R.string.core_failed);
            mResultDescTv.setText(R.string.main_merchant_payment_fail_desc);
            mCompleteTv.setText(R.string.core_try_again);
            // Only the failure branch makes the button visible explicitly. The method 1 branch
            // hides it, and the others leave it as the layout has it.
            mCompleteTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void processLogic() {
    }

    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decor = window.getDecorView();
            // setSystemUiVisibility replaces all earlier UI flags. The light flag gives dark icons
            // on the white bar set below.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.md_white_1000));
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the home route instead of the previous screen, then finishes this one.
        ARouter.getInstance().build("/main/home").navigation();
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.done_tv, R.id.pay_with_ussd, R.id.complete_bt, R.id.ussd_guide_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.done_tv:
                ARouter.getInstance().build("/main/home").navigation();
                this.finish();
                break;

            case R.id.pay_with_ussd:
                // Unwinds to the home activity if it is in the stack, before opening the dialer.
                Activity activity = ActivityUtils.isActivityExistsInStack("com.galviza.palmpay.ui.activity.HomeActivity1");
                if (null != activity) {
                    ActivityUtils.finishToActivity(activity, false);
                }
                // Uri.encode turns '#' into %23, so the dialer does not read it as a URI fragment.
                // For example, a code *123# becomes tel:*123%23.
                String dialString = "tel:" + Uri.encode(CommonUtils.getUssdCode(merchantResult.getPayerWalletChannel()));
                // ACTION_DIAL only fills in the dialer; the user still places the call, and no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(dialString));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;

            case R.id.ussd_guide_tv:
                GuideDialog.Builder dialogBuild = new GuideDialog.Builder(this);
                dialogBuild.walletCode = merchantResult.getPayerWalletChannel();
                dialogBuild.build();
                break;

            case R.id.complete_bt:
                // Posts the untouched JSON for subscribers, then unwinds to
                // ThirdPartyMerchantActivity if it is still in the stack; if it is not, this
                // screen stays open.
                EventBus.getDefault().post(new TPMerchantPaymentMsg(merchantResultInfo));
                if (ActivityUtils.isActivityExistsInStack(ThirdPartyMerchantActivity.class)) {
                    ActivityUtils.finishToActivity(ThirdPartyMerchantActivity.class, false);
                }
                break;

            default:
                break;
        }
    }
}

/*
 * Shows the outcome of a card collection, read from a JSON "tf_result" extra that Gson parses into
 * PayForPosCollectResp.DataBean. setupView binds the views through ButterKnife and colours the
 * status bar. initData then maps bizStatus to pending, success or failure content and sets up the
 * finish button. The button and the back key both route to "/main/home" and finish this screen,
 * and onDestroy releases the binding.
 */
package com.galviza.palmpay.ui.activity;

import app.util.CommonUtils;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.PayForPosCollectResp;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;

/**
 * result page
 */
public class CollectResultActivity extends BaseActivity {

    //Result Image
    @BindView(R.id.tf_money_result_img)
    public LottieAnimationView mResultImg;
    //Result Title
    @BindView(R.id.tf_money_result_tv)
    public TextView mResultTv;
    //Result Description
    @BindView(R.id.tf_money_result_desc_tv)
    public TextView mResultDescTv;

    @BindView(R.id.result_content)
    public LinearLayout mResultContent;

    //Item Content
    @BindView(R.id.transfer_recipient)
    public TextView mReferenceNumber;
    @BindView(R.id.transfer_amount)
    public TextView mResultAmount;
    @BindView(R.id.transfer_payment_method)
    public TextView mResultPaymentMethod;

    @BindView(R.id.result_one_btn)
    public Button mOneButtonBtn;

    /**
     * Parsed in initData. It is null when the extra is missing, and then no view is changed and
     * the button keeps its layout state.
     */
    public PayForPosCollectResp.DataBean resultBean;

    /**
     * Set in setupView and released in onDestroy.
     */
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.main_collect_result_activity;
    }

    @Override
    public void initData() {

        // initData uses the views bound in setupView, so setupView has to run before it.
        String resultStr = getIntent().getStringExtra("tf_result");
        Gson gson =new Gson();
        resultBean = gson.fromJson(resultStr, PayForPosCollectResp.DataBean.class);
        if (resultBean != null) {
            int bizStatus = resultBean.getBizStatus();
            // Only 0, 1 and 2 are handled. Any other bizStatus leaves the image, texts and details
            // as laid out, but the button is still set up.
            switch (bizStatus) {
                case 0: {
                    mResultImg.setImageResource(R.drawable.cv_result_pending);
                    mResultTv.setText(R.string.core_pending);
                    mResultDescTv.setText(R.string.core_transaction_pending);
                    mResultContent.setVisibility(View.GONE);
                }
                break;
                // Success is the only case that shows the detail block. It is filled with the
                // formatted total amount, a fixed swipe-card label and the order number.
                case 1: {
                    mResultImg.setImageResource(R.drawable.cv_operation_success);
                    mResultTv.setText(R.string.core_success);
                    mResultDescTv.setText(R.string.core_transaction_success);
                    mResultContent.setVisibility(View.VISIBLE);
                    mResultAmount.setText(CommonUtils.formatCurrencyAmount(resultBean.getTotalAmount()));
                    mResultPaymentMethod.setText(R.string.core_swipe_card);
                    mReferenceNumber.setText(resultBean.getOrderNo());
                }
                break;
                case 2: {
                    mResultImg.setImageResource(R.drawable.cv_operation_fail);
                    mResultTv.setText(R.string.core_failed);
                    mResultDescTv.setText(R.string.sm_tf_money_fail_desc);
                    mResultContent.setVisibility(View.GONE);
                }
                break;
            }

            mOneButtonBtn.setText(R.string.sm_complete_text);

            mOneButtonBtn.setVisibility(View.VISIBLE);
            // Tracks the click, then goes home and finishes this screen.
            mOneButtonBtn.setOnClickListener(view -> {
                AutoTrackEvents.trackViewOnClick(view);
                ARouter.getInstance().build("/main/home").navigation();
                finish();
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen; like the button, it always goes to the home
        // route.
        ARouter.getInstance().build("/main/home").navigation();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);

        // On API 23 and above the status bar gets dark icons on the sm_foreground colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 23
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.sm_foreground)); // 设置状态栏
        }

    }

    @Override
    public void processLogic() {

    }
}

/*
 * Shows the outcome of a cash order and lets the customer rate it. setupView binds views, injects
 * routed extras and hooks star clicks; initData then settles the order id, status and card type
 * and picks the success, cancelled or failure layout. The complete button, the back key and an
 * unrated submit all route to "/main/home" and finish. A rated submit sends a SaveEvaluationReq on
 * an IO thread, and the reply reaches showEvaluationResp or showError, both of which close the
 * loading dialog.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.ConfirmOrderRsp;
import com.galviza.palmpay.raldarel.bean.req.SaveEvaluationReq;
import com.galviza.palmpay.raldarel.contract.CustomerOrderResultContract;
import com.galviza.palmpay.raldarel.ui.view_model.ModelEvaluation;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BasePresenterDialogFragment;
import app.res3.ColorRes;
import app.res3.DrawableIds;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.raldarel.presenter.CustomerOrderResultPresenter;
import app.raldarel.presenter.EvaluationObserver;
import app.remote.RaldaRelApiProvider;

import androidx.core.content.ContextCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/p2p/result_page")
public class CustomerOrderResultActivity extends BasePresenterDialogFragment
        implements CustomerOrderResultContract.IView {

    @Autowired(name = "order_id")
    public String orderId;
    @Autowired(name = "order_status")
    public int orderStatus;
    @Autowired(name = "business_data")
    public String businessData;

    @Autowired(name = "CARD_TYPE")
    public String cardType;
    /**
     * Failure text taken from businessData; it is set only when businessData is present, so
     * otherwise the failure branch falls back to the stock text.
     */
    public String description;
    /**
     * Becomes true on the first star click and is never reset; it decides whether submit sends a
     * rating or just leaves.
     */
    public boolean hasRated;

    /**
     * Puts the card type under "cash_type", the key initData reads; the two-argument overload
     * leaves it out, so cardType ends up null.
     */
    public static void start(Context context, String orderId, int orderStatus, String cashType) {
        Intent intent = new Intent(context, CustomerOrderResultActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_status", orderStatus);
        intent.putExtra("cash_type", cashType);
        context.startActivity(intent);
    }

    public static void start(Context context, String orderId, int orderStatus) {
        Intent intent = new Intent(context, CustomerOrderResultActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_status", orderStatus);
        context.startActivity(intent);
    }

    @BindView(ViewIds.result_img)
    public ImageView mResultImg;
    @BindView(ViewIds.result_tv)
    public TextView mResultTv;
    @BindView(ViewIds.result_desc_tv)
    public TextView mResultDescTv;
    @BindView(ViewIds.evaluate_view)
    public ModelEvaluation mEvaluationView;
    @BindView(ViewIds.complete_bt)
    public Button mCompleteBtn;
    @BindView(ViewIds.submit_bt)
    public TextView mSubmitBtn;

    public Unbinder unbinder;


    @Override
    public int getLayoutId() {
        return LayoutId.p2p_customer_order_result_activity;
    }

    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);

        // initData assigns orderId, orderStatus and cardType itself, from businessData or from the
        // intent.
        ARouter.getInstance().inject(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(
                            ContextCompat.getColor(this, ColorRes.md_white_1000));
        }

        // Changing the submit text shows that submit will now send the rating instead of leaving.
        mEvaluationView.setCallback(new ModelEvaluation.Callback() {
            @Override
            public void onStarClicked(int index) {
                hasRated = true;
                mSubmitBtn.setText(StringResources.p2p_submit_text);
            }
        });
    }

    @Override
    public IBasePresenter createPresenter() {
        return new CustomerOrderResultPresenter();
    }

    @Override
    public void initData() {
        // When present, businessData is parsed as ConfirmOrderRsp.DataBean JSON and supplies the
        // order id, status and description; malformed JSON makes Gson throw here.
        if (!TextUtils.isEmpty(businessData)) {
            Gson gson = new Gson();
            ConfirmOrderRsp.DataBean resultData = gson.fromJson(businessData, ConfirmOrderRsp.DataBean.class);
            orderId = resultData.getOrderId();
            orderStatus = resultData.getOrderStatus();
            description = resultData.desc;
        } else {
            orderId = getIntent().getStringExtra("order_id");
            // Without an order_status extra the status is -1, which falls into the failure branch
            // below.
            orderStatus = getIntent().getIntExtra("order_status", -1);
        }

        // Replaces any injected CARD_TYPE value with the cash_type extra; the result is null when
        // the intent lacks it.
        cardType = getIntent().getStringExtra("cash_type");

        // 9 shows the completed order, 11 and 12 a cancelled one, anything else a failure
        if (orderStatus == 9) {
            mResultImg.setImageResource(DrawableIds.cv_operation_success);
            mResultTv.setText(StringResources.core_success);
            // Example: a screen opened through the three-argument start with cash type "9" shows
            // the cash-out text for a completed order; with the two-argument start cardType is
            // null and the cash-in text shows.
            if ("9".equals(cardType)) {
                mResultDescTv.setText(StringResources.p2p_cash_out_success_desc_text);
            } else {
                mResultDescTv.setText(StringResources.p2p_cash_in_success_desc_text);
            }
            // Only a completed order shows the rating view and the submit button; the other
            // branches show the complete button instead.
            mEvaluationView.setVisibility(View.VISIBLE);
            mSubmitBtn.setVisibility(View.VISIBLE);
        } else if (orderStatus == 11 || orderStatus == 12) {
            mResultImg.setImageResource(DrawableIds.cv_operation_success);
            mResultTv.setText(StringResources.core_success);
            mResultDescTv.setText(StringResources.p2p_cancel_success_desc_text);
            mCompleteBtn.setVisibility(View.VISIBLE);
        } else {
            mResultImg.setImageResource(DrawableIds.cv_operation_fail);
            mResultTv.setText(StringResources.core_fail);
            // A description exists only when it came from businessData.
            if (TextUtils.isEmpty(description)) {
                mResultDescTv.setText(StringResources.p2p_fail_desc_text);
            } else {
                mResultDescTv.setText(description);
            }
            mCompleteBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onBackPressed() {
        // Leaves for home instead of returning to the screen beneath.
        ARouter.getInstance().build("/main/home").navigation();
        CustomerOrderResultActivity.this.finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick({ViewIds.complete_bt, ViewIds.submit_bt})
    public void onViewClick(View v) {
        int viewId = v.getId();
        // Any click that is not the complete button is treated as submit, the only other id bound
        // to this handler.
        if (viewId == ViewIds.complete_bt) {
            ARouter.getInstance().build("/main/home").navigation();
            CustomerOrderResultActivity.this.finish();
        } else {
            if (hasRated) {
                SaveEvaluationReq saveEvaluationReq = new SaveEvaluationReq();
                // The rating carries the comment text and star count from the evaluation view,
                // marks the sender as the customer and uses the orderId settled in initData.
                saveEvaluationReq.setEvaluationContent(mEvaluationView.getCommentText());
                saveEvaluationReq.setEvaluationLevel(mEvaluationView.getStarCount());
                saveEvaluationReq.setMemberRole(SaveEvaluationReq.MEMBER_ROLE_CUSTOMER);
                saveEvaluationReq.setOrderId(orderId);
                // The loading dialog is closed again in showEvaluationResp or showError.
                showLoadingDialog(true);
                // presenter comes from createPresenter, so this cast holds while that method
                // returns a CustomerOrderResultPresenter.
                CustomerOrderResultPresenter orderResultPresenter = (CustomerOrderResultPresenter) presenter;
                RaldaRelApiProvider.SingletonHolder.INSTANCE.api.saveEvaluation(saveEvaluationReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EvaluationObserver(orderResultPresenter));
            } else {
                ARouter.getInstance().build("/main/home").navigation();
                CustomerOrderResultActivity.this.finish();
            }
        }
    }


    @Override
    public void showEvaluationResp(CommonResult result) {
        showLoadingDialog(false);
        // On an unsuccessful result only the dialog closes; the screen, the rating and the submit
        // button stay, so the user can submit again.
        if (result.isSuccess()) {
            CustomerEvaluationResultActivity.start(this);
            CustomerOrderResultActivity.this.finish();
        }
    }

    @Override
    public void showError(String message) {
        showLoadingDialog(false);
        ToastUtils.showLong(message);
    }
}

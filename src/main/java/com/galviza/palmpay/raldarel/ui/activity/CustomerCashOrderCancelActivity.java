/*
 * Lets a customer cancel an order whose id arrives in the order_id extra. The customer picks one
 * of four fixed reasons or a fifth option that enables a free-text field, and getCancelReason
 * turns the checked option into the message. Submitting sends the order id and reason to the
 * cancel API, and the reply goes to an OrderCancelObserver built from this screen's presenter.
 * showOrderCancelResp and showError both hide the loading dialog shown at submit. Success opens
 * the result screen; reply code O00008 toasts, returns to home and closes this screen.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.raldarel.bean.req.OrderCancelReq;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerOrderCancelResp;
import com.galviza.palmpay.raldarel.contract.CustomerOrderCancelContract;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BasePresenterDialogFragment;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.remote.RaldaRelApiProvider;
import app.raldarel.presenter.CustomerOrderCancelPresenter;
import app.raldarel.presenter.OrderCancelObserver;
import app.layout.ViewHeightAdjuster;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomerCashOrderCancelActivity extends BasePresenterDialogFragment
        implements CustomerOrderCancelContract.IView {

    @BindView(ViewIds.radio_group)
    public RadioGroup mRadioGroup;

    @BindView(ViewIds.cancel_reason_et)
    public EditText mCancelReasonEt;

    public Unbinder unbinder;
    public String orderId;

    /**
     * The order id travels under order_id and is read back in initData.
     */
    public static void start(Context context, String orderId) {
        context.startActivity(new Intent(context, CustomerCashOrderCancelActivity.class)
                .putExtra("order_id", orderId));
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_customer_order_cancel_activity;
    }

    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);
        //not allow to modify
        mCancelReasonEt.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消状态栏和导航栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //布局延伸到状态栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置statusBar为透明的颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        new ViewHeightAdjuster(this.findViewById(android.R.id.content));

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Only the fifth option makes the text field editable; choosing any other clears
                // the typed text so an earlier custom reason does not linger.
                if (checkedId == ViewIds.radio_btn5) {
                    mCancelReasonEt.setEnabled(true);
                } else {
                    mCancelReasonEt.getText().clear();
                    mCancelReasonEt.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Null if the screen was started without the extra; it is then sent as-is in the cancel
        // request.
        this.orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void showError(String error) {
        showLoadingDialog(false);
        ToastUtils.showLong(error);
    }

    @Override
    public void showOrderCancelResp(CustomerOrderCancelResp rsp) {
        showLoadingDialog(false);
        // Opens the result screen with the id and status the server returned; this screen itself
        // stays open.
        if (rsp.isSuccess()) {
            CustomerOrderResultActivity.start(this, rsp.getData().getOrderId(),
                    rsp.getData().getOrderStatus());
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
            // Only this reply code sends the user home and closes this screen; other failures
            // leave it open for another try.
            if ("O00008".equals(rsp.getRespCode())) {
                ARouter.getInstance().build("/main/home").navigation();
                this.finish();
            }
        }

    }

    @Override
    public IBasePresenter createPresenter() {
        return new CustomerOrderCancelPresenter();
    }

    @OnClick({ViewIds.back_bt, ViewIds.submit_bt})
    public void onViewClick(View view) {
        final int id = view.getId();
        if (id == ViewIds.back_bt) {
            finish();
        } else if (id == ViewIds.submit_bt) {
            // An empty reason blocks the request, for example nothing checked with an empty field,
            // or the fifth option with nothing typed.
            if (TextUtils.isEmpty(getCancelReason())) {
                ToastUtils.showLong(StringResources.p2p_please_enter_the_reason);
            } else {
                showLoadingDialog(true);
                // getCancelReason runs again here and reads the same selection that passed the
                // check above.
                OrderCancelReq req = new OrderCancelReq();
                req.setMessage(getCancelReason());
                req.setOrderId(orderId);
                // The cast relies on createPresenter returning a CustomerOrderCancelPresenter.
                CustomerOrderCancelPresenter cancelPresenter = (CustomerOrderCancelPresenter) presenter;
                // The request runs on the io scheduler, and the reply is observed on the main
                // thread.
                RaldaRelApiProvider.SingletonHolder.INSTANCE.apiService.cancelCustomerOrder(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OrderCancelObserver(cancelPresenter));
            }
        }
    }

    /**
     * Maps the checked radio id to a reason: options one to four give fixed localized strings, and
     * anything else, including no selection (-1), returns the field's text. For example, with
     * radio_btn2 checked the result is the second reason string whatever the field holds.
     */
    public final String getCancelReason() {
        int checkedId = mRadioGroup.getCheckedRadioButtonId();
        if (checkedId == ViewIds.radio_btn1) {
            return getString(StringResources.p2p_order_cancel_reason_1);
        } else if (checkedId == ViewIds.radio_btn2) {
            return getString(StringResources.p2p_order_cancel_reason_2);
        } else if (checkedId == ViewIds.radio_btn3) {
            return getString(StringResources.p2p_order_cancel_reason_3);
        } else if (checkedId == ViewIds.radio_btn4) {
            return getString(StringResources.p2p_order_cancel_reason_4);
        } else {
            return mCancelReasonEt.getText().toString();
        }
    }
}

/*
 * Lets a supporter cancel an order with a reason. start puts the order id in the intent, and
 * initData reads it back into orderId. setupView binds the views, draws the window under a
 * transparent status bar, and enables the free-text field only while the fifth radio option is
 * checked. On submit, getCancelReason turns the checked option into a fixed string or the typed
 * text. An empty reason shows a toast; otherwise an OrderCancelReq is sent on an IO thread and
 * CancelOrderCallback handles the result on the main thread.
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

import com.galviza.palmpay.raldarel.bean.req.OrderCancelReq;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseActivity;
import app.res3.ViewIds;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.p2p.order.callbacks.CancelOrderCallback;
import app.layout.ViewHeightAdjuster;
import app.remote.RaldaRelApiProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SupporterCanceOrderlActivity extends BaseActivity {
    @BindView(ViewIds.cancel_reason_et)
    public EditText mCancelReasonEt;

    @BindView(ViewIds.radio_group)
    public RadioGroup mRadioGroup;
    /**
     * Read from the intent extra; it is null if the screen was started without it.
     */
    public String orderId;
    public Unbinder unbinder;

    /**
     * The order id is stored under "order_id" and read back in initData.
     */
    public static void start(Context context, String orderId) {
        context.startActivity(new Intent(context, SupporterCanceOrderlActivity.class).putExtra("order_id", orderId));
    }

    /**
     * Buttons 1 to 4 map to fixed strings. Any other state, including radio_btn5 or nothing
     * checked (getCheckedRadioButtonId returns -1), falls back to the text field, which is cleared
     * whenever another option is picked.
     */
    public final String getCancelReason() {
        int checkedRadioButtonId = this.mRadioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == ViewIds.radio_btn1) {
            return getString(StringResources.p2p_supporter_order_cancel_reason_1);
        }
        if (checkedRadioButtonId == ViewIds.radio_btn2) {
            return getString(StringResources.p2p_supporter_order_cancel_reason_2);
        }
        if (checkedRadioButtonId == ViewIds.radio_btn3) {
            return getString(StringResources.p2p_supporter_order_cancel_reason_3);
        }
        return checkedRadioButtonId == ViewIds.radio_btn4 ? getString(StringResources.p2p_supporter_order_cancel_reason_4) : this.mCancelReasonEt.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_supporter_order_cancel_activity;
    }

    @Override
    public void initData() {
        this.orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public void onDestroy() {
        // unbinder is null if setupView never ran, which is why the check is there.
        super.onDestroy();
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * One handler serves both buttons and dispatches on the clicked view's id.
     */
    @OnClick({ViewIds.back_bt, ViewIds.submit_bt})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == ViewIds.back_bt) {
            finish();
        } else if (id == ViewIds.submit_bt) {
            // An empty reason, such as option five with no typed text, shows a toast and sends
            // nothing.
            if (TextUtils.isEmpty(getCancelReason())) {
                ToastUtils.showLong(StringResources.p2p_please_enter_the_reason);
                return;
            }
            showLoadingDialog(true);
            OrderCancelReq orderCancelReq = new OrderCancelReq();
            orderCancelReq.setMessage(getCancelReason());
            orderCancelReq.setOrderId(this.orderId);
            showLoadingDialog(true);
            // The cancel request runs on an IO thread, and CancelOrderCallback receives the result
            // on the main thread.
            RaldaRelApiProvider.SingletonHolder.instance.ApiService.SupporterCancelOrder(orderCancelReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CancelOrderCallback(this));
        }
    }

    @Override
    public void processLogic() {
    }

    @Override
    public void setupView() {
        this.unbinder = ButterKnife.bind(this);
        // The text field starts disabled and is enabled only by choosing the fifth option.
        this.mCancelReasonEt.setEnabled(false);
        // The status-bar color and system-bar flags used below are available from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // These flags let the content draw behind the status bar while keeping stable insets.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        new ViewHeightAdjuster(findViewById(android.R.id.content));
        // Only the last option allows a free-text reason
        this.mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Choosing option five enables typing. Any other choice clears and disables the
                // field, so stale typed text is never submitted as the reason.
                if (checkedId == ViewIds.radio_btn5) {
                    SupporterCanceOrderlActivity.this.mCancelReasonEt.setEnabled(true);
                    return;
                }
                SupporterCanceOrderlActivity.this.mCancelReasonEt.getText().clear();
                SupporterCanceOrderlActivity.this.mCancelReasonEt.setEnabled(false);
            }
        });
    }
}

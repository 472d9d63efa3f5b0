/*
 * Shows the merchant or agent's collection QR code, with or without a fixed amount. The class
 * extends BasePresenterDialogFragment. processLogic either sends users who must apply for balance
 * to that page, or asks ReceiveMoneyPresenter for QR data without an amount. The presenter reports
 * back through the ReceiveMoneyContract.IView callbacks. showQrcodeData turns the returned key
 * into an image request. showQrcodeImg and showSetAmountQrcodeImg display the bitmap and set
 * amountSet. amountSet and receiveAmount are shared state: they decide whether each regeneration
 * includes an amount, whether it comes from a button, a MessageEvent of type 17 or 18, or the
 * timed refreshRunnable. The refresh interval arrives in queryRefershDurctionSuccess, which also
 * updates the hint text and restarts the timer.
 */
package com.galviza.palmpay.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.message.PushMessage;
import com.galviza.palmpay.core.bean.req.QrcodeGenerateReq;
import com.galviza.palmpay.core.bean.rsp.QrcodeGenerateResp;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerMatchedOrderResp;
import com.galviza.palmpay.send_money.contract.ReceiveMoneyContract;
import com.galviza.palmpay.send_money.ui.activity.SetAmountActivity;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.prefs.UserPrefs;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.sendmoney.presenter.ReceiveMoneyPresenter;

import app.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 展示代理二维码
 */
@Route(path = "/qrcode/cash_out")
public class QrCodeCashOutActivity extends BasePresenterDialogFragment implements ReceiveMoneyContract.IView {
    /**
     * Request code for SetAmountActivity. onActivityResult matches it.
     */
    public static final int REQUEST_VALID_INPUT = 1;

    public Unbinder unbinder;

    @BindView(R.id.status_bar)
    public View mStatusBar;
    @BindView(R.id.qrcode_iv)
    public ImageView mQrcodeIv;
    @BindView(R.id.receive_money_num_tv)
    public TextView mReceiveMoneyNumTv;
    @BindView(R.id.set_money)
    public TextView mSetMoneyBtn;

    @BindView(R.id.refresh_hint_tv)
    public TextView mRefreshHintTv;

    public String receiveAmount;
    public boolean amountSet;
    public Bitmap qrcodeBitmap;
    public Handler handler;

    /**
     * 2 × 60 × 1000 = 120000 ms. queryRefershDurctionSuccess replaces this with the interval the
     * presenter reports.
     */
    public long refreshIntervalMs = 2 * 60 * 1000;  //default 2 minutes

    @Override
    public int getLayoutId() {
        return R.layout.main_qr_code_cash_out_activity;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new ReceiveMoneyPresenter();
    }

    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);

        // On Lollipop and later the status bar is transparent and the layout extends under it, so
        // this spacer is sized to the bar's height to push the content below it. On older versions
        // the spacer is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = BarUtils.getStatusBarHeight();
            mStatusBar.setLayoutParams(layoutParams);
        }else {
            mStatusBar.setVisibility(View.GONE);
        }
        handler = new Handler();
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initStatusBar() {
        // The translucent flag stays only below Lollipop. On Lollipop and later it is cleared
        // again and replaced with a transparent bar colour plus fullscreen layout flags.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void processLogic() {
        super.processLogic();
        User user = MainApplication.getInstance().getCurrentUser();
        // Users flagged as needing to apply for balance, and who are not staff, are sent to that
        // page for result 11 and get no QR code for now. completePostcard fills in the route's
        // destination class, so a plain Intent can be started for result.
        if(user != null && user.shouldApplyForBalance() && !user.isStaff()){
            try {
                Postcard postcard = ARouter.getInstance().build("/account/ask_apply_for_balance");
                CommonUtils.completePostcard(postcard);
                Class destination= postcard.getDestination();
                Intent intent=new Intent(this,destination);
                startActivityForResult(intent, 11);
            } catch (Exception e) {
                Log.e(TAG, "gotoRiskControlVerifyPage: ", e);
            }
        }else{
            ((ReceiveMoneyPresenter) presenter).generateQrcodeData(new QrcodeGenerateReq("1"), false);
        }
    }

    /**
     * 订阅消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessageEvent(MessageEvent event) {
        // Only event types 17 and 18 regenerate the code. The current amount is kept if one is
        // set.
        if (event == null) {
            return;
        }
        if (17 == event.getEventType() || 18 == event.getEventType()) {
            QrcodeGenerateReq qrcodeReq = new QrcodeGenerateReq("1");
            if (amountSet) {
                // receiveAmount is a decimal string. It is parsed as a double, so "12.50" becomes
                // 12.5 before it is converted to cents.
                qrcodeReq.setAmount(CommonUtils.doubleToCents(Double.parseDouble(receiveAmount)));
            }
            ((ReceiveMoneyPresenter) presenter).generateQrcodeData(qrcodeReq, amountSet);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // amountSet is switched on before the request finishes. If the request fails, onFail sets
        // it back to match what is actually shown.
        if (requestCode == REQUEST_VALID_INPUT && resultCode == RESULT_OK) {
            showLoadingDialog(true);
            receiveAmount = data.getStringExtra("receive_amount");
            QrcodeGenerateReq qrcodeReq = new QrcodeGenerateReq("1");
            qrcodeReq.setAmount(CommonUtils.doubleToCents(Double.parseDouble(receiveAmount)));
            amountSet = true;
            ((ReceiveMoneyPresenter) presenter).generateQrcodeData(qrcodeReq, true);
        }
    }

    @OnClick({R.id.back_bt, R.id.set_money, R.id.mqrma_scan_text_container})
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.set_money:
                // The set_money button works as a toggle. With an amount showing, it asks for a
                // code without an amount. With no amount, it opens SetAmountActivity to enter one.
                if (amountSet) {
                    showLoadingDialog(true);
                    ((ReceiveMoneyPresenter) presenter).generateQrcodeData(new QrcodeGenerateReq("1"), false);
                } else {
                    Intent intent = new Intent(this, SetAmountActivity.class);
                    intent.putExtra("TITLE_TEXT",getString(R.string.core_collect));
                    startActivityForResult(intent, REQUEST_VALID_INPUT);
                }
                break;
            case R.id.mqrma_scan_text_container:
                // the amount set here is what the customer's out-code is collected for
                ARouter.getInstance().build("/qrcode/scan").withInt("key_scan_order_type", -5)
                        .withLong("amount", amountSet ? CommonUtils.doubleToCents(Double.parseDouble(receiveAmount)) : 0)
                        .navigation(this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (unbinder != null) {
            unbinder.unbind();
        }
        // Removes any pending refresh so refreshRunnable cannot run after the screen is destroyed.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onFail(String content) {
        showLoadingDialog(false);
        // amountSet is restored from whether the amount text is visible. A failed set-amount
        // request therefore goes back to no amount, and a failed clear keeps the amount that is
        // still displayed.
        amountSet = mReceiveMoneyNumTv != null && mReceiveMoneyNumTv.getVisibility() == View.VISIBLE;
        ToastUtils.showShort(content);
    }

    @Override
    public void showLoading(boolean loading) {
        showLoadingDialog(loading);
    }

    @Override
    public void showQrcodeImg(Bitmap bitmap) {
        showLoadingDialog(false);
        // A code without an amount clears the flag, so later refreshes and events also request
        // codes without an amount.
        amountSet = false;
        updateAmountViews();
        qrcodeBitmap = bitmap;
        mQrcodeIv.setImageBitmap(qrcodeBitmap);
    }

    @Override
    public void showQrcodeData(QrcodeGenerateResp resp) {
        showLoadingDialog(false);
        ((ReceiveMoneyPresenter) presenter).generateQrcodeImg(resp.getData().qrcodeKey);
    }

    @Override
    public void showSetAmountQrcodeImg(Bitmap bitmap, QrcodeGenerateReq req) {
        showLoadingDialog(false);
        amountSet = true;
        updateAmountViews();
        // The amount shown comes from the request that produced this bitmap, not from
        // receiveAmount.
        mReceiveMoneyNumTv.setText(CommonUtils.buildSmallAmountSpan(req.getAmount()));
        qrcodeBitmap = bitmap;
        mQrcodeIv.setImageBitmap(qrcodeBitmap);
    }

    /**
     * Keeps the amount text and the set/clear button label consistent with amountSet.
     */
    public final void updateAmountViews() {
        if (amountSet) {
            mReceiveMoneyNumTv.setVisibility(View.VISIBLE);
            mSetMoneyBtn.setText(R.string.sm_clear_amount_text);
        } else {
            mReceiveMoneyNumTv.setText("");
            mReceiveMoneyNumTv.setVisibility(View.GONE);
            mSetMoneyBtn.setText(R.string.sm_set_amount_text);
        }
    }

    @Override
    public void showSaveResult(String path) {
        ToastUtils.showShort(getString(R.string.sm_qrcode_save_in) + path);
    }

    @Override
    public void onRequestPermissionsResult(
        int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, such as a cancelled request, is ignored. If any permission is
        // denied, a toast is shown and nothing is saved.
        if (grantResults.length <= 0) {
            return;
        }

        // 存储权限被拒绝时给予提示
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort(R.string.sm_denied_permission_save_qrcode);
                return;
            }
        }

        // 保存二维码图片
        if (requestCode == 10) {
            ((ReceiveMoneyPresenter) presenter).saveQrcodeImg(qrcodeBitmap);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void queryRefershDurctionSuccess(long refresholdInterval) {
        // The interval is in seconds. For example, 180 becomes 180000 ms. Any pending refresh is
        // removed before the new one is posted, so only one refresh is ever queued.
        refreshIntervalMs = refresholdInterval*1000;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateRefreshHint(QrCodeCashOutActivity.this, refresholdInterval);
            }
        });
        //remove
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable,refreshIntervalMs);
    }

    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Refreshes happen only for agents or merchants with a non-empty shop id. If either
            // check fails, the runnable does not post itself again, so the periodic refresh stops.
            if(MainApplication.getInstance().getCurrentUser().isAgentOrMerchant() ){
                if(!TextUtils.isEmpty(UserPrefs.getInstance().getShopId())){
                    if (amountSet) {
                        QrcodeGenerateReq qrcodeReq = new QrcodeGenerateReq("1");
                        qrcodeReq.setAmount(CommonUtils.doubleToCents(Double.parseDouble(receiveAmount)));
                        ((ReceiveMoneyPresenter) presenter).generateQrcodeData(qrcodeReq, true);
                    }else {
                        QrcodeGenerateReq qrcodeReq = new QrcodeGenerateReq("1");
                        ((ReceiveMoneyPresenter) presenter).generateQrcodeData(qrcodeReq, false);
                    }
                    // Reposting at the end of each run keeps the refresh cycle going at the
                    // current refreshIntervalMs.
                    handler.postDelayed(refreshRunnable,refreshIntervalMs);
                }
            }
        }
    };

    /**
     * 更新刷新提示文字
     * @param interval
     */
    public static void updateRefreshHint(QrCodeCashOutActivity activity, long interval) {
        // Does nothing once the activity is no longer alive or the hint view is unbound. The
        // interval is in seconds and is shown as whole minutes: a remainder over 30 rounds up,
        // otherwise it is dropped. For example, 170 s shows 3 minutes, 150 s shows 2 minutes, 90 s
        // uses the singular text with 1, and anything under 60 s also shows the singular 1.
        if (!DisplayUtils.isActivityAlive(activity) || activity.mRefreshHintTv==null) {
            return;
        }

        if (interval >= 60) {
            int inteval = (int) (interval / 60);
            int intRemainder = (int) (interval % 60);
            if (intRemainder > 30) {
                String timeStr = inteval + 1 + "";
                activity.mRefreshHintTv.setText(activity.getString(R.string.core_qrcode_auto_refresh_minutes, timeStr));
            } else {
                if (inteval == 1) {
                    String timeStr = inteval + "";
                    activity.mRefreshHintTv.setText(activity.getString(R.string.core_qrcode_auto_refresh, timeStr));
                } else {
                    String timeStr = inteval + "";
                    activity.mRefreshHintTv.setText(activity.getString(R.string.core_qrcode_auto_refresh_minutes, timeStr));
                }
            }
        } else {
            activity.mRefreshHintTv.setText(activity.getString(R.string.core_qrcode_auto_refresh, "1"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferPushMessage(PushMessage pushMessage){
        // Only push type 2004 with non-empty businessInfo is handled. The JSON is parsed into a
        // matched order, and its orderId opens the face-to-face cash-out page with
        // SCAN_CODE_RESULT set to true.
        if (pushMessage.content != null) {
            String messageType = pushMessage.content.messageType;
            if ("2004".equals(messageType)) {
                if (!TextUtils.isEmpty(pushMessage.content.businessInfo)) {
                    Gson gson = new Gson();
                    CustomerMatchedOrderResp.DataBean matchedOrderResp = gson.fromJson(pushMessage.content.businessInfo, CustomerMatchedOrderResp.DataBean.class);
                    ARouter.getInstance().build("/p2p/face_to_face_supporter_trading_cash_out_page")
                            .withString("orderNo",matchedOrderResp.getOrderId())
                            .withBoolean("SCAN_CODE_RESULT",true)
                            .navigation(this);
                }
            }
        }
    }

}

/*
 * Shows a receive-money QR code for the current shop, generating it through ReceiveMoneyPresenter
 * and displaying the amount it encodes. Setup is spread over the overridden base methods.
 * getStyleResId registers with EventBus, getTitleResId binds views and creates the handler, and
 * initViews reads the optional "amount" argument. initViews then either sends a non-staff user who
 * must apply for balance to that screen or requests a code. The presenter reports back through the
 * ReceiveMoneyContract.IView callbacks, which end the loading state and set the image and amount
 * text. Once queryRefershDurctionSuccess supplies an interval, refreshRunnable re-requests the
 * code on that schedule until onDestroy removes it.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.message.PushMessage;
import com.galviza.palmpay.core.bean.req.QrcodeGenerateReq;
import com.galviza.palmpay.core.bean.rsp.QrcodeGenerateResp;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.send_money.contract.ReceiveMoneyContract;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterFragment;
import app.base2.MainApplication;
import app.util.StringBuilderUtils;
import app.prefs.UserPrefs;
import app.sendmoney.presenter.ReceiveMoneyPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QrCodeReceiveMoneyFragment extends BasePresenterFragment implements ReceiveMoneyContract.IView {

    @BindView(R.id.fillStatusBarView)
    public View mStatusBar;
    @BindView(R.id.receive_money_qrcode)
    public ImageView mQrcodeIv;
    @BindView(R.id.receive_money_num)
    public TextView mReceiveMoneyNumTv;
    @BindView(R.id.mqrma_refresh_hint_tv)
    public TextView mRefreshHintTv;

    public Unbinder unbinder;
    /**
     * This is the amount from the "amount" argument, and it stays 0 when no arguments are passed.
     * doubleToCents converts it wherever a request or label needs it.
     */
    public double amount;

    /**
     * Created in getTitleResId and used by refreshRunnable, queryRefershDurctionSuccess and
     * onDestroy, so those calls assume it already exists.
     */
    public Handler handler;
    // Default refresh interval: two minutes
    public long refreshIntervalMillis = 2 * 60 * 1000;
    
    /**
     * The runnable reschedules itself only while the user is an agent or merchant and a shop id is
     * stored. If either check fails, both the request and the next post are skipped, so refreshing
     * stops until queryRefershDurctionSuccess posts the runnable again.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (MainApplication.getInstance().getCurrentUser().isAgentOrMerchant()){
                if (!TextUtils.isEmpty(UserPrefs.getInstance().getShopId())){
                    requestQrcode(QrCodeReceiveMoneyFragment.this);
                    handler.postDelayed(refreshRunnable,refreshIntervalMillis);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.main_qr_receive_money_activity;
    }

    @Override
    public int getStyleResId() {
        // Registering here is a side effect of the override, and onDestroy undoes it; the 0
        // returned is the style id.
        EventBus.getDefault().register(this);
        return 0;
    }

    @Override
    public void initViews() {
        super.initViews();
        // With no arguments, amount stays 0, which selects the request without an amount below.
        if (getArguments() != null){
            amount = getArguments().getDouble("amount");
        }

        User user = MainApplication.getInstance().getCurrentUser();
        // Staff users never take this branch. A non-staff user who should apply for balance is
        // sent to the apply screen with request code 11, and no QR code is requested here.
        if (!user.isStaff() && user.shouldApplyForBalance()) {
            try {
                // The route is completed only to obtain its destination class, so the screen can
                // be started from this fragment with startActivityForResult. Any exception is
                // logged, and no code is requested.
                Postcard postcard = ARouter.getInstance().build("/account/ask_apply_for_balance");
                CommonUtils.completePostcard(postcard);
                Class destination = postcard.getDestination();
                startActivityForResult(new Intent(getContext(), destination), 11);
            } catch (Exception e) {
                Log.e(tag, "gotoRiskControlVerifyPage: ", e);
            }
        } else {
            // A positive amount sends a request with the amount set and the flag true. Zero or a
            // negative amount sends a request without an amount and the flag false.
            if (amount > 0){
                QrcodeGenerateReq request = new QrcodeGenerateReq("2",UserPrefs.getInstance().getShopId());
                request.setAmount(CommonUtils.doubleToCents(amount));
                ((ReceiveMoneyPresenter) presenter).generateQrcodeData(request,true);
            }else {
                QrcodeGenerateReq request = new QrcodeGenerateReq("2",UserPrefs.getInstance().getShopId());
                ((ReceiveMoneyPresenter) presenter).generateQrcodeData(request,false);
            }
        }

    }


    @Override
    public int getTitleResId() {
        // Views are bound against rootView here, and mStatusBar is read right after, so the
        // binding must come first.
        unbinder = ButterKnife.bind(this, rootView);
        // On API 21 and above, the spacer view takes the status bar height; below that, it is
        // hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //修改状态栏高度等于通知栏的高度
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = BarUtils.getStatusBarHeight();
            mStatusBar.setLayoutParams(layoutParams);
        } else {
            mStatusBar.setVisibility(View.GONE);
        }
        // new Handler() binds to the Looper of the thread running this method, so refreshRunnable
        // runs on that thread.
        handler = new Handler();
        return 0;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new ReceiveMoneyPresenter();
    }


    /**
     * One method handles three views, matched by id. Back closes the host activity only while one
     * is attached.
     */
    @OnClick({R.id.back_bt, R.id.static_qrcode, R.id.collection_records})
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        if (view.getId() == R.id.back_bt) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }else if (view.getId() == R.id.collection_records){
            StringBuilderUtils.navigation("/main/collect_money_order_list_page");
        }else if (view.getId() == R.id.static_qrcode){
            StringBuilderUtils.navigation("/main/static_qr_code_page");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void queryRefershDurctionSuccess(final long seconds) {
        // The reported seconds become the new interval, so 90 seconds gives 90000 ms. The hint is
        // updated through runOnUiThread.
        refreshIntervalMillis = seconds * 1000;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateRefreshHint(QrCodeReceiveMoneyFragment.this, seconds);
            }
        });
        // Removing the pending runnable before posting keeps at most one refresh queued on the
        // handler.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable,refreshIntervalMillis);
    }

    @Override
    public void showLoading(boolean isShow) {
        showLoading2(isShow);
    }

    @Override
    public void onFail(String message) {
        showLoading2(false);
        ToastUtils.showShort(message);
    }

    @Override
    public void showQrcodeData(QrcodeGenerateResp qrcodeGenerateResp) {
        // The generated data's qrcodeKey is passed back to the presenter so it can render the
        // image.
        showLoading2(false);
        ((ReceiveMoneyPresenter) presenter).generateQrcodeImg(qrcodeGenerateResp.getData().qrcodeKey);
    }

    @Override
    public void showSetAmountQrcodeImg(Bitmap bitmap, QrcodeGenerateReq qrcodeGenerateReq) {
        showLoading2(false);
        // The label uses the amount stored on the request, not the amount field.
        mReceiveMoneyNumTv.setText(CommonUtils.formatAmount(qrcodeGenerateReq.getAmount()));
        mQrcodeIv.setImageBitmap(bitmap);
    }

    @Override
    public void showQrcodeImg(Bitmap bitmap) {
        showLoading2(false);
        // The label is derived from the amount field by converting it with doubleToCents and then
        // formatting it.
        mReceiveMoneyNumTv.setText(CommonUtils.formatAmount(CommonUtils.doubleToCents(amount)));
        mQrcodeIv.setImageBitmap(bitmap);
    }

    @Override
    public void showSaveResult(String path) {
        ToastUtils.showShort(getString(R.string.sm_qrcode_save_in) + path);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessageEvent(PushMessage event) {
    }

    /**
     * Used by refreshRunnable. It always sets the amount from fragment.amount and passes the flag
     * true, whatever that amount is.
     */
    public static void requestQrcode(QrCodeReceiveMoneyFragment fragment) {
        QrcodeGenerateReq request = new QrcodeGenerateReq("2",UserPrefs.getInstance().getShopId());
        request.setAmount(CommonUtils.doubleToCents(fragment.amount));
        ((ReceiveMoneyPresenter) fragment.presenter).generateQrcodeData(request,true);
    }

    /**
     * Rounds the interval to whole minutes for the hint. 45 gives core_qrcode_auto_refresh with
     * "1". 90 splits into 1 minute and 30 seconds, which is not over 30, so it also gives
     * core_qrcode_auto_refresh with "1". 100 splits into 1 and 40, so it gives
     * core_qrcode_auto_refresh_minutes with "2". 150 splits into 2 and 30, so it gives
     * core_qrcode_auto_refresh_minutes with "2".
     */
    public static void updateRefreshHint(QrCodeReceiveMoneyFragment fragment, long seconds){
        if (seconds < 60){
            fragment.mRefreshHintTv.setText(fragment.getString(R.string.core_qrcode_auto_refresh,"1"));
        }else {
            int minutes = (int)(seconds / 60);
            int second = (int)(seconds % 60);
            if (second > 30){
                fragment.mRefreshHintTv.setText(fragment.getString(R.string.core_qrcode_auto_refresh_minutes,String.valueOf(minutes + 1)));
            }else {
                if (minutes == 1){
                    fragment.mRefreshHintTv.setText(fragment.getString(R.string.core_qrcode_auto_refresh,String.valueOf(minutes)));
                }else {
                    fragment.mRefreshHintTv.setText(fragment.getString(R.string.core_qrcode_auto_refresh_minutes,String.valueOf(minutes)));
                }
            }
        }
    }
}

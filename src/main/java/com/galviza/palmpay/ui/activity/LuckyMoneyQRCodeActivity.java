/*
 * Renders a lucky money QR code from a string passed in the intent. start puts the string under
 * qrcode_data, and setupView reads it back. When the string is non-empty, setupView shows a
 * loading dialog, builds the bitmap on an io thread through QrCodeBitmapSubscriber, and delivers
 * it to LuckyMoneyQrObserver on the main thread. An empty or absent string skips rendering and
 * shows no loading dialog. processLogic records a view event.
 */
package com.galviza.palmpay.ui.activity;

import app.autotrack.AutoTrackEvents;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base2.BaseActivity;
import app.analytics.AnalyticsTracker;
import app.merchant.LuckyMoneyQrObserver;
import app.merchant.QrCodeBitmapSubscriber;
import com.galviza.palmpartner.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LuckyMoneyQRCodeActivity extends BaseActivity {

    @BindView(R.id.back_bt)
    public ImageButton mBackBtn;

    @BindView(R.id.title_tv)
    public TextView mTitleTv;

    @BindView(R.id.qrcode_iv)
    public ImageView mQrcodeView;


    /**
     * The extra key must match the one read back in setupView.
     */
    public static void start(Context context, String data) {
        context.startActivity(new Intent(context, LuckyMoneyQRCodeActivity.class)
                .putExtra("qrcode_data", data));
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_lucky_money_qrcode_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        ButterKnife.bind(this);
        mBackBtn.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            onBackPressed();
        });
        mTitleTv.setText(R.string.main_lucky_money_code);
        String data = getIntent().getStringExtra("qrcode_data");
        if (!TextUtils.isEmpty(data)) {
            showLoadingDialog(true);
            Observable.create(new QrCodeBitmapSubscriber(this, data))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LuckyMoneyQrObserver(this));
        }
    }

    @Override
    public void processLogic() {
        AnalyticsTracker.Holder.INSTANCE.logViewEvent("Lucky Money_Submit_Result");
    }
}

/*
 * Shows a payer's name, avatar and amount taken from route extras and, on confirm, sends a
 * confirm-received request for the scanned QR string. setupView must inject the extras first,
 * because the views are filled from those fields right after. A tap on confirm builds a
 * ConfirmReceivedReq from the QR string and the stored shop id, shows a loading dialog, runs the
 * call on an IO thread and hands the result to ConfirmReceivedObserver on the main thread.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.req.ConfirmReceivedReq;

import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.util.StringBuilderUtils;
import app.merchant.api.ApiClient;
import app.prefs.UserPrefs;
import app.qrcode.callback.ConfirmReceivedObserver;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/main/qrcode_collect_confirm_page")
public class QrCodeCollectPreviewActivity extends BaseActivity {
    @Autowired(name = "QRCODE_STRING")
    public String qrCodeString;
    @Autowired(name = "AmountNum")
    public long amountNum;
    @Autowired(name = "KEY_NAME")
    public String keyName;
    @Autowired(name = "KEY_AVATAR")
    public String keyAvatar;

    public ImageView avatarIv;
    public TextView nameTv;
    public TextView amountTv;
    public TextView confirmTv;

    @Override
    public int getLayoutId() {
        return R.layout.qrcode_collect_preview_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        // Injection must come before the setText, Glide and amount calls below, because they read
        // the injected fields.
        ARouter.getInstance().inject(this);
        avatarIv = (ImageView) findViewById(R.id.acpa_avatar_iv);
        nameTv = (TextView) findViewById(R.id.acpa_name_tv);
        amountTv = (TextView) findViewById(R.id.acpa_amount_tv);
        confirmTv = (TextView) findViewById(R.id.acpa_confirm_tv);

        nameTv.setText(keyName);
        // The avatar_example drawable shows while keyAvatar loads, and the options from
        // avatarOptions() are cast to RequestOptions before the placeholder is added.
        Glide.with(this).load(keyAvatar).apply(((RequestOptions) StringBuilderUtils.avatarOptions()).placeholder(R.drawable.avatar_example)).into(avatarIv);
        confirmTv.setOnClickListener(confirmClickListener);
        // amountNum is converted to text by CommonUtils.getCurrencyAmount, and DisplayUtils then
        // places that text in the amount view.
        DisplayUtils.setAmountText(amountTv, CommonUtils.getCurrencyAmount(amountNum));
    }

    public View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            // The id check keeps the request tied to the confirm view, even though this listener
            // is only attached there.
            if (v.getId() == R.id.acpa_confirm_tv) {
                ConfirmReceivedReq request = new ConfirmReceivedReq(qrCodeString, UserPrefs.getInstance().getShopId());
                // The loading dialog is shown before the request is subscribed, and the observer
                // receives this activity as its argument.
                showLoadingDialog(true);
                ApiClient.Holder.INSTANCE
                        .apiService
                        .confirmReceived(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ConfirmReceivedObserver(QrCodeCollectPreviewActivity.this));
            }
        }
    };
}

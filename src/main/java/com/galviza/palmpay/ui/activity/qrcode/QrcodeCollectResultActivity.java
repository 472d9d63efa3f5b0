/*
 * Shows the result of a QR-code collection. start puts a result string into the "tf_result" extra.
 * initData reads it back and, when it is non-empty, shows a loading dialog and queries the order
 * detail with that string as the order id, passing the response to a QueryOrderDetailObserver
 * built with this activity. setupView binds the views with ButterKnife and styles the status bar.
 * The single button, the Back key and onOneButtonClick all lead to returnHome, which opens
 * /main/home and finishes this screen.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.QueryAcqOrderDetailRsp;

import app.base2.BaseActivity;
import app.merchant.api.ApiClient;
import app.autotrack.AutoTrackEvents;
import app.qrcode.callback.QueryOrderDetailObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/main/qrcode_collect_money_result_page")
public class QrcodeCollectResultActivity extends BaseActivity {

    @BindView(R.id.tf_money_result_img)
    public LottieAnimationView mResultImg;
    @BindView(R.id.tf_money_result_tv)
    public TextView mResultTv;
    @BindView(R.id.tf_money_result_desc_tv)
    public TextView mResultDescTv;
    @BindView(R.id.result_content)
    public LinearLayout mResultContent;
    @BindView(R.id.transfer_recipient)
    public TextView mReferenceNumber;//参考号
    @BindView(R.id.transfer_amount)
    public TextView mResultAmount;//二维码金额
    @BindView(R.id.transfer_payment_method)
    public TextView mResultPaymentMethod;//支付方式
    @BindView(R.id.result_one_btn)
    public Button mOneButtonBtn;

    /**
     * Nothing in this class assigns orderDetail; it is public state that other code can read or
     * set.
     */
    public QueryAcqOrderDetailRsp.DataBean orderDetail;

    public Unbinder unbinder;

    /**
     * This holds the order id taken from the tf_result extra; when it is null or empty, no query
     * is made and the screen keeps its layout contents.
     */
    public String transferResult;


    public static void start(Context context, String transferResult) {
        Intent starter = new Intent(context, QrcodeCollectResultActivity.class);
        starter.putExtra("tf_result", transferResult);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qrcode_collect_result_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setupView() {
        // Binding must come before the listener is attached below, because mOneButtonBtn is null
        // until ButterKnife fills it.
        unbinder = ButterKnife.bind(this);
        // The light status bar flag and setStatusBarColor need API 23 (M); on older versions the
        // default status bar is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.sm_foreground));
        }
        mOneButtonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                QrcodeCollectResultActivity.this.returnHome();
            }
        });
    }

    @Override
    public void initData() {
        transferResult = getIntent().getStringExtra("tf_result");
        if(!TextUtils.isEmpty(transferResult)){
            showLoadingDialog(true);
            ApiClient.Holder.INSTANCE.apiService
                    .queryAcqOrderDetail(transferResult)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QueryOrderDetailObserver(this));
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is still null if the activity is destroyed before setupView has run, so the
        // unbind call is guarded.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        returnHome();
    }

    @AutoDataInstrumented
    public void onOneButtonClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        returnHome();
    }

    public final void returnHome() {
        // Calling finish after navigating removes this result screen from the stack, so leaving
        // home does not bring it back.
        ARouter.getInstance().build("/main/home").navigation();
        finish();
    }
}

package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.message.PushMessage;
import com.galviza.palmpay.raldarel.contract.CustomerQrcodeContract;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.res3.LayoutId;
import app.res3.ViewIds;
import app.raldarel.presenter.CustomerQrcodePresenter;
import app.raldarel.presenter.QrcodeImageConsumer;
import app.raldarel.presenter.QrcodeImageSource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerQrcodeActivity extends BasePresenterDialogFragment implements CustomerQrcodeContract.IView {

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, CustomerQrcodeActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }


    @BindView(ViewIds.qrcode_view)
    public View mSaveView;
    @BindView(ViewIds.qrcode_iv)
    public ImageView mQrcodeIv;
    @BindView(ViewIds.customer_name)
    public TextView mCustomerNameTv;
    public Unbinder unbinder;

    /**
     * Read from the "order_id" extra in processLogic; null if the intent lacks it.
     */
    public String orderId;

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_customer_qrcode_activity;
    }

    @Override
    public void setupView() {

        // From Lollipop on, the layout extends under a transparent status bar; the translucent
        // flags are cleared first because a window with them set ignores the status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        unbinder = ButterKnife.bind(this);
        String fullName = MainApplication.getInstance().getCurrentUser().getFullName();
        mCustomerNameTv.setText(fullName);

    }

    @Override
    public IBasePresenter createPresenter() {
        return new CustomerQrcodePresenter();
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; both must stay, or the bus keeps delivering to
        // this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void processLogic() {
        super.processLogic();
        orderId = getIntent().getStringExtra("order_id");
        showLoadingDialog(true);
        CustomerQrcodePresenter qrcodePresenter = (CustomerQrcodePresenter) presenter;
        String dummyKey = "raldarel://";
        String code = dummyKey + orderId;
        // the QR image is built off the main thread and shown on it
        qrcodePresenter.addDisposable(Observable.create(new QrcodeImageSource(qrcodePresenter, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrcodeImageConsumer(qrcodePresenter)));
    }

    @OnClick(ViewIds.back_bt)
    public void onBackClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.back_bt) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
        // Unregistering here stops push messages from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread so the pending screens can be started directly. Message type "2000"
     * opens the cash-in pending screen and "2001" the cash-out one, each given the message's
     * businessInfo; other types, or a message without content, are ignored, and this screen stays
     * open after either start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferPushMessage(PushMessage message) {
        if (message.content != null && "2000".equals(message.content.messageType)) {
            CustomerCashInPendingActivity.start(this, message.content.businessInfo);
        } else if (message.content != null && "2001".equals(message.content.messageType)) {
            CustomerCashOutPendingActivity.start(this, message.content.businessInfo);
        }
    }

    @Override
    public void showQrcodeImg(Bitmap qrcode) {
        // The loading dialog opened in processLogic is closed on success and on failure alike.
        showLoadingDialog(false);
        mQrcodeIv.setImageBitmap(qrcode);
    }

    @Override
    public void onFail(String mess) {
        showLoadingDialog(false);
        ToastUtils.showShort(mess);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

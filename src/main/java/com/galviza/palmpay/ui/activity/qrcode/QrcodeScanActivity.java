/*
 * Runs a QR scanner screen that reads its launch extras, starts the camera once camera and storage
 * permissions are held, and stops it in onStop and onDestroy. Each decoded text arrives in
 * onScanQRCodeSuccess, which picks a path from the text's prefix together with extraType,
 * scanOrderType and amount. A path either calls a backend endpoint through ApiClient with an
 * observer built on QrcodeScanPresenter, or routes with ARouter. The view callbacks further down
 * take parsed responses and either navigate and finish, or show an alert whose confirm also
 * finishes. scanResult carries the scanned text into those later callbacks and into
 * onActivityResult.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import app.merchant.api.ApiClient;
import app.base2.BasePresenterDialogFragment;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.P2PQrcodeScanResp;
import com.galviza.palmpay.core.bean.req.AnalysisPalmpayOutCodeReq;
import com.galviza.palmpay.core.bean.req.CreateFaceToFaceOrderV2Req;
import com.galviza.palmpay.core.bean.rsp.AnalysisCouponQrCodeRsp;
import com.galviza.palmpay.core.bean.rsp.AnalysisPalmpayOutCodeRsp;
import com.galviza.palmpay.core.bean.rsp.MemberQRCodeScanResp;
import com.galviza.palmpay.core.bean.rsp.ParsePromoterBdCodeRsp;
import app.autotrack.AutoTrackEvents;
import app.util.CommonUtils;
import app.drawable.LayoutRes;
import app.dialog2.ConfirmAlertDialog;
import com.galviza.palmpay.qrcode.CameraPreview;
import com.galviza.palmpay.qrcode.QRCodeView;
import com.galviza.palmpay.send_money.ui.activity.SetAmountActivity;
import com.galviza.palmpay.ui.mvp.contract.QrcodeScanContract$IView;
import app.coupon.history.AnalysisPalmpayOutCodeObserver;
import app.coupon.history.CouponQrcodeObserver;
import app.coupon.history.P2pPreOrderObserver;
import app.coupon.history.PromoterBdCodeObserver;
import app.coupon.history.QrcodeScanPresenter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Registered under /qrcode/scan so callers open it through ARouter with extras, and it acts as the
 * scanner view's delegate, so decoded text and camera-open failures land here.
 */
@Route(path = "/qrcode/scan")
public class QrcodeScanActivity extends BasePresenterDialogFragment implements QrcodeScanContract$IView, QRCodeView.Delegate {

    /**
     * Checked and requested as one set, so a denied storage permission also keeps the camera from
     * starting, in onResume and in onRequestPermissionsResult alike.
     */
    public static final String[] requiredPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Last decoded text; onActivityResult and the out-code response callback build their requests
     * or routes from it after the scan callback has returned.
     */
    public String scanResult;
    @Autowired(name = "extra_type")
    public String extraType;
    @Autowired(name = "key_scan_order_type")
    public int scanOrderType = 23;
    @Autowired(name = "amount")
    public long amount;

    /**
     * Drives which flash icon is shown; it flips on every flash tap, whether or not the torch call
     * was made.
     */
    public boolean flashOn;
    public Unbinder unbinder;

    @BindView(R.id.zxingview)
    public QRCodeView mQRCodeView;
    @BindView(R.id.flash_light)
    public ImageView mFlashLight;
    @BindView(R.id.fillStatusBarView)
    public View mStatusBar;
    @BindView(R.id.mqsf_white_mask)
    public View mWhiteMask;

    @Override
    public int getLayoutId() {
        return R.layout.main_qrcode_scan_fragment;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new QrcodeScanPresenter();
    }

    @Override
    public void setupView() {
        BarUtils.transparentStatusBar(this);
        // Views are bound and the extras injected before anything else, because the status-bar
        // sizing below reads mStatusBar and mQRCodeView, and every scan path reads extraType,
        // scanOrderType or amount.
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the filler view is given the status-bar height so the content
            // starts below the transparent bar set above.
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = BarUtils.getStatusBarHeight();
            mStatusBar.setLayoutParams(layoutParams);
        } else {
            mStatusBar.setVisibility(View.GONE);
            // Before Lollipop the filler is hidden and the scan box moves up by the bar height,
            // e.g. a top offset of 200 with a 50 px bar becomes 150.
            int topOffset = mQRCodeView.getScanBoxView().getTopOffset() - BarUtils.getStatusBarHeight();
            mQRCodeView.getScanBoxView().setTopOffset(topOffset);
        }
        // Without this, decoded results and camera errors never reach onScanQRCodeSuccess or
        // onScanQRCodeOpenCameraError.
        mQRCodeView.setDelegate(this);
    }

    @Override
    public void initData() {
        //权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 10 is the one onRequestPermissionsResult checks before starting the
            // camera; below M the permissions are granted at install, so nothing is asked.
            if (!PermissionUtils.isGranted(requiredPermissions)) {
                requestPermissions(requiredPermissions, 10);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a first launch without the permissions, the camera is started from
        // onRequestPermissionsResult instead of here.
        if (PermissionUtils.isGranted(requiredPermissions)) {
            mQRCodeView.startCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The camera is released whenever the screen stops; onResume starts it again.
        mQRCodeView.stopCamera();
    }

    @OnClick({R.id.back_bt, R.id.flash_light})
    public void onClickView(View v) {
        int id = v.getId();
        if (id == R.id.back_bt) {
            finish();
        } else if (id == R.id.flash_light) {
            // The torch call is made only while the preview is running; the icon and flashOn are
            // updated regardless.
            if (flashOn) {
                CameraPreview cameraPreview = mQRCodeView.cameraPreview;
                if (cameraPreview.isPreviewing()) {
                    cameraPreview.configManager.setTorch(cameraPreview.camera, false);
                }
                mFlashLight.setImageResource(R.drawable.cv_close_light_icon);
            } else {
                CameraPreview cameraPreview = mQRCodeView.cameraPreview;
                if (cameraPreview.isPreviewing()) {
                    cameraPreview.configManager.setTorch(cameraPreview.camera, true);
                }
                mFlashLight.setImageResource(R.drawable.cv_open_light_icon);
            }
            flashOn = !flashOn;
        }
    }

    @Override
    public void onDestroy() {
        // The camera is stopped and the view's delegate, camera and decodeTask references are
        // cleared before super.onDestroy, so the scanner view no longer points back at this
        // screen.
        mQRCodeView.stopCamera();
        mQRCodeView.delegate = null;
        mQRCodeView.camera = null;
        mQRCodeView.decodeTask = null;
        super.onDestroy();
        // Views are unbound last; the null check covers a destroy that comes before setupView has
        // bound them.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.i(TAG, "result:" + result);
        // A 200 ms pulse confirms the scan, and it
        // is skipped when the device has no vibrator.
        Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200L);
        }
        scanResult = result;
        // With extraType "1", only promoter assignee codes are accepted; any other text ends at
        // the invalid-code alert.
        if ("1".equals(extraType) && !result.startsWith("promoter://assignee")) {
            showAlertDialog(getString(R.string.main_qr_code_invalid), false);
            return;
        }
        // Branches are tried in order and the first match wins; each handled path returns early,
        // and text that leaves the chain unhandled reaches the scan-failed alert at the end.
        if (result.startsWith("raldarel://preorder")) {
            QrcodeScanPresenter scanPresenter = (QrcodeScanPresenter) presenter;
            // The request runs on the io scheduler and its observer is called on the main thread,
            // so responses can touch views.
            ApiClient.Holder.INSTANCE.apiService.scanCode(result)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new P2pPreOrderObserver(scanPresenter));
            return;
        } else if (result.startsWith("palmpay://in/")) {
            // In/ codes are handled only when the screen was opened with scanOrderType 22;
            // otherwise a not-recognized alert is shown.
            if (scanOrderType != 22) {
                showAlertDialog(getString(R.string.core_qr_code_not_recognized), true);
                return;
            }

            // 解析URL数据
            Uri uri = Uri.parse(scanResult);
            // The amount query parameter picks the flow: amount=500 parses to 500 and creates the
            // order at once, while a missing, non-numeric or zero value leaves 0 (Long.parseLong
            // throws NumberFormatException for null as well) and opens SetAmountActivity.
            String receiveAmount = uri.getQueryParameter("amount");
            long amount = 0;
            try {
                amount = Long.parseLong(receiveAmount);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (amount > 0) {
                showLoadingDialog(true);
                CreateFaceToFaceOrderV2Req req = new CreateFaceToFaceOrderV2Req(amount, scanResult);
                ((QrcodeScanPresenter) presenter).CreateFaceToFaceOrderV2(req);
            } else {
                Intent intent = new Intent(this, SetAmountActivity.class);
                intent.putExtra("BUSINESS_TYPE", 22);
                // Request code 13 is what onActivityResult matches to create the order from the
                // entered amount and the stored scanResult.
                startActivityForResult(intent, 13);
            }
            return;
        } else if (result.startsWith("palmpay://out/") && scanOrderType == -5 && amount > 0) {
            AnalysisPalmpayOutCodeReq request = new AnalysisPalmpayOutCodeReq(amount, result);
            QrcodeScanPresenter scanPresenter = (QrcodeScanPresenter) presenter;
            ApiClient.Holder.INSTANCE.apiService.analysisPalmpayOutCode(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AnalysisPalmpayOutCodeObserver(scanPresenter));
            return;
        } else if (result.startsWith("palmpay://coupon")) {
            QrcodeScanPresenter scanPresenter = (QrcodeScanPresenter) presenter;
            // The loading overlay is raised through the presenter's view before the request
            // starts.
            scanPresenter.view.showLoadingView(true);
            ApiClient.Holder.INSTANCE.apiService.analysisCouponQrCode(result)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CouponQrcodeObserver(scanPresenter, result));
            return;
        } else if (result.startsWith("promoter://assignee")) {
            // Promoter codes are processed only for extraType 1, 2 or 3; any other extraType drops
            // to the scan-failed alert.
            if ("1".equalsIgnoreCase(extraType)
                || "3".equalsIgnoreCase(extraType)
                || "2".equalsIgnoreCase(extraType)
            ) {
                QrcodeScanPresenter scanPresenter = (QrcodeScanPresenter) presenter;
                String type = extraType;
                scanPresenter.view.showLoadingView(true);
                // bindFlag is "1" only for extraType "2", and "0" for "1" and "3"; the type is
                // also handed to the observer so the response handler can pick the next screen.
                String bindFlag = "2".equals(type) ? "1" : "0";
                ApiClient.Holder.INSTANCE.apiService.parsePromoterBdCode(result, bindFlag)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PromoterBdCodeObserver(scanPresenter, result, type));
                return;
            }
        } else if ("4".equalsIgnoreCase(extraType)) {
            // With extraType "4", any text that starts none of the prefixes above is passed as a
            // POS serial to the bind-confirm page, and the scanner closes.
            ARouter.getInstance().build("/p2p/bind_pos_sn_confirm_page").withString("KEY_POS_SN", result).navigation();
            finish();
            return;
        }
        // Reached by text that no branch handled, including promoter codes with an unsupported
        // extraType.
        showAlertDialog(getString(R.string.main_msg_scan_qr_fail), false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults is ignored, and one denied permission shows a toast and leaves the
        // camera off; both happen before the request code is checked.
        if (grantResults.length <= 0) {
            return;
        }

        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort(R.string.main_denied_permission_open_camera);
                return;
            }
        }
        if (requestCode == 10) {
            mQRCodeView.startCamera();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showShort(R.string.main_open_camera_error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from request 13 creates the order: the receive_amount string
        // goes through CommonUtils.toCents and is paired with the scanResult kept from the scan.
        if (requestCode == 13
                && resultCode == Activity.RESULT_OK) {
            showLoadingDialog(true);
            String receiveAmount = data.getStringExtra("receive_amount");

            CreateFaceToFaceOrderV2Req req = new CreateFaceToFaceOrderV2Req(CommonUtils.toCents(receiveAmount), scanResult);
            ((QrcodeScanPresenter) presenter).CreateFaceToFaceOrderV2(req);
        }
    }

    @Override
    public void showLoadingDialog(boolean show) {
        super.showLoadingDialog(show);
        if (show) {
            mWhiteMask.setVisibility(View.VISIBLE);
        } else {
            mWhiteMask.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoadingDialog(show);
    }

    @Override
    public void showQrcodeDataError(String error) {
        showLoadingDialog(false);
        showAlertDialog(error, true);
    }

    @Override
    public void showMemberQrcodeData(MemberQRCodeScanResp info) {
        showLoadingDialog(false);
        // A success with no data shows an alert; otherwise a friend opens the profile, a
        // non-friend opens the search result with request source "1", and the scanner then
        // finishes.
        if (info.isSuccess()) {
            if (info.getData() == null) {
                showAlertDialog("No result", true);
                return;
            }
            if (info.getData().isFriend()) {
                ARouter.getInstance().build("/contact/profile").withSerializable("contact", info.getData()).navigation(this);
            } else {
                info.getData().setRequestSource("1");
                ARouter.getInstance().build("/contact/search_san_result").withSerializable("contact", info.getData()).navigation(this);
            }
            finish();
        } else {
            showAlertDialog(info.getRespMsg(), true);
        }
    }

    @Override
    public void showP2PPreOrderQrcodeData(final P2PQrcodeScanResp info) {
        showLoadingDialog(false);
        if (info.isSuccess()) {
            // businessType 1 opens the cash-in page and any other value opens the cash-out page,
            // both flagged as reached from a scan.
            if (info.data.getBusinessType() == 1) {
                ARouter.getInstance().build("/p2p/supporter_trading_cash_in_page").
                        withString("orderNo", info.data.getOrderId()).
                        withBoolean("SCAN_CODE_RESULT",true).
                        navigation(this);

            } else {
                ARouter.getInstance().build("/p2p/supporter_trading_cash_out_page").
                        withString("orderNo", info.data.getOrderId()).
                        withBoolean("SCAN_CODE_RESULT",true).
                        navigation(this);
            }
            finish();
        } else {
            showAlertDialog(info.getRespMsg(), true);
        }
    }

    @Override
    public void showP2PRealTimeQrcodeData(P2PQrcodeScanResp info) {
        // On success the screen finishes without hiding the overlay; on failure the overlay is
        // hidden after the alert is shown.
        if (info.isSuccess()) {
            ARouter.getInstance().build("/p2p/face_to_face_supporter_trading_cash_in_page").
                    withString("orderNo", info.data.getOrderId()).
                    withBoolean("SCAN_CODE_RESULT",true).
                    navigation(this);
            finish();
        } else {
            showAlertDialog(info.getRespMsg(), true);
            showLoadingDialog(false);
        }
    }

    @Override
    public void showAnalysisPalmpayOutCode(AnalysisPalmpayOutCodeRsp rsp) {
        if (rsp.isSuccess()) {
            // When the response carries no data, 0 and empty strings are sent instead, so the
            // confirm page receives all four extras on every success.
            long amount = 0;
            String name = "";
            String avatar = "";
            if (rsp.getData() != null) {
                amount = rsp.getData().amount;
                name = rsp.getData().firstName + " " + rsp.getData().lastName;
                avatar = rsp.getData().headPortrait;
            }
            // The raw scanResult is passed along with the parsed amount, name and avatar.
            ARouter.getInstance().build("/main/qrcode_collect_confirm_page").
                    withString("QRCODE_STRING", scanResult).
                    withLong("AmountNum", amount).
                    withString("KEY_NAME", name).
                    withString("KEY_AVATAR", avatar).
                    navigation();

            finish();
        } else {
            showQrcodeDataError(rsp.getRespMsg());
        }
    }

    @Override
    public void showCouponQrcodeData(AnalysisCouponQrCodeRsp rsp, String qrCode) {
        // A null response is ignored, and a success without data shows a failure toast and keeps
        // the scanner open; only sourceType "1" navigates and finishes, and other source types
        // leave the screen as it is.
        if (rsp == null){
            return;
        }
        if (rsp.isSuccess()) {
            if (rsp.data == null) {
                ToastUtils.showLong(R.string.core_fail);
                return;
            }
            if ("1".equals(rsp.data.sourceType)) {
                ARouter.getInstance().build("/main/write_off_coupon").
                        withParcelable("extra_data", rsp.data).
                        withString("extra_data_1", qrCode).
                        navigation();
                finish();
            }
        } else {
            showAlertDialog(rsp.getRespMsg(), true);
        }
    }

    @Override
    public void handleParsePromoterCodeRsp(ParsePromoterBdCodeRsp rsp, String qrcode, String extraType) {
        if (rsp == null){
            return;
        }
        if (rsp.isSuccess()) {
            if (rsp.data == null) {
                ToastUtils.showLong(R.string.core_fail);
                return;
            }
            // extraType "1" and "2" open their next pages, while "3" hands the parsed data back to
            // the caller as a RESULT_OK result; each success with data then finishes.
            if ("1".equals(extraType)){
                ARouter.getInstance().build("/p2p/apply_pos_success_page")
                        .withString("KEY_BD_ASSIGNEE_ID", rsp.data.assigneeId).navigation();
            }else if ("2".equals(extraType)){
                ARouter.getInstance().build("/p2p/binding_pos_page").navigation();
            }else if ("3".equals(extraType)){
                Intent intent = new Intent();
                intent.putExtra("extra_data", rsp.data);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        } else {
            showAlertDialog(rsp.getRespMsg(), true);
        }
    }

    /**
     * The flag only chooses the title, attention for true and scan info for false; the dialog has
     * no cancel or close control and ignores back presses and outside taps, so confirm is its only
     * exit.
     */
    public final void showAlertDialog(CharSequence text, boolean finishAfterClick) {
        String title = getString(finishAfterClick ? R.string.core_title_attention : R.string.main_qrcode_scan_info_title);
        String ok = getString(R.string.core_confirm);
        // the confirm button always closes the scanner
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                QrcodeScanActivity.this.finish();
            }
        };
        ConfirmAlertDialog dialog = new ConfirmAlertDialog(this, LayoutRes.cv_layout_alert_dialog);
        dialog.message = text;
        dialog.title = title;
        dialog.cancelText = null;
        dialog.okText = ok;
        dialog.okTextSize = -1.0F;
        dialog.cancelTextSize = -1.0F;
        dialog.cancelListener = null;
        dialog.okListener = listener;
        dialog.closeListener = null;
        dialog.hideClose = true;
        dialog.gravity = Gravity.NO_GRAVITY;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }
}

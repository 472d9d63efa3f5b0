/*
 * Runs a camera QR scanner screen and routes the text it decodes. On API 23 and above, initData
 * asks for the camera with request code 10. The camera starts from onResume when the permission is
 * already held, or from onRequestPermissionsResult once every requested permission is granted, and
 * it stops in onStop. A decoded http or https URL opens the "/main/common_web_view" route with the
 * URL as "linkUrl". Any other text is tried as an ARouter path, and if that throws, the text is
 * shown in an error dialog.
 */
package com.galviza.palmpay.ui.activity.test;

import com.alibaba.android.arouter.launcher.ARouter;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.qrcode.QRCodeView;
import com.galviza.palmpay.qrcode.ZXingView;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseActivity;
import app.dialog2.ConfirmAlertDialog;

/**
 * 二维码扫描测试页面入口
 */

public class ScanTestActivity extends BaseActivity implements QRCodeView.Delegate {
    public static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
    };

    public ZXingView zxingView;

    public static void start(Context context) {
        Intent intent = new Intent(context, ScanTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Runtime permission requests exist only from API 23, so nothing is asked on older
        // versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
                && !PermissionUtils.isGranted(REQUIRED_PERMISSIONS)) {
            // The code 10 must match the case in onRequestPermissionsResult, or the camera will
            // not start after the grant.
            requestPermissions(REQUIRED_PERMISSIONS, 10);
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the camera first and then dropping the delegate, camera and decode task means
        // the view no longer calls back into or holds this activity.
        zxingView.stopCamera();
        zxingView.delegate = null;
        zxingView.camera = null;
        zxingView.decodeTask = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is cancelled, returns with no toast and no camera
        // start.
        if (grantResults.length <= 0) {
            return;
        }
        for (int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort(R.string.sm_denied_permission_open_camera);
                return;
            }
        }
        switch (requestCode) {
            case 10:
                zxingView.startCamera();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PermissionUtils.isGranted(REQUIRED_PERMISSIONS)) {
            zxingView.startCamera();
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Both the scheme prefix and RegexUtils.isURL must pass, and text failing either goes to
        // the route branch below.
        if ((result.startsWith("http://") || result.startsWith("https://"))
                && RegexUtils.isURL(result)) {
            ARouter.getInstance().build("/main/common_web_view")
                    .withString("linkUrl", result)
                    .navigation();
            finish();
        } else {
            try {
                // Non-URL text is used as a route path, and finish runs only if navigation does
                // not throw, so on failure the screen stays open behind the dialog.
                ARouter.getInstance().build(result).navigation();
                finish();
            } catch (Exception e) {
                ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
                builder.setTitle(R.string.core_title_error_info);
                builder.message = result;
                builder.setOkText(R.string.core_confirm);
                builder.show();
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onStop() {
        super.onStop();
        zxingView.stopCamera();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_scan_test;
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp(false);
        setTitle(R.string.main_web_test);

        // onResume, onStop and onDestroy all dereference zxingView, so it must be assigned here
        // before they run.
        zxingView = (ZXingView) findViewById(R.id.zxingview);
        zxingView.setDelegate(this);
    }

}

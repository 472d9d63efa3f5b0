/*
 * Hosts a merchant's web page in a WebView and lets that page drive payment and authorization
 * through a JavaScript bridge object named "merchant". Page calls arrive off the UI thread, are
 * parsed with Gson and handed to the UI thread, where they start network requests, show an
 * authorization dialog or show an error dialog. Results go back to the page through
 * evaluateCallback, keyed by a callback id. A payment result arrives later as an EventBus message
 * and uses the id that the last payment request stored in callbackId. Link clicks stay in the
 * WebView only for the merchant's own host or app pages.
 */
package com.galviza.palmpay.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.message.TPMerchantPaymentMsg;
import com.galviza.palmpay.core.bean.req.MerchantOrderCheckSignReq;
import com.galviza.palmpay.core.bean.req.ThirdAuthorizationCodeReq;
import com.galviza.palmpay.core.bean.rsp.ThirdAuthorizationCodeResp;
import com.galviza.palmpay.core.bean.rsp.ThirdPartyMerchantListResp;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpay.util.IntentUtils;

import app.res2.StringResources;
import app.base2.BaseActivity;
import app.config.AppConstants;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.dialog.AuthorizationDialog;
import app.merchant.api.ApiClient;
import app.merchant.ThirdPartyAuthClickListener;
import app.merchant.ThirdPartyCloseClickListener;
import app.merchant.ThirdPartyMerchantListCallback;
import app.merchant.ThirdPartyOrderCheckCallback;
import app.drawable.LayoutRes;
import app.dialog2.ConfirmAlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/third_party_merchant")
public class ThirdPartyMerchantActivity extends BaseActivity {
    @BindView(R.id.web_view_container)
    public WebView mWebView;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    //支付结果返回之后的JS回调ID
    public String callbackId;

    // 当前商户信息，授权弹窗中显示商户名
    public ThirdPartyMerchantListResp.ThirdPartyMerchant merchant;


    @Override
    public int getLayoutId() {
        return R.layout.main_three_party_merchant_activity;
    }

    @Override
    public void processLogic() {
    }

    /**
     * Views are bound first, since every later step uses mWebView, mProgressBar or mTitleTv.
     * JavaScript is enabled so page scripts can reach the bridge, and LOAD_NO_CACHE makes each
     * load skip the cache.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public void setupView() {
        ButterKnife.bind(this);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Exposes MerchantJsBridge to page scripts as window.merchant; its three annotated methods
        // are the page's entry points into the app.
        mWebView.addJavascriptInterface(new MerchantJsBridge(), "merchant");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Values 0 to 99 show the bar at that value; 100 means the load is done and hides
                // it.
                if (newProgress < 100) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty or null titles are ignored, so the previous title stays on screen.
                if (!TextUtils.isEmpty(title)) {
                    mTitleTv.setText(title);
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // When the current index is not the last history entry, the load came from going
                // back or forward; for example, with 3 entries and index 1 the check is true.
                WebBackForwardList historyList = view.copyBackForwardList();
                boolean isBackForward = historyList.getCurrentIndex() != historyList.getSize() - 1;
                if (isBackForward && url.startsWith("https://h5.wallet.example/static/open/auth/index.html")) {
                    // 在历史记录中回到授权页面时，直接关闭当前页面
                    finish();
                }
            }

            // Returning true in every case stops the WebView from following the link by itself;
            // allowed URLs are then loaded explicitly with loadUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // the bridge is kept to the merchant's own site and the app's pages; other sites
                // open in the browser
                Uri home = Uri.parse(merchant.getServiceLink());
                if (url.startsWith(home.getScheme() + "://" + home.getAuthority() + "/")
                        || AppConstants.isAppPage(url)) {
                    view.loadUrl(url);
                } else {
                    // Any other URL goes to IntentUtils.getOpenUrlIntent and is started as a
                    // separate activity.
                    ActivityUtils.startActivity(IntentUtils.getOpenUrlIntent(url, true));
                }
                return true;
            }
        });
    }

    /**
     * Close always finishes; back walks the WebView history and finishes only when there is no
     * page to go back to.
     */
    @OnClick({R.id.close_bt, R.id.back_bt})
    public void onViewClick(View view) {
        if (view.getId() == R.id.close_bt) {
            finish();
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void initData() {
        // Registration comes before the merchant query so that later payment messages reach
        // onPaymentMessage; it is undone at the end of onDestroy.
        EventBus.getDefault().register(this);
        // The list request runs on the io scheduler, and its result is delivered on the main
        // thread to ThirdPartyMerchantListCallback.
        ApiClient.Holder.INSTANCE.apiService.queryThirdPartyMerchant()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ThirdPartyMerchantListCallback(this));
    }

    /**
     * The system back key follows the same history rule as the back button. The null check covers
     * the time after unbind clears mWebView.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            // 先从父布局中移除WebView，再销毁WebView
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            // Loading stops and JavaScript is turned off before destroy; then history, content and
            // child views are cleared.
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread, which evaluateJavascript needs. It answers the page with the result
     * message under the id saved by the latest getBrandPalmPayRequest. If no request was made, the
     * id is null and escapeJs turns it into the text null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentMessage(TPMerchantPaymentMsg msg) {
        evaluateCallback(msg.getResultMsg(), this.callbackId);
    }

    /**
     * Methods called by page scripts run on a WebView background thread, not the UI thread, so
     * each one posts its UI work with runOnUiThread.
     */
    public class MerchantJsBridge {

        @JavascriptInterface
        public void getBrandPalmPayRequest(String dataStr, String callbackId) {
            // Stored on the activity rather than passed along, because the payment result comes
            // back later through onPaymentMessage. A second call before that result overwrites the
            // first id.
            ThirdPartyMerchantActivity.this.callbackId = callbackId;
            // Parsing happens on the bridge thread. The parsed request is captured by the Runnable
            // and passed to both the sign check and ThirdPartyOrderCheckCallback.
            MerchantOrderCheckSignReq orderReq = new Gson().fromJson(dataStr, MerchantOrderCheckSignReq.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ThirdPartyMerchantActivity activity = ThirdPartyMerchantActivity.this;
                    activity.showLoadingDialog(true);
                    ApiClient.Holder.INSTANCE.apiService.checkMerchantOrderSign(orderReq)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ThirdPartyOrderCheckCallback(activity, orderReq));
                }
            });
        }

        @JavascriptInterface
        public void requestAuthorization(String dataStr) {
            // Unlike the payment call, the callback id travels inside the parsed request
            // (getCallbackID), so no activity field is used.
            final ThirdAuthorizationCodeReq authReq = new Gson().fromJson(dataStr, ThirdAuthorizationCodeReq.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleAuthorizationRequest(ThirdPartyMerchantActivity.this, authReq);
                }
            });
        }

        @JavascriptInterface
        public void showErrorInfo(String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showErrorDialog(ThirdPartyMerchantActivity.this, msg);
                }
            });
        }
    }

    /**
     * Either requests a code at once or shows a dialog whose agree and disagree listeners take the
     * next step. It is called on the UI thread from the bridge.
     */
    public static void handleAuthorizationRequest(ThirdPartyMerchantActivity activity, ThirdAuthorizationCodeReq req) {
        // 如果是静默授权。直接获取code，不弹窗口
        if ("snsapi_base".equals(req.getScope())) {
            activity.requestAuthorizationCode(req, req.getCallbackID());
            return;
        }
        String icon = MainApplication.getInstance().getCurrentUser().getAvatar();
        String merchantName = activity.merchant.getMerchantName();
        // A privateLevel of "0" picks the first description string; any other value, null
        // included, picks the second.
        int descriptionRes = "0".equals(req.getPrivateLevel()) ?
                R.string.core_merchant_authorization_info_1 : R.string.core_merchant_authorization_info_2;
        String description = activity.getString(descriptionRes);
        AuthorizationDialog dialog = new AuthorizationDialog(activity,
                LayoutRes.core_merchant_authorization_dialog);
        dialog.iconUrl = icon;
        dialog.merchantName = activity.getString(StringResources.core_merchant_name_format, merchantName);
        dialog.description = description;
        dialog.disagreeListener = new ThirdPartyCloseClickListener(activity);
        dialog.agreeListener = new ThirdPartyAuthClickListener(activity, req);
        // The dialog cannot be dismissed by back or by touching outside, so the user must pick
        // agree or disagree.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Showing a dialog on a finishing or destroyed activity would fail, so showing is skipped
        // in that case.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
    }

    /**
     * Static wrapper around requestAuthorizationCode that takes the activity explicitly.
     */
    public static void startAuthorization(ThirdPartyMerchantActivity activity, ThirdAuthorizationCodeReq req, String callbackId) {
        activity.requestAuthorizationCode(req, callbackId);
    }

    // 调用页面的JS回调
    public final void evaluateCallback(String data, String callbackId) {
        // Builds a call such as window.PalmPayJSBridge.callback('data','id'). Both values are
        // escaped so a quote or line break inside them cannot end the string literal.
        this.mWebView.evaluateJavascript("javascript:window.PalmPayJSBridge.callback('" + escapeJs(data) + "','" + escapeJs(callbackId) + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // js 执行完毕的回调
            }
        });
    }

    // 转义单引号字符串中的特殊字符，防止脚本注入
    private static String escapeJs(String text) {
        // Backslashes are doubled first, so the ones added for quotes and line breaks are not
        // doubled again. For example, it's becomes it\'s, and a null text becomes the four letters
        // null through String.valueOf.
        return String.valueOf(text).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    public static void invokeJsCallback(ThirdPartyMerchantActivity activity, String data, String callbackId) {
        activity.evaluateCallback(data, callbackId);
    }

    /**
     * Builds a one-button alert: no cancel text or listener, the close icon hidden, and the OK
     * button with no listener attached.
     */
    public static void showErrorDialog(ThirdPartyMerchantActivity activity, String msg) {
        String title = activity.getString(R.string.core_title_error_info);
        String confirmText = activity.getString(R.string.core_confirm);
        ConfirmAlertDialog dialog = new ConfirmAlertDialog(activity, LayoutRes.cv_layout_alert_dialog);
        dialog.message = msg;
        dialog.title = title;
        dialog.cancelText = null;
        dialog.okText = confirmText;
        dialog.okTextSize = -1.0F;
        dialog.cancelTextSize = -1.0F;
        dialog.cancelListener = null;
        dialog.okListener = null;
        dialog.closeListener = null;
        dialog.hideClose = true;
        dialog.gravity = 0;
        // Same alive check as the authorization dialog; here the non-cancelable flags are set only
        // when the dialog is actually shown.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * The loading dialog shown here is hidden in both onSuccess and onFailure, so every finished
     * request clears it.
     */
    public final void requestAuthorizationCode(ThirdAuthorizationCodeReq req, String callbackID) {
        showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService.requestAuthorization(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ThirdAuthorizationCodeResp rsp = (ThirdAuthorizationCodeResp) data;
                        showLoadingDialog(false);
                        // Only a successful response reaches the page: its data is serialised to
                        // JSON and sent under callbackID. A failed response shows the server
                        // message in a toast, and the page gets no callback.
                        if (rsp.isSuccess()) {
                            String json = new Gson().toJson(rsp.getData());
                            ThirdPartyMerchantActivity.invokeJsCallback(ThirdPartyMerchantActivity.this, json, callbackID);
                        } else {
                            ToastUtils.showLong(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // On failure the message is shown in a toast, and no page callback is
                        // made.
                        showLoadingDialog(false);
                        ToastUtils.showLong(errMsg);
                    }
                });
    }
}

/*
 * Shows a contact web page in an ActivityWebView. The address comes from the "linkUrl" extra, or
 * from a built-in page picked by region when that extra is empty. setupView wires the view's
 * callbacks and then loads the address. A failure of that exact address, or being offline on
 * resume, swaps in the bundled network_error.html asset. Back presses walk the web history first,
 * and a page script can ask for the same step through a handler that onPause clears.
 */
package com.galviza.palmpay.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.viewmodel.ActivityWebView;
import com.galviza.palmpay.util.IntentUtils;
import com.blankj.utilcode.util.NetworkUtils;

import app.base2.MainApplication;
import app.base2.BaseActivity;

import java.util.Map;

/**
 * Call Me page
 */
@Route(path = "/main/callme")
public class CallMeActivity extends BaseActivity {

    public ProgressBar progressBar;
    public ActivityWebView webView;
    public String url;
    /**
     * Created in setupView. It carries back requests from the script callback onto the main
     * thread, and onPause drops any that are still queued.
     */
    public Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_me;
    }

    @Override
    public void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // These flags let the page draw under the status bar, which is then painted
            // transparent.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void onBackPressed() {
        // Does nothing once the activity is finishing or destroyed, so a late back request from
        // the page script cannot act on a torn-down screen.
        if (!isFinishing() && !isDestroyed()) {
            // From the error page, going back would reopen the page that failed, so the screen is
            // left instead.
            if (webView != null && webView.canGoBack()
                    && !"file:///android_asset/network_error.html".equals(webView.getUrl())) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // An empty document replaces the current page before the history is cleared. The view
            // is detached from its parent before destroy(), and the field is nulled so
            // onBackPressed's null check skips it afterwards.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // 清除历史记录
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back while offline replaces whatever page is showing
        // with the error asset.
        if (!NetworkUtils.isConnected()){
            webView.loadUrl("file:///android_asset/network_error.html");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        handler = new Handler();


        url = getIntent().getStringExtra("linkUrl");
        // An empty or missing extra picks the page by region; the last branch applies when neither
        // isGhana nor isTanzania is true.
        if (TextUtils.isEmpty(url)) {
            if (MainApplication.isGhana()) {
                url = "https://h5.mobilewallet.example/#/contact/gh";
            } else if (MainApplication.isTanzania()) {
                url = "https://h5.mobilewallet.example/#/contact/tz";
            } else {
                url = "https://h5.mobilewallet.example/#/contact/ng";
            }
        }

        webView = findViewById(R.id.web_view_container);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        progressBar = findViewById(R.id.web_view_progress_bar);
        webView.setJsCallback(new ActivityWebView.JsCallback() {
            @Override
            public void callback(Map<String, Object> params) {
                String fnName = (String) params.get("fnName");
                // Only fnName "onBack" is acted on. Posting through the handler runs onBackPressed
                // on the main thread and lets onPause cancel it.
                if ("onBack".equals(fnName)) {
                    if(handler != null){
                        handler.post(() -> onBackPressed());
                    }
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden for good; earlier values only update its progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });


        webView.setWebCallBack(new ActivityWebView.Callback() {

            @Override
            public void onReceivedError(WebView view, String failingUrl, int errorCode, String description) {
                // Only a failure of the main url field with code -6 and this exact description
                // shows the error page; sub-resource failures are ignored.
                if (errorCode == -6 && "net::ERR_CONNECTION_CLOSED".equals(description) && url.equals(failingUrl)){
                    webView.loadUrl("file:///android_asset/network_error.html");
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Any status from 400 to 700 inclusive on the main url shows the error page. A 404
                // for an image on the page leaves the page alone, because its request URL differs.
                if (errorResponse.getStatusCode() >= 400
                        && errorResponse.getStatusCode() <= 700
                        && url.equals(request.getUrl().toString())){
                    webView.loadUrl("file:///android_asset/network_error.html");
                }

            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                // The url parameter shadows the field here. "tel:123" drops the 4-character prefix
                // and dials "123"; "mailto:" links drop 7 characters and open an email composer.
                // Returning true keeps the web view from loading these links.
                if (url.startsWith("tel:")) {
                    startActivity(IntentUtils.getDialIntent(url.substring(4)));
                    return true;
                } else if (url.startsWith("mailto:")) {
                    //去发送邮件
                    startActivity(IntentUtils.getSendEmailIntent(url.substring(7), true));
                    return true;
                }
                // 其他 URL，继续加载
                view.loadUrl(url);
                return true;
            }

        });
        webView.loadUrl(url);

    }

    @Override
    public void processLogic() {

    }

}

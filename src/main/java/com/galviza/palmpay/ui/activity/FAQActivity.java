/*
 * Shows an FAQ web page in an ActivityWebView. The address comes from the "url" extra that start()
 * sets, or from a built-in FAQ page when that is empty. setupView requests a full-screen layout,
 * wires the progress, title, error and script callbacks, and then loads the page. Each detected
 * failure, or being offline on resume, loads the bundled network_error.html asset. The back key
 * walks the web history except on the error page, where it closes the screen; onDestroy blanks,
 * detaches and destroys the view.
 */
package com.galviza.palmpay.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.viewmodel.ActivityWebView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;

import app.base2.BaseActivity;

import java.util.Map;

@Route(path = "/app/faq_page")
public class FAQActivity extends BaseActivity {

    public ProgressBar progressBar;
    public ActivityWebView webView;
    public String url;

    public static void start(Context context, String url) {
        final Intent intent = new Intent(context, FAQActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // 清除历史记录
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key with history is handled here; without history the default handling
        // applies. The error-page check comes first, because going back from it would reopen the
        // page that failed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if ("file:///android_asset/network_error.html".equals(webView.getUrl())) {
                finish();
                return true;
            }
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!NetworkUtils.isConnected()){
            webView.loadUrl("file:///android_asset/network_error.html");
        }
    }

    @Override
    public void setupView() {
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
        }

        if (TextUtils.isEmpty(url)) {
            url = "https://h5.mobilewallet.example/#/FAQ";
        }

        requestLayoutFullScreen();
        initStatusBar(true);

        webView = findViewById(R.id.web_view_container);
        // Rendering is forced into a software layer on every API level.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        progressBar = findViewById(R.id.web_view_progress_bar);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Guards against callbacks that arrive after onDestroy has nulled the field.
                if (webView == null) {
                    return;
                }
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    // On completion the light status bar mode follows canGoBack: true once the
                    // page has history, false on the first page.
                    BarUtils.setStatusBarLightMode(FAQActivity.this, webView.canGoBack());
                } else {
                    // The bar is shown again only while the first page loads; later navigations
                    // load without it.
                    if (!webView.canGoBack() && progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                // Either title marks a failed load, so loading stops and the error asset replaces
                // the page.
                if (title.contains("\u7f51\u9875\u65e0\u6cd5\u6253\u5f00")
                        || title.contains("Webpage not available")) {
                    view.stopLoading();
                    webView.loadUrl("file:///android_asset/network_error.html");
                }
            }
        });


        webView.setWebCallBack(new ActivityWebView.Callback() {

            @Override
            public void onReceivedError(WebView view, String failingUrl, int errorCode, String description) {
                // Matches only the main url, so failures of sub-resources are ignored.
                if (errorCode == -6 && "net::ERR_CONNECTION_CLOSED".equals(description) && url.equals(failingUrl)){
                    webView.loadUrl("file:///android_asset/network_error.html");
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (errorResponse.getStatusCode() >= 400
                        && errorResponse.getStatusCode() <= 700
                        && url.equals(request.getUrl().toString())){
                    webView.loadUrl("file:///android_asset/network_error.html");
                }

            }
        });
        webView.setJsCallback(new ActivityWebView.JsCallback() {
            @Override
            public void callback(Map<String, Object> params) {
                String fnName = (String) params.get("fnName");
                // Here "onBack" closes the screen at once instead of walking the web history.
                if ("onBack".equals(fnName)) {
                    finish();
                }
            }
        });

        webView.loadUrl(url);
    }

    @Override
    public void processLogic() {

    }
}

/*
 * Shows a web page in an ActivityWebView, with an optional title, an optional close button and a
 * bridge for the page's JavaScript. setupView takes the URL from the "linkUrl" extra. Failing
 * that, it uses the linkUrl parameter of the intent data when that names an app page, and
 * otherwise the FAQ address. A load failure on that main URL, or being offline on resume, swaps in
 * a bundled network error page. Back first walks the web history and then leaves the screen.
 */
package com.galviza.palmpay.ui.activity;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.config.AppConstants;
import app.layout.ViewHeightAdjuster;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.merchant.InviteCodeShortUrlCallback;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.manager.ShortUrlManager;
import com.galviza.palmpay.core.viewmodel.ActivityWebView;
import com.blankj.utilcode.util.NetworkUtils;

import java.util.Map;

/**
 * 网页跳转页
 */
@Route(path = "/main/common_web_view")
public class WebViewActivity extends BaseActivity {
    public String title;
    public String linkUrl;
    public ActivityWebView webView;
    public TextView confirmTv;
    public ShortUrlManager shortUrlManager;
    /**
     * When true, back presses from the key and from the page's onBack call are both ignored.
     */
    public boolean extraData;
    /**
     * Created in setupView; it carries onBack requests from the JavaScript bridge and is emptied
     * in onPause.
     */
    public Handler handler;

    @Override
    public int getLayoutId() {
        // Reading the title here lets full screen be requested along with the layout; in setupView
        // an empty title also hides the action bar.
        title = getQueryParameter("extra_title");
        if (TextUtils.isEmpty(title)){
            this.requestLayoutFullScreen();
        }
        return R.layout.main_activity_web_view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onBackPressed() {
        if (extraData || !DisplayUtils.isActivityAlive(this)) {
            return;
        }
        // Backing out of the error page closes the screen instead of returning to the page that
        // failed.
        if (webView != null && webView.canGoBack() &&
                !"file:///android_asset/network_error.html".equals(webView.getUrl())) {
            webView.goBack();
        } else {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shortUrlManager != null) {
            shortUrlManager.release();
        }
        if (webView != null) {
            // The page is blanked and its history cleared, then the view is removed from its
            // parent before destroy, which WebView expects.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops pending onBack posts so none run while the screen is paused.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Being offline on return replaces whatever page is shown with the error page.
        if (!NetworkUtils.isConnected()){
            webView.loadUrl("file:///android_asset/network_error.html");
        }
    }

    @Override
    public void onStop() {
        try {
            // Exceptions from super.onStop are logged instead of crashing.
            super.onStop();
        } catch (Exception e) {
            Log.e(TAG, "onStop: ", e);
        }
    }

    @Override
    public void setupView() {
        handler = new Handler();
        linkUrl = getIntent().getStringExtra("linkUrl");
        extraData = getIntent().getBooleanExtra("extra_data",false);
        Uri uri = getIntent().getData();

        // The data URI is parsed only when no linkUrl extra was given.
        if (uri != null && TextUtils.isEmpty(linkUrl)) {
            // take everything after "linkUrl=" up to the next '&'
            String param=uri.toString();
            int index = param.indexOf("linkUrl=");
            if (index >= 0) {
                param = param.substring(index + "linkUrl".length()+1);
                index=param.indexOf('&');
                if(index>0){
                    param=param.substring(0,index);
                }
                linkUrl=Uri.decode(param);
                // the page gets the JavaScript bridge, so a link may name only the app's own pages
                if (!AppConstants.isAppPage(linkUrl)) {
                    // A rejected link falls through to the FAQ address below.
                    linkUrl = null;
                }
            }
        }
        confirmTv = findViewById(R.id.tvConfirm);
        String btn1Text = getQueryParameter("extra_Btn1Text");
        // Button text adds a close button. Without it the button is hidden and ViewHeightAdjuster
        // is attached to the content view.
        if (!TextUtils.isEmpty(btn1Text)) {
            confirmTv.setText(btn1Text);
            confirmTv.setVisibility(View.VISIBLE);
            confirmTv.setOnClickListener(v -> {
                AutoTrackEvents.trackViewOnClick(v);
                finish();
            });
        } else {
            confirmTv.setVisibility(View.GONE);
            new ViewHeightAdjuster(findViewById(android.R.id.content));
        }
        showCustomHomeAsUp(false, false);
        if (TextUtils.isEmpty(title)) {
            getSupportActionBar().hide();
            initStatusBar(true);
        } else {
            setTitle(title);
        }
        if (TextUtils.isEmpty(linkUrl)) {
            linkUrl = AppConstants.getFaqUrl();
        }
        webView = (ActivityWebView) findViewById(R.id.web_view_container);
        // Hardware layers are used above KitKat, software layers on KitKat and older.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        shortUrlManager = new ShortUrlManager();
        webView.setJsCallback(new ActivityWebView.JsCallback() {
            @Override
            public void callback(Map<String, Object> map) {
                // Only "onBack" and "share" are acted on; other names are ignored.
                String fnName = (String) map.get("fnName");
                if ("onBack".equals(fnName)) {
                    if (handler != null) {
                        // Posting runs onBackPressed on the handler's thread rather than on the
                        // thread that delivered the callback.
                        handler.post(() -> {
                            onBackPressed();
                        });
                    }
                }else  if("share".equals(fnName)){
                    share(WebViewActivity.this);
                }
            }
        });
        // The loading dialog stays up until progress reaches 100.
        showLoadingDialog(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, final int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    WebViewActivity.this.showLoadingDialog(false);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        webView.setWebCallBack(new ActivityWebView.Callback() {
            @Override
            public void onReceivedError(WebView view, String url, int errorCode, String description) {
                // Only a closed-connection error (code -6) on the main URL swaps in the error
                // page; failures of other resources are ignored.
                if (errorCode == -6
                        && "net::ERR_CONNECTION_CLOSED".equals(description)
                        && linkUrl.equals(url)) {
                    webView.loadUrl("file:///android_asset/network_error.html");
                }
            }

            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // A 404 for linkUrl shows the error page, while a 404 for any other request does
                // not.
                if (errorResponse.getStatusCode() >= 400 && errorResponse.getStatusCode() <= 700 &&
                        linkUrl.equals(request.getUrl().toString())) {
                    webView.loadUrl("file:///android_asset/network_error.html");
                }
            }
        });
        webView.loadUrl(linkUrl);
    }

    /**
     * Shows the loading dialog and asks for a short URL for the current user. It does nothing if
     * setupView has not yet created shortUrlManager.
     */
    public static void share(WebViewActivity activity){
        User user = MainApplication.getInstance().getCurrentUser();
        if(activity.shortUrlManager != null){
            activity.showLoadingDialog(true);
            activity.shortUrlManager.requestShortUrl(new InviteCodeShortUrlCallback(activity,user));
        }
    }
}

/*
 * Hosts the invite web page in ActivityWebView, loading the linkUrl extra or a fixed invite URL
 * when that extra is empty. The page calls back through the JS callback: "onBack" posts a
 * BackPressRunnable on the activity handler, and "share" shows loading and requests a short URL
 * that InviteActivityShortUrlCallback handles with the current user. Load errors for the main URL,
 * and being offline at resume, replace the page with the bundled network_error.html. onPause drops
 * pending handler work, and onDestroy releases the short URL manager and tears down the web view.
 */
package com.galviza.palmpay.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.manager.ShortUrlManager;
import com.galviza.palmpay.core.viewmodel.ActivityWebView;
import com.blankj.utilcode.util.NetworkUtils;

import app.analytics.AnalyticsTracker;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.merchant.BackPressRunnable;
import app.merchant.InviteActivityShortUrlCallback;

import java.util.Map;

@Route(path = "/main/invite")
public class InviteActivity extends BaseActivity {
    public ActivityWebView webView;
    public String linkUrl;
    public Handler handler;
    public ShortUrlManager shortUrlManager;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so callers can start the screen from a context that is not an
     * activity.
     */
    public static void start(Context context, String linkUrl) {
        Intent intent = new Intent(context, InviteActivity.class).
                putExtra("linkUrl", linkUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initStatusBar() {
        // Below Lollipop the status bar is left as the base class sets it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  //tranSparent status bar
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE); //Status bar cover the UI
            //Show status bar with background color
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void onBackPressed() {
        if (!isFinishing() && !isDestroyed()) {
            // Steps back through web history unless the error page is showing, where back leaves
            // the activity instead.
            if (null != webView && webView.canGoBack() && !"file:///android_asset/network_error.html".equals(webView.getUrl())) {
                webView.goBack();
            } else {
                // The finishing and destroyed state is checked again before the default back
                // handling runs.
                if (!isFinishing() && !isDestroyed()) {
                    super.onBackPressed();
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (shortUrlManager != null) {
            shortUrlManager.release();
        }

        if (null != webView) {
            // Blanks the page and clears history before detaching and destroying the view; nulling
            // the field makes onBackPressed's null check skip the destroyed view.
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

        // Drops every pending callback, so a BackPressRunnable posted by the page just before
        // pausing never runs.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on each resume; offline, the error page replaces whatever is loaded, and coming
        // back online does not reload linkUrl.
        if (!NetworkUtils.isConnected()) {
            webView.loadUrl("file:///android_asset/network_error.html");
        }
    }

    @Override
    public void onStop() {
        // Any exception from the base onStop is logged and swallowed.
        try {
            super.onStop();
        } catch (Exception e) {
            Log.e(TAG, "onStop: ", e);
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        // Bound to the looper of the thread running setupView; the JS "onBack" request is posted
        // through it.
        handler = new Handler();
        linkUrl = getIntent().getStringExtra("linkUrl");
        if (TextUtils.isEmpty(linkUrl)) {
            // Used when the extra is missing or empty.
            linkUrl = "https://h5.walletly.example/#/activity/invite";
        }
        webView = findViewById(R.id.web_view_container);
        // Renders the web view in a software layer instead of the hardware-accelerated path.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        this.shortUrlManager = new ShortUrlManager();

        webView.setJsCallback(new ActivityWebView.JsCallback() {
            @Override
            public void callback(Map<String, Object> data) {
                // Names other than "onBack" and "share" are ignored; a non-String fnName value
                // would throw a ClassCastException at this cast.
                String fnName = (String) data.get("fnName");
                if ("onBack".equals(fnName)) {

                    Handler handler = InviteActivity.this.handler;
                    if (null != handler) {
                        handler.post(new BackPressRunnable(InviteActivity.this));
                    }
                } else if ("share".equals(fnName)) {

                    AnalyticsTracker.InstanceHolder.instance.logClickEvent("Invitaion_Click_Share");

                    User user = MainApplication.getInstance().getCurrentUser();

                    if (InviteActivity.this.shortUrlManager != null) {
                        // Loading is shown before the short URL request starts; nothing in this
                        // class hides it, so that is left to the callback.
                        InviteActivity.this.showLoadingDialog(true);
                        InviteActivity.this.shortUrlManager.requestShortUrl(new InviteActivityShortUrlCallback(InviteActivity.this, user));
                    }
                }
            }
        });

        // Shown until onProgressChanged reports 100 percent.
        showLoadingDialog(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    showLoadingDialog(false);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        webView.setWebCallBack(new ActivityWebView.Callback() {
            @Override
            public void onReceivedError(WebView webView, String failingUrl,
                                        int errorCode, String description) {
                // Only this exact code and description pair counts, and only when the failing URL
                // is the main page, so failed subresources leave the page in place.
                if (errorCode == -6 && "net::ERR_CONNECTION_CLOSED".equals(description)) {
                    if (InviteActivity.this.linkUrl.equals(failingUrl)) {
                        InviteActivity.this.webView.loadUrl("file:///android_asset/network_error.html");
                    }
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // The status range is inclusive; a 404 for linkUrl shows the error page, while a
                // 404 for an image on that page is ignored.
                if (errorResponse.getStatusCode() >= 400 && errorResponse.getStatusCode() <= 700) {
                    if (InviteActivity.this.linkUrl.equals(request.getUrl().toString())) {
                        InviteActivity.this.webView.loadUrl("file:///android_asset/network_error.html");
                    }
                }
            }
        });
        // Loads only after both callbacks are set, so errors on the first load are caught.
        webView.loadUrl(linkUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

}

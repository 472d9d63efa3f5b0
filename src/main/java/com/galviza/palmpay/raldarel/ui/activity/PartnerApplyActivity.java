/*
 * Hosts a web page for the partner application and POS-binding flow and acts as the native side of
 * its JavaScript bridge. initExtraData picks the page address from the intent, initData wires
 * loading, file-chooser and error handling and loads it, and callback dispatches page calls by
 * fnName. Calls that need another screen keep the page's cbId in callbackId, start that screen,
 * and onActivityResult sends the result back through callbackJs before clearing it. Photo picks
 * also answer a pending WebView file chooser through deliverFileResult, and each failed load of
 * the main address falls back to a bundled error page.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.maps.model.LatLng;
import com.galviza.palmpay.core.viewmodel.ActivityWebView;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.base2.BaseActivity;
import app.config.AppConstants;
import app.layout.ViewHeightAdjuster;
import app.util.StringBuilderUtils;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *  申请成为合伙人，绑定POS流程
 */
@Route(path = "/p2p/partner_apply")
public class PartnerApplyActivity extends BaseActivity implements ActivityWebView.JsCallback {
    /**
     * Single-Uri file chooser callback; deliverFileResult answers it once and then clears it.
     */
    public ValueCallback<Uri> fileCallback;
    /**
     * Multi-Uri chooser callback stored by onShowFileChooser; deliverFileResult answers it with a
     * one-element array, or null on cancel, then clears it.
     */
    public ValueCallback<Uri[]> filePathsCallback;
    /**
     * cbId of the latest bridge call; echoed back in callbackJs so the page can match the reply,
     * then reset to null once the reply is sent or cancelled.
     */
    public String callbackId;
    public ActivityWebView webView;
    /**
     * Main page address; the error handlers compare failing addresses against it so only a failed
     * main page, not a sub-resource, swaps in the error page.
     */
    public String url;
    /**
     * From the extra_type extra; when equal to "bindPos", completion goes to the POS flow instead
     * of the generic result screen.
     */
    public String type;

    @Override
    public void callback(Map<String, Object> map) {
        // The cbId is stored for every call, even ones that reply at once or never, so a later
        // activity result always answers the most recent call.
        String fnName = (String) map.get("fnName");
        callbackId = (String) map.get("cbId");
        if ("getLandmark".equals(fnName)) {
            try {
                Postcard postcard = ARouter.getInstance().build("/p2p/search_place");
                CommonUtils.completePostcard(postcard);
                Class<?> targetClass = postcard.getDestination();
                Intent intent = new Intent(this, targetClass);
                intent.putExtra("extra_data", (String) map.get("landmark"));
                // 0x1EC is 492, the request code onActivityResult matches to return the picked
                // landmark and its coordinates.
                startActivityForResult(intent, 0x1EC);

            } catch (Exception e) {
                Log.e(TAG, "initData: ", e);
            }
        } else if ("getPhotoSource".equals(fnName)) {
            try {
                // The param value is a JSON string with "type" and "isPrivate"; a missing or
                // malformed value throws and falls through to a default picker with no type and a
                // non-private photo.
                JSONObject jsonObject = new JSONObject((String) map.get("param"));
                openPhotoPicker(jsonObject.getString("type"), jsonObject.getBoolean("isPrivate"));
            } catch (Exception e) {
                openPhotoPicker("", false);
            }
        } else if ("partnerOnboardingComplete".equals(fnName)) {
            if ("bindPos".equals(type)) {
                StringBuilderUtils.navigate("/p2p/apply_pos_flow_page");
            } else {
                StringBuilderUtils.buildWithInt("/core/common_result", "extra_result", 1)
                        .withString("extra_title", getString(StringResources.p2p_application_submitted))
                        .withString("extra_message", getString(StringResources.p2p_msg_application_submitted))
                        .withString("extra_Btn1Text", getString(StringResources.core_complete))
                        .navigation();
            }
        } else if ("level1OnboardingComplete".equals(fnName)) {
            StringBuilderUtils.buildWithInt("/core/common_result", "extra_result", 1)
                    .withString("extra_title", getString(StringResources.p2p_application_submitted_2))
                    .withString("extra_message", "")
                    .withString("extra_Btn1Text", getString(StringResources.core_complete))
                    .navigation();
        } else if ("onBack".equals(fnName)) {
            // Posted to the UI thread because bridge calls may arrive off it, and onBackPressed
            // touches the WebView.
            runOnUiThread(this::onBackPressed);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_activity_partner_apply;
    }

    @Override
    public void initData() {
        initExtraData();
        // Hardware layers above KitKat, software layers on KitKat and below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setJsCallback(this);
        // The loading dialog stays up until onProgressChanged reports 100.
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

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Takes over the chooser only on Lollipop and above; returning true tells the
                // WebView that deliverFileResult will answer the callback later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    filePathsCallback = filePathCallback;
                    openPhotoPicker("", false);
                    return true;
                }
                return false;
            }
        });
        webView.setWebCallBack(new ActivityWebView.Callback() {
            @Override
            public void onReceivedError(WebView view, String url, int errorCode, String description) {
                // Only error code -6 with exactly this description counts; other load errors leave
                // the page as it is.
                if (errorCode == -6 && "net::ERR_CONNECTION_CLOSED".equals(description)) {
                    if (PartnerApplyActivity.this.url.equals(url)) {
                        webView.loadUrl("file:///android_asset/network_error.html");
                    }
                }
            }

            @TargetApi(21)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Any status from 400 to 700 for the main address counts as a failure, so a 404 on
                // the page itself shows the error page while a 404 on an image does not.
                if (errorResponse.getStatusCode() >= 400 && errorResponse.getStatusCode() <= 700) {
                    if (PartnerApplyActivity.this.url.equals(request.getUrl().toString())) {
                        webView.loadUrl("file:///android_asset/network_error.html");
                    }
                }
            }
        });
        // Loads the address from initExtraData; this.url must be set by then because both error
        // callbacks call equals on it.
        webView.loadUrl(this.url);
    }

    /**
     * Reads the page address and flow type from the intent; for a deep link without a linkUrl
     * extra, it takes the value of the linkUrl query parameter from the data URI.
     */
    private void initExtraData() {
        url = this.getIntent().getStringExtra("linkUrl");
        type = getIntent().getStringExtra("extra_type");
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            if (TextUtils.isEmpty(url)) {
                String tmpUrl = uri.toString();
                String extraURL = "linkUrl";
                // A plain text search rather than query parsing: for "...?linkUrl=ab%20c&x=1" the
                // value runs to the first '&' and decodes to "ab c", and with no '&' the rest of
                // the string is used.
                int index = tmpUrl.indexOf(extraURL + "=");
                if (index >= 0) {
                    // skip the parameter name and the following '='
                    String afterKey = tmpUrl.substring(index + extraURL.length() + 1);
                    int indexLast1 = afterKey.indexOf('&');
                    if (indexLast1 > 0) {
                        this.url = Uri.decode(afterKey.substring(0, indexLast1));
                    } else {
                        this.url = Uri.decode(afterKey);
                    }
                    // the page gets the JavaScript bridge, so a link may name only the app's own pages
                    if (!AppConstants.isAppPage(this.url)) {
                        this.url = null;
                    }
                }
            }
        }
    }

    @Override
    public void processLogic() {
        // Kept only for its side effect on the content view, since the instance is not stored.
        new ViewHeightAdjuster(findViewById(android.R.id.content));
        Resources resources = getResources();
        // Reads the framework's config_showNavigationBar flag; if the device has none, a
        // navigation bar is assumed when there is neither a permanent menu key nor a hardware back
        // key.
        int showNavigationBarId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        int navigationBarHeight = 0;
        boolean hasNavigationBar;
        if (showNavigationBarId > 0) {
            hasNavigationBar = resources.getBoolean(showNavigationBarId);
        } else {
            boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            hasNavigationBar = !hasMenuKey && !hasBackKey;
        }
        // keep the page content above the navigation bar
        if (hasNavigationBar) {
            View rootView = findViewById(ViewIds.rootView);
            int paddingLeft = rootView.getPaddingLeft();
            int paddingTop = rootView.getPaddingTop();
            int paddingRight = rootView.getPaddingRight();
            int paddingBottom = rootView.getPaddingBottom();
            Resources res = getResources();
            int navigationBarHeightId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (navigationBarHeightId > 0) {
                navigationBarHeight = res.getDimensionPixelSize(navigationBarHeightId);
            }
            // Adds the system bar height to the existing bottom padding, or 24dp when the height
            // resource is missing or zero, leaving the other sides unchanged.
            rootView.setPadding(paddingLeft, paddingTop, paddingRight,
                    paddingBottom + (navigationBarHeight <= 0 ? SizeUtils.dp2px(24.0F) : navigationBarHeight));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //响应相机拍照
        if (488 == requestCode) {
            if (resultCode == RESULT_OK) {
                String cameraUrl = data.getStringExtra("photoUrl");
                Uri dataUri = data.getData();
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("cbId", callbackId);
                paramMap.put("fnName", "getPhotoSource");
                paramMap.put("photo_url", cameraUrl);
                // data is read only when RESULT_OK; the page gets the encoded path of the returned
                // Uri, and the chooser gets the Uri itself.
                paramMap.put("photo_file", dataUri.getEncodedPath());
                webView.callbackJs(paramMap);
                callbackId = null;
                deliverFileResult(dataUri);
            } else {
                // On cancel the page gets no reply, but a pending chooser still receives null so
                // the WebView stops waiting and can open another.
                callbackId = null;
                deliverFileResult(null);
            }
        } else if (492 == requestCode) {
            if (resultCode == RESULT_OK) {
                String locationName = data.getStringExtra("location_name");
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("cbId", callbackId);
                paramMap.put("fnName", "getLandmark");
                paramMap.put("landmark", locationName);
                LatLng latLng = data.getParcelableExtra("location");
                // Coordinates are sent to the page as strings, for example 6.5 becomes "6.5".
                paramMap.put("latitude", String.valueOf(latLng.latitude));
                paramMap.put("longitude", String.valueOf(latLng.longitude));
                webView.callbackJs(paramMap);
                callbackId = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Blanks the page and history before detaching and destroying, so nothing keeps
            // running after the activity is gone; webView is nulled so onBackPressed skips it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so a connection lost while the screen was in the background
        // shows the error page.
        if (!NetworkUtils.isConnected()) {
            webView.loadUrl("file:///android_asset/network_error.html");
        }
    }

    @Override
    public void onBackPressed() {
        if(isDestroyed() || isFinishing()) {
            return;
        }


        // Steps back through web history, except on the error page, where back leaves the screen
        // instead of returning to the page that failed.
        if (webView != null && webView.canGoBack() && !"file:///android_asset/network_error.html".equals(webView.getUrl())) {
            webView.goBack();
        } else {
            if (!isFinishing() && !isDestroyed()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void setupView() {
        webView = (ActivityWebView) findViewById(ViewIds.webView);
    }

    /**
     * Opens the photo screen for request 488; option "00" allows only the camera, and any other
     * value skips cropping, both asking for a large photo and passing the private flag.
     */
    public void openPhotoPicker(String option, boolean isPrivatePhoto) {
        if ("00".equals(option)) {
            ARouter.getInstance()
                    .build("/account/setUserPhoto")
                    .withBoolean("takePhotoOnly", true)
                    .withBoolean("photoBig", true)
                    .withBoolean("private_photo", isPrivatePhoto)
                    .navigation(this, 488);
        } else {
            ARouter.getInstance()
                    .build("/account/setUserPhoto")
                    .withBoolean("crop_photo", false)
                    .withBoolean("photoBig", true)
                    .withBoolean("private_photo", isPrivatePhoto)
                    .navigation(this, 488);
        }
    }

    /**
     * Answers whichever chooser callback is pending with the same result and nulls it afterward,
     * so each is answered at most once.
     */
    public final void deliverFileResult(Uri result) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(result);
            fileCallback = null;
        }

        if (filePathsCallback != null) {
            Uri[] value = null;
            if (result != null) {
                value = new Uri[]{result};
            }
            filePathsCallback.onReceiveValue(value);
            filePathsCallback = null;
        }
    }
}

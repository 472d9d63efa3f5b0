/*
 * Shows an interstitial ad in a dialog, in one of two modes chosen by mAdType: native mode loads
 * the ad image with Glide into the inflated layout, and otherwise the native layout is hidden and
 * a WebView, sized from the ad's image dimensions, loads mUrl. onCreate runs initView,
 * initListener and requestData in that order, because listeners and loading need the views that
 * initView finds or creates. Fields carry state between callbacks: onTouch records the release
 * position and the load or show callbacks set mShowTime, and the click handlers send both to
 * AnalysisManager. Image clicks and page-script clicks notify the listener, save click status,
 * track a "click" event and dismiss; dismissing in web mode tears the WebView down.
 */
package com.galviza.adsdk.widgets.Interstitial;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.R;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.IAdListener;
import com.galviza.adsdk.utils.AppUtils;
import com.galviza.adsdk.utils.ConvertUtils;
import com.galviza.adsdk.widgets.interfaces.IAppDataInterfaces;
import com.galviza.adsdk.widgets.jsinterfaces.IJsClickListener;
import com.galviza.adsdk.widgets.jsinterfaces.JsInterfaces;
import com.galviza.analysis.AnalysisManager;

import org.json.JSONObject;

public class InterstitialAdDialog extends Dialog implements View.OnClickListener, View.OnTouchListener, RequestListener<Drawable>, DialogInterface.OnShowListener, DialogInterface.OnDismissListener, IJsClickListener {
    public Context mContext;
    public ImageView mAdImg;
    public ImageButton mAdCloseIbt;
    public AdEntity mAdData;
    public IAdListener mAdListener;
    /**
     * Raw screen coordinates of the last ACTION_UP on the ad image, set only by onTouch in native
     * mode, so web-mode click tracking always sends 0 for both.
     */
    public int mLocationX;
    public int mLocationY;
    /**
     * Set when the ad counts as shown (image ready in native mode, dialog shown in web mode);
     * stays 0 until then and is sent as the show time with click events.
     */
    public long mShowTime;
    /**
     * Previous begin id, sent with each "autoBegin" event to link it to the one before; replaced
     * in onShow and onDismiss.
     */
    public String mLastBeginId = "";
    /**
     * Defaults to native, which the first constructor keeps.
     */
    public int mAdType = AdManager.AD_TYPE_NATIVE;
    public String mUrl;
    public WebView mWebView;
    /**
     * Handed to JsInterfaces in setupWebView; null when one of the first two constructors is used.
     */
    public IAppDataInterfaces mDataInterfaces;

    public InterstitialAdDialog(Context context, AdEntity adEntity, IAdListener adListener) {
        super(context);
        mContext = context;
        mAdData = adEntity;
        mAdListener = adListener;
    }

    public InterstitialAdDialog(Context context, AdEntity adEntity, int adType, String url, IAdListener adListener) {
        super(context);
        mContext = context;
        mAdData = adEntity;
        mAdType = adType;
        mUrl = url;
        mAdListener = adListener;
    }

    public InterstitialAdDialog(Context context, AdEntity adEntity, int adType, String url, IAdListener adListener, IAppDataInterfaces dataInterfaces) {
        super(context);
        mContext = context;
        mAdData = adEntity;
        mAdType = adType;
        mUrl = url;
        mAdListener = adListener;
        mDataInterfaces = dataInterfaces;
    }

    /**
     * Reads the real display size through the application context AdManager.mAdApp, so system bar
     * areas are included; returns -1 when no WindowManager is available.
     */
    private int getScreenWidth() {
        WindowManager window = (WindowManager) AdManager.mAdApp.getSystemService(Context.WINDOW_SERVICE);
        if (window == null) {
            return -1;
        }
        Point point = new Point();
        window.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        // Image and close views exist only in native mode; the touch listener returns false so
        // taps still reach onClick.
        if (mAdType == AdManager.AD_TYPE_NATIVE) {
            mAdImg.setOnClickListener(this);
            mAdCloseIbt.setOnClickListener(this);
            mAdImg.setOnTouchListener(this);
        }
        // Show and dismiss listeners are set in both modes because show tracking and WebView
        // teardown depend on them.
        setOnShowListener(this);
        setOnDismissListener(this);

    }

    private void initView(View convertView) {
        if (mAdType == AdManager.AD_TYPE_NATIVE) {
            mAdImg = convertView.findViewById(R.id.interstitial_img);
            mAdCloseIbt = convertView.findViewById(R.id.interstitial_close_ibt);
        } else {
            FrameLayout flRoot = convertView.findViewById(R.id.interstitial_root);
            View llNative = convertView.findViewById(R.id.native_interstitial_root);
            ViewGroup.LayoutParams lp = flRoot.getLayoutParams();
            // Example: "600*400" on a 1080 px wide screen gives percentWidth (int)(1080*0.78)=842,
            // wh 0.6667, tHeight (int)(0.6667*842)=561, so the root is 842 px wide and
            // dp2px(128)+561 px high.
            if (!TextUtils.isEmpty(mAdData.imageDimention) && mAdData.imageDimention.contains("*")) {
                // imageDimention信息存在,设置dialog尺寸
                String[] imageSizes = mAdData.imageDimention.split("[*]");
                // A part that is not an integer throws NumberFormatException, and a string with
                // nothing after "*" leaves no second element; neither is caught here, so onCreate
                // fails.
                int adWidth = Integer.parseInt(imageSizes[0]);
                int adHeight = Integer.parseInt(imageSizes[1]);
                int percentWidth = (int) (getScreenWidth() * 0.78f);
                // Float division keeps the aspect ratio; integer division would give 0 for any
                // image wider than it is tall.
                float wh = adHeight / (float) adWidth;
                int tHeight = (int) (wh * percentWidth);
                lp.width = percentWidth;
                lp.height = ConvertUtils.dp2px(128f) + tHeight;
            } else {
                // imageDimention信息不存在或不包含*,设置宽高 240 * 360
                lp.width = ConvertUtils.dp2px(240f);
                lp.height = ConvertUtils.dp2px(360f);
            }
            flRoot.setLayoutParams(lp);
            llNative.setVisibility(View.GONE);
            // Built on the application context, and fully configured by setupWebView before it
            // joins the view tree.
            mWebView = new WebView(AdManager.mAdApp);
            setupWebView();
            flRoot.addView(mWebView);
        }
    }

    private void requestData() {
        if (mAdType == AdManager.AD_TYPE_NATIVE) {
            // Without an ad id, failure is reported and the dialog closes before any image
            // request.
            if (mAdData == null || TextUtils.isEmpty(mAdData.adId)) {
                mAdListener.onLoadFailed();
                dismiss();
                return;
            }
            // The image is requested only while the hosting activity is alive; otherwise nothing
            // loads and no load callback fires.
            if (AppUtils.isActivityAlive(getContext())) {
                // DATA caches the downloaded source bytes, SIZE_ORIGINAL decodes at the image's
                // own pixel size, and corners are rounded by the dp_6 dimension.
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .transforms(new RoundedCorners(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_6)))
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                Glide.with(mContext)
                        .load(mAdData.imageUrl)
                        .apply(requestOptions)
                        .addListener(this)
                        .into(mAdImg);
            }
        } else {
            // Web mode has no load callback; success is reported from onShow instead.
            mWebView.loadUrl(mUrl);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Hardware layer above API 19 (KitKat), software layer on API 19 and below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true); //支持执行javascript
        settings.setAppCacheEnabled(true); //应用可以有缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置缓存模式，这里是默认
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Cache path prefers the external cache directory and falls back to the internal one when
        // it is absent.
        if (getContext().getExternalCacheDir() != null) {
            settings.setAppCachePath(getContext().getExternalCacheDir().getAbsolutePath());
        } else {
            settings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        }
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // Page script reaches the SDK through the JavaScript name "galvizaAdSdk"; this dialog is
        // handed to JsInterfaces as its click listener.
        mWebView.addJavascriptInterface(new JsInterfaces(this, mDataInterfaces), "galvizaAdSdk");
        // Both overrides defer to WebViewClient, so links keep loading inside this WebView.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    @Override
    public void jsOnClickCallback(String param) {
        // A param that is not valid JSON throws before dismiss, so the dialog stays open and the
        // exception is only printed.
        try {
            JSONObject jsonObject = new JSONObject(param);

            // optString returns "" for a missing key, so absent fields fall into the isEmpty
            // checks.
            String jumpType = jsonObject.optString("jumpType");
            String jumpPath = jsonObject.optString("jumpPath");
            String jumpParams = jsonObject.optString("jumpParams");
            // Only a click naming both a jump type and a path is recorded; with either missing the
            // dialog just dismisses.
            if (!TextUtils.isEmpty(jumpType) && !TextUtils.isEmpty(jumpPath)) {
                if (mAdListener != null) {
                    mAdData.jumpType = jumpType;
                    mAdData.relativeUrl = jumpPath;
                    // An empty jumpParams keeps whatever value mAdData already held, e.g.
                    // {"jumpType":"a","jumpPath":"b"} changes only type and path.
                    if (!TextUtils.isEmpty(jumpParams)) {
                        mAdData.jumpParams = jumpParams;
                    }
                    mAdListener.onClick(mAdData);
                }
                // Click status and tracking run even when no listener is set.
                AdManager.saveAdClickStatus(mAdData);
                AnalysisManager.track(AdManager.mApplicationId, AdManager.mMerchantId, AdManager.mMerchantPrivateKey,
                        mAdData.adId, mShowTime, mAdData.adSlotId, "click",
                        String.valueOf(mLocationX), String.valueOf(mLocationY),
                        AdManager.mApplicationId + System.currentTimeMillis(), "");
            }
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // An image tap notifies, saves and tracks the click before closing; the close button only
        // reports onClosed, with no tracking.
        int vId = v.getId();
        if (vId == R.id.interstitial_img) {
            if (mAdListener != null) {
                mAdListener.onClick(mAdData);
            }
            AdManager.saveAdClickStatus(mAdData);
            AnalysisManager.track(AdManager.mApplicationId, AdManager.mMerchantId, AdManager.mMerchantPrivateKey,
                    mAdData.adId, mShowTime, mAdData.adSlotId, "click",
                    String.valueOf(mLocationX), String.valueOf(mLocationY),
                    AdManager.mApplicationId + System.currentTimeMillis(), "");
            dismiss();
        } else if (vId == R.id.interstitial_close_ibt) {
            if (mAdListener != null) {
                mAdListener.onClosed();
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent window background so only the inflated content is visible around the centred
        // wrap-content layout.
        if (getWindow() != null)
            getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.interstitial_layout, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setContentView(convertView, layoutParams);
        initView(convertView);
        initListener();
        requestData();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A fresh id after each dismiss becomes the previous id linked by the next "autoBegin"
        // event.
        if (!TextUtils.isEmpty(mAdData.adId)) {
            mLastBeginId = AdManager.mApplicationId + System.currentTimeMillis();
        }
        if (mAdType == AdManager.AD_TYPE_WEB) {
            if (mWebView != null) {
                // The WebView is detached from its parent before being stopped and destroyed, so
                // no view still holds it afterwards.
                ViewParent parent = mWebView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(mWebView);
                }
                mWebView.stopLoading();
                mWebView.getSettings().setJavaScriptEnabled(false);
                mWebView.clearHistory();
                mWebView.removeAllViews();
                mWebView.destroy();
            }
        }

    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // The close button is revealed even on failure so the user can leave the dialog; returning
        // false lets Glide finish its own error handling.
        mAdCloseIbt.setVisibility(View.VISIBLE);
        if (mAdListener != null) {
            mAdListener.onLoadFailed();
        }
        return false;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (!TextUtils.isEmpty(mAdData.adId)) {
            // Each show sends "autoBegin" with a new begin id and the previous one, then stores
            // the new id for the next event.
            String beginId = AdManager.mApplicationId + System.currentTimeMillis();
            AnalysisManager.track(AdManager.mApplicationId, AdManager.mMerchantId, AdManager.mMerchantPrivateKey,
                    mAdData.adId, System.currentTimeMillis(), mAdData.adSlotId,
                    "autoBegin", "", "", beginId, mLastBeginId);
            mLastBeginId = beginId;
        }

        // Web mode counts the ad as loaded and shown at dialog show, since it has no image
        // callback.
        if (mAdType == AdManager.AD_TYPE_WEB) {
            if (mAdListener != null) {
                mAdListener.onLoadSuccess();
            }
            mShowTime = System.currentTimeMillis();
            AdManager.saveAdShowStatusBackground(mAdData, true);
        }

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_UP is handled here before the view performs its click, so onClick tracks this
        // release position.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mLocationX = (int) event.getRawX();
            mLocationY = (int) event.getRawY();
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Close button appears only after the image is ready, together with the success report and
        // show timestamp; returning false lets Glide put the drawable into mAdImg.
        mAdCloseIbt.setVisibility(View.VISIBLE);
        if (mAdListener != null) {
            mAdListener.onLoadSuccess();
        }
        mShowTime = System.currentTimeMillis();
        AdManager.saveAdShowStatusBackground(mAdData, true);
        return false;
    }

    // On API 29, re-layout the decor view if it still has a zero size after gaining focus
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            Window window = getWindow();
            if (hasFocus && (window != null)) {
                View decorView = window.getDecorView();
                // Layout is requested only when a dimension is zero, so normal focus changes cause
                // no extra layout pass.
                if (decorView.getHeight() == 0 || decorView.getWidth() == 0) {
                    decorView.requestLayout();
                }
            }
        }

    }
}

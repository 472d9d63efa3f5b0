/*
 * Shows one ad for a slot, either as an image loaded with Glide or as a web page in a WebView,
 * depending on the ad type. The ad data comes from up to three places, in order: a static
 * in-memory map filled outside this class, then the local database rows for the slot, then a
 * signed network request when local data is expired or missing. Construction ends in initData,
 * which either shows the preloaded entry or posts run() to the view's queue; setSlotId can also
 * start run(). Each successful show notifies the listener, saves show status and tracks
 * "autoBegin". Clicks on the view or from page JavaScript notify the listener, save click status
 * and track "click" with the last touch-up position.
 */
package com.galviza.adsdk.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.R;
import com.galviza.adsdk.data.bean.req.AdReq;
import com.galviza.adsdk.data.local.dao.AdDao;
import com.galviza.adsdk.data.local.database.AdDatabase;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.data.network.AdApi;
import com.galviza.adsdk.data.network.Predicate.SingleAdPredicate;
import com.galviza.adsdk.data.network.ReqUtil;
import com.galviza.adsdk.data.network.SignatureUtils;
import com.galviza.adsdk.data.network.function.SingleAdFunction;
import com.galviza.adsdk.data.network.observer.AdCommonObserver;
import com.galviza.adsdk.interfaces.IAdListener;
import com.galviza.adsdk.utils.AppUtils;
import com.galviza.adsdk.utils.ConvertUtils;
import com.galviza.adsdk.utils.SPUtils;
import com.galviza.adsdk.widgets.jsinterfaces.IJsClickListener;
import com.galviza.adsdk.widgets.jsinterfaces.JsInterfaces;
import com.galviza.analysis.AnalysisManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * SingleAdView: 单个展位广告
 * app not support preloading ad creative ,only support preload ad info
 */
public class SingleAdView extends FrameLayout implements RequestListener<Drawable>, View.OnClickListener, Runnable,IJsClickListener {
    /**
     * Image child from the inflated layout; hidden when the ad type is not native, where a WebView
     * is added instead.
     */
    public ImageView mAdImg;
    public String mSlotId;
    //添加预加载，使用缓存数据的开关标签
    public boolean mUseCache, mPreload;
    public IAdListener mAdListener;
    /**
     * Starts as an empty entity so click and visibility handlers have an object before any load.
     * It is replaced by the preload entry, a database row or the network result.
     */
    public AdEntity mAdData = new AdEntity();
    /**
     * Raw screen coordinates of the last ACTION_UP, sent as strings with click tracking.
     */
    public int mLocationX, mLocationY;
    /**
     * Recomputed at the start of each run(); while true, the network request is made after the
     * local database step.
     */
    public boolean mExpired;
    /**
     * Begin id of the previous exposure, sent alongside each new "autoBegin" track.
     */
    public String mLastBeginId = "";
    public WebView mWebView;
    /**
     * Set when an image is ready or a web page load is started; sent as the time of click
     * tracking, so a click before any show sends 0.
     */
    public long mShowTime;
    public int mAdType = AdManager.AD_TYPE_NATIVE;
    /**
     * Corner radius in pixels; any value above 0 adds a RoundedCorners transform to the Glide
     * request.
     */
    public int mRounderCorner = 0;

    /**
     * 预加载的内存缓存，清除缓存的操作交给页面自己去使用
     */
    public static Map<String, AdEntity> mPreAdEntity = new HashMap<>();
    /**
     * 当前展位不能再展示的广告id，请求时一并上报
     */
    public List<String> mNoShowList = new ArrayList<>();

    /**
     * The chained constructor runs initData while mSlotId is still null, so nothing loads here; a
     * later setSlotId or run() starts the load. Without attrs, mUseCache and mPreload keep their
     * false defaults, so every run() goes to the network and ignores the preload map.
     */
    public SingleAdView(Context context, String slotId, IAdListener adListener) {
        this(context, null);
        mSlotId = slotId;
        mAdListener = adListener;
    }

    public SingleAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Attributes are read before inflation and initData, so the image setup and the first load see
     * the XML values.
     */
    public SingleAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
        boolean adjustViewBound = false;
        //if is xml create, get atrs from xml, if is code create ,only set adListener and slotId
        if (null != attrs) {
            TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.SingleAdView);
            mSlotId = attr.getString(R.styleable.SingleAdView_slot_id);
            mUseCache = attr.getBoolean(R.styleable.SingleAdView_use_cache, true);
            mPreload = attr.getBoolean(R.styleable.SingleAdView_preload, true);
            mAdType = attr.getInt(R.styleable.SingleAdView_ad_type, AdManager.AD_TYPE_NATIVE);
            mRounderCorner = attr.getDimensionPixelOffset(R.styleable.SingleAdView_ad_rounded_corners, 0);
            adjustViewBound = attr.getBoolean(R.styleable.SingleAdView_android_adjustViewBounds, false);
            // The attribute integer indexes ScaleType's declaration order; the default 3 gives
            // FIT_CENTER, the same as the value used without attrs.
            scaleType = ImageView.ScaleType.values()[attr.getInt(R.styleable.SingleAdView_android_scaleType, 3)];
            attr.recycle();
        }
        // Attaches the layout to this view, so findViewById can find the image right after.
        LayoutInflater.from(context).inflate(R.layout.single_ad_layout, this, true);
        mAdImg = findViewById(R.id.single_ad_img);
        if (mAdType == AdManager.AD_TYPE_NATIVE) {
            mAdImg.setScaleType(scaleType);
            mAdImg.setAdjustViewBounds(adjustViewBound);
        } else {
            mAdImg.setVisibility(GONE);
        }

        // Called last so the slot id and flags from XML are already set.
        initData();
    }

    private void initData() {
        //如果支持预加载，且预加载过展位数据，可以直接加载本地的
        if (canUsePreloadDrawable()) {
            loadPreloadDrawable();
        }
        // The second check keeps run() from repeating a preload display; post defers the load
        // until after construction returns.
        if (!TextUtils.isEmpty(mSlotId) && !canUsePreloadDrawable()) {
            post(this);
        }
        // The whole container is clickable, so taps anywhere on the ad reach onClick.
        setOnClickListener(this);
    }

    private boolean canUsePreloadDrawable() {
        // True only with preload on, a non-empty slot id and an entry for that slot.
        return mPreload && !TextUtils.isEmpty(mSlotId) && mPreAdEntity.get(mSlotId) != null;
    }

    /**
     * The map is static, so this drops preloaded data for every slot in every view.
     */
    public static void clearPreloadData() {
        mPreAdEntity.clear();
    }

    private void loadPreloadDrawable() {
        // The map's own entity object is used, so later changes to mAdData fields, as in
        // jsOnClickCallback, also change the shared entry.
        mAdData = mPreAdEntity.get(mSlotId);
        if (mAdType != AdManager.AD_TYPE_NATIVE) {
            //创建webview, posted so that the container has its layout params by then
            post(this::showWebViewAd);
            return;
        }
        // SIZE_ORIGINAL loads the image at its source dimensions rather than the view size.
        RequestOptions requestOptions = mRounderCorner > 0 ? new RequestOptions().
                transform(new RoundedCorners(mRounderCorner)).override(Target.SIZE_ORIGINAL)
                : new RequestOptions().override(Target.SIZE_ORIGINAL);
        // Passing this as listener routes the result to onResourceReady or onLoadFailed; the
        // crossfade lasts 200 ms.
        Glide.with(mAdImg).load(mAdData.imageUrl).apply(requestOptions).addListener(this).transition(DrawableTransitionOptions.withCrossFade(200)).into(mAdImg);
    }

    public void setAdListener(IAdListener adListener) {
        mAdListener = adListener;
    }

    public void setSlotId(String slotId) {
        setSlotId(slotId, true);
    }

    /**
     * With load false only the id is stored and nothing is fetched.
     */
    public void setSlotId(String slotId, boolean load) {
        mSlotId = slotId;
        if (load)
            run();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mAdData != null && !TextUtils.isEmpty(mAdData.adId)) {
            // A new id, application id plus current milliseconds, is made on every visibility
            // change and stored even when hidden, so a VISIBLE event reports the id made at the
            // previous change as its last id.
            String beginId = AdManager.mApplicationId + System.currentTimeMillis();
            if (visibility == VISIBLE) {//可见，每次变为可见则重新记录曝光的beginId
                AnalysisManager.track(AdManager.mApplicationId, AdManager.mMerchantId, AdManager.mMerchantPrivateKey, mAdData.adId, System.currentTimeMillis(), mAdData.adSlotId, "autoBegin", "", "", beginId, mLastBeginId);
            }
            //记录本次的beginId，供下一次曝光上报使用
            mLastBeginId = beginId;
        }
    }


    public String getSlotId() {
        return mSlotId;
    }

    public IAdListener getAdListener() {
        return mAdListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the up event is recorded; onClick fires after super handles it, so the coordinates
        // match that click.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mLocationX = (int) event.getRawX();
            mLocationY = (int) event.getRawY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(mSlotId)) {
            return;
        }
        //如果预加载过，直接显示预加载的资源
        if (canUsePreloadDrawable()) {
            loadPreloadDrawable();
            return;
        }
        //添加预加载，预加载过数据后可以使用缓存
        long expireDate = SPUtils.getInstance().getLong(mSlotId, 0);
        // Example: with cache on and expiry 1000, a time of 900 keeps local data, while 1100 marks
        // it expired. With cache off it is always expired.
        mExpired = !mUseCache || System.currentTimeMillis() > expireDate;
        // Emits true only when the preload map cannot be used; the filter drops false and stops
        // the chain.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                //如果有预加载的数据，就返回false，不再去请求缓存中的数据
                if (!mPreload || mPreAdEntity.get(mSlotId) == null)
                    emitter.onNext(true);
                else
                    emitter.onNext(false);
            }
        }).subscribeOn(Schedulers.io())
                .filter(flag -> {
                    return flag;
                }).map(flag -> {
            //支持从缓存中读取数据；如果失效了，避免删除到其他展位下次进来读不到数据，所以只删除当前展位的
            List<AdEntity> list = AdDatabase.getInstance(AdManager.mAdApp).adDao().queryBySlotIdLimitCount(mSlotId, AdManager.mCountryCode, 10);
            // Rebuilt on every run from rows that AdManager.showAd rejects; the list is sent with
            // the request.
            mNoShowList.clear();
            for (AdEntity adEntity : list) {
                //如果这条广告不能在当前展位展示
                if (!AdManager.showAd(adEntity))
                    mNoShowList.add(adEntity.adId);
            }
            // Expired or uncached data disables the slot's rows and emits false, so nothing shows
            // locally, but mExpired stays true and the network step still runs.
            if (mExpired || !mUseCache) {
                AdDatabase.getInstance(AdManager.mAdApp).adDao().disableAllData(mSlotId);
                return false;
            } else {
                // An empty result forces the network step by setting mExpired.
                if (list.size() == 0) {
                    mExpired = true;
                    AdDatabase.getInstance(AdManager.mAdApp).adDao().disableAllData(mSlotId);
                    return false;
                } else {
                    // The first row is shown only if showAd allows it; if refused while not
                    // expired, nothing is shown and no request is made.
                    mAdData = list.get(0);
                    return AdManager.showAd(mAdData);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .map(flag -> {
                    // Loads only while the hosting activity is alive; the flag is passed on
                    // unchanged either way.
                    if (flag && AppUtils.isActivityAlive(getContext())) {
                        if (mAdType == AdManager.AD_TYPE_NATIVE) {
                            RequestOptions requestOptions = mRounderCorner > 0 ? new RequestOptions().
                                    transform(new RoundedCorners(mRounderCorner))
                                    .override(Target.SIZE_ORIGINAL)
                                    : new RequestOptions().override(Target.SIZE_ORIGINAL);
                            Glide.with(mAdImg).load(mAdData.imageUrl)
                                    .apply(requestOptions)
                                    .addListener(this)
                                    .transition(DrawableTransitionOptions.withCrossFade(200))
                                    .into(mAdImg);
                        } else {
                            //创建webview
                            showWebViewAd();
                        }
                    }
                    return flag;
                })
                //如果过期,从网络获取数据
                .filter(flag -> {
                    // Filters on mExpired, not the flag: a local display sets neither, so only the
                    // expired cases reach the request.
                    return mExpired;
                })
                .observeOn(Schedulers.io())
                .flatMap(flag -> {
                    // The request carries the slot id and the no-show list; the signature is made
                    // from its query-string form and sent as a header.
                    AdReq adReq = ReqUtil.getCommonAdReq(mSlotId, mNoShowList);
                    String singature = SignatureUtils.getSignatureHeader(ConvertUtils.json2QueryString(adReq));
                    return AdApi.getInstance().getService().getAdData(singature, adReq);
                })
                .map(new SingleAdFunction(mSlotId, result -> {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        setVisibility(View.GONE);
                        if (mAdListener != null) {
                            mAdListener.onLoadFailed();
                        }
                    });
                }))
                .filter(new SingleAdPredicate((result, adEntity) -> {
                    // On failure the view is hidden and the listener told, posted to the main
                    // thread because this runs on io.
                    if (!result) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            setVisibility(View.GONE);
                            if (mAdListener != null) {
                                mAdListener.onLoadFailed();
                            }
                        });
                    }
                    // Upserts the received ad: a new ad gets creation and update time now and is
                    // enabled. An existing ad keeps its stored show date, show count, click date
                    // and creation time, and gets a new update time.
                    AdDao adDao = AdDatabase.getInstance(getContext()).adDao();
                    AdEntity oldAd = adDao.queryByAdId(adEntity.adId);
                    if (oldAd == null) {//new ad
                        adEntity.updateTime = adEntity.createTime = System.currentTimeMillis();
                        adEntity.curEnable = 1;
                        adDao.insert(adEntity);
                    } else {//update, old ad data
                        if (oldAd.adId.equals(adEntity.adId)) {//the same ad,should update local ad show info.
                            adEntity.showDate = oldAd.showDate;
                            adEntity.hasShowTimes = oldAd.hasShowTimes;
                            adEntity.clickDate = oldAd.clickDate;
                            adEntity.createTime = oldAd.createTime;
                        }
                        adEntity.updateTime = System.currentTimeMillis();
                        adEntity.curEnable = 1;
                        adDao.update(adEntity);
                    }
                })).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdCommonObserver(mAdListener) {
                    @Override
                    public void onSuccess(Object o) {
                        AdEntity adEntity = (AdEntity) o;
                        mAdData = adEntity;
                        if (AppUtils.isActivityAlive(getContext())) {
                            if (mAdType == AdManager.AD_TYPE_NATIVE) {
                                RequestOptions requestOptions = mRounderCorner > 0 ? new RequestOptions().
                                        transform(new RoundedCorners(mRounderCorner))
                                        .override(Target.SIZE_ORIGINAL)
                                        : new RequestOptions().override(Target.SIZE_ORIGINAL);
                                Glide.with(mAdImg).load(mAdData.imageUrl).apply(requestOptions).addListener(SingleAdView.this).transition(DrawableTransitionOptions.withCrossFade(200)).into(mAdImg);
                            } else {
                                //创建webview
                                showWebViewAd();
                            }
                        }
                    }
                });
    }


    /**
     * js的点击触发，获取url和跳转类型、界面id在onclick中统一执行
     * @param message
     */
    @Override
    public void jsOnClickCallback(String message) {
        // Expects JSON with jumpType, jumpPath and optional jumpParams; nothing happens unless the
        // first two are non-empty. Parse errors are printed and ignored.
        try {
            JSONObject jsonObject = new JSONObject(message);
            String jumpType = jsonObject.optString("jumpType");
            String relateUrl = jsonObject.optString("jumpPath");
            String jumpParams = jsonObject.optString("jumpParams");
            if (!TextUtils.isEmpty(jumpType) && !TextUtils.isEmpty(relateUrl)) {
                if (mAdListener != null) {
                    // The page's jump data overwrites mAdData before the listener sees it; an
                    // empty jumpParams keeps the earlier value.
                    mAdData.jumpType = jumpType;
                    mAdData.relativeUrl = relateUrl;
                    if (!TextUtils.isEmpty(jumpParams)) {
                        mAdData.jumpParams = jumpParams;
                    }
                    mAdListener.onClick(mAdData);
                }
                // Click status is saved and tracked even when no listener is set.
                AdManager.saveAdClickStatus(mAdData);
                // Tracks with the show time, the last touch-up position, a fresh begin id and an
                // empty last id.
                AnalysisManager.track(AdManager.mApplicationId, AdManager.mMerchantId, AdManager.mMerchantPrivateKey, mAdData.adId, mShowTime, mAdData.adSlotId, "click", String.valueOf(mLocationX), String.valueOf(mLocationY), AdManager.mApplicationId + System.currentTimeMillis(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Same click handling as the JavaScript path but with mAdData's own jump data.
        if (mAdListener != null) {
            mAdListener.onClick(mAdData);
        }
        AdManager.saveAdClickStatus(mAdData);
        AnalysisManager.track(AdManager.mApplicationId, AdManager.mMerchantId, AdManager.mMerchantPrivateKey, mAdData.adId, mShowTime, mAdData.adSlotId, "click", String.valueOf(mLocationX), String.valueOf(mLocationY), AdManager.mApplicationId + System.currentTimeMillis(), "");
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (mAdListener != null) {
            mAdListener.onLoadFailed();
        }
        // Returning false lets Glide go on with its own failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (mAdListener != null) {
            mAdListener.onLoadSuccess();
        }
        mShowTime = System.currentTimeMillis();
        //show ad succuss.
        AdManager.saveAdShowStatusBackground(mAdData, true);
        String beginId = AdManager.mApplicationId + System.currentTimeMillis();
        AnalysisManager.track(AdManager.mApplicationId, AdManager.mMerchantId, AdManager.mMerchantPrivateKey, mAdData.adId, System.currentTimeMillis(), mAdData.adSlotId, "autoBegin", "", "", beginId, mLastBeginId);
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Hardware layers above KitKat, software layers on KitKat and below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        //支持js
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The page reaches a JsInterfaces object under the name "interstitialAd", given this view
        // as its click listener.
        mWebView.addJavascriptInterface(new JsInterfaces(this), "interstitialAd");
        // Both overrides defer to the default, which returns false, so links load inside this
        // WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            //低版本ShouldOverrideUrlLoading
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            //高版本shouldOverrideUrlLoading
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    /**
     * Also reached by a posted call, which lets getLayoutParams return the container's params.
     */
    private void showWebViewAd() {
        //创建webview

        if (mWebView == null) {
            // Created once with the application context; later calls reuse it and only reload the
            // URL.
            mWebView = new WebView(AdManager.mAdApp);
            setupWebView();
            //改变容器尺寸
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // A "W*H" value sets the container size in raw pixels, e.g. "320*50" gives width 320
            // and height 50; otherwise 240 by 120 dp is used.
            if (!TextUtils.isEmpty(mAdData.imageDimention) && mAdData.imageDimention.contains("*")) {
                // The regex puts * in brackets because a bare * is a quantifier.
                String[] dimensionSize = mAdData.imageDimention.split("[*]");
                layoutParams.width = Integer.parseInt(dimensionSize[0]);
                layoutParams.height = Integer.parseInt(dimensionSize[1]);
            } else {
                layoutParams.width = ConvertUtils.dp2px(240);
                layoutParams.height = ConvertUtils.dp2px(120);
            }
            setLayoutParams(layoutParams);
            addView(mWebView);
        }
        // For this ad type the image URL is loaded as a web page.
        mWebView.loadUrl(mAdData.imageUrl);
        // Success is reported as soon as loading starts, not when the page finishes.
        if (mAdListener != null) {
            mAdListener.onLoadSuccess();
        }
        mShowTime = System.currentTimeMillis();
        //show ad succuss.
        AdManager.saveAdShowStatusBackground(mAdData, true);
        String beginId = AdManager.mApplicationId + System.currentTimeMillis();
        AnalysisManager.track(AdManager.mApplicationId, AdManager.mMerchantId, AdManager.mMerchantPrivateKey, mAdData.adId, System.currentTimeMillis(), mAdData.adSlotId, "autoBegin", "", "", beginId, mLastBeginId);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the height is exact, the image height is set to MATCH_PARENT so a native ad fills
        // the given height.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mAdType == AdManager.AD_TYPE_NATIVE) {
            if (mode == MeasureSpec.EXACTLY) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mAdImg.getLayoutParams();
                lp.height = LayoutParams.MATCH_PARENT;
                mAdImg.setLayoutParams(lp);
            }
        }
    }
}

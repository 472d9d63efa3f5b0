/*
 * Shows a splash ad in a frame built from XML or code, either as an image loaded by Glide from its
 * disk cache or as a WebView page, and closes it through a short countdown. run drives the cycle:
 * it reads one stored ad for the slot on an IO thread, shows it or the default image on the main
 * thread and starts the countdown. It then fetches a fresh ad from the server, stores it, and
 * either downloads its image or shows it as a web page. Image taps, skip taps and page clicks
 * report to the IAdListener and are recorded as clicks. mAdData is shared by every path and is
 * replaced by both the database read and the server result.
 */
package com.galviza.adsdk.widgets.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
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
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Acts as the Glide listener for the native image, the click handler for the image and skip views,
 * a Runnable for the load cycle and the callback for page clicks.
 */
public class SplashAdView extends FrameLayout implements RequestListener<Drawable>, View.OnClickListener, Runnable, IJsClickListener {

    public ImageView mAdImg;
    public TextView mSkipTv;

    public Context mContext;
    public String mSlotId;
    /**
     * Subscription of the running countdown; stopCountDown disposes it so that onComplete does not
     * fire after a click or skip.
     */
    public DisposableObserver mDisposable;
    /**
     * Starts as an empty entity so that click and tracking code can read its fields before any ad
     * is loaded.
     */
    public AdEntity mAdData = new AdEntity();
    /**
     * Begin id from the previous visibility change, sent as the prior id with each autoBegin
     * event.
     */
    public String mLastBeginId = "";
    /**
     * Chooses between the Glide image path and the WebView path throughout run.
     */
    public int mAdType = AdManager.AD_TYPE_NATIVE;
    public WebView mWebView;
    /**
     * Time the ad was last shown; click events send it as their time value.
     */
    public long mShowTime;

    /**
     * Null means no default image; the fallback paths then leave the image as it is.
     */
    public Integer mDefaultImgRes;
    /**
     * Preference key that holds the path of a saved splash image file.
     */
    public static final String SPLASH_IMG_PATH = "splash_img_path";
    /**
     * Raw screen coordinates of the last ACTION_UP, sent with click events.
     */
    public int mLocationX;
    public int mLocationY;
    /**
     * Sent with the ad request; run clears it before each request.
     */
    public List<String> mNoShowList = new ArrayList<>();

    public IAdListener mAdListener;

    /**
     * 创建一个广告View并设置广告加载回调。
     *
     * @param context    上下文
     * @param slotId     广告位ID
     * @param adListener 广告加载回调接口
     */
    public SplashAdView(Context context, String slotId, IAdListener adListener) {
        // Views built in code pass null attributes, so the slot id comes from here and the ad type
        // keeps its default.
        this(context, null);
        mSlotId = slotId;
        mAdListener = adListener;
    }

    public SplashAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 开屏广告是布局文件里配置，XML方式生成这个View
     *
     * @param context  上下文
     * @param attrs    获取属性数组
     * @param defStyle 默认风格
     */
    public SplashAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;
        ImageView.ScaleType scaleType = null;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SplashAdView);
            mSlotId = typedArray.getString(R.styleable.SplashAdView_slot_id);
            mAdType = typedArray.getInt(R.styleable.SplashAdView_ad_type, AdManager.AD_TYPE_NATIVE);
            typedArray.getBoolean(R.styleable.SplashAdView_android_adjustViewBounds, false);

            // The stored value is an index into ImageView.ScaleType.values(), and it is applied
            // only when hasValue reports that the attribute was given.
            final int index = typedArray.getInt(R.styleable.SplashAdView_android_scaleType, 3);

            if (typedArray.hasValue(R.styleable.SplashAdView_android_scaleType)) scaleType = ImageView.ScaleType.values()[index];

            typedArray.recycle();
        }

        // The image and skip views must exist before the scale type and the ad-type visibility
        // below are applied.
        LayoutInflater.from(context).inflate(R.layout.splash_ad_layout, this, true);
        mAdImg = findViewById(R.id.splash_ad_img);
        mSkipTv = findViewById(R.id.splash_countdown_tv);
        if (scaleType != null) mAdImg.setScaleType(scaleType);

        //非原生广告时隐藏图片和跳过按钮
        if (mAdType != AdManager.AD_TYPE_NATIVE) {
            mAdImg.setVisibility(GONE);
            mSkipTv.setVisibility(GONE);
        }

        initData();
    }

    private void initData() {
        mAdImg.setOnClickListener(this);
        mSkipTv.setOnClickListener(this);
    }


    /**
     * Needs mWebView to exist already; showWebViewAd calls this once, right after creating the
     * view. Hardware layers are used above KitKat, software layers otherwise.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //添加js接口供网页调用
        mWebView.addJavascriptInterface(new JsInterfaces(this), "interstitialAd");
        // Setting a client keeps navigation inside this WebView; both overrides defer to the
        // default, which lets the WebView load the URL itself.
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

    /**
     * Creates and attaches the WebView only on first use; later calls just load the ad URL again.
     * Success reporting and show tracking then follow the same steps as the Glide success path.
     */
    private void showWebViewAd() {
        if (mWebView == null) {
            // Built on the application context rather than this view's context.
            mWebView = new WebView(AdManager.mAdApp);
            setupWebView();
            ViewGroup.LayoutParams params = getLayoutParams();

            // imageDimention holds width*height in pixels: "320*50" splits on the literal star
            // into a width of 320 and a height of 50. Without a star, the frame gets 240 by 120
            // dp.
            if(!TextUtils.isEmpty(mAdData.imageDimention) && mAdData.imageDimention.contains("*")){
                final String[] strings = mAdData.imageDimention.split("[*]");
                params.width = Integer.parseInt(strings[0]);
                params.height = Integer.parseInt(strings[1]);
            }else {
                params.width = ConvertUtils.dp2px(240);
                params.height = ConvertUtils.dp2px(120);
            }

            setLayoutParams(params);
            addView(mWebView);
        }
        mWebView.loadUrl(mAdData.imageUrl);

        if(mAdListener != null){
            mAdListener.onLoadSuccess();
        }

        //算埋点显示
        mShowTime = System.currentTimeMillis();
        AdManager.saveAdShowStatusBackground(mAdData, true);
        // The begin id is the application id followed by the current time in milliseconds.
        String beginId = AdManager.mApplicationId + System.currentTimeMillis();
        AnalysisManager.track(AdManager.mApplicationId, AdManager.mMerchantId, AdManager.mMerchantPrivateKey,
                mAdData.adId, System.currentTimeMillis(), mAdData.adSlotId, "autoBegin", "", "", beginId, mLastBeginId);
    }

    private void startCountDown() {
        mSkipTv.setText(mContext.getString(R.string.skip, 2));
        mSkipTv.setVisibility(GONE);
        // Emits 2 at once and 1 a second later. take(2) then completes, so onComplete reports
        // onClosed about one second after the start. The skip text is set but stays hidden.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(aLong -> 2 - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onNext(Object aLong) {
                        if (mSkipTv != null) {
                            mSkipTv.setText(mContext.getString(R.string.skip, aLong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error closes the ad the same way completion does.
                        if (mAdListener != null) {
                            mAdListener.onClosed();
                        }
                        stopCountDown();
                    }

                    @Override
                    public void onComplete() {
                        if (mAdListener != null) {
                            mAdListener.onClosed();
                        }
                        stopCountDown();
                    }
                });
    }

    private void stopCountDown() {
        // Disposing before completion stops onComplete, so the timer sends no onClosed after a
        // skip tap has already sent one.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * 获取开屏广告的广告回调接口
     *
     * @return 广告回调接口
     */
    public IAdListener getAdListener() {
        return mAdListener;
    }

    /**
     * 获取开屏广告的广告位ID
     *
     * @return 广告位ID
     */
    public String getSlotId() {
        return mSlotId;
    }

    /**
     * js方法执行回调
     *
     * @param jsonResult js传入的跳转信息
     */
    @Override
    public void jsOnClickCallback(String jsonResult) {
        // Called through JsInterfaces.invoke on a WebView thread. A payload that lacks jumpType or
        // jumpPath is dropped without any report. The jump fields go into mAdData only when a
        // listener exists, and an empty jumpParams keeps the stored value. Malformed JSON is
        // caught and printed.
        try {
            JSONObject obj = new JSONObject(jsonResult);
            String jumpType = obj.optString("jumpType");
            String jumpPath = obj.optString("jumpPath");
            String jumpParams = obj.optString("jumpParams");
            //jumpType 和 jumpPath 不能为空
            if (!TextUtils.isEmpty(jumpType) &&
                    !TextUtils.isEmpty(jumpPath)) {

                if(mAdListener != null){
                    mAdData.jumpType = jumpType;
                    mAdData.relativeUrl = jumpPath;
                    if (!TextUtils.isEmpty(jumpParams)) {
                        mAdData.jumpParams = jumpParams;
                    }
                    mAdListener.onClick(mAdData);
                }
                AdManager.saveAdClickStatus(mAdData);
                // Records the click with the last touch position and the time the ad was shown.
                AnalysisManager.track(AdManager.mApplicationId, AdManager.mMerchantId, AdManager.mMerchantPrivateKey,
                        mAdData.adId, mShowTime, mAdData.adSlotId, "click",
                        String.valueOf(mLocationX), String.valueOf(mLocationY), AdManager.mApplicationId + System.currentTimeMillis(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // An image tap reports the click and stops the timer, so no onClosed follows. A skip tap
        // reports onClosed and then stops the timer.
        int id = v.getId();
        if (id == R.id.splash_ad_img) {
            if (mAdListener != null) {
                mAdListener.onClick(mAdData);
            }
            stopCountDown();
            AdManager.saveAdClickStatus(mAdData);
            AnalysisManager.track(AdManager.mApplicationId, AdManager.mMerchantId, AdManager.mMerchantPrivateKey,
                    mAdData.adId, mShowTime, mAdData.adSlotId, "click",
                    String.valueOf(mLocationX), String.valueOf(mLocationY), AdManager.mApplicationId + System.currentTimeMillis(), "");
        } else if (id == R.id.splash_countdown_tv) {
            if (mAdListener != null) {
                mAdListener.onClosed();
            }
            stopCountDown();
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        // Returning false lets Glide still apply the error drawable that run set.
        if (mAdListener != null) {
            mAdListener.onLoadFailed();
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        // Marks the moment of display by setting mShowTime, saving the show status and tracking
        // autoBegin. Returning false lets Glide place the drawable into the image view.
        if (mAdListener != null) {
            mAdListener.onLoadSuccess();
        }

        mShowTime = System.currentTimeMillis();
        AdManager.saveAdShowStatusBackground(mAdData, true);
        String beginId = AdManager.mApplicationId + System.currentTimeMillis();
        AnalysisManager.track(AdManager.mApplicationId, AdManager.mMerchantId, AdManager.mMerchantPrivateKey,
                mAdData.adId, System.currentTimeMillis(), mAdData.adSlotId, "autoBegin", "", "", beginId, mLastBeginId);


        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Only ACTION_UP positions are kept, as screen-relative raw values; the event still goes
        // on to the default handling.
        if (action == MotionEvent.ACTION_UP) {
            mLocationX = (int) event.getRawX();
            mLocationY = (int) event.getRawY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Skipped until an ad with an id is loaded. Every change makes a new begin id, but
        // autoBegin is tracked only for VISIBLE. Either way the id becomes mLastBeginId, so the
        // next event links back to this change.
        if (mAdData != null && !TextUtils.isEmpty(mAdData.adId)) {
            String beginId = AdManager.mApplicationId + System.currentTimeMillis();
            if (visibility == VISIBLE) {
                AnalysisManager.track(AdManager.mApplicationId, AdManager.mMerchantId, AdManager.mMerchantPrivateKey,
                        mAdData.adId, System.currentTimeMillis(), mAdData.adSlotId, "autoBegin", "", "", beginId, mLastBeginId);
            }
            mLastBeginId = beginId;
        }
    }

    @Override
    public void run() {
        // Without a slot, nothing happens.
        if (TextUtils.isEmpty(mSlotId)) {
            return;
        }

        // Without a user id, only the default image and the countdown are used; no database or
        // network work is done.
        if (TextUtils.isEmpty(AdManager.mUserId)) {
            //显示默认图片
            if (mDefaultImgRes != null) {
                mAdImg.setImageResource(mDefaultImgRes);
            }
            startCountDown();
            return;
        }

        // On an IO thread, reads at most one stored ad for this slot and country and emits a
        // single boolean. It is true only when AdManager allows showing the ad and its image is
        // already cached. An ad that is shown without a cached image, or an ad that is not shown,
        // still has its image downloaded.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            final List<AdEntity> adEntities = AdDatabase.getInstance(AdManager.mAdApp)
                    .adDao()
                    .queryBySlotIdLimitCount(mSlotId, AdManager.mCountryCode, 1);

            mNoShowList.clear();
            if (adEntities.size() != 0) {
                mAdData = adEntities.get(0);
                final boolean show = AdManager.showAd(mAdData);
                if (show) {
                    final boolean hasCacheImg = AdManager.hasCacheImg(mAdData);
                    emitter.onNext(hasCacheImg);
                    if (!hasCacheImg) {
                        //如果广告展示，但是没有缓存，则进行缓存，如果已有缓存就不下载
                        AdManager.downloadImg(mAdData);
                    }
                } else {
                    emitter.onNext(false);
                    //不展示广告，但是要对图片做预取
                    AdManager.downloadNoCacheImg(mAdData);
                }
            } else {
                //数据库没有数据
                emitter.onNext(false);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<Boolean, Boolean>) aBoolean -> {
                    // On the main thread, a true value shows the cached ad, either as an image
                    // read only from Glide's cache or as a web page. Otherwise the default image
                    // is shown while the activity is alive. The countdown starts either way.
                    if (aBoolean && AppUtils.isActivityAlive(getContext())) {
                        if (mAdType == AdManager.AD_TYPE_NATIVE) {
                            RequestOptions options = new RequestOptions()
                                    .onlyRetrieveFromCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .error(mDefaultImgRes == null ? 0 : mDefaultImgRes)
                                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

                            Glide.with(mAdImg)
                                    .load(mAdData.imageUrl)
                                    .apply(options)
                                    .listener(this)
                                    .into(mAdImg);
                        } else {
                            showWebViewAd();
                        }
                    } else if (AppUtils.isActivityAlive(getContext())) {
                        if (mDefaultImgRes != null) {
                            mAdImg.setImageResource(mDefaultImgRes);
                        }
                        mSkipTv.setVisibility(GONE);
                    }

                    startCountDown();
                    return aBoolean;
                })
                .observeOn(Schedulers.io())
                .flatMap((Function<Boolean, ObservableSource<?>>) aBoolean -> {
                    // Back on IO, every stored ad of the slot is disabled before the request, and
                    // the stored row for the returned ad is enabled again below.
                    AdDatabase.getInstance(AdManager.mAdApp)
                            .adDao().disableAllData(mSlotId);

                    final AdReq adReq = ReqUtil.getCommonAdReq(mSlotId, mNoShowList);
                    // The signature header is computed from the same AdReq that is sent, after it
                    // is turned into a query string.
                    final String signatureHeader = SignatureUtils.getSignatureHeader(ConvertUtils.json2QueryString(adReq));
                    return AdApi.getInstance()
                            .getService()
                            .getAdData(signatureHeader, adReq);
                })
                .map(new SingleAdFunction(mSlotId, aBoolean -> new Handler(Looper.getMainLooper())
                        .post(() -> {
                            if (mAdListener != null) {
                                mAdListener.onLoadFailed();
                            }
                        })))
                .filter(new SingleAdPredicate((result, adEntity) -> {
                    if (!result) {
                        new Handler(Looper.getMainLooper())
                                .post(() -> {
                                    if (mAdListener != null) {
                                        mAdListener.onLoadFailed();
                                    }
                                });
                    }

                    // 更新DB
                    final AdDao adDao = AdDatabase.getInstance(getContext()).adDao();

                    final AdEntity adEntityDB = adDao.queryByAdId(adEntity.adId);
                    if (adEntityDB == null) {
                        adEntity.createTime = adEntity.updateTime = System.currentTimeMillis();
                        adEntity.curEnable = 1;
                        adDao.insert(adEntity);
                    } else {
                        if (adEntityDB.adId.equals(adEntity.adId)) {
                            //当广告id相同的时候，更新展示时间，展示次数，点击时间，创建时间
                            adEntity.showDate = adEntityDB.showDate;
                            adEntity.hasShowTimes = adEntityDB.hasShowTimes;
                            adEntity.clickDate = adEntityDB.clickDate;
                            adEntity.createTime = adEntityDB.createTime;
                        }
                        adEntity.updateTime = System.currentTimeMillis();
                        adEntity.curEnable = 1;
                        adDao.update(adEntity);
                    }

                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdCommonObserver(mAdListener) {
                    @Override
                    public void onSuccess(Object o) {
                        // The server ad replaces mAdData. A native ad only has its image
                        // downloaded and is not displayed now; a web ad is shown at once, reusing
                        // the WebView if one exists.
                        AdEntity adEntity = (AdEntity) o;
                        mAdData = adEntity;
                        if (AppUtils.isActivityAlive(getContext())) {
                            if (mAdType == AdManager.AD_TYPE_NATIVE) {
                                AdManager.downloadNoCacheImg(adEntity);
                            } else {
                                showWebViewAd();
                            }
                        }
                    }
                });
    }

    /**
     * 设置广告回调接口
     *
     * @param adListener 广告回调
     */
    public void setAdListener(IAdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * 设置开屏默认显示的图片，本地已保存的开屏图片存在时优先显示。
     *
     * @param resId 是默认显示的图片
     */
    public void setDefaultSplashImg(int resId) {
        // A file saved under SPLASH_IMG_PATH is shown first when it exists. mDefaultImgRes is
        // still kept for the fallback paths in run and for the Glide error drawable.
        mDefaultImgRes = resId;
        final String path = SPUtils.getInstance(AdManager.COMMON_SP).getString(SPLASH_IMG_PATH, "");
        File file = new File(path);
        if (file.exists()) {
            mAdImg.setImageURI(Uri.fromFile(file));
        } else {
            mAdImg.setImageResource(mDefaultImgRes);
        }
    }

    /**
     * 设置广告所在slot，并请求广告展示。
     *
     * @param id 那个广告位显示广告
     */
    public void setSlotId(String id) {
        setSlotId(id, true);
    }

    /**
     * @param id          设置slotId
     * @param needRequest true 请求广告，false不请求广告
     */
    public void setSlotId(String id, boolean needRequest) {
        // With needRequest false, only the id is stored. With true, the whole load cycle runs on
        // the caller's thread, which must be the main thread because run may set views directly.
        mSlotId = id;
        if (needRequest) {
            run();
        }
    }
}

/*
 * Manages ads for the SDK. It stores the app's identity and endpoints, decides from locally stored
 * show and click records whether a cached ad may be shown, and asks the server for fresh ads.
 * Preload and splash flows are RxJava chains: they start with a database check on the io
 * scheduler, hop to the main thread for view-side work, and go back to io for the signed network
 * request and the upsert of the returned ad. All members are static and share the same state: the
 * fields set by init, mAdData, mNoShowList, and the ad database. init must run first, because
 * every database and Glide call goes through mAdApp.
 */
package com.galviza.adsdk;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.galviza.adsdk.data.bean.req.AdReq;
import com.galviza.adsdk.data.local.dao.AdDao;
import com.galviza.adsdk.data.local.database.AdDatabase;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.data.network.AdApi;
import com.galviza.adsdk.data.network.AdRetrofitClient;
import com.galviza.adsdk.data.network.Predicate.SingleAdPredicate;
import com.galviza.adsdk.data.network.ReqUtil;
import com.galviza.adsdk.data.network.SignatureUtils;
import com.galviza.adsdk.widgets.splash.SplashAdView;
import com.galviza.adsdk.data.network.function.SingleAdFunction;
import com.galviza.adsdk.data.network.observer.AdCommonObserver;
import com.galviza.adsdk.data.network.observer.AdStealthObserver;
import com.galviza.adsdk.interfaces.IAdListener;
import com.galviza.adsdk.utils.AppUtils;
import com.galviza.adsdk.utils.ConvertUtils;
import com.galviza.adsdk.utils.DateUtils;
import com.galviza.adsdk.utils.SPUtils;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.analysis.AnalysisManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ad.AdPredicate;
import ad.AdShowStatusSubscribe;
import ad.AdStatusFunction;
import ad.AdToggleFunction;

import java.io.File;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

public class AdManager {
    public static int AD_TYPE_NATIVE = 0;
    public static int AD_TYPE_WEB = 1;

    /**
     * 全局上下文
     */
    public static Application mAdApp;
    public static String mApplicationId;
    public static String mUserId;
    public static String mMerchantId;
    public static String mMerchantPrivateKey;
    /**
     * Every slot query filters by this country, so changing it through setCountryCode changes
     * which stored ads are found.
     */
    public static String mCountryCode;
    public static String mAppChannel;

    /**
     * The local ad most recently picked by preloadSingleAd; preloadImageIfReady reads it later on
     * the main thread.
     */
    public static AdEntity mAdData = new AdEntity();
    /**
     * Exclusion list shared by downloadSplashImg calls; it is emptied at the start of each splash
     * check before the request is built.
     */
    public static List<String> mNoShowList = new ArrayList<>();

    /**
     * Name of the separate SPUtils store that holds the cached splash image path; init clears only
     * the default store, so this one survives init.
     */
    public static String COMMON_SP = "galviza_ad_common_sp";

    /**
     * init compares the base URL passed in against these three ad endpoints to choose the matching
     * analysis endpoint below.
     */
    private static final String AD_URL = "https://ad.adservice.example";
    private static final String AD_PREURL = "https://pread.adservice.example";
    private static final String AD_URL_DEBUG = "https://test-ad.adservice-test.example";

    private static final String ANALYSIS_URL = "https://analysis.adservice.example";
    private static final String ANALYSIS_PREURL = "https://preanalysis.adservice.example";
    private static final String ANALYSIS_URL_DEBUG = "https://test-ad.adservice-test.example";


    /**
     * 初始化广告
     */
    public static void init(Application application, String applicationId, String userId, String merchantId, String merchantPrivateKey, String countryCode, String baseUrl, String appChannel,boolean isInitMMKV) {
        // Runs before any field is set, so the TLS setup happens ahead of any network client that
        // init later configures.
        installProvider(application);
        mAdApp = application;
        mApplicationId = applicationId;
        mUserId = userId;
        mMerchantId = merchantId;
        mMerchantPrivateKey = merchantPrivateKey;
        mCountryCode = countryCode;
        mAppChannel = appChannel;

        // Sets the network client's base URL globally; the later getAdData calls use it.
        AdRetrofitClient.BASE_URL = baseUrl;

        String analysisBaseUrl;
        // Known ad endpoints map one to one to analysis endpoints, for example the pre-release ad
        // URL selects the pre-release analysis URL.
        if (AD_URL.equals(baseUrl)) {
            analysisBaseUrl = ANALYSIS_URL;
        } else if (AD_PREURL.equals(baseUrl)) {
            analysisBaseUrl = ANALYSIS_PREURL;
        } else if (AD_URL_DEBUG.equals(baseUrl)) {
            analysisBaseUrl = ANALYSIS_URL_DEBUG;
        }else {
            // Any unrecognised base URL falls back to the production analysis endpoint.
            analysisBaseUrl = ANALYSIS_URL;
        }

        //外部未初始化 mmkv 时在此初始化
        if(!isInitMMKV){
            MMKV.initialize(application);
        }
        // Clears the default store, which holds the per-slot preload expiry times, so after init
        // every slot reads 0 and counts as expired. MMKV is initialised above before this first
        // SPUtils access.
        SPUtils.getInstance().clear(false);

        // Analysis is set up with the same identity values and the endpoint chosen above.
        AnalysisManager.init(mAdApp, mApplicationId, mUserId, mMerchantId, mMerchantPrivateKey, mCountryCode,analysisBaseUrl);
    }

    /**
     * 预加载广告
     */
    public static void preloadSingleAd(final Context context, final String adSlotId, final IAdListener listener) {
        // The expiry time stored under the slot id; a missing key gives 0.
        long preExpiredTime = SPUtils.getInstance().getLong(adSlotId, 0L);
        // With 0 stored, any current time is larger, so isExpired is true and the chain goes on to
        // the network request.
        final boolean isExpired = System.currentTimeMillis() > preExpiredTime;
        final List<String> noShowList = new ArrayList<>();
        Observable
                .create((ObservableOnSubscribe<Boolean>) emitter -> {
                    // Reads up to 10 stored ads for this slot and the current country on the io
                    // thread; each one that fails showAd goes into the exclusion list.
                    List<AdEntity> adEntityList = AdDatabase.getInstance(mAdApp).adDao().queryBySlotIdLimitCount(adSlotId, mCountryCode, 10);
                    // The exclusion list belongs to this call only. It is rebuilt from the ids of
                    // local ads that fail showAd and passed into the request.
                    noShowList.clear();
                    for (AdEntity adEntity : adEntityList) {
                        if (!showAd(adEntity)) {
                            noShowList.add(adEntity.adId);
                        }
                    }
                    // Before expiry, the first stored ad becomes mAdData and the emitted flag says
                    // whether it can be shown. An empty list keeps the previous mAdData.
                    if (!isExpired) {
                        if (adEntityList.size() != 0) {
                            mAdData = adEntityList.get(0);
                        }
                        boolean isShow = showAd(mAdData);
                        emitter.onNext(isShow);
                    } else {
                        // After expiry, every stored ad of the slot is disabled before a new one
                        // is requested.
                        AdDatabase.getInstance(mAdApp).adDao().disableAllData(adSlotId);
                        emitter.onNext(false);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new AdStatusFunction(context))//本地广告可展示时预加载其图片
                .filter(new AdPredicate(isExpired))//仅在预加载过期时重新请求
                .observeOn(Schedulers.io())
                .flatMap(o -> {
                    // Builds the request with the exclusion list filled above, so the server can
                    // leave out ads that cannot be shown locally.
                    AdReq adReq = ReqUtil.getCommonAdReq(adSlotId, noShowList);
                    // The signature header is computed over the request's query-string form, so
                    // any field added to AdReq changes the signature input.
                    String authorization = SignatureUtils.getSignatureHeader(ConvertUtils.json2QueryString(adReq));
                    return AdApi.getInstance().getService().getAdData(authorization, adReq);
                })
                .map(new SingleAdFunction(adSlotId, null))
                .filter(new SingleAdPredicate((result, adEntity) -> {
                    // On a failed result, the slot's preloaded entry is removed and the listener
                    // is told; the upsert below still runs for the entity handed in.
                    if (!result) {
                        SingleAdView.mPreAdEntity.remove(adEntity.adSlotId);
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }
                    // Upserts by ad id: a new ad is inserted with both timestamps set to now, and
                    // a known ad keeps its local show and click history.
                    AdDao adDao = AdDatabase.getInstance(context).adDao();
                    AdEntity localEntity = adDao.queryByAdId(adEntity.adId);
                    if (localEntity == null) {
                        adEntity.updateTime = adEntity.createTime = System.currentTimeMillis();
                        adEntity.curEnable = 1;
                        adDao.insert(adEntity);
                    } else {
                        if (localEntity.adId.equals(adEntity.adId)) {//保留本地记录的展示和点击数据
                            adEntity.showDate = localEntity.showDate;
                            adEntity.hasShowTimes = localEntity.hasShowTimes;
                            adEntity.clickDate = localEntity.clickDate;
                            adEntity.createTime = localEntity.createTime;
                        }
                        // Updates always refresh updateTime and re-enable the row, which undoes
                        // the disableAllData done on expiry.
                        adEntity.updateTime = System.currentTimeMillis();
                        adEntity.curEnable = 1;
                        adDao.update(adEntity);
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdCommonObserver(listener) {
                    @Override
                    public void onSuccess(Object o) {
                        // A successful response is stored in SingleAdView's preload map and its
                        // image is warmed in Glide's cache.
                        AdEntity adEntity = (AdEntity) o;
                        preloadImage(context, adEntity);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        super.onFailed(errorCode, errorMessage);
                        // On failure, all preload data held by SingleAdView is dropped, so stale
                        // entries are not shown.
                        SingleAdView.clearPreloadData();
                    }
                });
    }

    /**
     * 本地广告可展示时预加载其图片 (AdStatusFunction)
     */
    public static void preloadImageIfReady(Context context, Boolean isShow) {
        // Called by AdStatusFunction on the main thread; mAdData was set on the io thread just
        // before.
        if (isShow) {
            preloadImage(context, mAdData);
        }
    }

    /**
     * 仅在预加载过期时重新请求: the filter keeps the expiry flag, whatever the item (AdPredicate)
     */
    public static boolean keepFirstFlag(boolean isExpired, Boolean isShow) {
        // Returns only the expiry flag, so the network stage runs only when the slot's preload has
        // expired. For example, isExpired false with isShow true stops the chain after the local
        // ad is preloaded.
        return isExpired;
    }

    /**
     * 无可用缓存时清空开屏图片路径 (AdToggleFunction)
     */
    public static void clearSplashPathIfFailed(Boolean hasCacheImg) {
        if (!hasCacheImg) {
            // An empty stored path marks that no usable splash image is cached.
            SPUtils.getInstance(COMMON_SP).put(SplashAdView.SPLASH_IMG_PATH, "");
        }
    }

    /**
     * 页面存活时记录预加载的广告并预加载其图片
     */
    public static void preloadImage(Context context, AdEntity adEntity) {
        // Skips work when the context's page is no longer alive, so neither the map nor Glide
        // receives a dead context.
        if (!AppUtils.isActivityAlive(context)) {
            return;
        }
        // Keyed by slot id, so a later preload for the same slot replaces the earlier entity.
        SingleAdView.mPreAdEntity.put(adEntity.adSlotId,adEntity);
        //预加载图片
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // DATA disk caching keeps the original downloaded bytes, which hasCacheImg later looks up
        // with the same strategy.
        Glide.with(context)
                .load(adEntity.imageUrl)
                .apply(requestOptions)
                .preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    /**
     * 竖屏设备上从新设计稿高度（width:height）
     */
    public static int getDynamicHeight(int height, float designWidth, float designHeight) {
        // Scales by the design aspect ratio: height 1080 with a 750 by 1334 design gives 1080 /
        // 0.5622, about 1920.9, cast down to 1920. A designWidth of 0 makes the ratio 0 and the
        // float result infinite, which the cast turns into Integer.MAX_VALUE.
        return (int) (height / (designWidth / designHeight));
    }

    /**
     * 下载开屏图片，并缓存
     */
    public static void downloadSplashImg(String adSlotId) {
        // A null or empty slot id does nothing, and no request is made.
        if (TextUtils.isEmpty(adSlotId)) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                // Checks only the newest stored ad for the slot.
                List<AdEntity> adEntityList = AdDatabase.getInstance(mAdApp).adDao().queryBySlotIdLimitCount(adSlotId, mCountryCode, 1);
                mNoShowList.clear();
                if (adEntityList.size() != 0) {
                    AdEntity adEntity = adEntityList.get(0);
                    if (showAd(adEntity)) {
                        boolean hasCacheImg = hasCacheImg(adEntity);
                        // The cache flag goes downstream first, and the blocking download runs
                        // after it on this io thread, while the request stage runs on another io
                        // worker.
                        emitter.onNext(hasCacheImg);
                        if (!hasCacheImg) {
                            downloadImg(adEntity);
                        }
                    } else {
                        emitter.onNext(false);
                        // Even an ad that cannot be shown has its image fetched, so the file is
                        // ready if it becomes showable later.
                        downloadNoCacheImg(adEntity);
                    }
                } else {
                    emitter.onNext(false);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(AdToggleFunction.instance)//无可用缓存时清空开屏图片路径
                .observeOn(Schedulers.io())
                .flatMap(o -> {
                    // Every stored ad of the slot is disabled before the fresh request, and the
                    // upsert below re-enables the ad that is returned.
                    AdDatabase.getInstance(mAdApp).adDao().disableAllData(adSlotId);
                    // Uses the shared list, which this method emptied at the start.
                    AdReq adReq = ReqUtil.getCommonAdReq(adSlotId, mNoShowList);
                    String authorization = SignatureUtils.getSignatureHeader(ConvertUtils.json2QueryString(adReq));
                    return AdApi.getInstance().getService().getAdData(authorization, adReq);
                })
                .map(new SingleAdFunction(adSlotId, result -> {
                }))
                .filter(new SingleAdPredicate((result, adEntity) -> {
                    if (!result) {
                        // A failed result clears the splash path, so the next splash has no image
                        // to show.
                        SPUtils.getInstance(COMMON_SP).put(SplashAdView.SPLASH_IMG_PATH, "");
                    }
                    AdDao adDao = AdDatabase.getInstance(mAdApp).adDao();
                    AdEntity localEntity = adDao.queryByAdId(adEntity.adId);
                    if (localEntity == null) {
                        adEntity.updateTime = adEntity.createTime = System.currentTimeMillis();
                        adEntity.curEnable = 1;
                        adDao.insert(adEntity);
                    } else {
                        if (localEntity.adId.equals(adEntity.adId)) {//保留本地记录的展示和点击数据
                            adEntity.showDate = localEntity.showDate;
                            adEntity.hasShowTimes = localEntity.hasShowTimes;
                            adEntity.clickDate = localEntity.clickDate;
                            adEntity.createTime = localEntity.createTime;
                        }
                        adEntity.updateTime = System.currentTimeMillis();
                        adEntity.curEnable = 1;
                        adDao.update(adEntity);
                    }
                }))
                .subscribe(new AdCommonObserver(null) {
                    @Override
                    public void onSuccess(Object o) {
                        AdEntity adEntity = (AdEntity) o;
                        // The returned ad's image is fetched only when Glide's disk cache does not
                        // already hold it.
                        downloadNoCacheImg(adEntity);
                    }
                });
    }

    public static void downloadImg(AdEntity adEntity) {
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // Fetches the image as a file at original size; future.get blocks the calling thread
            // until Glide finishes, so callers here run it on the io scheduler.
            FutureTarget<File> future = Glide.with(mAdApp)
                    .asFile()
                    .load(adEntity.imageUrl)
                    .apply(requestOptions)
                    .submit();
            File imgFile = future.get();
            if (imgFile != null && imgFile.exists()) {
                // Records the cached file path for the splash view. On any exception the stored
                // path is left unchanged.
                SPUtils.getInstance(COMMON_SP).put(SplashAdView.SPLASH_IMG_PATH, imgFile.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void downloadNoCacheImg(AdEntity adEntity) {
        // Checking the cache also stores the path when the image is found, so a download happens
        // only on a cache miss.
        boolean hasCacheImg = hasCacheImg(adEntity);
        if (!hasCacheImg) {
            downloadImg(adEntity);
        }
    }

    public static boolean hasCacheImg(AdEntity adEntity) {
        try {
            // onlyRetrieveFromCache makes a cache miss end in an exception instead of a network
            // fetch, and the catch below turns that into false.
            RequestOptions requestOptions = new RequestOptions()
                    .onlyRetrieveFromCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            FutureTarget<File> future = Glide.with(mAdApp)
                    .downloadOnly()
                    .load(adEntity.imageUrl)
                    .apply(requestOptions)
                    .submit();
            File imgFile = future.get();
            boolean hasCacheImg = imgFile != null && imgFile.exists();
            if (hasCacheImg) {
                // Finding the file in the cache also sets it as the current splash image path.
                SPUtils.getInstance(COMMON_SP).put(SplashAdView.SPLASH_IMG_PATH, imgFile.getPath());
            }
            return hasCacheImg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only through an exception, which covers both a cache miss and a failed load.
        return false;
    }

    /**
     * 是否满足广告的展示条件
     */
    public static boolean showAd(AdEntity adEntity) {
        // An ad without an id cannot be matched against local records, so it is never shown.
        if (adEntity == null || TextUtils.isEmpty(adEntity.adId)) {
            return false;
        }
        long time = System.currentTimeMillis();
        // The validity window includes its ends: a time equal to validStartTime or validEndTime
        // passes.
        if (time < adEntity.validStartTime || time > adEntity.validEndTime) {
            return false;
        }
        // With no local record there is no click history, so only the show-count rules apply.
        AdEntity localEntity = AdDatabase.getInstance(mAdApp).adDao().queryByAdId(adEntity.adId);
        if (localEntity == null) {
            return inShowTimesLimit(adEntity);
        }
        // A null clickFrequency means there is no click cool-down.
        if (adEntity.clickFrequency == null) {
            return inShowTimesLimit(adEntity);
        }
        // A frequency of 0 blocks the ad for good once it has been clicked. Never clicked gives
        // clickDate 0, so the check below passes.
        if (adEntity.clickFrequency == 0) {
            if (localEntity.clickDate != 0) {
                return false;
            }
        }
        // Click cool-down: a frequency of 2 gives 172,800,000 ms, so an ad clicked a day ago
        // (86,400,000 ms) is still hidden.
        long useTime = System.currentTimeMillis() - localEntity.clickDate;
        long limitTime = adEntity.clickFrequency * 24L * 60 * 60 * 1000;

        if (useTime < limitTime) {
            return false;
        }
        return inShowTimesLimit(adEntity);
    }

    //=================================广告展示限制================================================================================

    /**
     * 是否在展示次数限制内
     */
    public static boolean inShowTimesLimit(AdEntity adEntity) {
        // Can write to the database: when the stored show day is not today, the counter is reset
        // while checking.
        if (adEntity == null) {//无数据
            return false;
        }
        // A null condition means no show-count limit.
        if (adEntity.showTimesCondition == null) {
            return true;
        }
        AdEntity localEntity = AdDatabase.getInstance(mAdApp).adDao().queryByAdId(adEntity.adId);
        // For a never-shown ad, condition 3 still needs today to be an allowed weekday, and the
        // other conditions allow it.
        if (localEntity == null) {
            if (adEntity.showTimesCondition == 3) {
                return inShowDates(adEntity.showDates);
            }
            return true;
        }
        // Condition 1 is a daily cap. Example: showTimes 3 with 3 shows recorded today returns
        // false, and if the last show was yesterday the counter resets and the result is true.
        if (adEntity.showTimesCondition == 1) {
            if (DateUtils.isToday(localEntity.showDate)) {
                return localEntity.hasShowTimes < adEntity.showTimes;
            } else {
                resetHasShowTimes(localEntity);//展示日期不是今天，就清空展示次数
                return true;
            }
        } else if (adEntity.showTimesCondition == 3) {
            // Condition 3 is the same daily cap, allowed only on the weekdays listed in showDates.
            if (inShowDates(adEntity.showDates)) {
                if (DateUtils.isToday(localEntity.showDate)) {
                    return localEntity.hasShowTimes < adEntity.showTimes;
                } else {
                    resetHasShowTimes(localEntity);//展示日期不是今天，就清空展示次数
                    return true;
                }
            }
            return false;
        } else {
            // Any other condition value is a lifetime cap with no daily reset.
            return localEntity.hasShowTimes < adEntity.showTimes;
        }
    }

    /**
     * 是否在限制的展示日期内
     */
    public static boolean inShowDates(String showDates) {
        // An empty weekday list allows no day.
        if (TextUtils.isEmpty(showDates)) {
            return false;
        }
        // showDates is a JSON array of weekday numbers, where 1 is Monday and 7 is Sunday.
        List<Integer> showDateList = new Gson().fromJson(showDates, new TypeToken<List<Integer>>() {
        }.getType());
        Calendar calendar = Calendar.getInstance();
        int currenDay = 0;
        // Calendar numbers Sunday as 1 and Saturday as 7, so it is remapped: Monday (2) becomes 1,
        // Saturday (7) becomes 6, and Sunday (1) becomes 7.
        if (calendar.get(Calendar.DAY_OF_WEEK) != 1) {
            currenDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        } else {
            currenDay = 7;
        }
        return showDateList.contains(currenDay);
    }

    /**
     * 清空展示次数并把展示日期重置为当前时间
     */
    public static void resetHasShowTimes(AdEntity adEntity) {
        // Re-reads the row by id, so a caller's entity with a stale counter still causes the
        // stored row to be reset.
        if (adEntity == null) {
            return;
        }
        AdDao adDao = AdDatabase.getInstance(mAdApp).adDao();
        // With no stored row, the entity is inserted with a zero count and today as its show day.
        AdEntity localEntity = adDao.queryByAdId(adEntity.adId);
        if (localEntity == null) {
            adEntity.showDate = System.currentTimeMillis();
            adEntity.hasShowTimes = 0;
            adEntity.updateTime = adEntity.createTime = System.currentTimeMillis();
            adEntity.curEnable = 1;
            adDao.insert(adEntity);
        } else {
            localEntity.showDate = System.currentTimeMillis();
            localEntity.hasShowTimes = 0;
            // The passed entity takes the reset values and the stored createTime, and that entity
            // is what gets written.
            adEntity.showDate = localEntity.showDate;
            adEntity.hasShowTimes = localEntity.hasShowTimes;
            adEntity.createTime = localEntity.createTime;
            adEntity.updateTime = System.currentTimeMillis();
            adEntity.curEnable = 1;
            adDao.update(adEntity);
        }
    }


    //=================================广告展示的数据库操作================================================================================
    /**
     * 保存广告在本地
     */
    public static void saveAdData(AdEntity responseEntity) {
        // Insert-only: the server copy never overwrites an ad that is already stored, so local
        // counters are kept.
        if (responseEntity == null) {
            return;
        }
        AdDao adDao = AdDatabase.getInstance(mAdApp).adDao();
        AdEntity adEntity = adDao.queryByAdId(responseEntity.adId);
        // An ad that is already present is left exactly as stored, including a disabled curEnable
        // flag.
        if (adEntity != null) {//存在相同数据，不新增
            return;
        }
        responseEntity.updateTime = responseEntity.createTime = System.currentTimeMillis();
        responseEntity.curEnable = 1;
        adDao.insert(responseEntity);
    }

    /**
     * 保存多个广告在广告数据库
     */
    public static void saveAllAdData(List<AdEntity> list) {
        // A null or empty list is a no-op; otherwise each ad goes through the insert-only rule.
        if (list == null || list.size() == 0) {
            return;
        }
        for (AdEntity responseEntity : list) {
            saveAdData(responseEntity);
        }
    }

    /**
     * 保存广告展示状态
     */
    public static void saveAdShowStatus(AdEntity adEntity, boolean isSyncAnaylsis) {
        // Runs database work on the calling thread; saveAdShowStatusBackground is the variant that
        // runs on io.
        if (adEntity == null) {
            return;
        }
        AdDao adDao = AdDatabase.getInstance(mAdApp).adDao();
        AdEntity localEntity = adDao.queryByAdId(adEntity.adId);
        // For an ad with no stored row, the count becomes the incoming hasShowTimes plus one.
        if (localEntity == null) {
            adEntity.showDate = System.currentTimeMillis();
            adEntity.hasShowTimes = adEntity.hasShowTimes + 1;
            adEntity.updateTime = adEntity.createTime = System.currentTimeMillis();
            adEntity.curEnable = 1;
            adDao.insert(adEntity);
        } else {
            localEntity.showDate = System.currentTimeMillis();
            // The increment uses the stored counter, so a stale count on the passed entity does
            // not undo earlier shows.
            localEntity.hasShowTimes = localEntity.hasShowTimes + 1;
            adEntity.showDate = localEntity.showDate;
            adEntity.hasShowTimes = localEntity.hasShowTimes;
            adEntity.createTime = localEntity.createTime;
            adEntity.updateTime = System.currentTimeMillis();
            adEntity.curEnable = 1;
            // The passed entity, now carrying the stored counters and createTime, replaces the
            // row.
            adDao.update(adEntity);
        }
    }

    /**
     * 保存广告点击状态
     */
    public static void saveAdClickStatus(AdEntity adEntity) {
        // The recorded clickDate drives the clickFrequency cool-down in showAd.
        if (adEntity == null) {
            return;
        }
        // Runs on the io scheduler, so the caller returns before the click is saved.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            AdDao adDao = AdDatabase.getInstance(mAdApp).adDao();
            AdEntity localEntity = adDao.queryByAdId(adEntity.adId);
            if (localEntity == null) {
                adEntity.clickDate = System.currentTimeMillis();
                adEntity.updateTime = adEntity.createTime = System.currentTimeMillis();
                adEntity.curEnable = 1;
                adDao.insert(adEntity);
            } else {
                // Only the stored row's click time, update time and enabled flag change; other
                // fields of the passed entity are not written.
                localEntity.clickDate = System.currentTimeMillis();
                localEntity.updateTime = System.currentTimeMillis();
                localEntity.curEnable = 1;
                adDao.update(localEntity);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new AdStealthObserver());
    }

    /**
     * 保存广告展示状态至database
     */
    public static void saveAdShowStatusBackground(AdEntity adEntity, boolean isSyncAnaylsis) {
        if (adEntity == null) {
            return;
        }
        // The show-status update runs on the io scheduler, so the caller does not wait for it.
        Observable.create(new AdShowStatusSubscribe(adEntity, isSyncAnaylsis))
                .subscribeOn(Schedulers.io())
                .subscribe(new AdStealthObserver());
    }

    /**
     * 清空广告数据
     */
    public static void clearAdData() {
        // Disables the ads of every slot and drops the splash path, so the next splash check finds
        // nothing cached.
        AdDatabase.getInstance(mAdApp).adDao().disableAllData();
        SPUtils.getInstance(COMMON_SP).put(SplashAdView.SPLASH_IMG_PATH, "");
    }

    /**
     * 清空预加载广告数据
     */
    public static void clearPreloadSingleAd() {
        SingleAdView.clearPreloadData();
    }

    /**
     * 删除多余的广告数据
     */
    public static void deleteInvalidAd(String adSlotId, Map<String, AdEntity> adEntityMap) {
        // The stored list is read before the guard below, even when the guard then returns.
        AdDao adDao = AdDatabase.getInstance(mAdApp).adDao();
        List<AdEntity> adEntityList = adDao.queryBySlotId(adSlotId, mCountryCode);
        // An empty or null map deletes nothing, so an empty server answer keeps every stored ad.
        if (adEntityMap == null || adEntityMap.size() == 0 || adEntityList.size() == 0) {
            return;
        }
        ArrayList<AdEntity> deleteList = new ArrayList<>();
        for (AdEntity adEntity : adEntityList) {
            // Stored ads of this slot and country whose id is not a key of the server's map are
            // deleted in one batch.
            if (!adEntityMap.containsKey(adEntity.adId)) {
                deleteList.add(adEntity);
            }
        }
        if (deleteList.size() != 0) {
            adDao.deleteBatch(deleteList);
        }

    }

    /**
     * 设置地区，分析地区会对应变化
     *
     * @param countryCode 地区
     */
    public static void setCountryCode(String countryCode) {
        // Later database queries and analysis reports both use the new country.
        mCountryCode = countryCode;
        AnalysisManager.setCountryCode(mCountryCode);
    }


    /**
     * 安装TLS协议
     */
    public static void installProvider(Application application) {

        // Only devices below API 21 (Lollipop) go through this, updating the security provider
        // through Play services and creating a TLSv1.2 context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                ProviderInstaller.installIfNeeded(application);
                // 强制使用 TLSv1.2 协议支持
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                // Null arguments select the platform's default key managers, trust managers and
                // random source.
                sslContext.init(null, null, null);
                sslContext.createSSLEngine();
            } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException |
                     NoSuchAlgorithmException | KeyManagementException e) {
                e.printStackTrace();
            }
        }
    }

}

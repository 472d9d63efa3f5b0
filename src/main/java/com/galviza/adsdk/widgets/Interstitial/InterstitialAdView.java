/*
 * Loads and shows an interstitial ad for one slot, from a cached entry while the slot's stored
 * expiry time has not passed and from a new server response otherwise. show() reads up to ten
 * cached entries on an IO thread, notes which ones AdManager.showAd rejects, and decides between
 * cache and network. On the main thread the chosen ad is routed by type: adType 2 goes to the
 * caller's callback, native ads get a Glide-preloaded image dialog, and other types get an HTML
 * dialog built from a downloaded and unzipped package. mAdData and mExpired are shared between the
 * background pipeline, the Glide and OkHttp callbacks and the dialogs, so a later show() call
 * replaces what an earlier one set.
 */
package com.galviza.adsdk.widgets.Interstitial;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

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
import com.galviza.adsdk.data.local.database.AdDatabase;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.data.network.AdApi;
import com.galviza.adsdk.data.network.AdRetrofitClient;
import com.galviza.adsdk.data.network.Predicate.SingleAdPredicate;
import com.galviza.adsdk.data.network.ReqUtil;
import com.galviza.adsdk.data.network.SignatureUtils;
import com.galviza.adsdk.data.network.function.SingleAdFunction;
import com.galviza.adsdk.data.network.observer.AdCommonObserver;
import com.galviza.adsdk.interfaces.IAdListener;
import com.galviza.adsdk.utils.AppUtils;
import com.galviza.adsdk.utils.ConvertUtils;
import com.galviza.adsdk.utils.SPUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.galviza.adsdk.widgets.interfaces.AdShowCallback;
import com.galviza.adsdk.widgets.interfaces.IAppDataInterfaces;
import com.blankj.utilcode.util.CloseUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * description：插页
 */
public class InterstitialAdView {

    /**
     * Log tag, used by getFileName when splitting the URL fails.
     */
    public final String TAG = "DownloadRetrofit";
    /**
     * 广告位ID slotID
     */
    public String mSlotId;
    /**
     * 广告数据
     */
    public AdEntity mAdData = new AdEntity();
    /**
     * 广告类型
     */
    public int mAdType = AdManager.AD_TYPE_NATIVE;
    public IAdListener mInterstitialListener;
    public IAppDataInterfaces mDataInterfaces;
    /**
     * Rebuilt on every show(): cleared, refilled from mAppNoShowList, then extended with the IDs
     * of cached ads that AdManager.showAd rejects; the list is sent in the ad request.
     */
    public List<String> mNoShowList = new ArrayList<>();
    // app 外部传进来的有问题的自，但是不一定是在本本列表内
    public List<String> mAppNoShowList = new ArrayList<>();

    /**
     * True when the current time is past the slot's stored expiry, or when the slot is not expired
     * but has no cached ads; it alone decides whether the network fetch runs.
     */
    public boolean mExpired;

    /**
     * 广告显示条件判断是广告位ID
     */
    public InterstitialAdView(String slotId, IAdListener interstitialListener) {
        mSlotId = slotId;
        mInterstitialListener = interstitialListener;
    }

    public InterstitialAdView(String slotId, int type, IAdListener listener,
                              IAppDataInterfaces dataInterfaces) {
        mSlotId = slotId;
        mAdType = type;
        mInterstitialListener = listener;
        mDataInterfaces = dataInterfaces;
    }

    public InterstitialAdView(String slotId, int type, List<String> appNoShowList,
                              IAdListener listener,
                              IAppDataInterfaces dataInterfaces) {
        mSlotId = slotId;
        mAdType = type;
        // Copies the caller's entries rather than keeping the list; a null list throws
        // NullPointerException from addAll.
        mAppNoShowList.addAll(appNoShowList);
        mInterstitialListener = listener;
        mDataInterfaces = dataInterfaces;
    }

    /**
     * 广告显示条件判断是广告对象信息
     */
    @Deprecated
    public InterstitialAdView(AdEntity adData, int type, IAdListener listener,
                              IAppDataInterfaces dataInterfaces) {
        // This constructor does not set mSlotId, and show() replaces mAdData whenever it picks a
        // cached ad.
        mAdData = adData;
        mAdType = type;
        mInterstitialListener = listener;
        mDataInterfaces = dataInterfaces;
    }

    public void setInterstitialListener(IAdListener interstitialListener) {
        mInterstitialListener = interstitialListener;
    }

    /**
     * 更新广告id （如果改变的话）
     */
    public void setSlotId(String slot) {
        mSlotId = slot;
    }

    public void show(Context activity) {
        show(activity, null);
    }

    public void show(Context context, AdShowCallback callback) {
        final WeakReference<Context> activityRef = new WeakReference<>(context);
        // Expiry is stored per slot ID as epoch millis; with no stored value the default 0 means
        // the slot counts as expired, since any current time is greater than 0.
        long expiredTime = SPUtils.getInstance().getLong(mSlotId, 0L);
        mExpired = System.currentTimeMillis() > expiredTime;
        // The database work runs on the IO scheduler because of subscribeOn below; exactly one
        // boolean is emitted.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            List<AdEntity> adList = AdDatabase.getInstance(AdManager.mAdApp).adDao()
                    .queryBySlotIdLimitCount(mSlotId, AdManager.mCountryCode, 10);
            mNoShowList.clear();
            mNoShowList.addAll(mAppNoShowList);
            boolean result;
            // Every cached ad is checked, not only the first, so the request can list every
            // rejected ID.
            for (AdEntity adData : adList) {
                result = AdManager.showAd(adData);
                if (!result) {
                    // 记录没有埋点展示的id
                    mNoShowList.add(adData.adId);
                }
            }
            // Not expired with entries: the first entry becomes mAdData and its showAd result is
            // emitted. Not expired with no entries: marked expired so the fetch runs. Expired: all
            // cached data for the slot is disabled. In both expired cases false is emitted, so a
            // cached ad and a fetched ad are never both shown in one call.
            if (!mExpired) {
                if (adList.size() != 0) {
                    // mAdData is assigned before showAd runs, so it holds the first entry even
                    // when showAd returns false.
                    result = AdManager.showAd(mAdData = adList.get(0));
                } else {
                    mExpired = true;
                    AdDatabase.getInstance(AdManager.mAdApp).adDao().disableAllData(mSlotId);
                    result = false;
                }
            } else {
                AdDatabase.getInstance(AdManager.mAdApp).adDao().disableAllData(mSlotId);
                result = false;
            }
            emitter.onNext(result);
        }).subscribeOn(Schedulers.io())
                //在主线程中，preloadImage使用glide
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> {
                    // True only when a cached ad was picked; for adType 2 nothing is displayed
                    // here if callback is null.
                    if (result) {   // 加载到了上次缓存的广告
                        if (mAdData.adType == 2) {
                            if (callback != null) callback.showAppAd(mAdData);
                        } else {
                            if (mAdType == AdManager.AD_TYPE_NATIVE) {
                                preloadImage(activityRef, callback);
                            } else {
                                showH5Dialog(activityRef, callback);
                            }
                        }
                    }
                    // The value passes on unchanged; the next filter ignores it and continues only
                    // when mExpired is true.
                    return result;
                })
                // 如果过期了 ， 先加载上次缓存 ，再去拉新的接口
                .filter(result -> mExpired)
                .observeOn(Schedulers.io())
                .flatMap(aBoolean -> {
                    // The request carries the rejected IDs, and its query-string form is signed
                    // and sent as a header.
                    AdReq adReq = ReqUtil.getCommonAdReq(mSlotId, mNoShowList);
                    String signature = SignatureUtils.getSignatureHeader(ConvertUtils.json2QueryString(adReq));
                    return AdApi.getInstance().getService().getAdData(signature, adReq);
                })
                //把请求回来的数据转换成adEntity
                .map(new SingleAdFunction(mSlotId, null))
                //如果返回的adEntity为空，不进行后面的请求和解析
                .filter(new SingleAdPredicate(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdCommonObserver(mInterstitialListener) {
                    // Receives only entities that passed SingleAdPredicate; the fetched ad
                    // replaces mAdData and then follows the same type routing as the cached path.
                    @Override
                    public void onSuccess(Object o) {
                        // 存入到缓存容器中
                        mAdData = (AdEntity) o;
                        if (mAdData.adType == 2) {
                            if (callback != null) callback.showAppAd(mAdData);
                        } else {
                            if (mAdType == AdManager.AD_TYPE_NATIVE) {
                                preloadImage(activityRef, callback);
                            } else {
                                showH5Dialog(activityRef, callback);
                            }
                        }
                    }
                });


    }

    /**
     * 加载图片资源
     */
    private void preloadImage(WeakReference<Context> activityRef, AdShowCallback callback) {
        // Skips all work when the context is gone or its activity is no longer alive, so Glide is
        // not started for a dead screen.
        if (activityRef.get() == null || !AppUtils.isActivityAlive(activityRef.get())) return;
        // preload() only fetches the image into Glide's cache; DiskCacheStrategy.DATA keeps the
        // downloaded data on disk, and the dialog is built once the load finishes.
        Glide.with(activityRef.get())
                .load(mAdData.imageUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                .addListener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        if (mInterstitialListener != null)
                            mInterstitialListener.onLoadFailed();
                        // Returning false lets Glide go on with its default handling after the
                        // listener.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        Drawable drawable = (Drawable) resource;
                        // Checked again because the activity can die while the image is loading.
                        if (activityRef.get() == null || !AppUtils.isActivityAlive(activityRef.get()))
                            return false;
                        Dialog dialog = new InterstitialAdDialog(
                                activityRef.get(), mAdData, mInterstitialListener);
                        // With a callback the caller decides when to show the dialog; without one
                        // it is shown at once.
                        if (callback != null) {
                            callback.showCallback(dialog);
                        } else {
                            dialog.show();
                        }
                        return false;
                    }
                }).preload();
    }

    private void showH5Dialog(WeakReference<Context> activityRef, AdShowCallback callback) {
        if (activityRef.get() == null) return;
        // The zip is named after the URL's last path segment inside the download directory, and
        // the unzip folder is that name minus its last four characters, e.g. "ad123.zip" gives
        // folder "ad123" next to it.
        File zipFile = getZipFile(activityRef.get(), mAdData.imageUrl);
        String zipName = zipFile.getName();
        String pathUrl = zipFile.getParent() + "/" + zipName.substring(0, zipName.length() - 4);

        File fileUnzip = new File(pathUrl);
        // An existing unzip folder is reused without downloading; the dialog URL is formatted from
        // the native_url resource with the folder path and the jump parameters, or "" when they
        // are empty.
        if (fileUnzip.exists()) {
            if (activityRef.get() != null && AppUtils.isActivityAlive(activityRef.get())) {
                String jumpParams = TextUtils.isEmpty(mAdData.jumpParams) ? "" : mAdData.jumpParams;
                String url = activityRef.get().getString(R.string.native_url, pathUrl, jumpParams);
                Dialog dialog = new InterstitialAdDialog(activityRef.get(), mAdData, mAdType, url,
                        mInterstitialListener, mDataInterfaces);
                if (callback != null) {
                    callback.showCallback(dialog);
                } else {
                    dialog.show();
                }
            }
            return;
        }
        // Otherwise the package is downloaded asynchronously with OkHttp, whose callbacks run on a
        // background thread; this is why results are posted back to the main looper.
        Request request = new Request.Builder().url(mAdData.imageUrl).get().build();
        Call call = AdRetrofitClient.getInstance().getDownloadClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyLoadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    if (!response.isSuccessful()) {
                        notifyLoadFailed();
                        return;
                    }
                    ResponseBody body = response.body();
                    // A null body ends the download without calling notifyLoadFailed; the finally
                    // block still runs.
                    if (body == null) return;

                    is = body.byteStream();
                    // Any leftover zip from an earlier attempt is removed before the new data is
                    // written.
                    if (zipFile.exists()) zipFile.delete();
                    fos = new FileOutputStream(zipFile);
                    // Copies the stream in 2048-byte chunks until read returns -1.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // 下载完毕 开始解压
                    ZipUtils.unzipFile(zipFile.getPath(), pathUrl);
                    // Dialogs must be created on the main thread, and the activity is checked
                    // again at that moment because the download and unzip take time.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (activityRef.get() != null && AppUtils.isActivityAlive(activityRef.get())) {
                            String jumpParams = TextUtils.isEmpty(mAdData.jumpParams) ? "" : mAdData.jumpParams;
                            String url = activityRef.get().getString(R.string.native_url, pathUrl, jumpParams);
                            Dialog dialog = new InterstitialAdDialog(activityRef.get(), mAdData, mAdType, url,
                                    mInterstitialListener, mDataInterfaces);
                            if (callback != null) {
                                callback.showCallback(dialog);
                            } else {
                                dialog.show();
                            }
                        }
                    });
                } catch (Exception e) {
                    // A partly unzipped folder is removed on failure; otherwise the exists() check
                    // above would reuse it as complete on the next call.
                    if (fileUnzip.exists()) deleteDir(fileUnzip);
                    e.printStackTrace();
                    notifyLoadFailed();
                } finally {
                    // The zip is deleted after every attempt, success or not, because only the
                    // unzipped folder is reused.
                    CloseUtils.closeIO(response.body());
                    CloseUtils.closeIO(is);
                    CloseUtils.closeIO(fos);
                    if (zipFile.exists()) zipFile.delete();
                }
            }
        });
    }

    /**
     * 下载zip包，自动解压显示
     */
    public void downloadZipShow(Context context, AdShowCallback callback) {
        // Skips cache and network lookup and uses whatever imageUrl the current mAdData holds as
        // the package URL.
        showH5Dialog(new WeakReference<>(context), callback);
    }

    private void notifyLoadFailed() {
        // Posted so the listener always runs on the main thread, including when called from
        // OkHttp's background callbacks.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mInterstitialListener != null) mInterstitialListener.onLoadFailed();
        });
    }

    /**
     * 删除某一文件夹下的所有文件夹和文件
     */
    private boolean deleteDir(File dir) {
        // Deletes depth-first; the first child that cannot be deleted stops the walk and returns
        // false, leaving the remaining entries in place. A plain file is simply deleted.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        // 目录此时为空，可以删除
        return dir.delete();
    }

    /**
     * Returns the last path segment, e.g. "a/b/c.zip" gives "c.zip"; split drops trailing empty
     * strings, so "a/b/" gives "b". A null URL throws inside the try, which is logged, and "" is
     * returned.
     */
    public String getFileName(String url) {
        String fileName = "";
        try {
            String[] split = url.split("/");
            fileName = url.split("/")[split.length - 1];
        } catch (Exception e) {
            Log.e(TAG, "getFileName: ", e);
        }
        return fileName;
    }

    public File getZipFile(Context context, String url) {
        // Uses a subfolder of the app's external files directory named by the download_dir
        // resource; mkdir creates only that last level.
        File file = context.getExternalFilesDir(context.getString(R.string.download_dir));
        if (file != null && !file.exists()) file.mkdir();

        return new File(file, getFileName(url));
    }

}

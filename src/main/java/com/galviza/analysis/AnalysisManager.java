/*
 * Records ad events and generic click/screen events as rows in a local events database, then
 * uploads them in signed batches to a server, and sends a one-off install report. init stores the
 * application, user and country in static fields, sets the Retrofit base URL and registers
 * lifecycle callbacks. It then reads the advertising ID on a background thread, sends install info
 * and flushes stored ad events. track and trackCommonEvent insert a row of type 0 or 1 on an io
 * thread and pass a signal downstream only when the upload throttle allows.
 * recordUploadAndSendEvents and recordUploadAndSendEventsNew stamp the shared mLastUploadTime and
 * start the batch upload for their row type.
 */
package com.galviza.analysis;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galviza.analysis.data.bean.req.AnalysisBody;
import com.galviza.analysis.data.bean.req.AnalysisBodyNew;
import com.galviza.analysis.data.bean.req.AnalysisReq;
import com.galviza.analysis.data.bean.req.AnalysisReqDetail;
import com.galviza.analysis.data.bean.req.AnalysisReqDetailNew;
import com.galviza.analysis.data.bean.req.CommonReqHead;
import com.galviza.analysis.data.bean.req.CommonReqHeadNew;
import com.galviza.analysis.data.bean.req.CommonReqUtil;
import com.galviza.analysis.data.bean.req.InstallBody;
import com.galviza.analysis.data.bean.resp.AnalysisCommonResult;
import com.galviza.analysis.data.local.dao.EventsDao;
import com.galviza.analysis.data.local.database.EventsDatabase;
import com.galviza.analysis.data.local.entity.EventsEntity;
import com.galviza.analysis.data.network.AnalysisApi;
import com.galviza.analysis.data.network.AnalysisBaseObserver;
import com.galviza.analysis.data.network.AnalysisRetrofitClient;
import com.galviza.analysis.data.network.AnalysisStealthObserver;
import com.galviza.analysis.data.network.SignatureUtils;
import com.galviza.analysis.statistic.AnalysisAcLifecycleCallbacks;
import com.galviza.analysis.utils.ConvertUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galviza.analysis.utils.StringUtil;

import analysis.AnalysisLogFunction;
import analysis.AnalysisEventFunction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.ssl.SSLContext;

/**
 * Holds only static state and static methods, so every caller shares one application reference,
 * one throttle timestamp and one batch counter.
 */
public class AnalysisManager {
    /**
     * Set by init and read by every database and resource access below, so init must run before
     * track, trackCommonEvent, sendInstallInfo or either upload.
     */
    public static Application mAnaApp;
    public static String mUserId;
    public static String mCountryCode;
    /**
     * Written only by the two record methods and read by the throttle filters; it starts at 0, so
     * the first filter check always passes.
     */
    public static long mLastUploadTime;
    public static final int AD_TYPE = 0;
    public static final int POST_PAY_TYPE = 1;
    /**
     * Shared by both upload loops as their loop condition: the row count of the last query, forced
     * to 0 by a failed request.
     */
    public static int sendCount;

    /**
     * Set-up and first flush: the provider is installed first so older devices can negotiate TLS
     * before any request is made.
     */
    public static void init(Application application, String signKey, String userId, String token, String appId, String countryCode, String baseUrl) {
        installProvider(application);
        mAnaApp = application;
        mUserId = userId;
        mCountryCode = countryCode;
        // Must be set before any request; it also decides whether the 10 second throttle in track
        // and trackCommonEvent applies.
        AnalysisRetrofitClient.BASE_URL = baseUrl;
        mAnaApp.registerActivityLifecycleCallbacks(new AnalysisAcLifecycleCallbacks(signKey, token, appId));
        // Runs off the main thread because reading the advertising ID blocks and the Play services
        // client rejects calls made on the main thread.
        new Thread(() -> {
            String gaId = "";
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(application);
                gaId = adInfo.getId();
                // Stored under "gaid" only when the lookup succeeds; on failure nothing is
                // written.
                SPUtils.getInstance().put("gaid", gaId);
            } catch (Exception e) {
                // Failure is only logged; the finally block still sends install info and uploads
                // stored events, with or without an advertising ID.
                e.printStackTrace();
            } finally {
                // send install data
                sendInstallInfo(signKey, token, appId);
                // upload all local events data
                uploadEvents(token, appId);
            }
        }).start();
    }

    /**
     * Optionally call this at startup to ensure up-to-date ssl
     */
    public static void installProvider(Application application) {
        // ssl ciphers for lower http version's device
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Only below Lollipop; a missing or repairable Play services install is logged and the
            // method returns without throwing.
            try {
                ProviderInstaller.installIfNeeded(application);
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, null, null);
                sslContext.createSSLEngine();
            } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException
                    | NoSuchAlgorithmException | KeyManagementException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Send install info, include install time
     */
    public static void sendInstallInfo(String signKey, String token, String appId) {
        // The whole report is wrapped in one try, so any failure, such as StatFs on an unreadable
        // path, is only logged and retried on the next init.
        try {
            // "last_app_version" is written only in onSuccess below, so the report is sent until
            // one succeeds for version "1.0.10" and skipped after that.
            String lastVersionName = SPUtils.getInstance().getString("last_app_version", "");
            if (!TextUtils.isEmpty(lastVersionName) && lastVersionName.equals("1.0.10")) {
                return;
            }
            CommonReqHead commonReqHead = CommonReqUtil.getCommonHead(signKey);
            // Concatenates the key and the current time, e.g. key "abc" at 123 ms gives "abc123".
            commonReqHead.behaviorId = signKey + System.currentTimeMillis();
            Resources resources = mAnaApp.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            InstallBody installInfo = new InstallBody();
            ActivityManager am = (ActivityManager) mAnaApp.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            String totalMem = "";
            // If the service is unavailable, totalMemory is sent as an empty string.
            if (am != null) {
                am.getMemoryInfo(mi);
                totalMem = String.valueOf(mi.totalMem);
            }
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Total disk space is block count times block size, e.g. 1,000,000 blocks of 4096
            // bytes gives 4,096,000,000.
            long totalBlocks = stat.getBlockCountLong();
            long blockSize = stat.getBlockSizeLong();
            // Formatted as width*height, e.g. "1080*2340".
            installInfo.resolvingPower = dm.widthPixels + "*" + dm.heightPixels;
            // false asks for the standard-time name, so the short zone name is the same all year.
            installInfo.installTimeSelectedTimezone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
            installInfo.installTime = System.currentTimeMillis();
            installInfo.language = resources.getConfiguration().locale.getLanguage();
            // Removes all whitespace, e.g. " Pixel 7 Pro " becomes "Pixel7Pro"; a null model is
            // sent as "".
            installInfo.systemModel = Build.MODEL != null ? Build.MODEL.trim().replaceAll("\\s*", "") : "";
            installInfo.systemVersion = Build.VERSION.RELEASE;
            installInfo.totalMemory = totalMem;
            installInfo.totalDiskSpace = String.valueOf(totalBlocks * blockSize);
            installInfo.battery = "";
            installInfo.operator = PhoneUtils.getSimOperatorName();

            // The install report uses the same envelope as event uploads: a list of head/body
            // details serialised as JSON into bizInfo.
            AnalysisReq analysisReq = new AnalysisReq();
            // only one <AnalysisReqDetail> in array.
            List<AnalysisReqDetail> data = new ArrayList<>();
            AnalysisReqDetail<InstallBody> detail = new AnalysisReqDetail<>();
            detail.head = commonReqHead;
            detail.body = installInfo;
            data.add(detail);

            // Every envelope field is set before signing, because the signature header is computed
            // from the query-string form of the whole request.
            analysisReq.nonceStr = StringUtil.createRandomString(8);
            analysisReq.requestTime = System.currentTimeMillis();
            analysisReq.version = "1.0.10";
            analysisReq.bizInfo = new Gson().toJson(data);
            String signatureHeader = SignatureUtils.getSignatureHeader(ConvertUtils.json2QueryString(analysisReq), appId);
            // The request runs on an io thread with results on the main thread; onFailed does
            // nothing, so the version flag stays unset and the next init resends.
            AnalysisApi.getInstance().getService().sendInstallInfo(signatureHeader, "Bearer " + token, analysisReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AnalysisBaseObserver() {
                        @Override
                        public void onFailed(String code, String msg) {

                        }

                        @Override
                        public void onSuccess(AnalysisCommonResult result) {
                            // Marks this version as reported so later calls return at the version
                            // check.
                            SPUtils.getInstance().put("last_app_version", "1.0.10");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the static field; it does not re-send install info or touch stored events.
     */
    public static void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }


    public static void track(String signKey, String token, String appId, String adId, long adTime, String adSlotId, String eventType, String pointWindowX, String pointWindowY, String behaviorId, String relatedId) {
        // Each ad argument fills the body field of the same name; behaviorId goes to the head.
        Observable.create(e -> {
            AnalysisReqDetail<AnalysisBody> detail = new AnalysisReqDetail<>();
            CommonReqHead commonReqHead = CommonReqUtil.getCommonHead(signKey);
            commonReqHead.behaviorId = behaviorId;
            AnalysisBody reqBody = CommonReqUtil.getReqBody();
            reqBody.adId = adId;
            reqBody.adSlotId = adSlotId;
            reqBody.adTime = adTime;
            reqBody.eventType = eventType;
            reqBody.pointWindowX = pointWindowX;
            reqBody.pointWindowY = pointWindowY;
            // reuse field
            reqBody.relatedId = relatedId;
            detail.head = commonReqHead;
            detail.body = reqBody;
            // A row is stored only when both adSlotId and eventType are non-empty. onNext
            // still fires either way, so an upload can be triggered without a new row.
            if (!TextUtils.isEmpty(adSlotId) && !TextUtils.isEmpty(reqBody.eventType)) {
                String data = new Gson().toJson(detail);
                EventsEntity event = new EventsEntity();
                event.data = data;
                event.create_time = System.currentTimeMillis();
                event.type = 0;
                // Rows of type 0 are the ones uploadEvents reads and decodes as AnalysisReqDetail
                // of AnalysisBody.
                EventsDatabase.getInstance(mAnaApp).eventsDao().insert(event);
            }
            e.onNext("");
        }).filter((result) -> {
            // Throttle: with the collector base URL an upload is allowed only 10 s after the last
            // one, e.g. last at 5,000 ms and now 12,000 ms gives 7,000, not over 10,000, so the
            // signal is dropped. The row stays stored for a later upload.
            long delayMillis = 0;
            if ("https://collector.example".equals(AnalysisRetrofitClient.BASE_URL)) {
                delayMillis = 10000L;
            }
            // With any other base URL the delay is 0, so the check passes whenever at least 1 ms
            // has passed since mLastUploadTime.
            return System.currentTimeMillis() - mLastUploadTime > delayMillis;
        }).map(new AnalysisLogFunction(token, appId))
                .subscribeOn(Schedulers.io())
                .subscribe(new AnalysisStealthObserver());
    }

    /**
     * Unlike track, always stores a row, with no check for empty fields, before the throttle
     * filter runs.
     */
    public static void trackCommonEvent(String signKey, String token, String appId, String behaviorId, String eventType, String clickElementId, String clickElementName, String clickScreenName, long clickScreenDate, String screenName, String preScreenName, long screenDate) {
        Observable.create(e -> {
            AnalysisReqDetailNew<AnalysisBodyNew> detail = new AnalysisReqDetailNew<>();
            CommonReqHeadNew commonReqHeadNew = CommonReqUtil.getCommonHeadNew(signKey);
            commonReqHeadNew.behaviorId = behaviorId;
            AnalysisBodyNew reqBodyNew = CommonReqUtil.getReqBodyNew();
            reqBodyNew.eventType = eventType;
            reqBodyNew.clickElementId = clickElementId;
            reqBodyNew.clickElementName = clickElementName;
            reqBodyNew.clickScreenName = clickScreenName;
            reqBodyNew.clickScreenDate = clickScreenDate;
            reqBodyNew.screenName = screenName;
            reqBodyNew.preScreenName = preScreenName;
            reqBodyNew.screenDate = screenDate;
            detail.head = commonReqHeadNew;
            detail.body = reqBodyNew;
            String data = new Gson().toJson(detail);
            EventsEntity eventEntity = new EventsEntity();
            eventEntity.data = data;
            eventEntity.create_time = System.currentTimeMillis();
            // Type 1 keeps these rows apart from ad rows; only uploadEventsNew reads them.
            eventEntity.type = 1;
            EventsDatabase.getInstance(mAnaApp).eventsDao().insert(eventEntity);
            e.onNext("");
        }).filter((result) -> {
            long delayMillis = 0;
            if ("https://collector.example".equals(AnalysisRetrofitClient.BASE_URL)) {
                delayMillis = 10000L;
            }
            // Same throttle as in track, sharing mLastUploadTime, so an upload of either kind also
            // delays the other.
            return System.currentTimeMillis() - mLastUploadTime > delayMillis;
        }).map(new AnalysisEventFunction(token, appId))
                .subscribeOn(Schedulers.io())
                .subscribe(new AnalysisStealthObserver());
    }

    /**
     * Sends stored type 0 rows in pages of up to 100 until a query returns nothing or a request
     * fails.
     */
    public static void uploadEvents(String token, String appId) {
        // Runs on the single scheduler, so this loop and the one in uploadEventsNew run one after
        // another on one thread instead of overlapping.
        Observable.create(emitter -> {
            EventsDao eventsDao = EventsDatabase.getInstance(mAnaApp).eventsDao();
            Gson gson = new Gson();
            Type type = new TypeToken<AnalysisReqDetail<AnalysisBody>>() {
            }.getType();
            // Seeded above zero only so the loop body runs at least once.
            sendCount = 100;
            while (sendCount > 0) {
                List<EventsEntity> eventsList = eventsDao.query(0, 100);
                // Fewer than 100 rows does not end the loop; the next query ends it, e.g. 250 rows
                // are sent as 100, 100 and 50, then a query of 0 breaks, provided each page is
                // deleted.
                sendCount = eventsList.size();
                "https://collector.example".equals(AnalysisRetrofitClient.BASE_URL);
                if (sendCount < 1) {
                    break;
                }
                AnalysisReq analysisReq = new AnalysisReq();
                List<AnalysisReqDetail> data = new ArrayList<>();
                for (EventsEntity entity : eventsList) {
                    // The TypeToken keeps the generic body type, so each stored JSON row is
                    // rebuilt as a detail with an AnalysisBody body.
                    AnalysisReqDetail<AnalysisBody> detail = gson.fromJson(entity.data, type);
                    data.add(detail);
                }
                analysisReq.nonceStr = StringUtil.createRandomString(8);
                analysisReq.requestTime = System.currentTimeMillis();
                analysisReq.version = "1.0.10";
                analysisReq.bizInfo = new Gson().toJson(data);
                // Signed the same way as the install report, after all envelope fields are set.
                String signatureHeader = SignatureUtils.getSignatureHeader(ConvertUtils.json2QueryString(analysisReq), appId);
                AnalysisApi.getInstance().getService().sendData(signatureHeader, "Bearer " + token, analysisReq)
                        .subscribe(new AnalysisBaseObserver() {
                            @Override
                            public void onFailed(String code, String msg) {
                                // A failed page ends the loop after this pass; its rows stay in
                                // the database for the next upload.
                                sendCount = 0;
                            }

                            @Override
                            public void onSuccess(AnalysisCommonResult result) {
                                // Deletes only the rows that were in this page, so rows inserted
                                // meanwhile remain for the next query.
                                eventsDao.deleteBatch(eventsList);
                            }
                        });
            }
        }).subscribeOn(Schedulers.single())
                .subscribe(new AnalysisStealthObserver());
    }

    /**
     * Same paging loop as uploadEvents, but for type 1 rows, decoding AnalysisReqDetailNew of
     * AnalysisBodyNew and sending with sendDataNew.
     */
    public static void uploadEventsNew(String token, String appId) {
        Observable.create(emitter -> {
            EventsDao eventsDao = EventsDatabase.getInstance(mAnaApp).eventsDao();
            Gson gson = new Gson();
            Type type = new TypeToken<AnalysisReqDetailNew<AnalysisBodyNew>>() {
            }.getType();
            sendCount = 100;
            while (sendCount > 0) {
                // Type 1 selects the rows stored by trackCommonEvent, up to 100 per page.
                List<EventsEntity> eventsList = eventsDao.query(1, 100);
                sendCount = eventsList.size();
                "https://collector.example".equals(AnalysisRetrofitClient.BASE_URL);
                if (sendCount < 1) {
                    break;
                }
                AnalysisReq analysisReq = new AnalysisReq();
                List<AnalysisReqDetailNew> data = new ArrayList<>();
                for (EventsEntity entity : eventsList) {
                    AnalysisReqDetailNew<AnalysisBodyNew> detailNew = gson.fromJson(entity.data, type);
                    data.add(detailNew);
                }
                analysisReq.nonceStr = StringUtil.createRandomString(8);
                analysisReq.requestTime = System.currentTimeMillis();
                analysisReq.version = "1.0.10";
                analysisReq.bizInfo = new Gson().toJson(data);
                String signatureHeader = SignatureUtils.getSignatureHeader(ConvertUtils.json2QueryString(analysisReq), appId);
                AnalysisApi.getInstance().getService().sendDataNew(signatureHeader, "Bearer " + token, analysisReq)
                        .subscribe(new AnalysisBaseObserver() {
                            @Override
                            public void onFailed(String code, String msg) {
                                // Failure stops paging and keeps the rows, as in uploadEvents.
                                sendCount = 0;
                            }

                            @Override
                            public void onSuccess(AnalysisCommonResult result) {
                                eventsDao.deleteBatch(eventsList);
                            }
                        });
            }
        }).subscribeOn(Schedulers.single())
                .subscribe(new AnalysisStealthObserver());
    }

    /**
     * Stamps mLastUploadTime before starting the upload, so the throttle counts from now; item is
     * not used and the result is always "".
     */
    public static String recordUploadAndSendEvents(String token, String appId, String item) throws Exception {
        mLastUploadTime = System.currentTimeMillis();
        uploadEvents(token, appId);
        return "";
    }

    /**
     * Same as recordUploadAndSendEvents, but starts the upload of type 1 rows.
     */
    public static String recordUploadAndSendEventsNew(String token, String appId, String item) throws Exception {
        mLastUploadTime = System.currentTimeMillis();
        uploadEventsNew(token, appId);
        return "";
    }

}

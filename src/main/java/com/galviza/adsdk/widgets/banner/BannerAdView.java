/*
 * Shows a looping, auto-scrolling carousel of ads for one slot id. It first fills pages from ads
 * stored locally when the slot's cache has not expired, and asks the network for fresh ads when
 * the cache is off, the expiry time has passed, or the store holds no rows; network results
 * replace the cached pages. Both pager setup and loading happen in run(), which the constructor
 * posts to the view's queue and setSlotId can call directly; the adapter and page callbacks are
 * built only on the first call. Page changes and clicks are sent to the analytics tracker with the
 * last raw touch position, and the listener hears of load success, failure and clicks.
 */
package com.galviza.adsdk.widgets.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.R;
import com.galviza.adsdk.data.bean.req.AdReq;
import com.galviza.adsdk.data.local.database.AdDatabase;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.data.network.AdApi;
import com.galviza.adsdk.data.network.Predicate.MultipleAdPredicate;
import com.galviza.adsdk.data.network.ReqUtil;
import com.galviza.adsdk.data.network.SignatureUtils;
import com.galviza.adsdk.data.network.function.BannerAdFunction;
import com.galviza.adsdk.data.network.function.MultipleAdFunction;
import com.galviza.adsdk.data.network.observer.AdCommonObserver;
import com.galviza.adsdk.interfaces.IAdListener;
import com.galviza.adsdk.utils.ConvertUtils;
import com.galviza.adsdk.utils.SPUtils;
import com.galviza.analysis.AnalysisManager;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BannerAdView extends BannerViewPager<AdEntity, BannerAdViewHolder>
        implements Runnable, BannerViewPager.OnPageClickListener {

    /**
     * Slot to load, from the slot_id attribute, the three-argument constructor or setSlotId; while
     * it is empty, run() sets up the pager but loads nothing.
     */
    public String mSlotId;
    public BannerAdAdapter mBannerAdAdapter;
    /**
     * Backing list given to create() once and then cleared and refilled in place by each load, so
     * the pager, page callbacks and click handler all index the same list.
     */
    public List<AdEntity> mAdData;
    /**
     * Cleared at the start of each load and sent with the network request.
     */
    public List<String> mNoShowList;
    /**
     * True when the network must be asked; the filter after the cache step lets the request
     * through only when it is set.
     */
    public boolean mExpired;
    public boolean mUseCache;
    public IAdListener mAdListener;
    /**
     * Starts true and takes the value passed to the MultipleAdFunction callback; only while it is
     * true does the later predicate also report an empty response as a load failure.
     */
    public boolean mResult = true;
    /**
     * Starts as EXACTLY and is overwritten only by AT_MOST or UNSPECIFIED measures; while it holds
     * one of those, each load resizes the view from the first ad's image dimensions.
     */
    public int mHeightMode = View.MeasureSpec.EXACTLY;
    public int mRounderCorner = 0;
    /**
     * Raw screen coordinates of the last ACTION_UP, sent with every page-change and click event.
     */
    public int mLocationX;
    public int mLocationY;
    public long mShowTime;
    /**
     * True from the start of a drag until the pager goes idle, so a page selected during that span
     * is tracked as a user switch and not an automatic one.
     */
    public boolean mManualDrag;
    /**
     * Id of the previous page-change event, passed as the last argument of the next one so
     * consecutive events are linked.
     */
    public String mLastBeginId;
    public String mLastEndId;

    /**
     * No attributes reach the other constructor, so the cache stays off and corners stay square;
     * slot and listener are set after initData has posted run(), and the posted call runs later,
     * so it sees them.
     */
    public BannerAdView(Context context, String slotId, IAdListener listener) {
        this(context, null);
        mSlotId = slotId;
        mAdListener = listener;
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mNoShowList = new ArrayList<>();
        // Attributes give the slot id, cache use (default true) and corner radius in pixels.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerAdView);
            mSlotId = typedArray.getString(R.styleable.BannerAdView_slot_id);
            mUseCache = typedArray.getBoolean(R.styleable.BannerAdView_use_cache, true);
            mRounderCorner = typedArray.getDimensionPixelOffset(R.styleable.BannerAdView_ad_rounded_corners, 0);
            typedArray.recycle();
        }
        initData();
    }

    private void initData() {
        mAdData = new ArrayList<>();
        // Queues run() instead of calling it, so constructors finish and the slot-id constructor
        // sets its fields before setup and the first load.
        post(this);
    }

    public void setAdListener(IAdListener adListener) {
        mAdListener = adListener;
    }

    public void setSlotId(String slotId) {
        setSlotId(slotId, true);
    }

    /**
     * With isLoad true the load starts at once on the calling thread; if the posted run() has not
     * executed yet, this call does the setup and the posted one later loads again.
     */
    public void setSlotId(String slotId, boolean isLoad) {
        mSlotId = slotId;
        if (isLoad) {
            run();
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Without a fixed height, fall back to the background's height until the image size is known
        if (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.UNSPECIFIED) {
            mHeightMode = mode;
            Drawable drawable = getBackground();
            // An intrinsic height of -1 means the drawable has none, so the height collapses to 0
            // until an ad sets one.
            if (drawable != null && drawable.getIntrinsicHeight() != -1) {
                height = drawable.getIntrinsicHeight();
            } else {
                height = 0;
            }
        }
        // Width is always the spec size: an AT_MOST spec of 1080 by 2000 with no background
        // measures 1080 by 0.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), height);
    }

    /**
     * Keeps the image's aspect ratio across the full width: a 720*360 image on a 1080-pixel view
     * gives 1080 / (720 / 360) = 540. Before layout the width is 0, so the screen width stands in;
     * the method gives up if that is -1.
     */
    private void setDynamicHeight(float imageWidth, float imageHeight) {
        int screenWidth;
        if(getWidth() > 0) {
            screenWidth = getWidth();
        } else {
            screenWidth = getScreenWidth();
        }

        if(screenWidth == -1) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = (int)(screenWidth / (imageWidth/imageHeight));
        setLayoutParams(layoutParams);
    }

    /**
     * Physical width of the default display, including system bars, or -1 when the window manager
     * is unavailable.
     */
    private int getScreenWidth() {
        WindowManager windowManager = (WindowManager) AdManager.mAdApp.getSystemService(Context.WINDOW_SERVICE);
        if(windowManager == null) {
            return -1;
        }

        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * Auto-scroll runs only while the view or its ancestor is visible and stops as soon as either
     * is hidden.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            startLoop();
        } else {
            stopLoop();
        }
    }

    @Override
    public void run() {
        // First call only: sets up the indicator, looping, a 4500 ms auto-scroll interval with a
        // 1500 ms scroll animation, and the click and page callbacks, then create() binds the
        // pager to mAdData.
        if (mBannerAdAdapter == null) {
            mBannerAdAdapter = new BannerAdAdapter(mRounderCorner);
            setCanLoop(true);
            setIndicatorStyle(0);
            setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_8));
            setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_6), getResources().getDimensionPixelOffset(R.dimen.dp_6));
            setIndicatorSliderColor(getResources().getColor(R.color.banner_unselected_indicator_color), getResources().getColor(R.color.banner_selected_indicator_color));
            setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            setInterval(4500);
            setAdapter(mBannerAdAdapter);
            setScrollDuration(1500);
            setOnPageClickListener(this);

            registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    switch (state) {
                        case ViewPager2.SCROLL_STATE_DRAGGING:
                            mManualDrag = true;
                            break;
                        case ViewPager2.SCROLL_STATE_IDLE:
                            mManualDrag = false;
                            break;
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    long currentTime = System.currentTimeMillis();
                    // Index of the page shown before this one, wrapping: with three ads, selecting
                    // position 0 gives 2; with no ads it stays -1 and nothing is tracked.
                    int index = position - 1;
                    if (index == -1) {
                        index = mAdData.size() - 1;
                    }
                    if (index >= 0 && index < mAdData.size()) {
                        AdEntity prevData = mAdData.get(index);
                        AdEntity currentData = mAdData.get(position);

                        // Event ids are the application id followed by the current time in
                        // milliseconds.
                        String currentBeginId = AdManager.mApplicationId + System.currentTimeMillis();
                        String currentEndId = AdManager.mApplicationId + System.currentTimeMillis();
                        // A drag still in progress when the page is selected marks a user switch;
                        // otherwise the auto-loop moved the page.
                        if (mManualDrag) {
                            AnalysisManager.track(
                                    AdManager.mApplicationId,
                                    AdManager.mMerchantId,
                                    AdManager.mMerchantPrivateKey,
                                    currentData.adId,
                                    currentTime,
                                    currentData.adSlotId,
                                    "switchBegin",
                                    String.valueOf(mLocationX),
                                    String.valueOf(mLocationY),
                                    currentBeginId,
                                    mLastBeginId);
                        } else {
                            AnalysisManager.track(
                                    AdManager.mApplicationId,
                                    AdManager.mMerchantId,
                                    AdManager.mMerchantPrivateKey,
                                    currentData.adId,
                                    currentTime,
                                    currentData.adSlotId,
                                    "autoBegin",
                                    String.valueOf(mLocationX),
                                    String.valueOf(mLocationY),
                                    currentBeginId,
                                    mLastBeginId);
                        }
                        // Kept so the next selection event can refer back to this one.
                        mShowTime = currentTime;
                        mLastBeginId = currentBeginId;
                        mLastEndId = currentEndId;
                    }
                }
            });
            create(mAdData);
        }
        // Without a slot id the pager stays set up but empty until setSlotId starts a load.
        if (TextUtils.isEmpty(mSlotId)) {
            return;
        }

        // Expiry time is stored per slot id. A slot never stored reads 0 and counts as expired, and
        // so does every slot of a view that does not use the cache.
        long expireTime = SPUtils.getInstance().getLong(mSlotId, 0L);
        // Example: an expiry time of 1000 read at time 1001 counts as expired.
        mExpired = !mUseCache || System.currentTimeMillis() > expireTime;

        // Stored ads that AdManager.showAd accepts, filled on the IO thread and copied into
        // mAdData on the main thread.
        final List<AdEntity> cached = new ArrayList<>();
        Observable
                .create((ObservableEmitter<Boolean> emitter) -> {
                    mNoShowList.clear();
                    if (!mExpired && mUseCache) {
                        List<AdEntity> data = AdDatabase.getInstance(AdManager.mAdApp).adDao().queryBySlotId(mSlotId, AdManager.mCountryCode);
                        if (data.size() != 0) {
                            for (AdEntity entity : data) {
                                if (AdManager.showAd(entity)) {
                                    cached.add(entity);
                                }
                            }
                            // If rows exist but showAd rejects all of them, false is emitted while
                            // mExpired stays false, so no request follows and the view has no
                            // pages.
                            emitter.onNext(cached.size() != 0);
                        } else {
                            // No stored rows means the network must be asked even though the
                            // expiry time has not passed.
                            mExpired = true;
                            AdDatabase.getInstance(AdManager.mAdApp).adDao().disableAllData(mSlotId);
                            emitter.onNext(false);
                        }

                    } else {
                        AdDatabase.getInstance(AdManager.mAdApp).adDao().disableAllData(mSlotId);
                        emitter.onNext(false);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((hasData) -> {
                    mAdData.clear();
                    mAdData.addAll(cached);
                    if (hasData) {
                        AdEntity ad = mAdData.get(0);
                        if ((mHeightMode == View.MeasureSpec.AT_MOST || mHeightMode == View.MeasureSpec.UNSPECIFIED) && !TextUtils.isEmpty(ad.imageDimention)) {
                            // imageDimention is read as width*height, so 720*360 splits into 720
                            // and 360.
                            String[] dimention = ad.imageDimention.split("[*]");
                            setDynamicHeight(Float.parseFloat(dimention[0]), Float.parseFloat(dimention[1]));
                        }
                        refreshData(mAdData);
                        mShowTime = System.currentTimeMillis();
                        if (mAdListener != null) {
                            mAdListener.onLoadSuccess();
                        }
                    }
                    return hasData;
                })
                .filter((hasCache) -> mExpired)
                .observeOn(Schedulers.io())
                .flatMap((data) -> {
                    // Builds the common request for the slot and signs its query-string form
                    // before calling the ad service on the IO thread.
                    AdReq req = ReqUtil.getCommonAdReq(mSlotId, mNoShowList);
                    String signature = SignatureUtils.getSignatureHeader(ConvertUtils.json2QueryString(req));
                    return AdApi.getInstance().getService().getAdData(signature, req);
                })
                .map(new MultipleAdFunction(mSlotId, (result) -> {
                    // The value received is kept in mResult; hiding the view and the failure
                    // callback are posted to the main thread because this step runs on the IO
                    // thread.
                    mResult = result;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        setVisibility(View.GONE);
                        if (mAdListener != null) {
                            mAdListener.onLoadFailed();
                        }
                    });
                }))
                .map(new BannerAdFunction())
                .filter(new MultipleAdPredicate((hasData, data) -> {
                    // Reports an empty response as a failure unless the earlier callback has set
                    // mResult to false; the predicate decides whether the list reaches the
                    // observer.
                    if (mResult && !hasData) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            setVisibility(View.GONE);
                            if (mAdListener != null) {
                                mAdListener.onLoadFailed();
                            }
                        });
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdCommonObserver<List<AdEntity>>(mAdListener) {
                    @Override
                    public void onSuccess(List<AdEntity> adEntities) {
                        // Network ads replace whatever the cache filled in, the view is shown
                        // again if an earlier failure hid it, and height is recalculated from the
                        // first ad as on the cache path.
                        setVisibility(View.VISIBLE);
                        mAdData.clear();
                        mAdData.addAll(adEntities);
                        AdEntity ad = mAdData.get(0);
                        if ((mHeightMode == View.MeasureSpec.AT_MOST || mHeightMode == View.MeasureSpec.UNSPECIFIED) && !TextUtils.isEmpty(ad.imageDimention)) {
                            String[] dimention = ad.imageDimention.split("[*]");
                            setDynamicHeight(Float.parseFloat(dimention[0]), Float.parseFloat(dimention[1]));
                        }
                        refreshData(mAdData);
                        mShowTime = System.currentTimeMillis();
                        if (mAdListener != null) {
                            mAdListener.onLoadSuccess();
                        }
                    }
                });
    }

    public String getSlotId() {
        return mSlotId;
    }

    public IAdListener getAdListener() {
        return mAdListener;
    }

    @Override
    public void onPageClick(int position) {
        if (mAdListener != null) {
            mAdListener.onClick(mAdData.get(position));
        }
        AdEntity ad = mAdData.get(position);
        AdManager.saveAdClickStatus(mAdData.get(position));
        AnalysisManager.track(
                AdManager.mApplicationId,
                AdManager.mMerchantId,
                AdManager.mMerchantPrivateKey,
                ad.adId,
                System.currentTimeMillis(),
                ad.adSlotId,
                "click",
                String.valueOf(mLocationX),
                String.valueOf(mLocationY),
                AdManager.mApplicationId + System.currentTimeMillis(),
                ""
        );
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the lift is recorded, and before the event is passed on, so events tracked
        // afterwards carry where the finger last left the screen.
        if(event.getAction() == MotionEvent.ACTION_UP) {
            mLocationX = (int) event.getRawX();
            mLocationY = (int) event.getRawY();
        }

        return super.dispatchTouchEvent(event);
    }
}

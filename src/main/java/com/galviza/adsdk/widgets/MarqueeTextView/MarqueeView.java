/*
 * Shows one text ad for a slot id as a single-line scrolling text view, and reports its display
 * and clicks to AnalysisManager. Construction reads the styled attributes and then starts
 * loadAdData, which shows a stored record from AdDatabase while the cached time in SPUtils has not
 * passed. Otherwise it disables the slot's stored records, requests a new ad over AdApi, merges it
 * into the database and shows it. setContent applies the ad's size, colours and text, then records
 * the impression. Touch, click and visibility callbacks share mAdData, mShowTime, the touch
 * coordinates and mLastBeginId to build the tracking events.
 */
package com.galviza.adsdk.widgets.MarqueeTextView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.widget.AppCompatTextView;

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
import com.galviza.analysis.AnalysisManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T> extends AppCompatTextView implements View.OnClickListener {
    public static final int DIRECTION_BOTTOM_TO_TOP = 0;
    public static final int DIRECTION_TOP_TO_BOTTOM = 1;
    public static final int DIRECTION_RIGHT_TO_LEFT = 2;
    public static final int DIRECTION_LEFT_TO_RIGHT = 3;
    public static final int GRAVITY_LEFT = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_RIGHT = 2;

    public int interval = 3000;

    /**
     * True only when the layout gave mvAnimDuration, so a value read from XML can be told apart
     * from the default 1000.
     */
    public boolean hasSetAnimDuration = false;

    public int animDuration = 1000;

    public int textSize = 14;

    public int textColor = Color.BLACK;
    public Typeface typeface;

    public boolean singleLine = false;

    public int gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;

    /**
     * These defaults are the same bottom-to-top pair that init applies when no mvDirection
     * attribute is present.
     */
    public int direction = DIRECTION_BOTTOM_TO_TOP;

    public int inAnimResId = R.anim.anim_bottom_in;
    public int outAnimResId = R.anim.anim_top_out;

    /**
     * Holds the items given to startWithList, or the chunks that startWithFixedWidth cuts from a
     * long text.
     */
    public List<T> messages = new ArrayList<>();
    /**
     * Starts as an empty entity rather than null, and is replaced by the stored or fetched record
     * before setContent runs.
     */
    public AdEntity mAdData = new AdEntity();
    public String mSlotId;
    public int position;
    public IAdListener mAdListener;
    public OnItemClickListener onItemClickListener;
    /**
     * Set in saveAnalysisData when the ad is shown, and sent with the click event as the display
     * time.
     */
    public long mShowTime;
    /**
     * Id of the previous autoBegin event, passed with the next one so the two events can be
     * linked.
     */
    public String mLastBeginId="";
    /**
     * Raw screen coordinates of the last ACTION_UP, recorded before the click that uses them.
     */
    public int mLocationX;
    public int mLocationY;
    /**
     * True when the cached time has passed or the database held no record; only then does the
     * network request run.
     */
    public boolean mExpired;
    /**
     * Cleared at the start of each load and sent with the ad request.
     */
    public List<String> mNoShowList = new ArrayList<>();
    public boolean isAnimStart = false;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * init runs inside this(context, null), so its load sees no slot id (attrs is null), hides the
     * view and returns. The id stored afterwards only loads an ad through setSlotId.
     */
    public MarqueeView(Context context, String slotId, IAdListener mAdListener) {
        this(context, null);
        this.mSlotId = slotId;
        this.mAdListener = mAdListener;
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Every read below comes from this TypedArray, which is recycled only after the last read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        mSlotId = ta.getString(R.styleable.MarqueeViewStyle_slot_id);
        interval = ta.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);

        hasSetAnimDuration = ta.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = ta.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);

        singleLine = ta.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false);
        // The dimension is read in pixels and passed through Utils.px2sp, and the integer result
        // replaces the default of 14.
        if (ta.hasValue(R.styleable.MarqueeViewStyle_mvTextSize))
            textSize = Utils.px2sp(context, (int) ta.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize));
        textColor = ta.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);

        int font = ta.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0);
        if (font != 0) {
            typeface = ResourcesCompat.getFont(context, font);
        }

        // An unknown value matches no case, so gravity keeps its left-aligned default.
        int gravityType = ta.getInt(R.styleable.MarqueeViewStyle_mvGravity, GRAVITY_LEFT);
        switch (gravityType) {
            case GRAVITY_LEFT:
                gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case GRAVITY_CENTER:
                gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
                break;
            case GRAVITY_RIGHT:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
        }
        // An unknown direction value matches no case and keeps the bottom-in/top-out animation ids
        // set by the field defaults.
        if (ta.hasValue(R.styleable.MarqueeViewStyle_mvDirection)) {
            direction = ta.getInt(R.styleable.MarqueeViewStyle_mvDirection, this.direction);
            switch (direction) {
                case DIRECTION_BOTTOM_TO_TOP:
                    this.inAnimResId = R.anim.anim_bottom_in;
                    this.outAnimResId = R.anim.anim_top_out;
                    break;
                case DIRECTION_TOP_TO_BOTTOM:
                    this.inAnimResId = R.anim.anim_top_in;
                    this.outAnimResId = R.anim.anim_bottom_out;
                    break;
                case DIRECTION_RIGHT_TO_LEFT:
                    this.inAnimResId = R.anim.anim_right_in;
                    this.outAnimResId = R.anim.anim_left_out;
                    break;
                case DIRECTION_LEFT_TO_RIGHT:
                    this.inAnimResId = R.anim.anim_left_in;
                    this.outAnimResId = R.anim.anim_right_out;
                    break;
            }
        } else {
            this.direction = DIRECTION_BOTTOM_TO_TOP;
            this.inAnimResId = R.anim.anim_bottom_in;
            this.outAnimResId = R.anim.anim_top_out;
        }
        ta.recycle();
        // The load runs last, so it uses the slot id just read from the attributes.
        initData();
        loadAdData();
    }

    private void initData() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee scroll without end, while isFocused always
        // returning true keeps it running.
        setMarqueeRepeatLimit(-1);
        setOnClickListener(this);

    }

    public IAdListener getAdListener() {
        return mAdListener;
    }

    public List<T> getMessages() {
        return messages;
    }

    public int getPosition() {
        return 0;
    }

    public String getSlotId() {
        return mSlotId;
    }

    public void loadAdData(){
        // With no slot id there is nothing to request, so the view hides itself and no stream is
        // built.
        if (TextUtils.isEmpty(mSlotId)){
            setVisibility(GONE);
            return;
        }
        // A slot with no saved time reads 0, so any current time is later and the slot counts as
        // expired. Example: saveTime 0 gives mExpired = true and a network fetch.
        long saveTime = SPUtils.getInstance().getLong(mSlotId, 0);
        mExpired = System.currentTimeMillis() > saveTime;

        // Emits true once on an io thread; the filter passes it on to the database step.
        Observable.create((ObservableEmitter<Boolean> emitter) ->
                emitter.onNext(true))
                .subscribeOn(Schedulers.io())
                .filter(valid -> valid)  //过滤数据
                .map(aBoolean -> {
                    //数据库是否有数据
                    mNoShowList.clear();
                    // Example: a saved time still in the future with one stored record shows that
                    // record; with no records the slot becomes expired and falls through to the
                    // request.
                    if (!mExpired){
                        List<AdEntity> list = AdDatabase.getInstance(AdManager.mAdApp).adDao().queryBySlotIdLimitCount(mSlotId, AdManager.mCountryCode,1);
                        if (list.size() != 0){
                            mAdData =  list.get(0);
                            // AdManager.showAd decides whether the stored record is displayed;
                            // mExpired stays false, so the mExpired filter below stops the stream
                            // before any request.
                            return AdManager.showAd(mAdData);
                        }else {
                            // Setting mExpired here lets the empty-database case reach the network
                            // request as well.
                            mExpired = true;
                            AdDatabase.getInstance(AdManager.mAdApp).adDao().disableAllData(mSlotId);//触发失效，把全部数据失效掉
                            return false;
                        }
                    }else {
                        AdDatabase.getInstance(AdManager.mAdApp).adDao().disableAllData(mSlotId);//触发失效，把全部数据失效掉
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(aBoolean -> {
                    //设置广告内容
                    if (aBoolean && AppUtils.isActivityAlive(getContext())) {
                        // The ad is drawn only when the database step returned true and the
                        // hosting activity is still alive.
                        setContent();
                    }
                    // The value is passed on unchanged; the filter after this map tests mExpired,
                    // not this value.
                    return aBoolean;
                }).filter(aBoolean -> mExpired)
                .observeOn(Schedulers.io())
                .flatMap(aBoolean -> {
                    // The request body is serialized to a query string, and that string is signed
                    // for the header.
                    AdReq adReq = ReqUtil.getCommonAdReq(mSlotId, mNoShowList);
                    String json = ConvertUtils.json2QueryString(adReq);
                    String signatureHeader = SignatureUtils.getSignatureHeader(json);
                    return AdApi.getInstance().getService().getAdData(signatureHeader, adReq);
                })
                .map(new SingleAdFunction(mSlotId, result ->
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Runs on the main looper because the SingleAdFunction callback may be
                        // called from the io thread.
                        setVisibility(GONE);
                        if (mAdListener != null) {
                            mAdListener.onLoadFailed();
                        }
                    })))
                .filter(new SingleAdPredicate((aBoolean, entity) -> {
                    // A false flag posts the same hide-and-fail handling as above, and the
                    // database write below still runs.
                    if (!aBoolean) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            setVisibility(GONE);
                            if (mAdListener != null) {
                                mAdListener.onLoadFailed();
                            }
                        });
                    }
                    // This lookup uses getContext(), while the earlier steps open the database
                    // with AdManager.mAdApp.
                    AdDao dao = AdDatabase.getInstance(getContext()).adDao();
                    // The stored record of this ad; the field mAdData is only set in
                    // onSuccess.
                    AdEntity localEntity = dao.queryByAdId(entity.adId);
                    // A new ad gets matching create and update times and is stored as enabled.
                    if (localEntity == null) {
                        //新增广告
                        entity.createTime = entity.updateTime = System.currentTimeMillis();
                        entity.curEnable = 1;
                        dao.insert(entity);
                    }else {
                        // A known ad keeps its show date, show count, click date and create time,
                        // so a refetch does not reset its display history.
                        if (localEntity.adId.equals(entity.adId)){
                            //显示时间
                            entity.showDate = localEntity.showDate;
                            //显示次数
                            entity.hasShowTimes = localEntity.hasShowTimes;
                            //点击时间
                            entity.clickDate = localEntity.clickDate;
                            //创建时间
                            entity.createTime = localEntity.createTime;
                        }
                        // Both the insert and the update paths leave the record enabled with a
                        // fresh update time.
                        entity.updateTime = System.currentTimeMillis();
                        entity.curEnable = 1;
                        dao.update(entity);
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdCommonObserver(mAdListener) {
                    @Override
                    public void onSuccess(Object o) {
                        // Receives the entity that passed SingleAdPredicate and makes it the
                        // current ad before drawing.
                        AdEntity entity = (AdEntity) o;
                        mAdData = entity;
                        if (AppUtils.isActivityAlive(getContext())) {
                            setContent();
                        }
                    }
                });
    }

    private void setContent() {
        // textFontSize must be an integer string and the colours must be strings that
        // Color.parseColor accepts. Otherwise these calls throw, and when they run inside the
        // stream that ends it with an error.
        setTextSize(Integer.parseInt(mAdData.textFontSize));
        setTextColor(Color.parseColor(mAdData.textFontColor));
        setBackgroundColor(Color.parseColor(mAdData.backgroundColor));

        setText(mAdData.textContent);

        // Each call to setContent counts as one display for the listener and the analytics.
        saveAnalysisData();
    }

    @Override
    public void onClick(View v) {
        // The listener receives the current ad before the click status is saved.
        if (mAdListener != null) {
            mAdListener.onClick(mAdData);
        }

        AdManager.saveAdClickStatus(mAdData);

        // The event id is the application id followed by the current time in milliseconds.
        AnalysisManager.track(AdManager.mApplicationId,AdManager.mMerchantId,AdManager.mMerchantPrivateKey,mAdData.adId,
                mShowTime,mAdData.adSlotId,"click",String.valueOf(mLocationX),String.valueOf(mLocationY),AdManager.mApplicationId+System.currentTimeMillis(),"");

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are stored before super.onTouchEvent handles the release that fires onClick,
        // so the click event sees this touch.
        if (event.getAction() == MotionEvent.ACTION_UP){
            mLocationX = (int) event.getRawX();
            mLocationY = (int) event.getRawY();
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Nothing is tracked until an ad with an id has been loaded.
        if (mAdData != null && !TextUtils.isEmpty(mAdData.adId)){
            String beginId = AdManager.mApplicationId + System.currentTimeMillis();
            // Only a change to VISIBLE sends autoBegin, while every change replaces mLastBeginId,
            // so the next event links to the latest change.
            if (visibility == View.VISIBLE){
                AnalysisManager.track(AdManager.mApplicationId,AdManager.mMerchantId,AdManager.mMerchantPrivateKey,mAdData.adId,
                        System.currentTimeMillis(),mAdData.adSlotId,"autoBegin","","",beginId,mLastBeginId);
            }

            mLastBeginId = beginId;
        }
    }

    @Override
    public boolean isFocused() {
        // Reporting focus at all times keeps the MARQUEE ellipsize scrolling without the view
        // holding real focus.
        return true;
    }

    private TextView createTextView(T text) {
        return null;
    }


    private void setInAndOutAnimation(int inAnimResId, int outAnimResId) {

    }

    private void postStart(final int inAnimResId, final int outAnimResId) {
        // Posting defers the call until the view's queued messages have run.
        post(new Runnable() {
            @Override
            public void run() {
                start(inAnimResId, outAnimResId);
            }
        });
    }

    private void start(int inAnimResId, int outAnimResId) {

    }

    public void setAdListener(IAdListener mAdListener) {
        this.mAdListener = mAdListener;
    }

    public void setMessages(List<T> messages) {
        this.messages = messages;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSlotId(String mSlotId) {
        setSlotId(mSlotId,true);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Uses the animation pair chosen from mvDirection in init.
     */
    public void startWithList(List<T> list) {
        startWithList(list, inAnimResId, outAnimResId);
    }

    public void startWithText(String text) {
        startWithText(text, inAnimResId, outAnimResId);
    }

    /**
     * Passing false stores the id without a request, for callers that load later.
     */
    public void setSlotId(String slotId, boolean loadAd) {
        this.mSlotId = slotId;
        if (loadAd){
            loadAdData();
        }
    }

    public void startWithList(List<T> list, final int inAnimResId, final int outAnimResId) {
        // An empty list leaves the current messages unchanged.
        if (Utils.isEmpty(list)) return;

        setMessages(list);

        postStart(inAnimResId, outAnimResId);
    }

    public void startWithText(final String text, final int inAnimResId, final int outAnimResId) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // The width is not known until layout, so the split waits for the next global layout. The
        // listener removes itself so it runs once, and requestLayout makes sure that layout
        // happens.
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startWithFixedWidth(text, inAnimResId, outAnimResId);
            }
        });
        requestLayout();
    }

    private void startWithFixedWidth(String text, int inAnimResId, int outAnimResId) {
        try {
            Paint p = new Paint();
            // Text is measured at the textSize field, converted from sp, not at the size last set
            // by setContent.
            p.setTextSize(Utils.sp2px(getContext(), textSize));
            int textLength = (int) p.measureText(text);

            int maxWidth = getWidth() - getPaddingStart() - getPaddingEnd();
            // A zero width throws into the catch below, which only prints the trace, so no
            // messages are set.
            if (maxWidth == 0) throw new RuntimeException("Please set the width of MarqueeView !");
            List contents = new ArrayList<>();
            if (textLength <= maxWidth) {
                contents.add(text);
            } else {
                // Line count is the measured width divided by the available width, rounded up.
                // Example: 750 px of text in 300 px gives 2 + 1 = 3 lines. The chunk length in
                // characters is the width divided by the width of one "e", for example 300 / 10 =
                // 30.
                int lineNum = textLength / maxWidth + (textLength % maxWidth != 0 ? 1 : 0);
                int length = maxWidth / (int) p.measureText("e");
                for (int i = 0; i < lineNum; i++) {
                    int startIndex = i * length;
                    int endIndex = (i + 1) * length;
                    // Every chunk but the last is cut at a fixed length, and the last takes the
                    // rest. Example: 75 characters with length 30 and 3 lines gives 0–30, 30–60
                    // and 60–75. Lines that start past the end of the text are skipped.
                    if (startIndex < text.length() && endIndex < text.length() && i < lineNum - 1) {
                        contents.add(text.substring(startIndex, endIndex));
                    } else if (startIndex < text.length()) {
                        contents.add(text.substring(startIndex));
                    }
                }
            }

            // The new chunks replace the earlier messages in the same list.
            if (messages == null) messages = new ArrayList<>();
            messages.clear();
            messages.addAll(contents);

            postStart(inAnimResId, outAnimResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveAnalysisData(){
        // The listener hears of success before the display time and show status are recorded.
        if (mAdListener != null) {
            mAdListener.onLoadSuccess();
        }
        //记录时间
        mShowTime = System.currentTimeMillis();

        AdManager.saveAdShowStatusBackground(mAdData, true);
        // The impression reuses mLastBeginId but does not replace it; only onVisibilityChanged
        // moves it forward.
        String beginId = AdManager.mApplicationId + System.currentTimeMillis();
        //可视化
        AnalysisManager.track(AdManager.mApplicationId,AdManager.mMerchantId,AdManager.mMerchantPrivateKey,mAdData.adId,
                System.currentTimeMillis(),mAdData.adSlotId,"autoBegin","","",beginId,mLastBeginId);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}

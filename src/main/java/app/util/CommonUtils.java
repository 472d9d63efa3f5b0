/*
 * Static helpers for an app dealing in cent amounts, bills and phone numbers: amount and phone
 * formatting, order-type codes mapped to icons and ARouter detail routes, Glide loading, share
 * intents, lock flags kept through SPUtils, QR codes, APK channel reading and XML animator
 * inflation. Router state is shared: initRouter stores the context and fills ARouter's Warehouse
 * maps, which warehouse and libraryField reach by reflection, and completePostcard later reads
 * them, so initRouter must run first. Channel reading chains readChannelInfo, findApkSigningBlock
 * and getApkSigningBlockEntries. Animator inflation recurses through createAnimatorFromXml,
 * parseValueAnimator, loadValues, loadPvh and loadKeyframe, with loadInterpolator for interpolator
 * resources.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.Property;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Display;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.TypedArrayUtils;
import androidx.core.graphics.PathParser;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;
import androidx.vectordrawable.graphics.drawable.PathInterpolatorCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.ClassUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;
import com.galviza.palmpay.security.utils.SecurityUtils;
import com.galviza.palmpay.util.AppUtils;
import com.galviza.palmpay.util.FileIOUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import org.dom4j.Element;
import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.analytics.CacheReader;
import app.analytics.DisplayUtils;
import app.base2.MainApplication;
import app.drawable.model.ImageSource;
import app.res2.DrawableIds;
import app.res2.StringResources;
import app.share.res.ShareStringIds;

import com.meituan.android.walle.Pair;
import com.meituan.android.walle.SignatureNotFoundException;

/**
 * 工具类
 */
public class CommonUtils {
    /**
     * Held for the router: initRouter sets it, and completePostcard passes it to each new
     * provider's init. It stays null until initRouter has run.
     */
    public static Context appContext = null;
    public static ThreadPoolExecutor routerExecutor = null;
    /**
     * Reset to false at the start of loadRouterMap and set true as soon as one named route table
     * registers. initRouter reads it right after that call to decide whether to skip the
     * class-list scan and cache.
     */
    public static boolean routerLoaded;
    /**
     * ARouter's Warehouse maps. Warehouse keeps them package-private, so the app's copy of the
     * router's loader reaches them by name.
     */
    public static final Map<String, Class<? extends IRouteGroup>> warehouseGroupsIndex = warehouse("groupsIndex");
    /**
     * Each of these initialisers runs when CommonUtils is first loaded. If ARouter's Warehouse
     * class or the named field cannot be reached, libraryField throws IllegalStateException and
     * the class fails to initialise, so every helper here becomes unusable. This map holds path to
     * RouteMeta and grows one group at a time in completePostcard.
     */
    public static final Map<String, RouteMeta> warehouseRoutes = warehouse("routes");
    /**
     * Provider instances keyed by destination class. completePostcard creates, initialises and
     * stores one the first time its route is completed, and reuses it afterwards.
     */
    public static final Map<Class, IProvider> warehouseProviders = warehouse("providers");
    /**
     * Filled by provider tables in initRouter and registerRouteTable. buildPostcard resolves paths
     * only against this map.
     */
    public static final Map<String, RouteMeta> warehouseProvidersIndex = warehouse("providersIndex");
    /**
     * Filled by interceptor tables during initRouter. Here its size is only reported in the debug
     * log.
     */
    public static final Map<Integer, Class<? extends IInterceptor>> warehouseInterceptorsIndex = warehouse("interceptorsIndex");
    /**
     * Set only by checkVersionChanged when the installed version differs from the stored one.
     * saveRouterVersion reads them and writes nothing while the name is empty or the code is zero.
     */
    public static String lastVersionName;
    public static int lastVersionCode;

    /**
     * getDimensionPixelOffset truncates the scaled dimension to an int, and an unknown id throws
     * Resources.NotFoundException.
     */
    public static int getPixelOffset(int id) {
        return MainApplication.getAppContext().getResources().getDimensionPixelOffset(id);
    }
    /*
    * 设置圆形头像
    * */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // The placeholder shows while loading, and circleCrop clips the loaded image to a circle.
        // loadAvatarPlaceholder builds the same request.
        RequestOptions requestOptions = RequestOptions.placeholderOf(DrawableIds.avatar_example).circleCrop();
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /*
    * 设置默认银行logo
    * */
    public static void loadDefaultBankLogo(Context context, String url, ImageView imageView) {
        // Unlike loadAvatar, no crop transformation is requested; only the bank placeholder is
        // set.
        RequestOptions requestOptions = RequestOptions.placeholderOf(DrawableIds.cv_default_bank_account_logo);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /*
    * 格式化金额
    * */
    public static String formatAmountInput(String input) {
        // Parses the text as a double, so grouping separators or a currency sign in the input end
        // in the catch and give an empty string. Input must not be null: Double.parseDouble then
        // throws NullPointerException, which this catch does not handle.
        try {
            double amountInDouble = Double.parseDouble(input);
            BigDecimal bigDecimal = BigDecimal.valueOf(amountInDouble);
            String pattern;
            // Values under 100 in absolute size use pattern "0", which prints no decimals, and
            // larger ones get grouping without decimals. DecimalFormat rounds half-even, so "42.5"
            // gives "42" and "1234.56" gives "1,235"; separators follow the default locale.
            if(Math.abs(amountInDouble) < 100.0){
                pattern = "0";
            }else{
                pattern = ",###,###";
            }
            DecimalFormat formatter = new DecimalFormat(pattern);
            return formatter.format(bigDecimal);
        } catch (NumberFormatException e) {
            Log.e("AmountInputUtil", e.getMessage());
        }

        return "";
    }

    /**
     * Shares the send money info
     */
    public static void shareSendMoneyInfo(Context context, String currency, String account, String remark) {
        // Fills the three placeholders of the share string in order and hands the text to
        // shareText. shareText returns without showing anything on devices where its guard intent
        // resolves.
        String info = context.getString(ShareStringIds.share_send_money_info, currency, account, remark);
        shareText(context, info);
    }

    /**
     * Shares the tv bill info
     */
    public static void shareTvBillInfo(Context context, String accountNumber, String meterNumber, String remark) {
        // Same flow as shareSendMoneyInfo with the TV bill template; the argument order must match
        // the template's placeholder order.
        String info = context.getString(ShareStringIds.share_tv_bill_info, accountNumber, meterNumber, remark);
        shareText(context, info);
    }

    /**
     * 获取电话位数
     */
    public static int getPhoneLength() {

        // 奈及利亚11位
        if (MainApplication.isNigeria()) {

            // The country checks run in order and the first true one wins. isValidPhoneNumber,
            // padToLength and stripCountryCode all compare against this value, so changing a
            // length changes what they accept.
            return 11;
        }

        // 加纳10位
        if (MainApplication.isGhana()) {

            return 10;
        }

        // 坦桑尼亚10位
        if (MainApplication.isTanzania()) {

            return 10;
        }

        // 默认11位
        return 11;
    }

    /**
     * Return a formatted string which asks user to contact customer service
     */
    public static SpannableStringBuilder getContactSupportText(){
        // Color.parseColor accepts the eight- and six-digit forms used here and throws
        // IllegalArgumentException on a malformed string. Only colour spans are set; no click span
        // is attached to the second part.
        int color = Color.parseColor("#FF95A1AB");
        int linkColor = Color.parseColor("#8312FF");

        return new SpanUtils()
                .append("Any questions? Contact ")
                .setForegroundColor(color)
                .append("Customer service")
                .setForegroundColor(linkColor)
                .create();
    }

    /**
     * Return the BVN retrieval hint
     */
    public static SpannableStringBuilder getBvnRetrieveText() {
        // SpanUtils applies setBold and setForegroundColor to the segment appended just before
        // them. Only the dial code is bold and coloured; the surrounding sentence keeps the
        // default style.
        return new SpanUtils()
                .append("Retrieve your BVN code by dialling")
                .append(" *565*0# ")
                .setBold()
                .setForegroundColor(Color.BLACK)
                .append("on your registered mobile number")
                .create();
    }

    public static int getBillIconRes(String orderType){
        // A String switch calls hashCode on its argument, so a null orderType throws
        // NullPointerException. Matching is exact and case-sensitive, so "A0" falls to the
        // default.
        switch (orderType) {

            // 取现
            case "70":
            case "02":
            case "88":
                // Several codes share an icon. A code listed twice in one switch would not
                // compile, so each code maps to exactly one icon.
                return DrawableIds.bill_withdraw_list;
            case "60":
                return DrawableIds.bill_withdraw;

            // 转账
            case "03":
            case "89":
                return DrawableIds.bill_send_money;

            case "71":
            case "04":
                return DrawableIds.bill_topup_airtime;

            // 存款
            case "69":
            case "01":
                return DrawableIds.bill_deposit;

            case "72":
            case "15":
                return DrawableIds.bill_water;
            //电力
            case "73":
            case "16":
                return DrawableIds.bill_electricity;
            case "74":
            case "17":
                return DrawableIds.bill_tv;

            case "11":
            case "12":
                return DrawableIds.cash_loan_icon;

            case "13":
            case "21":
                return DrawableIds.bill_topup_airtime;
            case "09":
                return DrawableIds.bill_ex_gratia;
            case "22":
            case "47":
                return DrawableIds.bill_p2p_cash_in_icon;
            case "23":
            case "48":
                return DrawableIds.bill_p2p_cash_out_icon;
            case "24":
            case "41":
            case "36":
            case "35":
                // These four codes share the cv_default_merchat icon. None of them is on
                // isSupportedBillType's true list, so their rows show an icon, but
                // navigateBillDetail refuses them.
                return DrawableIds.cv_default_merchat;
            case "78":
            case "28":
                return DrawableIds.bill_deposit;
            case "26":
                return DrawableIds.bill_ex_gratia;
            case "75":
                return DrawableIds.cv_internet_icon;
            //捆绑包
            case "76":
            case "34":
                return DrawableIds.bill_bundle;
            case "99":
            case "50":
                return DrawableIds.bill_refund;
            case "51":
                return DrawableIds.cv_bill_commission;
            case "87":
            case "a0":
                return DrawableIds.bill_deposit;
            case "a1":
            case "a2":
                return DrawableIds.cv_bill_collection;
            case "e8":
                return DrawableIds.cv_bill_betting;

            default:
                // Any unlisted code shows the deposit icon rather than failing.
                return DrawableIds.bill_deposit;
        }
    }

    /**
     * Returns last five chars
     */
    public static String lastFiveChars(String bankCard){
        // Null or empty input comes back unchanged, as does anything of five characters or fewer;
        // "1234567890" gives "67890".
        if (TextUtils.isEmpty(bankCard) || bankCard.length()<= 5) {
            return bankCard;
        }

        return bankCard.substring(bankCard.length()- 5);
    }


    //避免重复快速点击
   public  static long  lastClickTime=0L;
    /**
     * lastClickTime is one static value shared by every caller, so a tap on one screen can
     * suppress a tap on another within 500 ms. A rejected tap does not move the window. With taps
     * at 0, 300 and 600 ms, the first is accepted, the second rejected, and the third accepted
     * because 600 - 0 >= 500. elapsedRealtime is not affected by wall-clock changes.
     */
    public static boolean isFastClick() {

        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 500L) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int getMonthIndex(long timestamp) {

        // Calendar.MONTH is zero-based, so a January timestamp returns 0. The default time zone
        // decides the month of a timestamp near midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.MONTH);
    }


    /**
     * Posts a PAY_FUND_FINISH event with an empty message on the default EventBus. POSTING-mode
     * subscribers run synchronously, before this returns.
     */
    public static void postEventSeven() {
        MessageEvent messageEvent = new MessageEvent(MessageEvent.PAY_FUND_FINISH, "");
        EventBus.getDefault().post(messageEvent);
    }

    /*
     * 发送event
     * */
    public static void postEventEight() {
        // Same as postEventSeven but with PAY_WITHDRAW_FINISH.
        MessageEvent messageEvent = new MessageEvent(MessageEvent.PAY_WITHDRAW_FINISH, "");
        EventBus.getDefault().post(messageEvent);
    }

    /*
     * 设备震动
     * */
    public static void vibrate() {
        // Uses the application context, and does nothing when that context is null or the device
        // has no vibrator. Both branches vibrate for 200 ms; from Android O the one-shot effect
        // uses amplitude 128 on the 1 to 255 scale. Without the VIBRATE permission the call throws
        // SecurityException.
        Context context = MainApplication.getAppContext();
        if (context != null) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200L, 128));
                } else {
                    vibrator.vibrate(200L);
                }
            }
        }
    }

    /**
     * Reads the year in the default time zone, like the other Calendar helpers here.
     */
    public static int getYear(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 号码少了开头的0时补上
     */
    public static String padToLength(String origin) {

        // Null or empty numbers come back as given.
        if (TextUtils.isEmpty(origin)) {

            return origin;
        }

        int length = origin.length();

        int minLength;

        // In Ghana the minimum equals the full length, so the padding condition below can never
        // hold and Ghana numbers are never padded. Elsewhere one missing leading digit is
        // restored. With the default length of 11, a 10-digit "8031234567" becomes "08031234567",
        // while 9- or 11-digit inputs pass through unchanged.
        if (MainApplication.isGhana()) {

            minLength = getPhoneLength();

        } else {

            minLength = getPhoneLength() - 1;
        }

        // 少一位
        if (length == minLength && length < getPhoneLength()) {

            origin = "0" + origin;
        }

        return origin;
    }

    /**
     * Acts as the gate for navigateBillDetail: only codes returning true here reach that method's
     * switch, so a new detail page needs its code listed in both places. A null billType throws
     * NullPointerException from the String switch.
     */
    public static boolean isSupportedBillType(String billType) {
        switch (billType) {
            case "71":
            case "04":
            case "69":
            case "01":
            case "70":
            case "02":
            case "88":
            case "60":
            case "89":
            case "72":
            case "15":
            case "73":
            case "16":
            case "74":
            case "17":
            case "22":
            case "23":
            case "47":
            case "48":
            case "51":
            case "76":
            case "34":
            case "99":
            case "50":
            case "67":
            case "26":
            case "888":
            case "78":
            case "28":
            case "87":
            case "86":
            case "a0":
            case "a1":
            case "a2":
            case "f2":
            case "e8":

                return true;

            // These codes are listed only to document them. They fall through to the same false as
            // the default, which also covers every unlisted code such as "41".
            case "03":
            case "75":
            case "11":
            case "12":
            case "13":
            case "21":
            case "24":
            case "36":
            case "35":
            default:
                //其它暂未支持
                return false;
        }
    }

    /**
     * Validate the phone number
     * @param phone phone number
     */
    public static boolean isValidPhoneNumber(String phone) {

        // The length must equal getPhoneLength exactly before the digit check.
        // TextUtils.isDigitsOnly tests Character.isDigit, so non-ASCII digits also pass, while a
        // leading "+" fails.
        if (TextUtils.isEmpty(phone) || phone.length() != getPhoneLength()) {

            return false;
        }

        return TextUtils.isDigitsOnly(phone);
    }



    /**
     * 发送event
     */
    public static void postEventSix(String msg) {
        // Unlike the other event helpers, this one carries the caller's message in the
        // PAY_AIR_TIME_FINISH event.
        MessageEvent messageEvent = new MessageEvent(MessageEvent.PAY_AIR_TIME_FINISH, msg);
        EventBus.getDefault().post(messageEvent);
    }


    /*
     * 扫描文件
     * */
    public static void scanMediaFile(String path) {
        // Asks the media scanner to index one file, with no MIME type and no completion callback.
        // The scan runs asynchronously, so the file may not show in gallery apps at once. Empty
        // paths are ignored.
        if (!TextUtils.isEmpty(path)) {
            String[] paths = new String[1];
            paths[0] = path;
            MediaScannerConnection.scanFile(MainApplication.getAppContext(), paths, null, null);
        }
    }

    /**
     * Requires strictly increasing levels and reports the first broken pair: (1, 1, 3) fails on
     * minimum versus medium, and (1, 2, 2) on medium versus maximum.
     */
    public static void checkZoomLevels(float minZoom, float midZoom, float maxZoom) {
        if (minZoom >= midZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        } else if (midZoom >= maxZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }


    /**
     * Return current year
     *
     * @return year
     */
    public static int getCurrentYear() {
        // Uses the default time zone and locale.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Return today's begin millis
     */
    public static long getTodayStartMillis(){
        // Zeroes the time fields of the current day, so the result is local midnight. It also
        // prints the value to standard output on every call.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        System.out.println("millis: " + calendar.getTimeInMillis());
        return calendar.getTimeInMillis();
    }

    /*
     * 指纹解锁开关
     * */
    public static void setTouchIdEnabled(boolean enabled) {
        // The third argument makes SPUtils commit synchronously, so isLockEnabled sees the new
        // value as soon as this returns.
        SPUtils.getInstance().put("TOUCHID_UNLOCK_ON_OFF_STATE", enabled, true);
    }

    /**
     * Save router version
     */
    public static void saveRouterVersion(Context context) {
        // Writes nothing unless checkVersionChanged has recorded a changed version in the static
        // fields. The keys match the ones checkVersionChanged compares, and apply() writes in the
        // background.
        if (TextUtils.isEmpty(lastVersionName) || lastVersionCode == 0) {

            return;
        }

        context.getSharedPreferences("SP_AROUTER_CACHE", 0)
                .edit()
                .putString("LAST_VERSION_NAME", lastVersionName)
                .putInt("LAST_VERSION_CODE", lastVersionCode)
                .apply();
    }

    /**
     * 获取本周一的起始时间
     */
    public static long getMondayStartMillis() {
        // With Monday as the first day of the week, setting DAY_OF_WEEK to 2 (Calendar.MONDAY)
        // moves to the Monday of the current week, so on a Sunday the result is six days earlier.
        // The time fields are then zeroed to local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, 2);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Return a formatted number
     */
    public static String formatLargeNumber(long amountInLong) {
        // Absolute values under 1000 skip formatting and print as plain digits. Larger ones get
        // grouping, so 1234567 gives "1,234,567" with the default locale's separator. The catch
        // logs and returns an empty string.
        try {
            BigDecimal bigDecimal = BigDecimal.valueOf(amountInLong);

            String pattern = null;
            if (Math.abs(amountInLong) < 1000L) {
                return String.valueOf(amountInLong);
            } else {
                pattern = ",###,###";
            }

            return formatDecimal(pattern, bigDecimal);
        } catch (Exception e) {
            Log.e("TranslateUtil", e.getMessage());
        }

        return "";
    }

    /**
     * Return the "P" prefixed value
     */
    public static String prefixWithP(long value) {
        // Concatenates without formatting, so 25 gives "P25" and -5 gives "P-5".
        return "P" + value;
    }

    /**
     * Fills the payment method row according to the pay type
     */
    public static void showPaymentMethod(ModelTitleContentImg view, int payType, String bankName, String logoUrl,
            String accountNumber) {
        // Returns without touching the view when the application context or the view is null. Each
        // known pay type sets its own label; 8, 13 and 19 set only the label and keep whatever
        // image the view already had. Only the final branch changes visibility, hiding the whole
        // row for an unknown type.
        Context context = MainApplication.getAppContext();
        if (context != null && view != null) {
            view.titleTv.setText(StringResources.core_payment_method);
            if (payType == 1) {
                view.contentTv.setText(StringResources.core_palmpay_payment_name);
                view.imageView.setImageResource(DrawableIds.palmpay_logo_small);
            } else if (payType == 15) {
                view.contentTv.setText(StringResources.core_partner_balance);
                view.imageView.setImageResource(DrawableIds.cv_partner_logo_icon);
            } else if (payType == 5 || payType == 6) {
                view.contentTv.setText(DisplayUtils.formatNameWithAccount(bankName, accountNumber));
                if (!TextUtils.isEmpty(logoUrl)) {
                    view.loadImage(logoUrl);
                } else {
                    view.imageView.setImageResource(DrawableIds.default_bank_logo);
                }
            } else if (payType == 8 || payType == 13) {
                view.contentTv.setText(context.getString(StringResources.core_mobile_wallet));
            } else if (payType == 19) {
                view.contentTv.setText(context.getString(StringResources.core_swipe_card));
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 格式化金额
     * @param money in cents
     */
    public static String formatAmount(long money) {
        // Zero short-circuits to "0.00"; otherwise centsToDouble turns cents into currency units.
        // 123456 gives 1234.56, which is at least 100 and uses the grouped pattern, so the result
        // is "1,234.56". 5 gives 0.05 and "0.05"; -50 gives -0.5 and "-0.50". The ".00" part
        // always prints two decimals, and separators follow the default locale.
        if(money == 0){
            return "0.00";
        }
        try {
            double amountInDouble = centsToDouble(money);
            BigDecimal bigDecimal = BigDecimal.valueOf(amountInDouble);

            String pattern = null;
            if (Math.abs(amountInDouble) < 100.0) {
                pattern = "0.00";
            } else {
                pattern = ",###,###.00";
            }

            return formatDecimal(pattern, bigDecimal);
        } catch (Exception e) {
            Log.e("TranslateUtil", e.getMessage());
        }

        return "";
    }

    public static void shareWaterBillInfo(Context context, String accountNumber, String meterNumber, String remark) {
        // Water bill template, passed through shareText like the other share helpers.
        String info = context.getString(ShareStringIds.share_water_bill_info, accountNumber, meterNumber, remark);
        shareText(context, info);
    }

    /**
     * Return month number
     * 1-12
     */
    public static int getMonthNumber(long time){
        // Adds one to the zero-based Calendar.MONTH, so January gives 1 and December 12, unlike
        // getMonthIndex and getCurrentMonth.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Locked while fewer than 600000 ms have passed since the stored time: locked at T, a check at
     * T plus nine minutes returns true and at T plus ten minutes false. A cleared time of 0 lies
     * far in the past and counts as unlocked. A stored time ahead of the clock keeps the pattern
     * locked.
     */
    public static boolean isPatternLocked() {
        final long lastLockedTime = SPUtils.getInstance().getLong("PATTERN_LOCK_TIME");
        // the lockout is stored as wall-clock milliseconds (VerificationPatternPinActivity)
        final long elapsedRealTime = System.currentTimeMillis();

        // locked for ten minutes
        if ((elapsedRealTime - lastLockedTime) >= 600000L) {
            return false;
        }

        return true;
    }

    /**
     * Return a masked phone number
     */
    public static String maskPhone(String phone){
        // Empty input gives an empty string rather than a mask. "08031234567" becomes "(****
        // 4567)", and numbers of four characters or fewer appear whole inside the mask.
        if(TextUtils.isEmpty(phone))
            return "";
        return "(**** " + lastFourChars(phone) + ")";
    }

    /**
     * Return ussd code based on provider
     */
    public static String getUssdCode(String providerName) {

        // Matching is exact and case-sensitive on the provider name. Unknown names give an empty
        // string, and null throws NullPointerException from the String switch.
        switch (providerName) {

            case "MTN":

                return "*170#";

            case "VODAFONE":

                return "*110#";

            case "TIGO":

                return "*501*5#";

            default:

                return "";
        }
    }

    /**
     * 把金额转成带货币符号的，例 NGN 400.00
     * @param money in cents
     */
    public static String getAmountWithCurrency(long money) {
        // Joins the currency symbol, a space and formatAmount's text, so 40000 cents gives the
        // symbol followed by " 400.00". formatCurrencyAmount and formatCurrencyAmountSpaced return
        // the same string.
        StringBuilder sb = new StringBuilder();
        sb.append(MainApplication.getCurrencySymbol())
          .append(" ")
          .append(formatAmount(money));
        return sb.toString();
    }

    public static void shareBundleBillInfo(Context context, String accountNumber, String meterNumber, String remark) {
        // Bundle template, same flow as the other share helpers.
        String info = context.getString(ShareStringIds.share_bundle_bill_info, accountNumber, meterNumber, remark);
        shareText(context, info);
    }

    /**
     * 在手机号码前，加上当前登录手机号码的前四位
     */
    public static String prefixWithPhone(String phone) {
        // Empty numbers return unchanged, as they do when nobody is logged in. Otherwise the first
        // four characters of the logged-in number are prepended. When that number is missing or
        // shorter than four, the fixed "0234" is used, the same default getPhonePrefix returns.
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }

        User currentUser = MainApplication.getInstance().getCurrentUser();
        if (currentUser == null) {
            return phone;
        }

        String loggedPhone = currentUser.getPhoneNumber();
        if (TextUtils.isEmpty(loggedPhone) || loggedPhone.length() < 4) {
            return "0234" + phone;
        }

        return loggedPhone.substring(0, 4)+ phone;
    }

    /**
     * Appends elements with no separator, so {1, 2, 3}, {12, 3} and {1, 23} all give "123", and
     * null gives an empty string. checkPattern compares stored values against this form.
     */
    public static String joinIntArray(int[] intArray) {
        if (intArray == null) {

            return "";
        }

        StringBuilder targetString = new StringBuilder();
        for (int element: intArray) {
            targetString.append(element);
        }
        return targetString.toString();
    }

    public static String formatDateTime(long timeInMillis) {
        // Each call builds a new SimpleDateFormat that uses the default locale for the month
        // abbreviation and the default time zone. HH is the 24-hour clock.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm, MMM dd, yyyy");

        return TimeUtils.millis2String(timeInMillis, format);
    }
    /**
     * Returns last four chars
     */
    public static String lastFourChars(String bankCard){
        // Null or empty input comes back unchanged, as do strings of four characters or fewer.
        // Otherwise the last four are returned, so "1234567890" gives "7890". maskPhone,
        // maskedPrefix and truncateAccount build on this.
        if (TextUtils.isEmpty(bankCard) || bankCard.length()<= 4) {
            return bankCard;
        }

        return bankCard.substring(bankCard.length()-4);
    }

    /**
     * truncate the string
     */
    public static String truncate(String source, int to){
        // Longer text is cut to the given number of characters followed by "... " with a trailing
        // space, so ("abcdef", 3) gives "abc... ". A negative length throws from substring.
        if(TextUtils.isEmpty(source))
            return source;
        return source.length() > to ? source.substring(0, to) + "... " :source;
    }

    /**
     * Parses the numeric prefix of the phone number
     */
    public static String parseBankPrefix(String gh_phoneNumber){
        // Takes the first four characters and parses them as an int, which drops leading zeros:
        // "0803..." gives "803". Text shorter than four gives "", and a non-numeric prefix is
        // logged and replaced by the fixed "234".
        if (TextUtils.isEmpty(gh_phoneNumber) || gh_phoneNumber.length()<4) {
            return "";
        }

        String prefix = gh_phoneNumber.substring(0, 4);
        try {
            int id = Integer.parseInt(prefix);
            return String.valueOf(id);
        } catch (Exception e) {

            Log.e("PayStringUtils", e.getMessage());
        }

        return "234";
    }

    /**
     * Drops the first four characters and groups the rest through
     * DisplayUtils.formatPhoneGrouping. Input of four characters or fewer gives an empty string.
     */
    public static String maskAccountNumber(String gh_accountNumber) {
        if(TextUtils.isEmpty(gh_accountNumber) || gh_accountNumber.length()<=4){
            return "";
        }
        return DisplayUtils.formatPhoneGrouping(gh_accountNumber.substring(4, gh_accountNumber.length()));
    }

    /**
     * Formats amount
     * @param money in cents
     */
    public static CharSequence buildAmountSpan(long money) {

        // The symbol is appended at 12 sp and the amount at 30 sp, each size converted to pixels
        // by SizeUtils. Each setFontSize applies to the segment just appended.
        return new SpanUtils()
                .append(MainApplication.getCurrencySymbol())
                .setFontSize(SizeUtils.sp2px(12.0F))
                .append(formatAmount(money))
                .setFontSize(SizeUtils.sp2px(30.0F))
                .create();
    }
    /**
     * Strips country code and returns mobile phone number
     */
    public static String stripCountryCode(String gh_phoneNumber){
        // Input of four characters or fewer returns "", not the input. A number no longer than
        // getPhoneLength is returned as is. A longer number loses a listed four-character prefix,
        // or failing that a listed three-character one. With length 11, "02348031234567" and
        // "2348031234567" both give "8031234567". An unlisted prefix returns the number whole.
        if (TextUtils.isEmpty(gh_phoneNumber) || gh_phoneNumber.length()<=4)
            return "";


        int length = gh_phoneNumber.length();

        if (length <= getPhoneLength()) {
            return gh_phoneNumber;
        }

        if (gh_phoneNumber.startsWith("0234")
                || gh_phoneNumber.startsWith("0233")
                || gh_phoneNumber.startsWith("0255")
                || gh_phoneNumber.startsWith("0244")) {

            return gh_phoneNumber.substring(4, length);
        }

        if (gh_phoneNumber.startsWith("234")
                || gh_phoneNumber.startsWith("233")
                || gh_phoneNumber.startsWith("255")
                || gh_phoneNumber.startsWith("244")) {

            return gh_phoneNumber.substring(3, length);
        }

        return gh_phoneNumber;
    }

    /**
     * normalize phone
     */
    public static String normalizePhone(String phone){
        // Numbers of six characters or fewer return untouched, without grouping. Otherwise the
        // prefix is stripped only when the number starts with getPhonePrefix, and the result is
        // grouped by DisplayUtils.formatPhoneGrouping.
        if (TextUtils.isEmpty(phone) || phone.length()<=6) {
            return phone;
        }
        if(phone.startsWith(getPhonePrefix())){
            phone = stripCountryCode(phone);
        }
        return DisplayUtils.formatPhoneGrouping(phone);
    }

    public static String getPhonePrefix(){
        // Returns the first four characters of the logged-in user's number, or "0234" when there
        // is no user or the number is empty. Unlike prefixWithPhone there is no length check, so a
        // stored number of one to three characters throws StringIndexOutOfBoundsException.
        User currentUser = MainApplication.getInstance().getCurrentUser();
        if (currentUser != null) {
            String phoneNumber = currentUser.getPhoneNumber();
            if (!TextUtils.isEmpty(phoneNumber)) {
                return phoneNumber.substring(0, 4);
            }
        }
        return "0234";
    }

    /*
     * 设置头像占位图
     * */
    public static void loadAvatarPlaceholder(Context context, String url, ImageView imageView) {
        // Builds the same circle-cropped request with the same placeholder as loadAvatar.
        RequestOptions requestOptions = RequestOptions.placeholderOf(DrawableIds.avatar_example).circleCrop();
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * Navigate to bill details page.
     */
    public static boolean navigateBillDetail(String orderType, String orderNo){
        // Returns false without navigating for any code isSupportedBillType rejects. That includes
        // "03", "75", "11", "12", "13", "21", "24", "35" and "36", so their cases below are not
        // reached through this method.
        if(!isSupportedBillType(orderType)){
            return false;
        }
        // Shared by the water, electricity and bundle cases when MainApplication.isTanzania() is
        // true.
        String tanzaniaBillPath = "/tzb/water_electri_bill_detail";
        switch (orderType) {
            case "71":
            case "04":
                // Extra keys differ per route ("orderNo", "orderId", "loan_id"), so change a key
                // only together with the page that reads it.
                ARouter.getInstance().build("/airtime/billdetail").withString("orderNo", orderNo).navigation();
                break;

            // 存款
            case "69":
            case "01":
                ARouter.getInstance().build("/cash_in_out/billdetail")
                        .withString("orderNo", orderNo)
                        .withInt("orderType", 1)
                        .navigation();
                break;

            // 取现
            case "70":
            case "02":
                ARouter.getInstance().build("/cash_in_out/billdetail")
                        .withString("orderNo", orderNo)
                        .withInt("orderType", 2)
                        .navigation();
                break;
            case "88":
                // Integer.parseInt("88") passes 88 as orderType, while the deposit and withdrawal
                // cases above pass 1 and 2 to the same route.
                ARouter.getInstance().build("/cash_in_out/billdetail")
                        .withString("orderNo", orderNo)
                        .withInt("orderType", Integer.parseInt("88"))
                        .navigation();
                break;

            // 转账
            case "89":
            case "03":
                // Transfers send the number as "orderId" and the raw code as "extra_data", so the
                // page receives which of the two codes triggered it.
                ARouter.getInstance().build("/smorder/detail")
                        .withString("orderId", orderNo)
                        .withString("extra_data", orderType)
                        .navigation();
                break;

            case "72":
            case "15":
            case "73":
            case "16":
                {
                    // Water and electricity details share one page, chosen by country.
                    String path = !MainApplication.isTanzania() ? "/quick_teller/water_electri_bill_detail" : tanzaniaBillPath;
                    ARouter.getInstance().build(path).withString("orderNo", orderNo).navigation();
                    break;
                }
            case "74":
            case "17":
                {
                    // TV details use a separate page for each country.
                    String path = MainApplication.isTanzania() ? "/tzb/tv_bill_detail" : "/quick_teller/tv_bill_detail";
                    ARouter.getInstance().build(path).withString("orderNo", orderNo).navigation();
                    break;
                }
            case "75":
                ARouter.getInstance().build("/quick_teller/internet_bill_detail").withString("orderNo", orderNo).navigation();
                break;
            case "11":
            case "12":
                // Loan routes send the number under "loan_id".
                ARouter.getInstance().build("/loan/cash/detail").withString("loan_id", orderNo).navigation();
                break;
            case "13":
            case "21":
                ARouter.getInstance().build("/airtime/loan_billdetail").withString("loan_id", orderNo).navigation();
                break;
            case "22":
            case "23":
            case "47":
            case "48":
                ARouter.getInstance().build("/p2p/order_detail_page").withString("orderId", orderNo).navigation();
                break;
            case "24":
                ARouter.getInstance().build("/main/merchant_order_detail").withString("orderId", orderNo).navigation();
                break;
            case "51":
                // Commission details also get a fixed orderType of "2" as a string, unlike the
                // integer orderType sent to the cash route.
                ARouter.getInstance().build("/main/commission_order_detail")
                        .withString("orderId", orderNo)
                        .withString("orderType", "2")
                        .navigation();
                break;
            case "36":
                ARouter.getInstance().build("/main/auto_deduct_order_detail").withString("orderId", orderNo).navigation();
                break;
            case "76":
            case "34":
                {
                    // Bundle orders open the same water/electricity page as codes 72, 15, 73 and
                    // 16.
                    String path = !MainApplication.isTanzania() ? "/quick_teller/water_electri_bill_detail" : tanzaniaBillPath;
                    ARouter.getInstance().build(path).withString("orderNo", orderNo).navigation();
                    break;
                }
            case "35":
                ARouter.getInstance().build("/main/third_party_merchant_order_detail").withString("orderId", orderNo).navigation();
                break;
            case "99":
            case "50":
                // Refunds forward the code as "extra_data", as transfers do.
                ARouter.getInstance().build("/main/refund_billdetail")
                        .withString("orderNo", orderNo)
                        .withString("extra_data", orderType)
                        .navigation();
                break;
            case "60":
                ARouter.getInstance().build("/main/interbank_cashin_order_detail").withString("orderId", orderNo).navigation();
                break;
            case "87":
            case "86":
                ARouter.getInstance().build("/main/collect_money_order_detail_page").withString("orderId", orderNo).navigation();
                break;
            case "a0":
                //settlement
                ARouter.getInstance().build("/cash_in_out/settlement").withString("orderId", orderNo).navigation();
                break;
            case "a1":
            case "a2":
                ARouter.getInstance().build("/main/collection_detail").withString("orderId", orderNo).navigation();
                break;
            case "67":
                ARouter.getInstance().build("/main/easybuy_repayment_bill_detail_page").withString("orderNo", orderNo).navigation();
                break;
            case "e8":
                ARouter.getInstance().build("/quick_teller/betting_bill_detail").withString("orderNo", orderNo).navigation();
                break;
            case "f2":
                ARouter.getInstance().build("/main/pos_detail").withString("orderId", orderNo).navigation();
                break;

            // Supported codes without a case here, such as "888", reach this default and return
            // false.
            default:
                //其它明细未支持
                return false;
        }
        // True means a navigation was requested for a known code, whatever ARouter then does with
        // it.
        return true;
    }

    /**
     * 截断名称，并拼接账号后四位
     *
     * @return 例如 '(**** 1234)'
     */
    public static String truncateAccount(String origin, String user) {

        // With no account only the name is returned, cut to 12 characters; origin must then be
        // non-null, because its length is read directly.
        if (TextUtils.isEmpty(user)) {

            // 截断12位
            if (origin.length() > 12) {

                origin = origin.substring(0, 12);
            }

            return origin;
        }

        if (TextUtils.isEmpty(origin)) {
            // With no name the result is the bare mask, such as "**** 6789", without parentheses.
            return "**** " + lastFourChars(user);
        }
        // 截断12位
        if (origin.length() > 12) {

            // Names over 12 characters are cut and get "... " before the mask, so
            // ("Abcdefghijklmn", "0123456789") gives "Abcdefghijkl... (**** 6789)". Shorter names
            // are joined with no space, as in "Ann(**** 6789)".
            return origin.substring(0, 12) + "... (**** " + lastFourChars(user) + ")";
        } else {

            return origin + "(**** " + lastFourChars(user) + ")";
        }
    }

    /**
     * Runtime permission checks exist only from Android M; below that every permission counts as
     * granted. An empty array returns true, and a null array throws NullPointerException on M and
     * later.
     */
    public static boolean hasPermissions(Activity activity, String[] permissions) {

        List<String> deniedPermissions = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            for (String permission : permissions) {

                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {

                    deniedPermissions.add(permission);
                }
            }
            if (deniedPermissions.size() > 0) {
                return false;
            }
        }
        return true;
    }

    /*
     * 手势或指纹开启时为锁定状态
     * */
    public static boolean isLockEnabled() {
        // Reads the same keys that setPatternEnabled and setTouchIdEnabled write, each defaulting
        // to false, so with neither key set the app counts as unlocked.
        boolean isPatLockOn = SPUtils.getInstance().getBoolean("PATTERN_ON_OFF_STATE", false);
        boolean isTouchIdOn = SPUtils.getInstance().getBoolean("TOUCHID_UNLOCK_ON_OFF_STATE", false);

        return isPatLockOn || isTouchIdOn;
    }

    /**
     * Returns whether text is empty
     *
     * @param text text to check
     * @return <code>true</code> if empty, <code>false</code> otherwise.
     */
    public static boolean isEmptyText(final CharSequence text) {

        // Only null and zero length count as empty, so whitespace-only text counts as present.
        return text == null || text.length() == 0;
    }

    public static void shareBettingBillInfo(Context context, String accountNumber, String meterNumber, String remark) {
        // Betting bill template, same flow as the other share helpers.
        String info = context.getString(ShareStringIds.share_betting_bill_info, accountNumber, meterNumber, remark);
        shareText(context, info);
    }

    /**
     * Same as buildAmountSpan, but the currency symbol is set at 10 sp.
     */
    public static CharSequence buildSmallAmountSpan(long money) {
        return new SpanUtils()
                .append(MainApplication.getCurrencySymbol())
                .setFontSize(SizeUtils.sp2px(10.0F))
                .append(formatAmount(money))
                .setFontSize(SizeUtils.sp2px(30.0F))
                .create();
    }

    /**
     * A null ImageView returns before any request starts. Glide.with(imageView) ties the request
     * to the lifecycle of the view's host, and options are applied only when given.
     */
    public static void loadImage(ImageView imageView, String url, RequestOptions requestOptions) {
        if(imageView == null){
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView).load(new ImageSource(url));
        if (requestOptions != null) {
            requestBuilder.apply(requestOptions);
        }
        requestBuilder.into(imageView);
    }

    /**
     * 把钱转成分
     * @param money 需要传比如"1721.81"这种带小数点的数字
     * @return long类型
     */
    public static long toCents(String money){
        // String.valueOf turns null into "null", which BigDecimal rejects. Null, empty and
        // malformed input are logged and give 0, the same as "0". Scaling by 100 in BigDecimal
        // avoids double rounding: "1721.81" gives 172181, and longValue truncates extra decimals,
        // so "1.239" gives 123.
        BigDecimal cents = null;
        try {
            cents = (new BigDecimal(String.valueOf(money))).multiply(new BigDecimal(100));
        } catch (Exception e) {
            Log.e("TranslateUtil", e.getMessage());
        }
        return cents == null ? 0 : cents.longValue();
    }

    /***
     * 堆栈信息
     */
    public static String stackTraceToString(StackTraceElement[] trace) {
        // Each frame becomes a line of four spaces, "at ", the frame's toString and a newline; no
        // exception header is added.
        StringBuilder traceBuilder = new StringBuilder();
        for (StackTraceElement element : trace) {
            traceBuilder.append("    at ")
                    .append(element.toString())
                    .append("\n");
        }
        return traceBuilder.toString();
    }

    public static String buildInvitationUrl(String qrcode, String code, String channelName) {
        // Parameter values are appended as given, without URL encoding, so a value holding & or =
        // adds or splits query parameters. channelName is included only when non-empty.
        StringBuilder url = new StringBuilder("https://h5.wallet.example/#/sign/sign-up");
        url.append("?");
        url.append("invitQrCode");
        url.append("=");
        url.append(qrcode);
        url.append("&");
        url.append("code");
        url.append("=");
        url.append(code);
        if (!TextUtils.isEmpty(channelName)) {
            url.append("&");
            url.append("channelName");
            url.append("=");
            url.append(channelName);
        }
        return url.toString();
    }

    /*
    * 存入手势锁开关
    * */
    public static void setPatternEnabled(boolean isEnabled) {
        // Commits synchronously. Turning the pattern off also clears the lock time, so
        // isPatternLocked reports unlocked at once.
        SPUtils.getInstance().put("PATTERN_ON_OFF_STATE", isEnabled, true);
        if (!isEnabled) {
            clearPatternLockTime();
        }
    }

    public static void dialPhone(Context context, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
        // CALL_PHONE permission is needed. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
        // start it. ActivityNotFoundException propagates when no dialer exists.
        Uri phoneUri = Uri.parse("tel:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_DIAL, phoneUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Fetches a Base64 key from SecurityUtils.nativeGetPrivateKey on every call, decodes it as a
     * PKCS#8 RSA private key and signs the data with MD5withRSA. The signature is returned as
     * Base64 without line breaks. A key that cannot be parsed surfaces as a
     * GeneralSecurityException such as InvalidKeySpecException.
     */
    public static String signWithPrivateKey(byte[] data) throws GeneralSecurityException {

        byte[] buffer = Base64.decode(SecurityUtils.nativeGetPrivateKey(null), Base64.NO_WRAP);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey key = keyFactory.generatePrivate(keySpec);
        Signature sigInst = Signature.getInstance("MD5withRSA");
        sigInst.initSign(key);
        sigInst.update(data);
        byte[] rawSigned = sigInst.sign();

        return new String(Base64.encode(rawSigned, Base64.NO_WRAP));
    }

    /**
     * From Lollipop the framework animates the PointF property directly along the path. Before
     * that, a PathProperty instance built by reflection is animated as a float fraction from 0 to
     * 1. If that class is absent, newLibraryObject throws IllegalStateException.
     */
    public static <T> ObjectAnimator createPathAnimator(T target, Property<T, PointF> pathProperty, Path path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return ObjectAnimator.ofObject(target, pathProperty, null, path);
        } else {
            return ObjectAnimator.ofFloat(target, CommonUtils.<Property<T, Float>>newLibraryObject("androidx.transition.PathProperty", new Class<?>[]{Property.class, Path.class}, pathProperty, path), new float[]{0.0F, 1.0F});
        }
    }

    /**
     * No placeholder or transformation; the request follows the lifecycle of the given context.
     */
    public static void loadImageNoOptions(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The text colour starts white and each branch sets its own. Codes 1 and 7 with
     * isAmountPositive false leave empty white text. Unknown codes get the same "Pending" text and
     * colour as 2 and 3.
     */
    public static void setStatusText(int bizStatus, TextView statusTv, boolean isAmountPositive) {
        statusTv.setTextColor(Color.WHITE);
        switch (bizStatus) {
            case 0:
            case 5:
            case 8:
            case 9:
            case 10:
            case 11:
                statusTv.setText("Failed");
                statusTv.setTextColor(Color.parseColor("#95a1a8"));
                break;
            case 1:
            case 7:
                if (isAmountPositive) {
                    statusTv.setText("Completed");
                    statusTv.setTextColor(Color.parseColor("#95a1a8"));
                } else {
                    statusTv.setText("");
                }
                break;
            case 2:
            case 3:
                statusTv.setText("Pending");
                statusTv.setTextColor(Color.parseColor("#f44e4e"));
                break;
            case 12:
            case 14:
                statusTv.setText("Closed");
                statusTv.setTextColor(Color.parseColor("#95a1a8"));
                break;
            default:
                statusTv.setText("Pending");
                statusTv.setTextColor(Color.parseColor("#f44e4e"));
                break;
        }
    }

    /*
     * 启动分享
     * */
    public static void shareText(Context context, String text) {
        // 能处理 keyexchange 的设备上不分享
        Intent destChoiceIsWhetherHadDestTellerIntent = new Intent("com.globalaccelerex.keyexchange");
        // A non-null component means some installed activity handles that action. The share is
        // then skipped silently, and the caller gets no signal.
        ComponentName currentComponent = destChoiceIsWhetherHadDestTellerIntent.resolveActivity(context.getPackageManager());
        if (currentComponent != null) {
            return;
        }

        // The chooser is started on the given context without FLAG_ACTIVITY_NEW_TASK, so the
        // context must be an Activity; an application context can make startActivity throw.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, context.getString(ShareStringIds.share_dialog_title)));
    }

    /**
     * Return a formatted string
     * @param money in cents
     */
    public static String formatPlusAmount(long money) {
        // The plus sign is added without checking the value, so -100 cents gives "+-1.00".
        return "+" + formatAmount(money);
    }

    /**
     * Adds the item to the list if it is not there yet, creating the list when needed
     */
    public static <T> ArrayList<T> addIfAbsent(ArrayList<T> list, T item) {
        // Creates the list when it is null and tests membership with equals, so an equal item is
        // never added twice. Callers must keep the returned list, because it may be a new one.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!list.contains(item)) {
            list.add(item);
        }
        return list;
    }

    /**
     * Removes the item from the list, returning null when the list becomes empty
     */
    public static <T> ArrayList<T> removeAndNullIfEmpty(ArrayList<T> list, T item) {
        // T is a type parameter, so list.remove(item) always binds to remove(Object), even for
        // Integer items, and removes only the first equal element. An emptied list becomes null,
        // the counterpart of addIfAbsent creating one, so callers must store the return value.
        if (list != null) {
            list.remove(item);
            if (list.isEmpty()) {
                list = null;
            }
        }
        return list;
    }

    /**
     * Return a formatted string
     * @param money in cents
     */
    public static String formatMinusAmount(long money) {
        // The minus sign is prepended without checking the value, so pass the magnitude: 250 gives
        // "-2.50".
        return "-" + formatAmount(money);
    }

    public static void shareElectricityBillInfo(Context context, String accountNumber, String meterNumber, String remark) {
        // Electricity bill template, same flow as the other share helpers.
        String info = context.getString(ShareStringIds.share_electricity_bill_info, accountNumber, meterNumber, remark);
        shareText(context, info);
    }

    public static void shareAirtimeBillInfo(Context context, String accountNumber, String meterNumber, String remark) {
        // Airtime bill template, same flow as the other share helpers.
        String info = context.getString(ShareStringIds.share_airtime_bill_info, accountNumber, meterNumber, remark);
        shareText(context, info);
    }

    public static void shareInvitationInfo(Context context, String name, String qrcode, String code, String channelName) {
        // The link from buildInvitationUrl fills the template's second placeholder, after the
        // name.
        String info = context.getString(ShareStringIds.share_invitation_info, name, buildInvitationUrl(qrcode, code, channelName));
        shareText(context, info);
    }

    /**
     * Return a formatted string
     * @param money in cents
     */
    public static String formatCurrencyAmount(long money) {
        // Gives the symbol, a space and formatAmount's text, identical to getAmountWithCurrency.
        StringBuilder sb = new StringBuilder();
        sb.append(MainApplication.getCurrencySymbol())
                .append(" ")
                .append(formatAmount(money));
        return sb.toString();
    }

    /**
     * Return a formatted string
     * @param money in cents
     */
    public static String formatCurrencyAmountSpaced(long money) {
        // Produces exactly the same string as formatCurrencyAmount.
        StringBuilder sb = new StringBuilder();
        sb.append(MainApplication.getCurrencySymbol())
                .append(" ")
                .append(formatAmount(money));
        return sb.toString();
    }

    public static boolean setFontFromAsset(TextView textView, String asset) {
        if (textView == null || textView.getContext() == null || TextUtils.isEmpty(asset)) {
            return false;
        }
        // Typeface.createFromAsset throws RuntimeException when the asset is missing, so false
        // only signals a null view, a null context or an empty name. A new Typeface is loaded on
        // every call.
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), asset);
        textView.setTypeface(tf);
        return true;
    }

    /**
     * 根据路径构造PostCard
     *
     */
    public static Postcard buildPostcard(String path) {
        // Looks the path up only in the provider index, so only provider routes resolve, and any
        // other path returns null. initRouter must have filled the index first.
        RouteMeta routeMeta = warehouseProvidersIndex.get(path);
        if (routeMeta == null) {
            return null;
        } else {
            return new Postcard(routeMeta.getPath(), routeMeta.getGroup());
        }
    }

    /*
    * 判断pin码输入是否完成
    * */
    public static boolean isCompletePin(int[] pins) {
        // A value of -1 marks an empty slot, and only the first four slots are checked: {1, 2, -1,
        // 4} is incomplete while {1, 2, 3, 4, -1} is complete. Arrays shorter than four without
        // -1, including an empty one, count as complete.
        if (pins == null) {
            return false;
        }
        final int length = pins.length;
        for (int i = 0; i < length; i++) {
            if (pins[i] == -1 && i < 4) {
                return false;
            }
        }
        return true;
    }

    public static void loadMobileWalletIcon(Context context, String url, ImageView imageView) {
        // Shows the mobile-wallet placeholder until the image loads.
        RequestOptions requestOptions = RequestOptions.placeholderOf(DrawableIds.cv_mobile_wallet_icon);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * Add **** prefix to the account number
     */
    public static String maskedPrefix(String accountNumber){
        // lastFourChars returns null for null input, and StringBuilder appends that as "null", so
        // a null account gives "**** null". Accounts of four characters or fewer are shown whole.
        StringBuilder sb = new StringBuilder("**** ");
        sb.append(lastFourChars(accountNumber));
        return sb.toString();
    }

    /**
     * Return a formatted string
     * @param amountString amount with decimals
     */
    public static String formatAmountString(String amountString) {
        // Takes an amount already in currency units, not cents, and applies the same patterns as
        // formatAmount: "1234.5" gives "1,234.50" and "0" gives "0.00". Only NumberFormatException
        // is caught, so null input throws.
        try {
            double amountInDouble = Double.parseDouble(amountString);
            BigDecimal bigDecimal = BigDecimal.valueOf(amountInDouble);

            String pattern = null;
            if (Math.abs(amountInDouble) < 100.0) {
                pattern = "0.00";
            } else {
                pattern = ",###,###.00";
            }

            return formatDecimal(pattern, bigDecimal);
        } catch (NumberFormatException e) {

            Log.e("TranslateUtil", e.getMessage());
        }

        return "";
    }

    public static String getCurrencyAmount(long money) {
        // Unlike formatCurrencyAmount, no space separates the symbol from the amount.
        String prefix= MainApplication.getCurrencySymbol();
        return prefix+formatAmount(money);
    }


    public static String truncateWithSuffix(String origin, String account) {

        // origin must be non-null, and the account is shown in full, unmasked. Names over 12
        // characters become the first 12 plus "... (account)"; shorter ones are joined directly as
        // "name(account)".
        int prefixLength = 12;

        if (origin.length() > prefixLength) {

            origin = origin.substring(0, prefixLength);

            String string =
                    origin + "... (" + account + ")";

            return string;
        } else {

            String string =
                    origin + "(" + account + ")";

            return string;
        }
    }

    /**
     * 检查版本号
     *
     * @return 是否改变
     */
    public static boolean checkVersionChanged(Context context) {
        // These locals shadow the static fields, so the static copies are assigned through the
        // class name below.
        String lastVersionName;
        int lastVersionCode;
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // A failure here is only logged; packageInfo then stays null and the method reports a
            // change.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            ARouter.logger.error("ARouter::", "Get package info error.");
        }

        if (packageInfo != null) {
            lastVersionName = packageInfo.versionName;
            lastVersionCode = packageInfo.versionCode;

            SharedPreferences sharedPreferences = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
            // The version counts as unchanged only when both name and code match the stored
            // values. A missing stored code defaults to -1 and a missing name to null, so with
            // nothing stored the result is a change.
            if (lastVersionName.equals(sharedPreferences.getString("LAST_VERSION_NAME", null))
                    && lastVersionCode == sharedPreferences.getInt("LAST_VERSION_CODE", -1)) {
                return false;
            } else {
                // The new version is kept in the static fields, and saveRouterVersion persists it
                // once the route map has been rebuilt.
                CommonUtils.lastVersionName = lastVersionName;
                CommonUtils.lastVersionCode = lastVersionCode;

                return true;
            }
        }
        // Without package info the map is rebuilt, but the static fields stay unset, so
        // saveRouterVersion stores nothing.
        return true;
    }

    public static int getCurrentMonth() {
        // Zero-based like getMonthIndex: January gives 0.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH);
    }

    public static Point getScreenSize(Context context) {
        // Display.getSize reports the area available to the app, which can leave out system
        // decoration such as the navigation bar.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        return outSize;
    }

    public static <V> boolean isEmptyCollection(Collection<V> collection) {

        // Null and size zero both count as empty.
        return collection == null || collection.size() == 0;
    }

    public static Element mapToXml(Map<String, Object> map, Element node) {
        // A key starting with "@" becomes an attribute without the "@", and "#text" sets the
        // element text. A List adds one child per item under the same key: maps recurse, other
        // items become CDATA. A Map adds a child and recurses; any other value becomes a CDATA
        // child. For {"@id": 1, "item": [{"#text": "a"}, "b"]} the node gets id="1", an item with
        // text a and an item with CDATA b. A null value outside a list throws
        // NullPointerException.
        for (Map.Entry<String, Object> element : map.entrySet()) {
            String key = element.getKey();
            Object val = element.getValue();
            if (key.startsWith("@")) {
                node.addAttribute(key.substring(1, key.length()), val.toString());
            } else if (key.equals("#text")) {
                node.setText(val.toString());
            } else if (val instanceof List) {
                List subList = (List) val;
                for (int i = 0; i < subList.size(); i++) {
                    if (subList.get(i) instanceof Map) {
                        Element subNode = node.addElement(key);
                        mapToXml((Map<String, Object>) subList.get(i), subNode);
                    } else {
                        node.addElement(key).addCDATA(subList.get(i) == null ? null : subList.get(i).toString());
                    }
                }
            } else if (val instanceof Map) {
                Element subNode = node.addElement(key);
                mapToXml((Map<String, Object>) val, subNode);
            } else {
                node.addElement(key).addCDATA(val.toString());
            }

        }
        return node;
    }

    /*
     * 保存图片到系统相册
     */
    public static String saveQrImage(Bitmap bitmap, File appDir) {

        // From Android Q the bitmap goes to FileIOUtils.saveBmpToExternalStorage under a
        // timestamped name; appDir is not used, and any exception gives null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm_ss", Locale.ENGLISH);
                String fileName = "qrcode_" + TimeUtils.millis2String(System.currentTimeMillis(), sdf) + ".jpg";
                return FileIOUtils.saveBmpToExternalStorage(fileName, bitmap, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        // Before Q the directory is created when missing. File.createTempFile adds a random part
        // to the timestamped prefix, so two saves in the same second do not clash. If that call
        // fails, the fixed qrcode_picture.jpg path at the storage root is used instead.
        String fileName;
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm_ss", Locale.getDefault());
        try {
            File file = File.createTempFile("qrcode_" + sdf.format(new Date()), ".jpg", appDir);
            fileName = file.getAbsolutePath();
        } catch (IOException e) {
            Log.e("QRCodeUtil", "saveImage: 1 ", e);
            fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qrcode_picture.jpg";
        }

        FileOutputStream fos = null;
        // Writes JPEG at quality 90. Write errors are only logged and the path is still returned,
        // so a returned path does not prove the file was written.
        try {
            fos = new FileOutputStream(fileName);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            //刷新输出流
            bos.flush();
            //关闭输出流
            bos.close();
        } catch (Exception e) {
            Log.e("QRCodeUtil", "saveImage: 2 ", e);
        } finally {
            // Closing the buffered stream already closed fos. The second close here does no harm
            // and covers the case where compress or flush threw first.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }

        return fileName;

    }

    /**
     * Makes a keyframe of the same kind (float, int or object) at the new fraction, with no value.
     * loadPvh uses it to pad the list so it starts at 0 and ends at 1.
     */
    public static Keyframe cloneKeyframe(Keyframe keyframe, float fraction) {
        if (keyframe.getType() == Float.TYPE) {
            return Keyframe.ofFloat(fraction);
        }
        return keyframe.getType() == Integer.TYPE ? Keyframe.ofInt(fraction) : Keyframe.ofObject(fraction);
    }

    /**
     * Returns whether map is not empty
     *
     * @param map map to check
     * @return <code>true</code> if not empty, <code>false</code> otherwise.
     */
    public static boolean isNotEmptyMap(Map<?,?> map) {

        // Null and empty maps both give false.
        return map != null && (!map.isEmpty());
    }

    /**
     * Same version split as createPathAnimator, but returns a holder instead of a whole animator.
     * Before Lollipop the holder animates a float fraction from 0 to 1 through a reflected
     * PathProperty.
     */
    public static PropertyValuesHolder createPathValuesHolder(Property<?, PointF> propertyValuesHolder, Path path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return PropertyValuesHolder.ofObject(propertyValuesHolder, null, path);
        } else {
            return PropertyValuesHolder.ofFloat(CommonUtils.<Property<?, Float>>newLibraryObject("androidx.transition.PathProperty", new Class<?>[]{Property.class, Path.class}, propertyValuesHolder, path), 0.0F, 1.0F);
        }
    }

    /**
     * The Observable is cold: the CacheReader runs only when something subscribes, and subscribeOn
     * moves that work to the io scheduler. With no observeOn, results also arrive on an io thread.
     */
    public static <T> Observable<T> readCacheAsync(String key, Class<T> type) {
        return Observable.create(new CacheReader(key, type)).subscribeOn(Schedulers.io());
    }

    /**
     * Splits the encoded query of the uri into decoded name/value pairs
     */
    public static Map<String, String> splitQueryParameters(Uri rawUri) {
        // Walks the raw query one &-delimited segment at a time, splits each at its first "=", and
        // decodes name and value. Names keep insertion order, a later duplicate overwrites an
        // earlier one, and the map is unmodifiable. For "a=1&b&=x&c=%20" the result maps a to "1",
        // b to "" and c to a single space; "=x" is dropped because its name is empty.
        String query = rawUri.getEncodedQuery();
        if (query == null) {
            return Collections.emptyMap();
        }
        Map<String, String> paramMap = new LinkedHashMap<>();
        int start = 0;
        do {
            int next = query.indexOf('&', start);
            int end = (next == -1) ? query.length() : next;
            int separator = query.indexOf('=', start);
            // An "=" beyond this segment's end belongs to a later parameter, so this segment has
            // no value and the separator moves to its end.
            if (separator > end || separator == -1) {
                separator = end;
            }
            String name = query.substring(start, separator);
            if (!TextUtils.isEmpty(name)) {
                String value = (separator == end ? "" : query.substring(separator + 1, end));
                paramMap.put(Uri.decode(name), Uri.decode(value));
            }
            // Stepping past the "&" ends the loop once the query is used up. An empty query runs
            // one pass, finds an empty name and returns an empty map.
            start = end + 1;
        } while (start < query.length());
        return Collections.unmodifiableMap(paramMap);
    }

    @SuppressLint("SoonBlockedPrivateApi")
    public static void setCanvasZ(Canvas canvas, boolean enable) {
        // On Q and later the public enableZ and disableZ are used, and on Pie the method throws.
        // From Lollipop through Oreo the hidden barrier methods are called by reflection; below
        // Lollipop nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (enable) {
                    canvas.enableZ();
                } else {
                    canvas.disableZ();
                }
            } else {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                    throw new IllegalStateException("This method doesn't work on Pie!");
                }
                // The lookup runs only once. reflectionInitialized is set even when a method is
                // missing, so a failed lookup is never retried and later calls do nothing for that
                // direction.
                if (!reflectionInitialized) {
                    try {
                        insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier");
                        insertReorderBarrierMethod.setAccessible(true);
                        insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier");
                        insertInorderBarrierMethod.setAccessible(true);
                    } catch (NoSuchMethodException ignored) {
                    }
                    reflectionInitialized = true;
                }

                // Access failures are ignored. An exception thrown inside the hidden method is
                // rethrown as a RuntimeException around its cause.
                try {
                    if (enable && insertReorderBarrierMethod != null) {
                        insertReorderBarrierMethod.invoke(canvas);
                    }

                    if (!enable && insertInorderBarrierMethod != null) {
                        insertInorderBarrierMethod.invoke(canvas);
                    }

                } catch (IllegalAccessException ignored) {
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }

    /**
     * Cached handles for the hidden Canvas methods, filled on the first setCanvasZ call before Q;
     * a handle stays null when its lookup failed.
     */
    public static  Method insertReorderBarrierMethod;
    public   static Method insertInorderBarrierMethod;
    public static boolean reflectionInitialized = false;

    /**
     * Haversine distance in meters
     */
    public static double getDistance(LatLng start, LatLng end) {
        // A null endpoint gives 0.0, the same as two identical points. The haversine formula uses
        // a sphere of radius 6378.137 km, converted to metres. Two points on the equator one
        // degree of longitude apart give about 111319 metres.
        if (start == null) {
            return 0.0;
        }
        if (end == null) {
            return 0.0;
        }
        double startLat = Math.toRadians(start.latitude);
        double endLat = Math.toRadians(end.latitude);
        double startLng = Math.toRadians(start.longitude);
        double endLng = Math.toRadians(end.longitude);
        double latHaversine = Math.pow(Math.sin((startLat - endLat) / 2.0), 2.0);
        double cosProduct = Math.cos(endLat) * Math.cos(startLat);
        return Math.asin(Math.sqrt(Math.pow(Math.sin((startLng - endLng) / 2.0), 2.0) * cosProduct + latHaversine)) * 2.0
                * 6378.137 * 1000.0;
    }

    /**
     * Locates the APK Signing Block just before the ZIP Central Directory
     *
     * @return the block and its offset in the file
     */
    public static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        // Needs at least 22 bytes, the size of an EOCD record with no comment. The search tries
        // comment lengths from 0 up to 65535, which moves the candidate EOCD offset backwards from
        // 22 bytes before the end of the file.
        long fileSize = channel.size();
        if (fileSize < 22L) {
            throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
        }
        long maxCommentOffset = fileSize - 22L;
        long maxCommentLength = Math.min(maxCommentOffset, 65535L);
        int commentLength = 0;
        while (true) {
            if (commentLength > maxCommentLength) {
                throw new IOException("ZIP End of Central Directory (EOCD) record not found");
            }
            long eocdOffset = maxCommentOffset - commentLength;
            // A candidate counts only when the EOCD signature matches and the comment length
            // stored 20 bytes in equals the length assumed for this position. This rejects
            // signature-like bytes that happen to sit inside a comment.
            ByteBuffer magicBuffer = ByteBuffer.allocate(4);
            channel.position(eocdOffset);
            channel.read(magicBuffer);
            magicBuffer.order(ByteOrder.LITTLE_ENDIAN);
            if (magicBuffer.getInt(0) == 101010256) {
                ByteBuffer commentLengthBuffer = ByteBuffer.allocate(2);
                channel.position(eocdOffset + 20L);
                channel.read(commentLengthBuffer);
                commentLengthBuffer.order(ByteOrder.LITTLE_ENDIAN);
                short actualCommentLength = commentLengthBuffer.getShort(0);
                if (actualCommentLength == commentLength) {
                    ByteBuffer centralDirOffsetBuffer = ByteBuffer.allocate(4);
                    centralDirOffsetBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // size - commentLength - 6 is the EOCD offset plus 16, where the central
                    // directory offset is stored. For a 1000-byte file with no comment, the EOCD
                    // sits at 978 and the offset is read at 994. getInt is signed, so offsets of 2
                    // GiB or more turn negative and fail the check below.
                    channel.position(channel.size() - actualCommentLength - 6L);
                    channel.read(centralDirOffsetBuffer);
                    long centralDirOffset = centralDirOffsetBuffer.getInt(0);
                    // 32 bytes is the smallest possible block: an 8-byte leading size plus the
                    // 24-byte footer read next.
                    if (centralDirOffset < 32L) {
                        throw new SignatureNotFoundException("APK too small for APK Signing Block. ZIP Central Directory offset: "
                                + centralDirOffset);
                    }
                    channel.position(centralDirOffset - 24L);
                    ByteBuffer footer = ByteBuffer.allocate(24);
                    channel.read(footer);
                    footer.order(ByteOrder.LITTLE_ENDIAN);
                    // The footer is an 8-byte size followed by two fixed 8-byte magic values;
                    // anything else means no signing block precedes the central directory.
                    if (footer.getLong(8) != 2334950737559900225L || footer.getLong(16) != 3617552046287187010L) {
                        throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
                    }
                    long sizeInFooter = footer.getLong(0);
                    // The footer size counts everything after the leading 8-byte size field. It
                    // must be at least the 24-byte footer itself and at most 2147483639, which
                    // keeps 8 plus the size within Integer.MAX_VALUE (2147483647).
                    if (sizeInFooter < footer.capacity() || sizeInFooter > 2147483639L) {
                        throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
                    }
                    int totalSize = (int) (8L + sizeInFooter);
                    // A central directory at 5000 with a footer size of 1000 puts the block at
                    // 5000 - 1008 = 3992.
                    long blockOffset = centralDirOffset - totalSize;
                    if (blockOffset < 0L) {
                        throw new SignatureNotFoundException("APK Signing Block offset out of range: " + blockOffset);
                    }
                    channel.position(blockOffset);
                    ByteBuffer block = ByteBuffer.allocate(totalSize);
                    channel.read(block);
                    block.order(ByteOrder.LITTLE_ENDIAN);
                    // The leading size must repeat the footer's; a mismatch means the bytes do not
                    // form a well-formed block.
                    long sizeInHeader = block.getLong(0);
                    if (sizeInHeader != sizeInFooter) {
                        throw new SignatureNotFoundException("APK Signing Block sizes in header and footer do not match: " + sizeInHeader
                                + " vs " + sizeInFooter);
                    }
                    // After channel.read the buffer's position sits at its end.
                    // getApkSigningBlockEntries works from capacity and absolute positions, so it
                    // does not depend on that position.
                    return Pair.of(block, blockOffset);
                }
            }
            commentLength++;
        }
    }

    /**
     * String.valueOf makes BigDecimal scale the decimal text rather than the binary double, so 0.1
     * gives 10 and not something just below it. longValue truncates toward zero, so 12.345 gives
     * 1234 and -1.239 gives -123. NaN or infinity make BigDecimal throw NumberFormatException.
     */
    public static long doubleToCents(double money) {
        return new BigDecimal(String.valueOf(money)).multiply(new BigDecimal(100)).longValue();
    }

    public static int dpToPx(Context context, float dp) {
        // The cast truncates the scaled value: 3 dp at density 1.5 is 4.5 and gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static String latLngToString(LatLng latLng) {
        // Each coordinate is formatted by Double.toString, so the output is independent of locale
        // and uses a dot decimal. A null LatLng throws NullPointerException.
        return String.valueOf(latLng.latitude) + "," + String.valueOf(latLng.longitude);
    }

    /**
     * Returns the view itself if it is a TextView, otherwise searches the first child
     */
    public static TextView findTextView(View view) {
        // Only child 0 is followed at each level, so a TextView in any later child is missed. An
        // empty ViewGroup gives a null child, which matches neither test, and the search ends with
        // null.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            return findTextView(((ViewGroup) view).getChildAt(0));
        }
        return null;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null) {
            return null;
        }
        // The bitmap is rotated about its centre. The Matrix translation entries at indices 2 and
        // 5 then hold where the source origin landed, and postTranslate moves it to the chosen
        // target corner of the swapped-size canvas. For 90 degrees on a 200 x 100 bitmap, the
        // origin lands at (150, -50) and moves to (100, 0), so the bottom-left corner ends at (0,
        // 0) of the 100 x 200 result.
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
        float targetX;
        float targetY;
        if (degrees == 90) {
            targetX = bitmap.getHeight();
            targetY = 0.0F;
        } else {
            targetX = bitmap.getHeight();
            targetY = bitmap.getWidth();
        }
        float[] values = new float[9];
        matrix.getValues(values);
        matrix.postTranslate(targetX - values[2], targetY - values[5]);
        // The output swaps width and height and is always ARGB_8888, whatever the source config.
        Bitmap rotated = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        new Canvas(rotated).drawBitmap(bitmap, matrix, paint);
        return rotated;
    }

    /**
     * A zero divisor returns 0.0 before the scale is checked. Operands pass through toString, so
     * their decimal text is divided. Rounding mode 4 is ROUND_HALF_UP: divide(10.0, 3.0, 2) gives
     * 3.33 and divide(2.0, 3.0, 2) gives 0.67. A null argument throws NullPointerException.
     */
    public static Double divide(Double dividend, Double divisor, int scale) {
        if (divisor.doubleValue() == 0.0) {
            return 0.0;
        }
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return new BigDecimal(dividend.toString()).divide(new BigDecimal(divisor.toString()), scale, 4).doubleValue();
    }

    /**
     * Reads the channel entry from the APK Signing Block of the file
     */
    public static String readChannelInfo(File file) {
        // Every failure, from a missing file to an absent signing block, is swallowed and returns
        // null, and so does a block without the wanted entry.
        String result = null;
        Map<Integer, ByteBuffer> map = null;
        try {
            RandomAccessFile randomAccessFile = null;
            FileChannel channel = null;
            try {
                randomAccessFile = new RandomAccessFile(file, "r");
                channel = randomAccessFile.getChannel();
                // The channel and the file are both closed in the finally block, whether or not
                // the block was found.
                map = getApkSigningBlockEntries((ByteBuffer) findApkSigningBlock(channel).getFirst());
            } catch (IOException ignored) {
            } finally {
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException ignored) {
                    }
                }
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (SignatureNotFoundException ignored) {
        }
        byte[] bytes;
        ByteBuffer buffer;
        // The entry is a slice that shares the block's backing array, so arrayOffset is added to
        // position and limit to copy exactly the value's bytes, which are then decoded as UTF-8.
        if (map != null && (buffer = map.get(1903654775)) != null) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            bytes = Arrays.copyOfRange(array, buffer.position() + arrayOffset, buffer.limit() + arrayOffset);
        } else {
            bytes = null;
        }
        if (bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 把钱转成元
     * @param money 如果是1200.00(元)，这里money就传120000(分)
     */
    public static double centsToDouble(long money) {
        // Multiplies in double, then rounds half-up to two places through BigDecimal.valueOf,
        // which uses the double's shortest decimal text. 120000 gives 1200.0, and 1005 gives 10.05
        // even if the product carries a tiny binary error.
        return BigDecimal.valueOf(money * 0.01).setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * A stored value longer than 14 characters is compared with AppUtils.getSHA256StrJava of the
     * joined pattern; a shorter one is compared as plain text, so both storage forms are accepted.
     * The pattern {0, 1, 2, 5, 8} is joined to "01258" before either comparison.
     */
    public static boolean checkPattern(int[] patten) {
        final String pin = SPUtils.getInstance().getString("PATTERN_PASSWORD");

        String psw = joinIntArray(patten);

        if (pin.equals(pin.length() > 14 ? AppUtils.getSHA256StrJava(psw) : psw)) {

            return true;
        }

        return false;
    }

    /**
     * 清除 锁屏时间
     */
    public static void clearPatternLockTime() {
        // Writing 0 makes isPatternLocked return false at once, because the current time is far
        // more than 600000 ms past 0.
        SPUtils.getInstance().put("PATTERN_LOCK_TIME", 0L);
    }

    /**
     * From Lollipop the framework loader handles everything. Earlier, the three fast-out and
     * linear-out ids map straight to their androidx classes, and other ids are read as XML through
     * parseInterpolator. Parse and I/O errors become Resources.NotFoundException with the id in
     * hex and the original exception as cause. The parser is closed in every case.
     */
    public static Interpolator loadInterpolator(Context context, int res) throws Resources.NotFoundException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return AnimationUtils.loadInterpolator(context, res);
        }
        Interpolator result;
        if (res == android.R.interpolator.fast_out_linear_in) {
            return new FastOutLinearInInterpolator();
        }
        if (res == android.R.interpolator.fast_out_slow_in) {
            return new FastOutSlowInInterpolator();
        }
        if (res == android.R.interpolator.linear_out_slow_in) {
            return new LinearOutSlowInInterpolator();
        }
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getAnimation(res);
            result = parseInterpolator(context, parser);
        } catch (XmlPullParserException ex) {
            Resources.NotFoundException nf = new Resources.NotFoundException("Can't load animation resource ID #0x"
                    + Integer.toHexString(res));
            nf.initCause(ex);
            throw nf;
        } catch (IOException ex) {
            Resources.NotFoundException nf = new Resources.NotFoundException("Can't load animation resource ID #0x"
                    + Integer.toHexString(res));
            nf.initCause(ex);
            throw nf;
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return result;
    }

    /**
     * Expects text shaped like "<13-character start>-<seconds> rest". The first 13 bytes give a
     * start in milliseconds and the bytes from index 14 to the first space give a lifetime in
     * seconds. The message expires once the current time passes start plus seconds times 1000;
     * text without that shape never expires.
     */
    public static boolean isTimeExpired(String message) {
        byte[] messageBytes = message.getBytes();
        String[] args = null;
        if (isTimestampPrefixed(messageBytes)) {
            String prefix = new String(copyOfRange(messageBytes, 0, 13));
            int firstStopIndex = -1;
            for (int i = 0; i < messageBytes.length; ++i) {
                if (messageBytes[i] == ' ') {
                    firstStopIndex = i;
                    break;
                }
            }
            String suffix = new String(copyOfRange(messageBytes, 14, firstStopIndex));
            args = new String[]{prefix, suffix};
        }
        if (args != null && args.length == 2) {
            // Leading zeros are stripped before parsing. A start made only of zeros leaves an
            // empty string, and any non-digit makes Long.valueOf throw NumberFormatException,
            // which reaches the caller.
            while (args[0].startsWith("0")) {
                args[0] = args[0].substring(1, args[0].length());
            }
            long start = Long.valueOf(args[0]);
            long duration = Long.valueOf(args[1]);
            // For "0000000001000-60 x" the start is 1000 and the lifetime 60, so the result is
            // true once the clock passes 61000.
            if (System.currentTimeMillis() > start + duration * 1000) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks shape only: more than 15 bytes, a '-' at index 13, and a first space after index 14,
     * so the lifetime has at least one byte. The bytes are not checked to be digits.
     */
    public static boolean isTimestampPrefixed(byte[] bytes) {
        if (bytes == null || bytes.length <= 15) {
            return false;
        }

        if (bytes[13] != '-') {
            return false;
        }
        int secondStopIndex = -1;
        for (int i = 0; i < bytes.length; ++i) {
            if (bytes[i] == ' ') {
                secondStopIndex = i;
                break;
            }
        }
        if (secondStopIndex <= 14) {
            return false;
        }
        return true;
    }

    /**
     * Works like Arrays.copyOfRange: when to runs past the end, the copy is padded with zeros.
     * from greater than to throws IllegalArgumentException, and from beyond the array length makes
     * System.arraycopy throw.
     */
    public static byte[] copyOfRange(byte[] original, int from, int to) {
        int newLength = to - from;
        if (newLength < 0) throw new IllegalArgumentException(from + " > " + to);
        byte[] copy = new byte[newLength];
        System.arraycopy(original, from, copy, 0,
                Math.min(original.length - from, newLength));
        return copy;
    }

    /**
     * Reads the animator attributes through style arrays fetched by reflection. The numeric
     * arguments to the getNamed calls are indices into those arrays, and an attribute missing from
     * the XML gives the stated default. Duration defaults to 300 ms and start offset to 0; values
     * are set only when both valueFrom and valueTo are present.
     */
    public static ValueAnimator parseValueAnimator(Context context, Resources res,
                                                   Resources.Theme theme, AttributeSet attrs, ValueAnimator anim,
                                                   float pathErrorScale, XmlPullParser parser) throws Resources.NotFoundException {
        TypedArray arrayAnimator = TypedArrayUtils.obtainAttributes(res, theme, attrs, (int[]) libraryField("androidx.vectordrawable.graphics.drawable.AndroidResources", "STYLEABLE_ANIMATOR"));
        TypedArray arrayObjectAnimator = TypedArrayUtils.obtainAttributes(res, theme, attrs, (int[]) libraryField("androidx.vectordrawable.graphics.drawable.AndroidResources", "STYLEABLE_PROPERTY_ANIMATOR"));

        if (anim == null) {
            anim = new ValueAnimator();
        }

        final long duration = TypedArrayUtils.getNamedInt(arrayAnimator, parser, "duration", 1, 300);

        final long startDelay = TypedArrayUtils.getNamedInt(arrayAnimator, parser, "startOffset", 2, 0);

        int valueType = TypedArrayUtils.getNamedInt(arrayAnimator, parser, "valueType", 7,
                VALUE_TYPE_UNDEFINED);

        if (TypedArrayUtils.hasAttribute(parser, "valueFrom") && TypedArrayUtils.hasAttribute(parser, "valueTo")) {
            // With no declared type, a colour-typed from or to value makes a colour animation, and
            // anything else makes a float one.
            if (valueType == VALUE_TYPE_UNDEFINED) {
                final TypedValue tvFrom = arrayAnimator.peekValue(5);
                boolean hasFrom = (tvFrom != null);
                int fromType = hasFrom ? tvFrom.type : 0;
                final TypedValue tvTo = arrayAnimator.peekValue(6);
                boolean hasTo = (tvTo != null);
                int toType = hasTo ? tvTo.type : 0;
                valueType = ((hasFrom && isColorType(fromType)) || (hasTo && isColorType(toType)))
                        ? VALUE_TYPE_COLOR : VALUE_TYPE_FLOAT;
            }

            // Indices 5 and 6 are the from and to values peeked above. The empty property name
            // leaves the holder without a property of its own.
            PropertyValuesHolder pvh = createPropertyValuesHolder(arrayAnimator,
                    valueType, 5, 6, "");
            if (pvh != null) {
                anim.setValues(pvh);
            }
        }

        anim.setDuration(duration);
        anim.setStartDelay(startDelay);
        anim.setRepeatCount(TypedArrayUtils.getNamedInt(arrayAnimator, parser, "repeatCount", 3, 0));
        anim.setRepeatMode(TypedArrayUtils.getNamedInt(arrayAnimator, parser, "repeatMode", 4,
                ValueAnimator.RESTART));

        if (arrayObjectAnimator != null) {
            ObjectAnimator oa = (ObjectAnimator) anim;

            // pathData takes precedence over propertyName. With a path, X and Y values are sampled
            // from it, and at least one of propertyXName and propertyYName must be given.
            String pathData = TypedArrayUtils.getNamedString(arrayObjectAnimator, parser, "pathData", 1);
            if (pathData != null) {

                String propertyXName =
                        TypedArrayUtils.getNamedString(arrayObjectAnimator, parser, "propertyXName", 2);
                String propertyYName =
                        TypedArrayUtils.getNamedString(arrayObjectAnimator, parser, "propertyYName", 3);

                if (propertyXName == null && propertyYName == null) {
                    throw new InflateException(arrayObjectAnimator.getPositionDescription() +
                            " propertyXName or propertyYName is needed for PathData");
                }
                Path path = PathParser.createPathFromPathData(pathData);
                // Sampling density follows half the error scale. A 30-pixel path at scale 1 gives
                // 30 / 0.5 + 1 = 61 points spaced 0.5 apart. A 200-pixel path would give 401 and
                // is capped at 100 points spaced about 2.02 apart.
                float errorInPixels = pathErrorScale * 0.5f;

                // Sample the path into at most 100 points along all of its contours
                PathMeasure measureForTotalLength = new PathMeasure(path, false);
                // Cumulative contour lengths starting at 0, so contours of 10 and 20 give [0, 10,
                // 30]; a total distance minus an entry gives the distance along that contour.
                ArrayList<Float> contourLengths = new ArrayList<>();
                contourLengths.add(0.0F);
                float totalLength = 0.0F;
                do {
                    totalLength += measureForTotalLength.getLength();
                    contourLengths.add(totalLength);
                } while (measureForTotalLength.nextContour());

                PathMeasure pathMeasure = new PathMeasure(path, false);
                int numPoints = Math.min(100, (int) (totalLength / errorInPixels) + 1);
                float[] xValues = new float[numPoints];
                float[] yValues = new float[numPoints];
                float[] position = new float[2];
                float step = totalLength / (numPoints - 1);
                int contourIndex = 0;
                float currentDistance = 0.0F;
                for (int i = 0; i < numPoints; i++) {
                    // The position is looked up relative to the start of the current contour.
                    pathMeasure.getPosTan(currentDistance - contourLengths.get(contourIndex), position, null);
                    xValues[i] = position[0];
                    yValues[i] = position[1];
                    currentDistance += step;
                    // After each step the measure moves to the next contour once the distance
                    // passes the current contour's end.
                    if (contourIndex + 1 < contourLengths.size()
                            && currentDistance > contourLengths.get(contourIndex + 1)) {
                        pathMeasure.nextContour();
                        contourIndex++;
                    }
                }

                PropertyValuesHolder x = null;
                PropertyValuesHolder y = null;
                if (propertyXName != null) {
                    x = PropertyValuesHolder.ofFloat(propertyXName, xValues);
                }
                if (propertyYName != null) {
                    y = PropertyValuesHolder.ofFloat(propertyYName, yValues);
                }
                // Only named axes get a holder, so a one-axis path animates just that property.
                if (x == null) {
                    oa.setValues(y);
                } else if (y == null) {
                    oa.setValues(x);
                } else {
                    oa.setValues(x, y);
                }
            } else {
                // Without pathData the property name comes from the XML, and the values set
                // earlier drive it.
                oa.setPropertyName(
                        TypedArrayUtils.getNamedString(arrayObjectAnimator, parser, "propertyName", 0));
            }
        }

        // Only a positive resource id loads an interpolator; otherwise the animator keeps its
        // default.
        int resId = TypedArrayUtils.getNamedResourceId(arrayAnimator, parser, "interpolator", 0, 0);
        if(resId > 0) {
            anim.setInterpolator(loadInterpolator(context, resId));
        }

        // Both arrays are recycled before returning and must not be read after this point.
        arrayAnimator.recycle();
        if (arrayObjectAnimator != null) {
            arrayObjectAnimator.recycle();
        }

        return anim;
    }

    /**
     * True for the four colour-int formats, the range TypedValue reserves for colours.
     */
    public static boolean isColorType(int type) {
        return type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    /**
     * valueFromId and valueToId are indices into typedArray. A path type builds a morphing holder
     * with a reflected PathDataEvaluator and throws InflateException when the two paths cannot
     * morph. Other types give float or int holders, and colours get ArgbEvaluator. Returns null
     * when an int or colour animation has neither value, or a path has neither end.
     */
    public static PropertyValuesHolder createPropertyValuesHolder(TypedArray typedArray,
                                                                  int valueType, int valueFromId, int valueToId, String propertyName) {

        final TypedValue tvFrom = typedArray.peekValue(valueFromId);
        boolean hasFrom = (tvFrom != null);
        int fromType = hasFrom ? tvFrom.type : 0;
        final TypedValue tvTo = typedArray.peekValue(valueToId);
        boolean hasTo = (tvTo != null);
        int toType = hasTo ? tvTo.type : 0;

        if (valueType == VALUE_TYPE_UNDEFINED) {
            // Check whether it's color type or not.
            valueType = ((hasFrom && isColorType(fromType)) || (hasTo && isColorType(toType)))
                    ? VALUE_TYPE_COLOR : VALUE_TYPE_FLOAT;
        }
        boolean getFloats = (valueType == VALUE_TYPE_FLOAT);

        PropertyValuesHolder returnValue = null;

        if (valueType == VALUE_TYPE_PATH) {
            String fromString = typedArray.getString(valueFromId);
            String toString = typedArray.getString(valueToId);
            PathParser.PathDataNode[] nodesFrom = PathParser.createNodesFromPathData(fromString);
            PathParser.PathDataNode[] nodesTo = PathParser.createNodesFromPathData(toString);

            if (nodesFrom != null || nodesTo != null) {
                if (nodesFrom != null) {
                    TypeEvaluator evaluator = newLibraryObject("androidx.vectordrawable.graphics.drawable.AnimatorInflaterCompat$PathDataEvaluator", new Class<?>[0]);
                    if (nodesTo != null) {
                        if (PathParser.canMorph(nodesFrom, nodesTo)) {
                            returnValue = PropertyValuesHolder.ofObject(propertyName, evaluator,
                                    nodesFrom, nodesTo);
                        } else {
                            throw new InflateException(" Can't morph from " + fromString + " to " +
                                    toString);
                        }
                    } else {
                        returnValue = PropertyValuesHolder.ofObject(propertyName, evaluator,
                                new Object[]{nodesFrom});
                    }
                } else if (nodesTo != null) {
                    TypeEvaluator evaluator = newLibraryObject("androidx.vectordrawable.graphics.drawable.AnimatorInflaterCompat$PathDataEvaluator", new Class<?>[0]);
                    returnValue = PropertyValuesHolder.ofObject(propertyName, evaluator, new Object[]{nodesTo});
                }
            }
        } else {
            ArgbEvaluator evaluator = (valueType == VALUE_TYPE_COLOR) ? ArgbEvaluator.getInstance() : null;
            if (getFloats) {     // Float animation
                float valueFrom;
                float valueTo;
                if (hasFrom) {
                    // Dimensions are resolved to pixels by getDimension, so "10dp" becomes 10
                    // times the display density; plain numbers are read as given.
                    if (fromType == TypedValue.TYPE_DIMENSION) {
                        valueFrom = typedArray.getDimension(valueFromId, 0f);
                    } else {
                        valueFrom = typedArray.getFloat(valueFromId, 0f);
                    }
                    if (hasTo) {
                        if (toType == TypedValue.TYPE_DIMENSION) {
                            valueTo = typedArray.getDimension(valueToId, 0f);
                        } else {
                            valueTo = typedArray.getFloat(valueToId, 0f);
                        }
                        returnValue = PropertyValuesHolder.ofFloat(propertyName, valueFrom, valueTo);
                    } else {
                        returnValue = PropertyValuesHolder.ofFloat(propertyName, valueFrom);
                    }
                } else {
                    // With no valueFrom, the float branch still builds a one-value holder and
                    // reads valueTo with a default of 0 even when it is absent.
                    if (toType == TypedValue.TYPE_DIMENSION) {
                        valueTo = typedArray.getDimension(valueToId, 0f);
                    } else {
                        valueTo = typedArray.getFloat(valueToId, 0f);
                    }
                    returnValue = PropertyValuesHolder.ofFloat(propertyName, valueTo);
                }
            } else {              // Integer or Color animation
                int valueFrom;
                int valueTo;
                if (hasFrom) {
                    // Integer dimensions are truncated to whole pixels, and colours are read as
                    // packed ARGB ints.
                    if (fromType == TypedValue.TYPE_DIMENSION) {
                        valueFrom = (int) typedArray.getDimension(valueFromId, 0f);
                    } else if (isColorType(fromType)) {
                        valueFrom = typedArray.getColor(valueFromId, 0);
                    } else {
                        valueFrom = typedArray.getInt(valueFromId, 0);
                    }
                    if (hasTo) {
                        if (toType == TypedValue.TYPE_DIMENSION) {
                            valueTo = (int) typedArray.getDimension(valueToId, 0f);
                        } else if (isColorType(toType)) {
                            valueTo = typedArray.getColor(valueToId, 0);
                        } else {
                            valueTo = typedArray.getInt(valueToId, 0);
                        }
                        returnValue = PropertyValuesHolder.ofInt(propertyName, valueFrom, valueTo);
                    } else {
                        returnValue = PropertyValuesHolder.ofInt(propertyName, valueFrom);
                    }
                } else {
                    if (hasTo) {
                        if (toType == TypedValue.TYPE_DIMENSION) {
                            valueTo = (int) typedArray.getDimension(valueToId, 0f);
                        } else if (isColorType(toType)) {
                            valueTo = typedArray.getColor(valueToId, 0);
                        } else {
                            valueTo = typedArray.getInt(valueToId, 0);
                        }
                        returnValue = PropertyValuesHolder.ofInt(propertyName, valueTo);
                    }
                }
            }
            // The ARGB evaluator is attached only for colour animations, so colour values
            // interpolate channel by channel instead of as one number.
            if (returnValue != null && evaluator != null) {
                returnValue.setEvaluator(evaluator);
            }
        }
        return returnValue;
    }

    /**
     * Value type codes compared with the valueType attribute. UNDEFINED makes the parsers infer
     * float or colour from the values themselves.
     */
    private static final int VALUE_TYPE_FLOAT    = 0;
    private static final int VALUE_TYPE_COLOR    = 3;

    private static final int VALUE_TYPE_PATH     = 2;
    private static final int VALUE_TYPE_UNDEFINED = 4;

    /**
     * Consumes the children of the current element. Each objectAnimator, animator or set start tag
     * creates an animator, and a nested set recurses with itself as parent and its own ordering. A
     * propertyValuesHolder tag adds values to the animator created just before it. With a parent,
     * the created animators are attached to it, and the return value is the last animator made at
     * this level.
     */
    public static Animator createAnimatorFromXml(Context context, Resources res, Resources.Theme theme, XmlPullParser parser,
                                                 AttributeSet attrs, AnimatorSet parent, int sequenceOrdering, float pixelSize)
            throws XmlPullParserException, IOException {

        Animator anim = null;
        ArrayList<Animator> childAnims = null;

        // Make sure we are on a start tag.
        int depth = parser.getDepth();

        // parser.next() runs first, so the loop ends at the end tag of the element it started in,
        // or at the end of the document.
        while (((parser.next() != XmlPullParser.END_TAG) || (parser.getDepth() > depth))
                && parser.getEventType() != XmlPullParser.END_DOCUMENT) {

            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();
            boolean gotValues = false;

            if (name.equals("objectAnimator")) {
                anim = parseValueAnimator(context, res, theme, attrs,
                        new ObjectAnimator(), pixelSize, parser);
            } else if (name.equals("animator")) {
                anim = parseValueAnimator(context, res, theme, attrs,
                        null, pixelSize, parser);
            } else if (name.equals("set")) {
                anim = new AnimatorSet();
                TypedArray typedArray = TypedArrayUtils.obtainAttributes(res, theme, attrs, (int[]) libraryField("androidx.vectordrawable.graphics.drawable.AndroidResources", "STYLEABLE_ANIMATOR_SET"));
                // The set's ordering attribute defaults to TOGETHER; any other value makes its
                // children play sequentially.
                createAnimatorFromXml(context, res, theme, parser, attrs, (AnimatorSet) anim,
                        TypedArrayUtils.getNamedInt(typedArray, parser, "ordering", 0,
                                TOGETHER), pixelSize);
                typedArray.recycle();
            } else if (name.equals("propertyValuesHolder")) {
                PropertyValuesHolder[] values = loadValues(context, res, theme, parser,
                        Xml.asAttributeSet(parser), VALUE_TYPE_UNDEFINED, pixelSize);
                // Holders apply only when the preceding animator is a ValueAnimator; a holder that
                // comes before any animator is dropped.
                if (values != null && anim != null && (anim instanceof ValueAnimator)) {
                    ((ValueAnimator) anim).setValues(values);
                }
                gotValues = true;
            } else {
                // An unknown tag aborts inflation with a RuntimeException naming the tag.
                throw new RuntimeException("Unknown animator name: " + parser.getName());
            }

            // gotValues keeps a propertyValuesHolder tag from adding the previous animator to the
            // children a second time.
            if (parent != null && !gotValues) {
                if (childAnims == null) {
                    childAnims = new ArrayList<Animator>();
                }
                childAnims.add(anim);
            }
        }
        if (parent != null && childAnims != null) {
            Animator[] animsArray = new Animator[childAnims.size()];
            int index = 0;
            for (Animator child : childAnims) {
                animsArray[index++] = child;
            }
            // playTogether for ordering 0, playSequentially for any other value.
            if (sequenceOrdering == TOGETHER) {
                parent.playTogether(animsArray);
            } else {
                parent.playSequentially(animsArray);
            }
        }
        return anim;
    }

    private static final int TOGETHER = 0;

    /**
     * Collects one holder per propertyValuesHolder element. Keyframes read by loadPvh are
     * preferred, with valueFrom and valueTo at indices 0 and 1 as the fallback. Returns null when
     * no holder was built.
     */
    private static PropertyValuesHolder[] loadValues(
            Context context, Resources res, Resources.Theme theme, XmlPullParser parser,
            AttributeSet attrs, int valueType, float pixelSize)
            throws XmlPullParserException, IOException {
        ArrayList<PropertyValuesHolder> values = null;

        while (true) {
            int type = parser.getEventType();
            // Break when the end tag is found.
            if (type == XmlPullParser.END_TAG || type == XmlPullParser.END_DOCUMENT) {
                break;
            }

            if (type != XmlPullParser.START_TAG) {
                parser.next();
                continue;
            }

            String name = parser.getName();

            if (name.equals("propertyValuesHolder")) {
                TypedArray typedArray = TypedArrayUtils.obtainAttributes(res, theme, attrs, (int[]) libraryField("androidx.vectordrawable.graphics.drawable.AndroidResources", "STYLEABLE_PROPERTY_VALUES_HOLDER"));
                String propertyName = TypedArrayUtils.getNamedString(typedArray, parser, "propertyName", 3);

                // Each element's own valueType replaces the incoming one and defaults to
                // UNDEFINED, so the type is inferred.
                valueType = TypedArrayUtils.getNamedInt(typedArray, parser, "valueType", 2,
                        VALUE_TYPE_UNDEFINED);

                PropertyValuesHolder pvh = loadPvh(context, res, theme, parser, propertyName,
                        valueType, pixelSize);
                if (pvh == null) {
                    pvh = createPropertyValuesHolder(typedArray, valueType, 0, 1, propertyName);
                }
                if (pvh != null) {
                    if (values == null) {
                        values = new ArrayList<PropertyValuesHolder>();
                    }
                    values.add(pvh);
                }
                // Recycled once both loadPvh and createPropertyValuesHolder are done with it.
                typedArray.recycle();
            }

            parser.next();
        }

        PropertyValuesHolder[] valuesArray = null;
        if (values != null) {
            int count = values.size();
            valuesArray = new PropertyValuesHolder[count];
            for (int i = 0; i < count; ++i) {
                valuesArray[i] = values.get(i);
            }
        }
        return valuesArray;
    }

    /**
     * Reads keyframe children until an end tag and infers the type from the first keyframe when it
     * is undefined. It then fixes missing fractions and builds a keyframe holder. Returns null
     * when there were no keyframes, so loadValues falls back to plain values.
     */
    private static PropertyValuesHolder loadPvh(Context context, Resources res, Resources.Theme theme,
                                                XmlPullParser parser, String propertyName, int valueType, float pixelSize)
            throws XmlPullParserException, IOException {
        PropertyValuesHolder value = null;
        ArrayList<Keyframe> keyframes = null;

        while (true) {
            int type = parser.next();
            if (type == XmlPullParser.END_TAG || type == XmlPullParser.END_DOCUMENT) {
                break;
            }
            String name = parser.getName();
            if (name.equals("keyframe")) {
                // The inferred type is stored in valueType, so later keyframes in the same holder
                // reuse it without inferring again.
                if (valueType == VALUE_TYPE_UNDEFINED) {
                    // infer the value type from the first keyframe's value
                    TypedArray typedArray = TypedArrayUtils.obtainAttributes(res, theme, Xml.asAttributeSet(parser),
                            (int[]) libraryField("androidx.vectordrawable.graphics.drawable.AndroidResources", "STYLEABLE_KEYFRAME"));
                    TypedValue keyframeValue = TypedArrayUtils.hasAttribute(parser, "value")
                            ? typedArray.peekValue(0) : null;
                    boolean hasValue = (keyframeValue != null);
                    valueType = (hasValue && isColorType(keyframeValue.type)) ? VALUE_TYPE_COLOR : VALUE_TYPE_FLOAT;
                    typedArray.recycle();
                }
                Keyframe keyframe = loadKeyframe(context, res, theme, Xml.asAttributeSet(parser),
                        valueType, parser);
                if (keyframe != null) {
                    if (keyframes == null) {
                        keyframes = new ArrayList<>();
                    }
                    keyframes.add(keyframe);
                }
                // Consumes the keyframe's end tag so that tag does not stop this loop.
                parser.next();
            }
        }

        int count;
        if (keyframes != null && (count = keyframes.size()) > 0) {
            // make sure we have keyframes at 0 and 1
            // If we have keyframes with set fractions, add keyframes at start/end
            // appropriately. If start/end have no set fractions:
            // if there's only one keyframe, set its fraction to 1 and add one at 0
            // if >1 keyframe, set the last one's fraction to 1, the first one's to 0
            Keyframe firstKeyframe = keyframes.get(0);
            // A fraction of -1 marks a keyframe whose fraction was not set.
            Keyframe lastKeyframe = keyframes.get(count - 1);
            float endFraction = lastKeyframe.getFraction();
            if (endFraction < 1) {
                if (endFraction < 0) {
                    lastKeyframe.setFraction(1);
                } else {
                    // Example: fractions -1, -1, 0.5 first get a copy at 1 because the last one
                    // ends below 1. Then the unset first one is moved to 0, giving 0, -1, 0.5, 1.
                    keyframes.add(keyframes.size(), cloneKeyframe(lastKeyframe, 1f));
                    ++count;
                }
            }
            float startFraction = firstKeyframe.getFraction();
            if (startFraction != 0) {
                if (startFraction < 0) {
                    firstKeyframe.setFraction(0);
                } else {
                    keyframes.add(0, cloneKeyframe(firstKeyframe, 0f));
                    ++count;
                }
            }
            Keyframe[] keyframeArray = new Keyframe[count];
            keyframes.toArray(keyframeArray);
            for (int i = 0; i < count; ++i) {
                Keyframe keyframe = keyframeArray[i];
                if (keyframe.getFraction() < 0) {
                    if (i == 0) {
                        keyframe.setFraction(0);
                    } else if (i == count - 1) {
                        keyframe.setFraction(1);
                    } else {
                        // figure out the start/end parameters of the current gap
                        // in fractions and distribute the gap among those keyframes
                        int startIndex = i;
                        // Continuing that example, the scan stops at 0.5, the gap of 0.5 - 0 is
                        // shared by one unset keyframe, and that keyframe gets 0.25.
                        int endIndex = i;
                        for (int j = startIndex + 1; j < count - 1; ++j) {
                            if (keyframeArray[j].getFraction() >= 0) {
                                break;
                            }
                            endIndex = j;
                        }
                        float gap = keyframeArray[endIndex + 1].getFraction() -
                                keyframeArray[startIndex - 1].getFraction();
                        distributeKeyframes(keyframeArray, gap, startIndex, endIndex);
                    }
                }
            }
            // Colour holders get the ARGB evaluator; others interpolate the keyframe values
            // directly.
            value = PropertyValuesHolder.ofKeyframe(propertyName, keyframeArray);
            if (valueType == VALUE_TYPE_COLOR) {
                value.setEvaluator(ArgbEvaluator.getInstance());
            }
        }
        return value;
    }

    /**
     * Spreads the gap evenly over the unset run plus one step, so two unset keyframes between 0
     * and 0.9 get 0.3 and 0.6. Each fraction builds on its predecessor, so the run must be
     * processed in order.
     */
    private static void distributeKeyframes(Keyframe[] keyframes, float gap, int startIndex, int endIndex) {
        float increment = gap / (endIndex - startIndex + 2);
        for (int index = startIndex; index <= endIndex; ++index) {
            keyframes[index].setFraction(keyframes[index - 1].getFraction() + increment);
        }
    }

    /**
     * fraction defaults to -1, the marker loadPvh later replaces. Float types read a float value,
     * and colour or int types read an int. With no value attribute, an empty keyframe of the
     * matching kind is made. A positive interpolator id attaches that interpolator to this
     * keyframe only.
     */
    private static Keyframe loadKeyframe(Context context, Resources res, Resources.Theme theme, AttributeSet attrs,
                                         int valueType, XmlPullParser parser)
            throws XmlPullParserException, IOException {
        Keyframe keyframe = null;

        TypedArray typedArray = TypedArrayUtils.obtainAttributes(res, theme, attrs, (int[]) libraryField("androidx.vectordrawable.graphics.drawable.AndroidResources", "STYLEABLE_KEYFRAME"));

        final float fraction = TypedArrayUtils.getNamedFloat(typedArray, parser, "fraction", 3, -1f);

        TypedValue tvValue = TypedArrayUtils.hasAttribute(parser, "value") ? typedArray.peekValue(0) : null;
        boolean hasValue = (tvValue != null);
        if (valueType == VALUE_TYPE_UNDEFINED) {
            if (hasValue && isColorType(tvValue.type)) {
                valueType = VALUE_TYPE_COLOR;
            } else {
                valueType = VALUE_TYPE_FLOAT;
            }
        }
        if (hasValue) {
            switch (valueType) {
                case VALUE_TYPE_FLOAT:
                    float value = TypedArrayUtils.getNamedFloat(typedArray, parser, "value", 0, 0f);
                    keyframe = Keyframe.ofFloat(fraction, value);
                    break;
                case VALUE_TYPE_COLOR:
                case VALUE_TYPE_INT:
                    int intValue = TypedArrayUtils.getNamedInt(typedArray, parser, "value", 0, 0);
                    keyframe = Keyframe.ofInt(fraction, intValue);
                    break;
            }
        } else {
            keyframe = (valueType == VALUE_TYPE_FLOAT) ?
                    Keyframe.ofFloat(fraction) : Keyframe.ofInt(fraction);
        }

        final int resID = TypedArrayUtils.getNamedResourceId(typedArray, parser, "interpolator", 1, 0);
        if (resID > 0) {
            final Interpolator interpolator = loadInterpolator(context, resID);
            keyframe.setInterpolator(interpolator);
        }

        typedArray.recycle();

        return keyframe;
    }

    /**
     * INT shares the int keyframe branch with COLOR.
     */
    private static final int VALUE_TYPE_INT = 1;

    /**
     * Reads start tags until the enclosing element ends. Each recognised tag replaces the
     * interpolator built so far, so with several tags the last one wins. Unknown names throw
     * RuntimeException, and the result is null when no tag was found.
     */
    public static Interpolator parseInterpolator(Context context, XmlPullParser parser)
            throws XmlPullParserException, IOException {
        Interpolator interpolator = null;

        int depth = parser.getDepth();

        while (true) {
            int type = parser.next();
            if ((type == XmlPullParser.END_TAG && parser.getDepth() <= depth)
                    || type == XmlPullParser.END_DOCUMENT) {
                break;
            }

            if (type != XmlPullParser.START_TAG) {
                continue;
            }

            // The attribute set reads from the parser's current tag, so each interpolator
            // constructor takes its settings from that element.
            AttributeSet attrs = Xml.asAttributeSet(parser);

            String name = parser.getName();

            if (name.equals("linearInterpolator")) {
                interpolator = new LinearInterpolator();
            } else if (name.equals("accelerateInterpolator")) {
                interpolator = new AccelerateInterpolator(context, attrs);
            } else if (name.equals("decelerateInterpolator")) {
                interpolator = new DecelerateInterpolator(context, attrs);
            } else if (name.equals("accelerateDecelerateInterpolator")) {
                interpolator = new AccelerateDecelerateInterpolator();
            } else if (name.equals("cycleInterpolator")) {
                interpolator = new CycleInterpolator(context, attrs);
            } else if (name.equals("anticipateInterpolator")) {
                interpolator = new AnticipateInterpolator(context, attrs);
            } else if (name.equals("overshootInterpolator")) {
                interpolator = new OvershootInterpolator(context, attrs);
            } else if (name.equals("anticipateOvershootInterpolator")) {
                interpolator = new AnticipateOvershootInterpolator(context, attrs);
            } else if (name.equals("bounceInterpolator")) {
                interpolator = new BounceInterpolator();
            } else if (name.equals("pathInterpolator")) {
                interpolator = new PathInterpolatorCompat(context, attrs, parser);
            } else {
                throw new RuntimeException("Unknown interpolator name: " + parser.getName());
            }
        }
        return interpolator;
    }

    /*
    * 拼接name
    * */
    public static String joinNonEmpty(String firstName, String middleName, String lastName) {
        // Adds a space only before the middle and last names, so a missing first name leaves a
        // leading space: (null, "B", "C") gives " B C", and all empty gives "".
        StringBuilder nameBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(firstName)) {
            nameBuilder.append(firstName);
        }
        if (!TextUtils.isEmpty(middleName)) {
            nameBuilder.append(" ").append(middleName);
        }
        if (!TextUtils.isEmpty(lastName)) {
            nameBuilder.append(" ").append(lastName);
        }
        return nameBuilder.toString();
    }

    /*
     * 生成二维码
     * */
    public static Bitmap createQrCode(String url, int qr_bitmapWidth, int qr_bitmapHeight, Bitmap logoIcon) {

        // Empty content returns null. Any exception during encoding, such as a non-positive size,
        // is logged and also returns null.
        if (TextUtils.isEmpty(url)) {

            return null;
        }

        try {
            Bitmap bitmap = null;
            if (logoIcon != null) {
                // The scale fits the logo into a fifth of each side and keeps its aspect ratio.
                // For a 500 x 500 code and a 200 x 100 logo, the scale is min(100 / 200, 100 /
                // 100) = 0.5, giving a 100 x 50 logo placed at (200, 225).
                Matrix mm = new Matrix();
                // logo 最多占二维码的五分之一
                float scale = Math.min(qr_bitmapWidth * 1.0F / 5.0F / logoIcon.getWidth(),
                        qr_bitmapHeight * 1.0F / 5.0F / logoIcon.getHeight());
                mm.postScale(scale, scale);// 设置缩放比例
                bitmap = Bitmap.createBitmap(logoIcon, 0, 0, logoIcon.getWidth(), logoIcon.getHeight(), mm, true);
            }

            // Without a logo the logo area has zero size, so no pixel falls inside it.
            int logoLeft = qr_bitmapWidth / 2;
            int logoTop = qr_bitmapHeight / 2;
            int mWidth, mHeight;
            if (bitmap != null) {
                mWidth = bitmap.getWidth();
                mHeight = bitmap.getHeight();
                logoLeft = (qr_bitmapWidth - mWidth) / 2;
                logoTop = (qr_bitmapHeight - mHeight) / 2;
            } else {
                mWidth = 0;
                mHeight = 0;
            }

            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // 内容所使用字符集编码
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //容错率
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // High error correction lets the code still scan with its centre covered by the logo.
            // MARGIN 0 removes the quiet zone so the modules fill the bitmap.
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, qr_bitmapWidth, qr_bitmapHeight, hints);

            // Pixels are stored row by row, so the index of (x, y) is y times the width plus x.
            int[] mPixels = new int[qr_bitmapWidth * qr_bitmapHeight];

            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < qr_bitmapHeight; y++) {
                for (int x = 0; x < qr_bitmapWidth; x++) {

                    //该区域为logo部分
                    if (x >= logoLeft && x < logoLeft + mWidth && y >= logoTop && y < logoTop + mHeight) {

                        int color = 0xFF000000;
                        int pixel;
                        // Only an exact 0, fully transparent black, counts as a hole: such a logo
                        // pixel shows the code's own module. Any other value, even a partly
                        // transparent one, is copied as is.
                        if (bitmap != null) {
                            pixel = bitmap.getPixel(x - logoLeft, y - logoTop);
                        } else {
                            pixel = 0;
                        }
                        // logo 透明处显示二维码本身
                        if (pixel == 0) {
                            if (!bitMatrix.get(x, y)) {
                                color = 0xFFFFFFFF;
                            }
                        } else {
                            color = pixel;
                        }

                        mPixels[y * qr_bitmapWidth + x] = color;
                    } else {
                        //该区域为二维码背景区域
                        if (bitMatrix.get(x, y)) {  //判断二维码是否需要显示本像素颜色
                            mPixels[y * qr_bitmapWidth + x] = 0xFF000000;
                        } else {
                            mPixels[y * qr_bitmapWidth + x] = 0xFFFFFFFF;
                        }
                    }
                }
            }

            // The filled array becomes an ARGB_8888 bitmap of the requested size.
            Bitmap mBitmap = Bitmap.createBitmap(qr_bitmapWidth, qr_bitmapHeight, Bitmap.Config.ARGB_8888);
            mBitmap.setPixels(mPixels, 0, qr_bitmapWidth, 0, 0, qr_bitmapWidth, qr_bitmapHeight);
            return mBitmap;
        } catch (Exception e) {
            Log.e("QRCodeUtil", e.getMessage());

            return null;
        }
    }


    /**
     * Formats the value with the pattern
     */
    public static String formatDecimal(String pattern, BigDecimal value) {
        // Each call builds a new DecimalFormat with the default locale's symbols and half-even
        // rounding, so the same pattern prints "1.234,56" in locales that use a comma decimal
        // separator.
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * Init router
     */
    public static synchronized void initRouter(Context context, ThreadPoolExecutor executor) throws HandlerException {
        // Synchronized, and stores the context and executor before anything else. Any exception
        // during loading is rethrown as HandlerException that carries only the message, not the
        // original cause.
        appContext = context;
        routerExecutor = executor;
        try {
            long startInit = System.currentTimeMillis();

            // The named tables are tried first; if any one registered, the scan and cache below
            // are skipped entirely.
            loadRouterMap();

            if (routerLoaded) {
                ARouter.logger.info("ARouter::", "Load router map by arouter-auto-register plugin.");
            } else {
                Set<String> routerMap;
                // In debug builds the || short-circuits, so checkVersionChanged is not called and
                // the static version fields may stay unset; saveRouterVersion then writes nothing.
                if (ARouter.debuggable() || checkVersionChanged(context)) {
                    ARouter.logger.info("ARouter::", "Run with debug mode or new install, rebuild router map.");
                    routerMap = ClassUtils.getFileNameByPackageName(CommonUtils.appContext, "com.alibaba.android.arouter.routes");
                    // An empty scan is not stored, so any set cached earlier stays in place.
                    if (!routerMap.isEmpty()) {
                        context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                                .putStringSet("ROUTER_MAP", routerMap).apply();
                    }
                    saveRouterVersion(context);
                } else {
                    ARouter.logger.info("ARouter::", "Load router map from cache.");
                    SharedPreferences sp = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
                    Set<String> storeRouterMaps = sp.getStringSet("ROUTER_MAP", new HashSet<String>());
                    // Copies the stored set, because Android requires the set returned by
                    // getStringSet not to be modified.
                    routerMap = new HashSet<String>(storeRouterMaps);

                }
                ARouter.logger.info("ARouter::", "Find router map finished, map size = " + routerMap.size() + ", cost " + (System.currentTimeMillis() - startInit) + " ms.");
                startInit = System.currentTimeMillis();
                // Only root, interceptor and provider tables load here. Group classes are
                // instantiated later, one group at a time, by completePostcard.
                for (String classFileName : routerMap) {
                    if (classFileName.startsWith("com.alibaba.android.arouter.routes.ARouter$$Root")) {
                        ((IRouteRoot) Class.forName(classFileName).getConstructor().newInstance())
                                .loadInto(warehouseGroupsIndex);
                    } else if (classFileName.startsWith("com.alibaba.android.arouter.routes.ARouter$$Interceptors")) {
                        ((IInterceptorGroup) Class.forName(classFileName).getConstructor().newInstance())
                                .loadInto(warehouseInterceptorsIndex);
                    } else if (classFileName.startsWith("com.alibaba.android.arouter.routes.ARouter$$Providers")) {
                        ((IProviderGroup) Class.forName(classFileName).getConstructor().newInstance())
                                .loadInto(warehouseProvidersIndex);
                    }
                }

            }

            ARouter.logger.info("ARouter::", "Load root element finished, cost " + (System.currentTimeMillis() - startInit) + " ms.");

            // An empty group index is logged but not thrown; navigation then fails later, in
            // completePostcard.
            if (warehouseGroupsIndex.size() == 0) {
                ARouter.logger.error("ARouter::", "No mapping files were found, check your configuration please!");
            }

            if (ARouter.debuggable()) {
                ARouter.logger.debug("ARouter::", String.format(Locale.getDefault(), "LogisticsCenter has already been loaded, GroupIndex[%d], InterceptorIndex[%d], ProviderIndex[%d]",
                        warehouseGroupsIndex.size(), warehouseInterceptorsIndex.size(), warehouseProvidersIndex.size()));
            }

        } catch (Exception e) {
            throw new HandlerException("ARouter::ARouter init logistics center exception! [" + e.getMessage() + "]");
        }
    }

    /**
     * Registers the route tables the build knows by name, as the arouter-register plugin does, so
     * no dex has to be scanned. A table that is not in the build is skipped.
     */
    public static void loadRouterMap() {
        // Each successful registration sets routerLoaded, so a single present table is enough for
        // initRouter to skip scanning. Missing classes are logged and skipped.
        routerLoaded = false;
        registerRouteTable("com.alibaba.android.arouter.routes.ARouter$$Root$$app");
        registerRouteTable("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
        registerRouteTable("com.alibaba.android.arouter.routes.ARouter$$Providers$$app");
        registerRouteTable("com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
        registerRouteTable("com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app");
    }

    /**
     * The table's interface decides its target map; a class that implements none of the three
     * still counts as loaded.
     */
    public static void registerRouteTable(String className) {
        try {
            Object table = Class.forName(className).getConstructor().newInstance();
            if (table instanceof IRouteRoot) {
                ((IRouteRoot) table).loadInto(warehouseGroupsIndex);
            } else if (table instanceof IProviderGroup) {
                ((IProviderGroup) table).loadInto(warehouseProvidersIndex);
            } else if (table instanceof IInterceptorGroup) {
                ((IInterceptorGroup) table).loadInto(warehouseInterceptorsIndex);
            }
            routerLoaded = true;
        } catch (Exception e) {
            ARouter.logger.error("ARouter::", "register class error:" + className, e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> warehouse(String name) {
        return (Map<K, V>) libraryField("com.alibaba.android.arouter.core.Warehouse", name);
    }

    /**
     * A static field of a library class that its package keeps private (ARouter's Warehouse,
     * vectordrawable's AndroidResources), which the copies of library code here read.
     */
    public static Object libraryField(String className, String name) {
        // Reads a static field, hence the null receiver. setAccessible lifts the access
        // restriction, and any failure becomes IllegalStateException with the cause attached.
        try {
            Field field = Class.forName(className).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (Exception e) {
            throw new IllegalStateException(className + "." + name + " not reachable", e);
        }
    }

    /**
     * An instance of a library class its package keeps private (AnimatorInflaterCompat's
     * PathDataEvaluator, androidx.transition's PathProperty).
     */
    @SuppressWarnings("unchecked")
    public static <T> T newLibraryObject(String className, Class<?>[] types, Object... args) {
        // The types must match a declared constructor exactly, and args are passed in the same
        // order. An exception thrown by the constructor arrives wrapped in
        // InvocationTargetException and is wrapped again as IllegalStateException.
        try {
            Constructor<?> constructor = Class.forName(className).getDeclaredConstructor(types);
            constructor.setAccessible(true);
            return (T) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException(className + " not reachable", e);
        }
    }

    /**
     * Fills the postcard with its route meta, loading the route group when needed
     */
    public static synchronized void completePostcard(Postcard postcard) {
        // Synchronized because it changes the shared route, group and provider maps.
        if (postcard == null) {
            throw new NoRouteFoundException("ARouter::No postcard!");
        }
        RouteMeta routeMeta = warehouseRoutes.get(postcard.getPath());
        // A missing route triggers one group load. The group's class fills warehouseRoutes, the
        // group is removed from the index so it is never loaded twice, and the method calls
        // itself. If the group lacked the path, that second call finds no group and throws
        // NoRouteFoundException.
        if (routeMeta == null) {
            Class groupMeta = warehouseGroupsIndex.get(postcard.getGroup());
            if (groupMeta == null) {
                throw new NoRouteFoundException("ARouter::There is no route match the path [" + postcard.getPath()
                        + "], in group [" + postcard.getGroup() + "]");
            }
            try {
                if (ARouter.debuggable()) {
                    ARouter.logger.debug("ARouter::", String.format(Locale.getDefault(),
                            "The group [%s] starts loading, trigger by [%s]", postcard.getGroup(), postcard.getPath()));
                }
                ((IRouteGroup) groupMeta.getConstructor().newInstance()).loadInto(warehouseRoutes);
                warehouseGroupsIndex.remove(postcard.getGroup());
                if (ARouter.debuggable()) {
                    ARouter.logger.debug("ARouter::", String.format(Locale.getDefault(),
                            "The group [%s] has already been loaded, trigger by [%s]", postcard.getGroup(),
                            postcard.getPath()));
                }
            } catch (Exception e) {
                throw new HandlerException("ARouter::Fatal exception when loading group meta. [" + e.getMessage() + "]");
            }
            completePostcard(postcard);
        } else {
            // The route's metadata is copied onto the postcard before any URI values are applied.
            postcard.setDestination(routeMeta.getDestination());
            postcard.setType(routeMeta.getType());
            postcard.setPriority(routeMeta.getPriority());
            postcard.setExtra(routeMeta.getExtra());
            Uri rawUri = postcard.getUri();
            if (rawUri != null) {
                // For each parameter the route declares, the matching query value is parsed by its
                // declared type. The declared names are listed under AUTO_INJECT, and the full URI
                // is stored under RAW_URI.
                Map<String, String> resultMap = splitQueryParameters(rawUri);
                Map<String, Integer> paramsType = routeMeta.getParamsType();
                if (isNotEmptyMap(paramsType)) {
                    for (Map.Entry<String, Integer> params : paramsType.entrySet()) {
                        setPostcardValue(postcard, params.getValue(), params.getKey(), resultMap.get(params.getKey()));
                    }
                    postcard.getExtras().putStringArray(ARouter.AUTO_INJECT, paramsType.keySet().toArray(new String[0]));
                }
                postcard.withString(ARouter.RAW_URI, rawUri.toString());
            }
            // A provider is created once, initialised with appContext and cached by class; later
            // completions reuse that instance. Providers and fragments both get the green channel,
            // which lets them bypass interceptors.
            int ordinal = routeMeta.getType().ordinal();
            if (ordinal == RouteType.PROVIDER.ordinal()) {
                // attach the provider instance, creating it on first use
                Class destination = routeMeta.getDestination();
                IProvider instance = warehouseProviders.get(destination);
                if (instance == null) {
                    try {
                        instance = (IProvider) destination.getConstructor().newInstance();
                        instance.init(appContext);
                        warehouseProviders.put(destination, instance);
                    } catch (Exception e) {
                        throw new HandlerException("Init provider failed! " + e.getMessage());
                    }
                }
                postcard.setProvider(instance);
                postcard.greenChannel();
            } else if (ordinal == RouteType.FRAGMENT.ordinal()) {
                postcard.greenChannel();
            }
        }
    }

    /**
     * Reads the id/value entries of the APK Signing Block
     */
    public static Map<Integer, ByteBuffer> getApkSigningBlockEntries(ByteBuffer apkSigningBlock) throws SignatureNotFoundException {
        // The block is an 8-byte size, a run of entries and a 24-byte footer. Entries are read
        // from offset 8 up to capacity - 24, and the input buffer's position and limit are
        // restored afterwards.
        if (apkSigningBlock.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
        int end = apkSigningBlock.capacity() - 24;
        if (end < 8) {
            throw new IllegalArgumentException("end < start: " + end + " < 8");
        }
        int capacity = apkSigningBlock.capacity();
        if (end > apkSigningBlock.capacity()) {
            throw new IllegalArgumentException("end > capacity: " + end + " > " + capacity);
        }
        int originalLimit = apkSigningBlock.limit();
        int originalPosition = apkSigningBlock.position();
        int entryCount = 0;
        ByteBuffer pairs;
        try {
            ((Buffer) apkSigningBlock).position(0);
            ((Buffer) apkSigningBlock).limit(end);
            ((Buffer) apkSigningBlock).position(8);
            pairs = apkSigningBlock.slice();
            pairs.order(apkSigningBlock.order());
        } finally {
            ((Buffer) apkSigningBlock).position(0);
            ((Buffer) apkSigningBlock).limit(originalLimit);
            ((Buffer) apkSigningBlock).position(originalPosition);
        }
        // Keeps insertion order, and a repeated id replaces the earlier value.
        HashMap<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        while (pairs.hasRemaining()) {
            entryCount++;
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry #" + entryCount);
            }
            // Each entry is an 8-byte length followed by a 4-byte id and length - 4 value bytes;
            // the length must cover the id and fit in the remaining bytes. For a length of 12, the
            // id is followed by 8 value bytes and the next entry starts 12 bytes after the length
            // field.
            long lenLong = pairs.getLong();
            if (lenLong < 4L || lenLong > 2147483647L) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + lenLong);
            }
            int len = (int) lenLong;
            int nextEntryPos = pairs.position() + len;
            if (len > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + len
                        + ", available: " + pairs.remaining());
            }
            Integer id = pairs.getInt();
            len -= 4;
            if (len < 0) {
                throw new IllegalArgumentException("size: " + len);
            }
            int limit = pairs.limit();
            int position = pairs.position();
            int valueEnd = len + position;
            if (valueEnd < position || valueEnd > limit) {
                throw new BufferUnderflowException();
            }
            ((Buffer) pairs).limit(valueEnd);
            ByteBuffer value;
            try {
                // The value is a slice that shares the block's memory, bounded by a temporary
                // limit that the finally block restores.
                value = pairs.slice();
                value.order(pairs.order());
                ((Buffer) pairs).position(valueEnd);
            } finally {
                ((Buffer) pairs).limit(limit);
            }
            idValues.put(id, value);
            ((Buffer) pairs).position(nextEntryPos);
        }
        return idValues;
    }

    /**
     * Puts the uri parameter into the postcard extras according to its declared type
     */
    public static void setPostcardValue(Postcard postcard, Integer typeDef, String key, String value) {
        // Empty keys or values are ignored, so a declared parameter missing from the URI leaves
        // the extras untouched.
        if (isEmptyText(key) || isEmptyText(value)) {
            return;
        }
        try {
            if (typeDef != null) {
                // Types are matched by TypeKind ordinal, and parse failures are caught below and
                // only logged, so "12a" for an int puts nothing. Boolean.parseBoolean never throws
                // and turns anything other than "true", in any case, into false. Parcelable types
                // are skipped, and other kinds are stored as strings.
                int type = typeDef;
                if (type == TypeKind.BOOLEAN.ordinal()) {
                    // boolean
                    postcard.withBoolean(key, Boolean.parseBoolean(value));
                } else if (type == TypeKind.BYTE.ordinal()) {
                    // byte
                    postcard.withByte(key, Byte.valueOf(value));
                } else if (type == TypeKind.SHORT.ordinal()) {
                    // short
                    postcard.withShort(key, Short.valueOf(value));
                } else if (type == TypeKind.INT.ordinal()) {
                    // int
                    postcard.withInt(key, Integer.valueOf(value));
                } else if (type == TypeKind.LONG.ordinal()) {
                    // long
                    postcard.withLong(key, Long.valueOf(value));
                } else if (type == TypeKind.FLOAT.ordinal()) {
                    // float
                    postcard.withFloat(key, Float.valueOf(value));
                } else if (type == TypeKind.DOUBLE.ordinal()) {
                    // double
                    postcard.withDouble(key, Double.valueOf(value));
                } else if (type == TypeKind.STRING.ordinal()) {
                    // string
                    postcard.withString(key, value);
                } else if (type != TypeKind.PARCELABLE.ordinal()) {
                    // parcelable values are skipped, everything else is kept as a string
                    postcard.withString(key, value);
                }
            } else {
                // A parameter with no declared type is stored as a string.
                postcard.withString(key, value);
            }
        } catch (Throwable ex) {
            ARouter.logger.warning("ARouter::", "LogisticsCenter setValue failed! " + ex.getMessage());
        }
    }

    /*
     * 截断名称，并拼接号码
     * */
    public static String truncateAndMask(String user, String account) {
        // Builds "name (account)": the name is cut to 12 characters with "..." appended, and the
        // account goes through stripCountryCode and then normalizePhone. An account of four
        // characters or fewer strips to "", giving "name ()".
        StringBuilder stringBuilder = new StringBuilder();

        // 截断12位
        if (!TextUtils.isEmpty(user)) {

            stringBuilder.append(truncateWithEllipsis(user, 12));
        }

        // 拼接" (号码)"
        if (!TextUtils.isEmpty(account)) {

            stringBuilder.append(" (")
                    .append(normalizePhone(stripCountryCode(account)))
                    .append(")");
        }

        return stringBuilder.toString();
    }

    /**
     * Truncate the string
     */
    public static String truncateWithEllipsis(String origin, int maxLength) {
        // Null or empty input comes back as given. ("Abcdefghijklmn", 12) gives "Abcdefghijkl..."
        // with no trailing space, unlike truncate.
        if (TextUtils.isEmpty(origin)) {
            return origin;
        }

        if (origin.length() > maxLength) {
            return origin.substring(0, maxLength) + "...";
        } else {
            return origin;
        }
    }

    public static long getMonthStartMillis(int year, int monthOrdinal) {
        // clear() zeroes every field, so the result is local midnight on the first day of the
        // month. monthOrdinal is 1-based and the calendar is lenient, so month 13 rolls into
        // January of the next year.
        Calendar instance = Calendar.getInstance();
        instance.clear();
        instance.set(year, monthOrdinal - 1, 1);

        return instance.getTimeInMillis();
    }
}

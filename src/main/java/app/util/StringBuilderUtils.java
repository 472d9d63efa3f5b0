package app.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;
import com.galviza.palmpay.core.db.entity.User;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import io.reactivex.Observable;

/**
 * Small steps that screens across the app repeat: building strings, showing amounts and points,
 * colouring text, opening routes, posting events, Glide options and user reloads.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    // ---- strings

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder createBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder create(String start) {
        return newBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return newBuilder(start);
    }

    public static StringBuilder fromString(String start) {
        return newBuilder(start);
    }

    public static StringBuilder toBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder createCurrencyBuilder(String currencySymbol) {
        return newBuilder(currencySymbol);
    }

    public static StringBuilder concatToBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder joinBuilder(String first, String second) {
        return concatToBuilder(first, second);
    }

    /**
     * The parts one after the other, as String.valueOf shows each.
     */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String combine(String first, String second) {
        return concat(first, second);
    }

    public static String join(String first, String second) {
        return concat(first, second);
    }

    public static String getKey(String first, String second) {
        return concat(first, second);
    }

    public static String format(String format, int value) {
        return String.format(format, value);
    }

    /**
     * Sets two fields of calendar and returns its time in milliseconds.
     */
    public static long toTimeMillis(Calendar calendar, int field1, int value1, int field2, int value2) {
        calendar.set(field1, value1);
        calendar.set(field2, value2);
        return calendar.getTimeInMillis();
    }

    // ---- amounts (in cents, shown with CommonUtils.formatAmount) and points (shown as they are)

    /**
     * Appends the formatted amount to builder, which holds the sign or currency, and shows the
     * result in textView.
     */
    public static void appendAmountAndSetText(long amount, StringBuilder builder, TextView textView) {
        textView.setText(builder.append(CommonUtils.formatAmount(amount)).toString());
    }

    public static void appendAmount(long amount, StringBuilder builder, TextView textView) {
        appendAmountAndSetText(amount, builder, textView);
    }

    public static void appendAndSetText(long amount, StringBuilder builder, TextView textView) {
        appendAmountAndSetText(amount, builder, textView);
    }

    public static void appendAmountTo(long amount, StringBuilder builder, TextView textView) {
        appendAmountAndSetText(amount, builder, textView);
    }

    public static void appendAmountToText(long amount, StringBuilder builder, TextView textView) {
        appendAmountAndSetText(amount, builder, textView);
    }

    public static void appendCurrency(long amount, StringBuilder builder, TextView textView) {
        appendAmountAndSetText(amount, builder, textView);
    }

    public static void setAmountText(long amount, StringBuilder builder, TextView textView) {
        appendAmountAndSetText(amount, builder, textView);
    }

    public static void setAmountTextView(long amount, StringBuilder builder, TextView textView) {
        appendAmountAndSetText(amount, builder, textView);
    }

    public static void setTextWithAppended(long amount, StringBuilder builder, TextView textView) {
        appendAmountAndSetText(amount, builder, textView);
    }

    /**
     * Appends the points to builder, which holds the prefix, and shows the result in textView.
     */
    public static void appendValueTo(StringBuilder builder, long points, TextView textView) {
        textView.setText(builder.append(points).toString());
    }

    public static void appendAmount(StringBuilder builder, long points, TextView textView) {
        appendValueTo(builder, points, textView);
    }

    public static void appendAndSetText(StringBuilder builder, long points, TextView textView) {
        appendValueTo(builder, points, textView);
    }

    /**
     * Appends the points and then suffix to builder and shows the result in textView.
     */
    public static void appendValueWithSuffixTo(StringBuilder builder, long points, String suffix, TextView textView) {
        textView.setText(builder.append(points).append(suffix).toString());
    }

    public static void appendAndSetText(StringBuilder builder, long points, String suffix, TextView textView) {
        appendValueWithSuffixTo(builder, points, suffix, textView);
    }

    public static void appendPointText(StringBuilder builder, long points, String suffix, TextView textView) {
        appendValueWithSuffixTo(builder, points, suffix, textView);
    }

    // ---- text colour

    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static void setTextColor(Context context, int colorRes, TextView textView) {
        setTextColorRes(context, colorRes, textView);
    }

    // ---- receipt parameters: a map filled key by key, then sent on as JSON

    /**
     * Sets the visibility of view and returns a new, empty parameter map.
     */
    public static <K, V> HashMap<K, V> createParamMap(View view, int visibility) {
        view.setVisibility(visibility);
        return new HashMap<>();
    }

    public static <K, V> HashMap<K, V> setVisibilityAndNewMap(View view, int visibility) {
        return createParamMap(view, visibility);
    }

    /**
     * Puts value under key and returns a new builder, for the next value to be written as text.
     */
    public static StringBuilder putParam(Map params, String key, Object value) {
        params.put(key, value);
        return new StringBuilder();
    }

    public static StringBuilder putAndNewBuilder(Map params, String key, Object value) {
        return putParam(params, key, value);
    }

    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndToString(StringBuilder builder, Object value, String suffix) {
        return appendToString(builder, value, suffix);
    }

    /**
     * Puts the last value under key, then returns all of params as a JSON object text.
     */
    public static String appendParam(Map map, String key, Object value, Map params) {
        map.put(key, value);
        return new JSONObject(params).toString();
    }

    public static String putAndSerialize(Map map, String key, Object value, Map params) {
        return appendParam(map, key, value, params);
    }

    public static String buildSign(Map map, String key, Object value, Map params) {
        return appendParam(map, key, value, params);
    }

    // ---- routes

    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void navigateTo(String path) {
        navigate(path);
    }

    public static void navigation(String path) {
        navigate(path);
    }

    public static void openRoute(String path) {
        navigate(path);
    }

    /**
     * For click listeners: records the click on view, then opens path.
     */
    public static void navigate(View view, String path) {
        AutoTrackEvents.trackViewOnClick(view);
        navigate(path);
    }

    public static void navigateTo(View view, String path) {
        navigate(view, path);
    }

    public static void navigateFromView(View view, String path) {
        navigate(view, path);
    }

    public static void navigateOnClick(View view, String path) {
        navigate(view, path);
    }

    public static void navigateWithView(View view, String path) {
        navigate(view, path);
    }

    public static void navigate(String path, String key, String value) {
        ARouter.getInstance().build(path).withString(key, value).navigation();
    }

    public static void navigateWithParam(String path, String key, String value) {
        navigate(path, key, value);
    }

    public static void navigateWithString(String path, String key, String value) {
        navigate(path, key, value);
    }

    public static void navigationWithString(String path, String key, String value) {
        navigate(path, key, value);
    }

    public static Postcard buildWithString(String path, String key, String value) {
        return ARouter.getInstance().build(path).withString(key, value);
    }

    public static Postcard buildPostcardWithParam(String path, String key, String value) {
        return buildWithString(path, key, value);
    }

    public static Postcard buildWithInt(String path, String key, int value) {
        return ARouter.getInstance().build(path).withInt(key, value);
    }

    public static Postcard buildPostcard(String path, String key, int value) {
        return buildWithInt(path, key, value);
    }

    public static Postcard buildWithExtra(String path, String key, int value) {
        return buildWithInt(path, key, value);
    }

    public static Postcard buildRoute(String path, String key, int value) {
        return buildWithInt(path, key, value);
    }

    /**
     * Adds a button text and its action to postcard and opens it.
     */
    public static void navigateWithStringAndInt(Postcard postcard, String textKey, String text, String actionKey, int action) {
        postcard.withString(textKey, text).withInt(actionKey, action).navigation();
    }

    public static void navigateWithButton(Postcard postcard, String textKey, String text, String actionKey, int action) {
        navigateWithStringAndInt(postcard, textKey, text, actionKey, action);
    }

    public static void navigateWith(Postcard postcard, String textKey, String text, String actionKey, int action) {
        navigateWithStringAndInt(postcard, textKey, text, actionKey, action);
    }

    public static void navigateWithExtras(Postcard postcard, String textKey, String text, String actionKey, int action) {
        navigateWithStringAndInt(postcard, textKey, text, actionKey, action);
    }

    /**
     * Logs the click event, then returns the postcard for path for the caller to open.
     */
    public static Postcard logClickAndBuild(AnalyticsTracker tracker, String eventName, String path) {
        tracker.logClickEvent(eventName);
        return ARouter.getInstance().build(path);
    }

    // ---- events

    public static void postEvent(int eventType, EventBus eventBus) {
        eventBus.post(new MessageEvent(eventType));
    }

    // ---- Glide options for round images (avatars, merchant and biller logos)

    public static RequestOptions prepareOptions(RequestOptions options) {
        return options.circleCrop();
    }

    public static RequestOptions prepareRequestOptions(RequestOptions options) {
        return prepareOptions(options);
    }

    public static RequestOptions applyDefaults(RequestOptions options) {
        return prepareOptions(options);
    }

    public static RequestOptions applyCommonOptions(RequestOptions options) {
        return prepareOptions(options);
    }

    public static RequestOptions withDefaults(RequestOptions options) {
        return prepareOptions(options);
    }

    public static RequestOptions withOptions(RequestOptions options) {
        return prepareOptions(options);
    }

    public static RequestOptions circleCrop(RequestOptions options) {
        return prepareOptions(options);
    }

    public static RequestOptions applyAvatarOptions(RequestOptions options) {
        return prepareOptions(options);
    }

    public static RequestOptions newRequestOptions() {
        return prepareOptions(new RequestOptions());
    }

    public static RequestOptions defaultRequestOptions() {
        return newRequestOptions();
    }

    public static RequestOptions avatarOptions() {
        return newRequestOptions();
    }

    public static RequestOptions getRequestOptions() {
        return newRequestOptions();
    }

    // ---- the signed-in user

    /**
     * A staff member works for one shop: the shop choice is fixed to it, its orders show no branch
     * or staff rows, its own wallet, level and account application stay hidden, and the POS
     * functions it has no permission for are closed to it.
     */
    public static boolean isShopSelectionLocked() {
        return MainApplication.getInstance().getCurrentUser().isStaff();
    }

    public static boolean isBranchHidden() {
        return isShopSelectionLocked();
    }

    public static boolean isPermissionDied() {
        return isShopSelectionLocked();
    }

    public static boolean isAccountRestricted() {
        return isShopSelectionLocked();
    }

    public static boolean isFirstProfitPayment() {
        return isShopSelectionLocked();
    }

    /**
     * Member info and accounts fetched again from the server and stored; emits the stored user.
     */
    public static Observable<User> fetchUser() {
        return MainApplication.getInstance().getRepository().refreshUser();
    }

    public static Observable<User> verifyRealName() {
        return fetchUser();
    }

    public static Observable<User> createPostVerifyRequest() {
        return fetchUser();
    }

    /**
     * Member info fetched again from the server and stored; emits the stored user.
     */
    public static Observable<User> loadUser() {
        return MainApplication.getInstance().getRepository().loadUser();
    }

    public static Observable<User> getCurrentUser() {
        return loadUser();
    }

    public static Observable<AllAccountInfoResp> queryAllAccountInfo() {
        return ApiClient.getInstance().apiService.queryPromoterAccountInfo();
    }
}

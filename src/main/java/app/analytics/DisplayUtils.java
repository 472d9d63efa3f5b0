/*
 * Static helpers used by screens: masking and grouping of card, ID and phone numbers, intent
 * building for deep links and web links, and phone normalisation against a country prefix. Others
 * pick a default payment method, style text views with spans, upload the push token, save receipt
 * screenshots and map integer status codes to labels or flags. Several helpers read regional state
 * from MainApplication, such as the country checks, the currency symbol and the phone prefix.
 * Their results therefore depend on the configured region. Many string helpers return "" or the
 * input unchanged when the input is empty.
 */
package app.analytics;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.device.UpdatePushClientIdReq;
import com.galviza.palmpay.core.callback.CompleteCallback;
import com.galviza.palmpay.util.ActivityUtils;
import com.galviza.palmpay.util.DeviceUtils;
import com.galviza.palmpay.util.ImageUtils;
import com.galviza.palmpay.util.IntentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.palmpay.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.res2.DrawableIds;
import app.res2.BaseColorResourceIds;
import app.res2.StringResources;
import app.base2.MainApplication;
import app.config.AppConstants;
import app.prefs.UserPrefs;
import app.pos.support.FcmTokenStore;
import app.merchant.api.ApiClient;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DisplayUtils {
    /**
     * 掩码显示：****后4位
     *
     * @param value 原始值
     * @return 掩码后的值
     */
    public static String maskLast4(String value) {
        if (!TextUtils.isEmpty(value)) {
            // Values longer than four characters keep only their last four, e.g. "12345678" gives
            // "**** 5678"; shorter values are shown whole, so "12" gives "**** 12".
            String lastFour = value.length() > 4 ? value.substring(value.length() - 4, value.length()) : value;
            return "**** " + lastFour;
        }
        return "";
    }

    /**
     * 掩码显示：(****后4位)
     *
     * @param value 原始值
     * @return 掩码后的值（带括号）
     */
    public static String maskLast4InParens(String value) {
        if (!TextUtils.isEmpty(value)) {
            // Same rule with parentheses, e.g. "12345678" gives "(**** 5678)".
            String lastFour = value.length() > 4 ? value.substring(value.length() - 4, value.length()) : value;
            return "(**** " + lastFour + ")";
        }
        return "";
    }


    public static void setMaskedRedText(TextView tvAmount, String amountStr) {
        // Only the first character, the added asterisk, is coloured red; e.g. "50.00" shows as
        // "*50.00" and the amount keeps the view's own colour.
        String display = "*" + amountStr;
        SpannableString spannable = new SpannableString(display);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F44E4E"));
        spannable.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAmount.setText(spannable);
    }


    /**
     * 卡号掩码：前3位 **** 后4位
     *
     * @param cardNo 原始卡号
     * @return 掩码后的卡号
     */
    public static String formatCardNumber(String cardNo) {
        String formatAcctNo = cardNo;
        // Spaces are removed before slicing, e.g. "5399 8312 3456 7890" becomes "539 **** 7890";
        // null, empty or inputs of seven or fewer characters are returned unchanged.
        if (!TextUtils.isEmpty(formatAcctNo) && formatAcctNo.length() > 7) {

            formatAcctNo = formatAcctNo.replace(" ", "");
            String firstThree = formatAcctNo.substring(0, 3);
            String lastFour = formatAcctNo.substring(formatAcctNo.length() - 4, formatAcctNo.length());
            formatAcctNo = firstThree + " **** " + lastFour;
        }
        return formatAcctNo;
    }

    /**
     * 格式化为3-4-剩余位（空格分隔）
     * @param phone 原始号码
     * @return 格式化后的号码
     */
    public static String formatSpacedPhone(String phone) {
        String formatAcctNo = phone;
        // Splits the string after three and seven characters, e.g. "08031234567" gives "080 3123
        // 4567".
        if (!TextUtils.isEmpty(formatAcctNo) && formatAcctNo.length() > 7) {
            StringBuffer sb = new StringBuffer();
            sb.append(formatAcctNo.substring(0, 3)).append(" ");
            sb.append(formatAcctNo.substring(3, 7)).append(" ");
            sb.append(formatAcctNo.substring(7, formatAcctNo.length()));
            return sb.toString();
        }
        return formatAcctNo;
    }

    /** 去除空格与横线后补为0开头加10位号码；不足10位时返回原值 */
    public static String normalizeTenDigits(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }
        // Example: "803 123-4567" yields ten digits and becomes "08031234567". A longer
        // "2348031234567" keeps its last ten digits, giving the same result. Fewer than ten digits
        // returns the original string, separators included.
        String digits = phone.replace(" ", "").replace("-", "");
        String result = digits.length() == 10 ? "0" + digits : phone;
        if (digits.length() > 10) {
            result = "0" + digits.subSequence(digits.length() - 10, digits.length()).toString();
        }
        return result;
    }

    /** 去除空格与横线后补为0开头加9位号码；不足9位时返回原值 */
    public static String normalizeNineDigits(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }
        // Example: "233241234567" has twelve digits, keeps the last nine "241234567" and becomes
        // "0241234567".
        String digits = phone.replace(" ", "").replace("-", "");
        String result = digits.length() == 9 ? "0" + digits : phone;
        if (digits.length() > 9) {
            result = "0" + digits.subSequence(digits.length() - 9, digits.length()).toString();
        }
        return result;
    }

    /**
     * 11位格式化为3-4-4，10位格式化为3-3-4（空格分隔）
     * @param phone 原始号码
     * @return 格式化后的号码
     */
    public static String formatPhoneGrouping(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }

        DecimalFormat fnum;
        String tempnumber = phone;
        // The input must be all digits, since it is parsed as a long. The pattern's eleven zeros
        // restore any leading zero lost by parsing, and its last grouping sets groups of four,
        // e.g. "08031234567" gives "080,3123,4567" before commas become spaces.
        if (phone.length() == 11) {
            fnum = new DecimalFormat("000,0000,0000");
        } else if (phone.length() == 10) {
            // Ten characters are split 3-3-4, e.g. "0241234567" gives "024 123 4567"; any other
            // length is returned as is.
            return phone.substring(0, 3) + " " + phone.substring(3, 6) + " " + phone.substring(6);
        } else {
            return phone;
        }
        String accnumber = fnum.format(Long.parseLong(tempnumber));
        if (!TextUtils.isEmpty(accnumber)) {
            accnumber = accnumber.replace(",", " ");
        }
        return accnumber;
    }




    /** 构建订单详情Intent */
    public static Intent buildOrderDetailIntent(String url) {
        // For the custom scheme it first tries the dedicated order-detail action, then a plain
        // ACTION_VIEW on the same URI. It returns null when the scheme does not match or neither
        // intent resolves to an activity.
        if (!TextUtils.isEmpty(url) && url.startsWith("palmpartner://")) {
            Intent intent = new Intent("com.galviza.palmpartner.action.ORDER_DETAIL");
            intent.setData(Uri.parse(url));
            if (canHandleIntent(MainApplication.getAppContext(), intent)) {
                return intent;
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                if (canHandleIntent(MainApplication.getAppContext(), intent))
                    return intent;
            }
        }
        return null;
    }

    /** 构建链接Intent（http/https或订单详情） */
    public static Intent buildLinkIntent(String url) {
        // Three paths: https URLs on the one in-app host open the web view route, and other
        // http(s) URLs go to IntentUtils' open-url intent. Remaining strings accepted by the URL
        // regex are handed to buildOrderDetailIntent.
        if (!TextUtils.isEmpty(url) && RegexUtils.isURL(url)) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                return DisplayUtils.buildOrderDetailIntent(url);
            } else {
                if (url.startsWith("https://") && "h5.wallet.example".equalsIgnoreCase(Uri.parse(url).getHost())) {
                    try {
                        Postcard postcard = ARouter.getInstance().build("/main/common_web_view");
                        // completePostcard fills in the route's destination class, which the
                        // explicit intent then targets; any exception is logged and null returned.
                        CommonUtils.completePostcard(postcard);
                        Class<?> clazz = postcard.getDestination();
                        Intent intent = new Intent(MainApplication.getAppContext(), clazz);
                        intent.putExtra("linkUrl", url);
                        return intent;
                    } catch (Exception e) {
                        Log.e("SomeUtil", "buildIntentWithLinkUrl: ", e);
                    }
                    return null;
                }
                return IntentUtils.getOpenUrlIntent(url, true);
            }
        }
        return null;
    }

    /** 移除国家区号，返回不含国家码的本地号码 */
    public static String removeCountryCode(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 4) {
            // The prefix is cut only when isLocalPhoneNumber confirms the number starts with it
            // and is long enough. Inputs of four characters or fewer give "" rather than the
            // input.
            return isLocalPhoneNumber(phoneNumber) ? phoneNumber.substring(CommonUtils.getPhonePrefix().length(), phoneNumber.length()) : phoneNumber;
        }
        return "";
    }

    /** 根据payId前缀解析业务类型 */
    public static String getTransTypePrefix(String payId) {
        try {
            // An optional "R_" marker is skipped before taking two characters, e.g. "R_AB123"
            // gives "AB". A null or too-short id throws inside the try and yields "".
            if (payId.startsWith("R_")) {
                payId = payId.substring(2);
            }
            return payId.substring(0, 2);
        } catch (Exception e) {
            Log.e("SomeUtil", "getTransTypeByPayId: ", e);
            return "";
        }
    }

    /** FCM Token保存与上报 */
    public static void handleFcmToken(final String fcmToken) {
        // A present token is logged only as "****"; an empty token is logged as is and ends the
        // call.
        logToFile("SomeUtil", "handleFcmToken fcmToken = " + (TextUtils.isEmpty(fcmToken) ? fcmToken : "****"));
        if (TextUtils.isEmpty(fcmToken)) {
            return;
        }
        // With no login token the FCM token is only stored locally. Once logged in, it is sent
        // with the device id and advertising id. It is stored only after the server reports
        // success, and an error stores nothing.
        if (TextUtils.isEmpty(UserPrefs.getInstance().getToken())) {
            FcmTokenStore.getInstance().saveFcmToken(fcmToken);
            return;
        }
        UpdatePushClientIdReq req = new UpdatePushClientIdReq();
        req.fcmToken = fcmToken;
        req.imei = PhoneUtils.getUniqueId();
        req.gaId = UserPrefs.getInstance().getAdvertisingId();
        ApiClient.getInstance().apiService
                .updatePushClientId(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(CommonResult o) {
                        if (o.isSuccess()) {
                            FcmTokenStore.getInstance().saveFcmToken(fcmToken);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {}
                    @Override
                    public void onComplete() {}
                });
    }

    /** 工具：字符串"null"转空字符串 */
    public static String nullToEmpty(String str) {
        // Only the literal text "null" becomes ""; a real null reference is returned as null.
        return "null".equals(str) ? "" : str;
    }

    /** 判断号码是否以国家区号开头（Ghana与其他地区的长度阈值不同） */
    public static boolean isLocalPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber))
            return false;
        // In Ghana a prefixed number must be longer than ten characters to count, elsewhere longer
        // than eleven.
        if (MainApplication.isGhana()) {
            if (phoneNumber.startsWith(CommonUtils.getPhonePrefix()) && phoneNumber.length() > 10) {
                return true;
            }
        } else if (phoneNumber.startsWith(CommonUtils.getPhonePrefix()) && phoneNumber.length() > 11) {
            return true;
        }
        return false;
    }

    /** 手机号码掩码：(xxx **** xxxx) */
    public static String maskPhoneNumber(String prefixPhone) {
        if (!TextUtils.isEmpty(prefixPhone)) {
            String phone = prefixPhone;
            // Inputs over eleven characters drop their first four before masking, e.g.
            // "12345678901234" becomes "5678901234" and then "(567 **** 1234)". Results of seven
            // or fewer characters stay unmasked.
            if (prefixPhone.length() > 11) {
                phone = prefixPhone.substring(4);
            }
            if (phone.length() > 7) {
                String firstThree = phone.substring(0, 3);
                String lastFour = phone.substring(phone.length() - 4, phone.length());
                phone = "(" + firstThree + " **** " + lastFour + ")";
            }
            return phone;
        }
        return prefixPhone;
    }

    /** 文本截断：超过12截取前12并加... */
    public static String truncateTo12(String text) {
        // Example: "ABCDEFGHIJKLMN" becomes "ABCDEFGHIJKL..."; null, empty and strings of twelve
        // or fewer characters pass through.
        return !TextUtils.isEmpty(text) && text.length() > 12 ? text.substring(0, 12) + "..." : text;
    }

    /** 组合显示：name(**** last4) */
    public static String buildDisplayName(String name, String nationalIdMasked) {
        // The masked id follows the truncated name with no space, e.g. ("Ann", "12345678") gives
        // "Ann(**** 5678)"; without a name the id uses the unbracketed mask.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(nationalIdMasked)) {
            return truncateTo12(name) + maskLast4InParens(nationalIdMasked);
        } else if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(nationalIdMasked)) {
            return truncateTo12(name);
        } else if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(nationalIdMasked)) {
            return maskLast4(nationalIdMasked);
        } else {
            return "";
        }
    }

    /** 导航至首页：若返回栈存在则回退，否则重新跳转并清空 */
    public static void navigateToHome() {
        String homeAct = "com.galviza.palmpay.ui.activity.HomeActivity1";
        // Looks up the home activity by class-name string. When it is in the back stack,
        // everything above it is finished; otherwise the home route is opened and then every
        // activity is finished.
        Activity homeActivity = ActivityUtils.isActivityExistsInStack(homeAct);
        if (homeActivity != null) {
            ActivityUtils.finishToActivity(homeActivity, false);
        } else {
            ARouter.getInstance().build("/main/home").navigation();
            ActivityUtils.finishAllActivities();
        }
    }

    /** 日志写文件开关 */
    public static void logToFile(String tag, String msg) {
        // Writes only when mock mode is off and the system property log2file equals "1".
        if (!AppConstants.isMockEnabled && "1".equals(DeviceUtils.getStringProp("log2file"))) {
            LogUtils.file(tag, msg);
        }
    }

    /** 设置金额文本：货币符号与末两位设为15dp */
    public static void setAmountText(TextView v, String amount) {
        if (v == null) return;

        SpannableString spannableString = new SpannableString(amount);
        // The amount must start with the currency symbol and end with two characters to shrink.
        // E.g. with symbol "$", "$12.50" gets "$" and "50" at 15dp.
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, MainApplication.getCurrencySymbol().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), spannableString.length() - 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(spannableString);
    }

    /** TextView是否为空 */
    public static boolean isTextEmpty(TextView phoneTv) {
        // The view must not be null; text of only spaces counts as not empty.
        if (TextUtils.isEmpty(phoneTv.getText().toString())) {
            return true;
        }
        return false;
    }

    /** 选择支付方式：优先余额足够的钱包，其次其他支付方式，最后有余额的钱包；Ghana排除类型5 */
    public static PaymentMethodResp.PaymentMethod selectPaymentMethod(long amount, List<PaymentMethodResp.PaymentMethod> paymentMethods) {
        // The first type 1 method whose positive balance covers the amount is returned at once.
        // Otherwise the last method of another type wins, with type 5 skipped in Ghana, then the
        // last type 1 with a positive balance, else null. E.g. amount 500 with [type 1 balance
        // 200, type 3] returns the type 3 entry. With [type 1 balance 200, type 1 balance 800] it
        // returns the second.
        if (paymentMethods == null || paymentMethods.isEmpty()) {
            return null;
        }
        PaymentMethodResp.PaymentMethod selectedPaymentMethod = null;

        PaymentMethodResp.PaymentMethod paymentMethodHasBalance = null;
        for (PaymentMethodResp.PaymentMethod method : paymentMethods) {
            if (method.senderAccountType == 1) {
                if ((method.availableBalance > 0 && method.availableBalance >= amount)) {
                    return method;
                } else if (method.availableBalance > 0) {
                    paymentMethodHasBalance = method;
                }
            } else if (MainApplication.isGhana()
                    && method.senderAccountType == 5) {
                continue;
            } else {
                selectedPaymentMethod = method;
            }

        }

        if (selectedPaymentMethod == null) {
            selectedPaymentMethod = paymentMethodHasBalance;
        }
        return selectedPaymentMethod;

    }

    /** 在TextView前插入红色星号作为必填提示 */
    public static void setRedStarPrefix(TextView textView) {
        if (textView == null) return;
        String text = textView.getText().toString();
        // The current default colour is read before setText so the original text keeps its colour
        // while only "* " turns red.
        int selectedColor = textView.getTextColors().getDefaultColor();
        textView.setText(new SpanUtils()
                .append("* ")
                .setForegroundColor(MainApplication.getAppContext().getResources().getColor(BaseColorResourceIds.text_color_red))
                .append(text)
                .setForegroundColor(selectedColor)
                .create());
    }

    /** 按区域返回对应货币图标 */
    public static int getCurrencyIcon() {
        // Any region other than Nigeria or Tanzania falls through to the Ghana icon.
        if (MainApplication.isNigeria()) {
            return DrawableIds.cv_ngn_currency_black_icon;
        } else if (MainApplication.isTanzania()) {
            return DrawableIds.cv_tzs_currency_black_icon;
        } else {
            return DrawableIds.cv_gh_currency_black_icon;
        }
    }

    /** 组合显示：name (account[无国家码]) */
    public static String formatNameWithAccount(String name, String account) {
        // Names over twelve characters become their first twelve plus "...". The account loses its
        // country prefix, and an account of four characters or fewer becomes "" and is left out.
        if (!TextUtils.isEmpty(name) && name.length() > 12) {
            name = name.substring(0, 12) + "...";
        }
        if (!TextUtils.isEmpty(account)) {
            account = DisplayUtils.removeCountryCode(account);
        }
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(account)) {
            return name + " (" + account + ")";
        } else if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(account)) {
            return name;
        } else if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(account)) {
            return account;
        } else {
            return "";
        }
    }

    /** 按是否语音呼叫返回OTP发送提示文案 */
    public static String getOtpSentMessage(String phone, boolean isVoiceCall) {
        Context context = MainApplication.getAppContext();
        // The phone is masked with CommonUtils.maskAccountNumber; "" is returned when the phone is
        // empty or there is no app context.
        if (!TextUtils.isEmpty(phone) && context != null) {
            return isVoiceCall ?
                    context.getString(StringResources.core_voice_call_code_sent_to_phone, CommonUtils.maskAccountNumber(phone)) :
                    context.getString(StringResources.core_one_time_code_sent_to_phone,
                            CommonUtils.maskAccountNumber(phone));
        }
        return "";
    }


    /** 根据出生日期计算年龄 */
    public static int calculateAge(Calendar birthCalendar) {
        try {
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(new Date());

            // Birth dates after the current time give 0, as does any exception such as a null
            // calendar.
            if (birthCalendar.after(currentCalendar)) {
                return 0; // 生日不能是未来日期
            }

            int year1 = currentCalendar.get(Calendar.YEAR);
            int month1 = currentCalendar.get(Calendar.MONTH);
            int day1 = currentCalendar.get(Calendar.DAY_OF_MONTH);

            int year2 = birthCalendar.get(Calendar.YEAR);
            int month2 = birthCalendar.get(Calendar.MONTH);
            int day2 = birthCalendar.get(Calendar.DAY_OF_MONTH);

            // The year difference is reduced by one when this year's birthday is still ahead. E.g.
            // a current month index of 5 and a birth month index of 7 with a 30-year gap gives 29;
            // the same applies in the same month when the current day is earlier.
            int age = year1 - year2;
            if (month1 == month2) {
                if (day1 < day2) {
                    age--;
                }
            } else if (month1 < month2) {
                age--;
            }
            return age;
        } catch (Exception e) {
            return 0;
        }
    }

    /** 将文本首位与末两位设为15dp */
    public static void setSmallSpannedText(TextView textView, String text) {
        SpannableString spannableString = new SpannableString(text);
        // The first character and the last two are set to 15dp, so the text needs at least two
        // characters.
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), spannableString.length() - 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /** 截取View为Bitmap（白底ARGB_8888） */
    public static Bitmap captureView(View v) {
        // The view's current size is used and it is laid out at the origin, so it draws from the
        // canvas corner over a white fill. A zero width or height makes createBitmap throw.
        int width = v.getWidth();
        int height = v.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        v.layout(0, 0, width, height);
        v.draw(canvas);
        return bitmap;
    }

    /** 保存View截图为相册图片 */
    public static void saveReceiptImage(String appPayId, CompleteCallback<File> result, View... views) {
        // Without storage permission it requests the permission group and reports null at once, so
        // the caller must try again later. With permission, an empty array or a null first view
        // also reports null. Otherwise the image is saved in the background as
        // DCIM/Receipt_<appPayId>.jpg.
        boolean granted = PermissionUtils
                .isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (granted) {
            if (views == null || views.length <= 0 || views[0] == null) {
                if (result != null) {
                    result.onComplete(new File[]{null});
                }
                return;
            }

            // The caller's slots are cleared so only weak references remain and the background
            // task does not keep the views alive.
            WeakReference[] viewListRef = new WeakReference[views.length];
            for (int i = 0; i < views.length; i++) {
                viewListRef[i] = new WeakReference(views[i]);
                views[i] = null;
            }
            // The callback is held weakly too; if it is collected before the save finishes, no
            // result is delivered.
            WeakReference<CompleteCallback<File>> callbackRef = new WeakReference<>(result);
            MainApplication.getInstance().getExecutorService().submit(() -> {
                File image = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM), "Receipt_" + appPayId + ".jpg");
                image = ImageUtils.saveViewsAsImage(image, viewListRef);
                // The toast and media scan happen only when ImageUtils returns a file; a null
                // result is still passed to the callback.
                if (image != null) {
                    ToastUtils.showLong(StringResources.core_msg_save_receipt_to_gallery);
                    CommonUtils.scanMediaFile(image.getPath());
                }
                CompleteCallback<File> callback = callbackRef.get();
                if (callback != null) {
                    // Observable.just hops the callback onto the main thread with the file or
                    // null.
                    Observable.just(image)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(file -> callback.onComplete(new File[]{file}));

                }
            });
        } else {
            PermissionUtils.permission("android.permission-group.STORAGE").request();
            if (result != null) {
                result.onComplete(new File[]{null});
            }
        }
    }


    /** 格式化为"标签: 值" */
    public static String formatLabelValue(int labelResId, String value) {
        // Example: a label resolving to "Amount" and value "10" gives "Amount: 10".
        return MainApplication.getAppContext().getResources().getString(labelResId) + ": " + value;
    }

    /** Activity是否可用（未销毁/未finishing） */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }


    /** 判断Intent是否可被处理 */
    public static boolean canHandleIntent(Context context, Intent scanIntent) {
        // True only when at least one activity resolves the intent; a null context or intent gives
        // false.
        return context != null
                && scanIntent != null
                && context.getPackageManager().queryIntentActivities(scanIntent, 0).size() > 0;
    }


    /** 状态是否为3、5、6、7之一 */
    public static boolean isFailedOrCancelled(int status) {
        return status == 3
                || status == 5
                || status == 6
                || status == 7;
    }

    /** 将内部状态映射为可读标签（A风格） */
    public static String getStatusLabelA(int status) {
        // Codes not listed, such as 3 to 8 and 10, give "", so callers must handle an empty label.
        switch (status) {
            case 0:
            case 1:
            case 2:
                return "Pending";
            case 9:
                return "Completed";
            case 11:
            case 12:
                return "Cancelled";
            case 13:
                return "Closed";

            default:
                return "";
        }
    }

    /** 将内部状态映射为可读标签（B风格） */
    public static String getStatusLabelB(int status) {
        // Only codes 0 to 4 have labels; every other code gives "".
        switch (status) {
            case 0:
            case 1:
                return "Pending";
            case 2:
                return "Completed";
            case 3:
                return "Failed";
            case 4:
                return "Closed";
            default:
                return "";
        }
    }

    /** 状态是否为0、5、8、14之一 */
    public static boolean isSuccessStatus(int status) {
        return status == 0
                || status == 5
                || status == 8
                || status == 14;
    }


    /** 将支持的状态转为字符串状态码，其余返回空串 */
    public static String getStatusCode(int status) {
        // Only the listed codes come back as their decimal text, e.g. 19 gives "19" while 7 gives
        // "".
        switch (status) {
            case 1:
                return "1";
            case 5:
                return "5";
            case 6:
                return "6";
            case 8:
                return "8";
            case 19:
                return "19";
            default:
                return "";
        }

    }

}

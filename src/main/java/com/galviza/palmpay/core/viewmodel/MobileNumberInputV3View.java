/*
 * A vertical LinearLayout compound view for entering a phone number: a country code selector with
 * a flag, the number field, an SMS code field, send-SMS and voice-call buttons with a 60-second
 * countdown, and an error label that clears itself. The constructor inflates the layout, takes the
 * code and locale from CountryConfigManager's default country, and wires the focus underlines, the
 * text watcher and the click handlers. setCountryCode and setCountryLocale keep countryCode,
 * countryLocale, the flag, the "+code" label and the length filter in step. A send click starts
 * CountdownTask, which reposts itself on timeView until the time runs out and then re-enables the
 * buttons. ClearErrorTask and CountdownTask hold the view only weakly.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.CountryCode;

import app.res2.BaseColorResourceIds;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;
import com.galviza.palmpay.core.input.DisabledSelectionCallback;
import app.core.input.MobileNumberInputV3TextWatcher;
import app.analytics.CountryConfigManager;
import app.autotrack.AutoTrackEvents;
import app.util.StringBuilderUtils;
import app.util.CommonUtils;

import java.lang.ref.WeakReference;

/**
 * 手机号码输入框
 *
 * <h2>用法</h2>
 * <p>
 * 获取输入的手机号码
 * <pre>
 * private String getMobileNumber(){
 *     return mobileNumberInputV3View.getMobileNumber();
 * }
 * </pre>
 * 获取国家代码以及完整的手机号码
 *
 * <pre>
 * private String getCountryCode(){
 *     return mobileNumberInputV3View.getCountryCode();
 * }
 *
 * private String getFullMobileNumber(){
 *     return mobileNumberInputV3View.getFullMobileNumber();
 * }
 * </pre>
 *
 * <h2>事件</h2>
 * <p>
 * 可以设置监听器来响应输入事件
 * <pre>
 * private void setMobileNumberInputV3View(){
 *     mobileNumberInputV3View.setOnPhoneNumberEnteredListener(new MobileNumberInputV3View.OnPhoneNumberEnteredListener() {
 *          @Override
 *          public void onNumberEntered(String phone, String countryCode) {
 *              // do sth.
 *          }
 *      });
 * }
 * </pre>
 */
public class MobileNumberInputV3View extends LinearLayout
        implements View.OnClickListener{
    /**
     * Used as the log tag when setCountryCode or setCountryLocale catch an exception.
     */
    public static final String TAG = MobileNumberInputV3View.class.getSimpleName();

    public View viewLine;
    public View viewLine2;
    public TextView counterView;
    public TextView hintView;
    public AppCompatEditText mobileEditText;
    public View countryCodeContainer;
    public TextView countryCodeView;
    public ImageView countryFlagView;
    public TextView timeView;
    public TextView sendSmsView;
    public TextView voiceCallView;
    public TextView errorView;
    public CountryConfigManager countryHelper;
    /**
     * Holds the code digits without "+"; the label adds the "+" when it shows them.
     */
    public String countryCode;
    public String countryLocale;
    public ClearErrorTask clearErrorTask;

    /**
     * Gives code outside the instance access to the private maximum length, which is the current
     * CommonUtils.getPhoneLength value.
     */
    public static int maxLengthOf(MobileNumberInputV3View view){
        return view.getMaxNumberLength();
    }

    private int getMaxNumberLength() {
         return  CommonUtils.getPhoneLength();
    }

    /**
     * The field's length filter allows two more characters than the phone length, leaving room for
     * spaces that getMobileNumber removes; for example, a phone length of 10 lets the field hold
     * 12 characters.
     */
    private int getMaxNumberLengthWithSpace(){
        return  CommonUtils.getPhoneLength()+2;
    }

    /**
     * Acts as a master switch: while it is false, setEditTextMobileEnable disables the field
     * whatever value it is given.
     */
    public boolean editable = true;
    /**
     * Stays false until a countdown runs out; once true, the send button reads as resend and the
     * voice-call option can be shown.
     */
    public boolean canResend;

    private void setEditTextMobileEnable(boolean editable){
        if (this.editable){
            mobileEditText.setEnabled(editable);
        }else {
            mobileEditText.setEnabled(false);
        }
    }

    /**
     * setError posts this task with a 2-second delay to blank the error label. It holds the view
     * through a WeakReference, so a callback that is still pending does not keep a discarded view
     * in memory.
     */
    public static class ClearErrorTask implements Runnable {

        public WeakReference<MobileNumberInputV3View> viewRef;

        public ClearErrorTask(MobileNumberInputV3View view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            MobileNumberInputV3View view = viewRef != null ? viewRef.get() : null;
            if (view != null && view.errorView != null) {
                view.errorView.setText("");
            }
        }
    }

    public static void updateCounterOf(MobileNumberInputV3View view, int length){
        view.updateCounter(length);
    }

    /**
     * The length argument and the locale check do not change the result, because both branches set
     * empty counter text.
     */
    public final void updateCounter(int length){
        if ("NG".equals(getCountryLocale())||"TZ".equals(getCountryLocale())||"GH".equals(getCountryLocale())){
            counterView.setText("");
        }else {
            counterView.setText("");
        }

    }

    public EditText smsCodeEditText;

    /**
     * 获取mobile & countryCode
     */
    public interface OnPhoneNumberEnteredListener
    {
        /**
         * 手机号码输入完成
         *
         * @param phone
         * @param countryCode
         */
        void onNumberEntered(String phone, String countryCode);
    }

    public OnPhoneNumberEnteredListener phoneNumberListener;

    /**
     * onClick calls it with 0 for SMS and 1 for a voice call.
     */
    public OnSendCodeListener sendCodeListener;

    public MobileNumberInputV3View(Context context) {
        this(context, null);
    }

    public MobileNumberInputV3View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order of steps matters: the code and locale must be read before the flag and label are
     * set, and countdownTask must exist before the send buttons get their click listener.
     */
    public MobileNumberInputV3View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);

        inflate(context, LayoutRes.core_layout_mobile_number_input_v3, this);

        clearErrorTask = new ClearErrorTask(this);

        countryHelper = new CountryConfigManager();
        CountryCode.CountriesBean country = countryHelper.getDefaultCountry();
        // The default country provides both values, so the code and the locale start out
        // consistent with each other.
        countryCode = String.valueOf(country.code);
        countryLocale = country.locale;



        smsCodeEditText = findViewById(ViewIds.editSmsCode);


        viewLine = findViewById(ViewIds.viewLine);
        viewLine2 = findViewById(ViewIds.viewLine2);

        counterView = findViewById(ViewIds.textViewCounter);
        countryCodeView = findViewById(ViewIds.textViewCountryCode);
        hintView = findViewById(ViewIds.tvHint);
        errorView = findViewById(ViewIds.textViewError);

        countryFlagView = findViewById(ViewIds.imageViewCountry);

        countryFlagView.setImageResource(CountryConfigManager.getFlagResId(countryLocale));
        countryCodeView.setText(new StringBuilder().append("+").append(countryCode).toString());

        mobileEditText = findViewById(ViewIds.editTextMobile);

        setHint(StringResources.core_mobile_number);

        mobileEditText.setSupportBackgroundTintList(getResources().getColorStateList(BaseColorResourceIds.cv_edit_underline_color));
        // The length is read from CommonUtils when this line runs, which is why both country
        // setters set the filter again.
        mobileEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLengthWithSpace())});
        mobileEditText.setCustomSelectionActionModeCallback(new DisabledSelectionCallback(this));
        // Long-press is turned off and the selection action mode callback is replaced, which stops
        // the text menu from opening on the number field.
        mobileEditText.setLongClickable(false);
        countryCodeContainer = findViewById(ViewIds.viewCountryCode);
        // countryCodeClickListener is read when the click happens, so a listener set after
        // construction still receives the click, after the click has been tracked.
        countryCodeContainer.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            if (countryCodeClickListener != null) {
                countryCodeClickListener.onClick(v);
            }
        });

        mobileEditText.addTextChangedListener(new MobileNumberInputV3TextWatcher(this));

        updateCounter(0);
        // The field starts empty, so the hint is visible at first.
        refreshHintVisibility();

        mobileEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // The underline views show the focus through their selected state.
            viewLine.setSelected(hasFocus);
        });

        smsCodeEditText.setOnFocusChangeListener((v, hasFocus) -> {
            viewLine2.setSelected(hasFocus);
        });

        countdownTask = new CountdownTask(this);

        sendSmsView = findViewById(ViewIds.textViewSendSms);
        timeView = findViewById(ViewIds.tvTime);
        voiceCallView = findViewById(ViewIds.tvVoiceCall);
        // canResend is still false here, so the voice-call option starts out hidden.
        setSendVoiceVisibility(canResend ? View.VISIBLE : View.GONE);

        sendSmsView.setOnClickListener(this);
        voiceCallView.setOnClickListener(this);
    }

    /**
     * 获取手机号的国家代码
     *
     * @return countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryLocale() {
        return countryLocale;
    }

    /**
     * 获取手机号码输入框
     *
     * @return EditText
     */
    public EditText getEditTextMobile() {
        return mobileEditText;
    }

    public EditText getEditTextSmsCode() {
        return smsCodeEditText;
    }

    /**
     * 获取完整的手机号码
     * <p>
     * 国家代码（不足四位以0补齐） + 手机号
     *
     * @return String
     */
    public String getFullMobileNumber() {
        String mobileNumberStr = getMobileNumber();
        String countryCodeStr = getCountryCode();
        // If either part is missing, the result is an empty string rather than a partial number.
        if (TextUtils.isEmpty(mobileNumberStr)
                || TextUtils.isEmpty(countryCodeStr)) {
            return "";
        }

        // Pads the country code to four digits with leading zeros. For example, "1" becomes "0001"
        // and "234" becomes "0234", while a code of four or more digits gets no padding.
        // setFullMobileNumber expects this same four-character prefix.
        String fixZero = "";
        if (countryCodeStr.length() == 1) {
            fixZero = "000";
        }else if (countryCodeStr.length() == 2) {
            fixZero = "00";
        }else if (countryCodeStr.length() == 3) {
            fixZero = "0";
        }
        return StringBuilderUtils.concat(fixZero,
                countryCodeStr,
                mobileNumberStr);
    }

    /**
     * 获取手机号码输入
     *
     * @return String
     */
    public String getMobileNumber() {
        if (mobileEditText != null) {
            String value = mobileEditText.getText().toString();
            if(TextUtils.isEmpty(value)) {
                return "";
            } else {
                // Spaces typed or pasted into the field are removed before the value goes to
                // CommonUtils.padToLength.
                return CommonUtils.padToLength(value.replace(" ", ""));
            }
        }
        return "";
    }

    public OnSendCodeListener getSendCodeListener() {
        return sendCodeListener;
    }

    public boolean isNumberComplete() {
        String number = getMobileNumber();
        // The number counts as complete once its length, with spaces removed, reaches the current
        // phone length for the country.
        return !TextUtils.isEmpty(number) && number.length() >= getMaxNumberLength();
    }

    /**
     * 获取短信验证码
     *
     * @return String
     */
    public String getSmsCode() {
        if (smsCodeEditText != null) {
            // Unlike getMobileNumber, this returns null, not "", when the field does not exist.
            return smsCodeEditText.getEditableText().toString();
        } else {
            return null;
        }
    }

    /**
     * 设置手机号码输入框的title（已废弃，不做任何处理）
     *
     * @param title title
     */
    @Deprecated
    public void setTitle(String title) {
    }

    public View.OnClickListener countryCodeClickListener;

    /**
     * 国家代码点击事件
     *
     * @param l
     */
    public void setCountryCodeClickListener(View.OnClickListener l) {
        this.countryCodeClickListener = l;
    }

    /**
     * 设置手机号码输入框的hint
     *
     * @param hintResId hint resource id
     */
    public void setHint(int hintResId) {
        if (hintView != null) {
            hintView.setText(hintResId);
        }
    }

    public void setHint(CharSequence hint) {
        if (hintView != null) {
            hintView.setText(hint);
        }
    }

    public final void refreshHintVisibility() {
        if(hintView == null) {
            return;
        }
        // The hint shows only while the number, with spaces removed, is empty.
        final String number = getMobileNumber();
        hintView.setVisibility(TextUtils.isEmpty(number) ? VISIBLE : GONE);
    }

    /**
     * 设置手机号码
     *
     * @param number 手机号码
     */
    public void setMobileNumber(String number) {
        if (mobileEditText != null) {
            if (!TextUtils.isEmpty(number)) {
                // Spaces are removed before the text is set. setText also triggers the text
                // watcher that was attached in the constructor.
                number = number.replace(" ", "");
            }
            mobileEditText.setText(number);
            if (!TextUtils.isEmpty(number)) {
                // Moves the cursor to the end of the new text.
                mobileEditText.setSelection(mobileEditText.getText().toString().length());
            }
            updateCounter(getMobileNumber().length());
        }
    }

    /**
     * 设置国家代码
     *
     * @param countryCode 国家代码
     */
    public void setCountryCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return;
        }

        try {
            // The lookup parses the argument as given. Unparseable or unknown input throws here and
            // is caught below, before countryCode, the locale, flag and label change.
            String locale = countryHelper.getCountryByCode(Integer.parseInt(countryCode)).locale;

            // Parsing again drops leading zeros, so "0234" is stored and shown as "234". This lets
            // the padded prefix from setFullMobileNumber be used here.
            this.countryCode = countryCode;
            if (!TextUtils.isEmpty(this.countryCode)) {
                try {
                    this.countryCode = String.valueOf(Integer.parseInt(this.countryCode));
                } catch (Exception e) {
                    Log.e(TAG, "formatCountryCode: ", e);
                }
            }

            countryLocale = locale;
            countryFlagView.setImageResource(CountryConfigManager.getFlagResId(countryLocale));
            countryCodeView.setText("+" + this.countryCode);

            setHint(StringResources.core_mobile_number);

            // Because the maximum length depends on the country, the counter and the length filter
            // are refreshed after each change of country.
            updateCounter(getMobileNumber().length());

            mobileEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLengthWithSpace())});
        } catch (Exception e) {
            Log.e(TAG, "setCountryCode: ", e);
        }
    }


    /**
     * 设置locale
     * @param locale locale
     */
    public void setCountryLocale(String locale) {
        if (TextUtils.isEmpty(locale)) {
            return;
        }

        try {
            // The locale is stored before the lookup. If the lookup throws, the new locale stays
            // while the code, flag and label keep their old values.
            countryLocale = locale;
            countryCode = String.valueOf(countryHelper.getCountryByLocale(countryLocale).code);
            countryFlagView.setImageResource(CountryConfigManager.getFlagResId(countryLocale));
            countryCodeView.setText("+" + countryCode);

            setHint(StringResources.core_mobile_number);

            updateCounter(getMobileNumber().length());

            mobileEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLengthWithSpace())});
        } catch (Exception e) {
            Log.e(TAG, "setCountryLocale: ", e);
        }
    }

    /**
     * 设置国家代码+手机号码
     * <p>
     * 前四位为国家代码，其余为手机号码
     *
     * @param mobileNumber 国家代码+手机号码
     */
    public void setFullMobileNumber(String mobileNumber) {
        if (TextUtils.isEmpty(mobileNumber) || mobileEditText == null) {
            return;
        }
        // The first four characters are treated as the padded country code. For example,
        // "02348012345678" sets the code to "234" and the number to "8012345678". Input shorter
        // than four characters makes substring throw.
        String prefix = mobileNumber.substring(0, 4);
        String phone = mobileNumber.substring(4);
        setCountryCode(prefix);
        setMobileNumber(phone);
    }

    /**
     * 设置手机号码输入框是否可编辑
     *
     */
    public void setEditable(boolean status){
        // The flag is stored first so that setEditTextMobileEnable passes status straight through
        // to the field.
        this.editable = status;
        setEditTextMobileEnable(status);
    }

    /**
     * 添加监听事件
     *
     * @param listener OnPhoneNumberEnteredListener
     */
    public void setOnPhoneNumberEnteredListener(OnPhoneNumberEnteredListener listener) {
        this.phoneNumberListener = listener;
    }

    /**
     * 添加监听事件
     *
     * @param listener OnSendCodeListener
     */
    public void setSendCodeListener(OnSendCodeListener listener) {
        this.sendCodeListener = listener;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        // Both buttons start the countdown before the listener is told which type was chosen. The
        // countdown runs even when no listener is set.
        if (ViewIds.textViewSendSms == v.getId()) {
            startCountdown();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(0);
            }
        } else if (ViewIds.tvVoiceCall == v.getId()) {
            startCountdown();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(1);
            }
        }
    }

    /**
     * The start time is read from timeView's tag. The remaining time is start + 60000 -
     * elapsedRealtime. For example, 15400 ms after the start it is 44600, so the label shows "44
     * s" and the task runs again in one second. At zero or below it clears the text, sets
     * canResend and re-enables the buttons. A missing tag stops the chain.
     */
    public static class CountdownTask implements Runnable {

        public WeakReference<MobileNumberInputV3View> viewRef;

        public CountdownTask(MobileNumberInputV3View view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            MobileNumberInputV3View view = viewRef != null ? viewRef.get() : null;
            if (view == null) {
                return;
            }

            TextView tvTime = view.timeView;
            if(tvTime != null) {
                Long startTime = (Long) tvTime.getTag();
                if(startTime == null) {
                    tvTime.removeCallbacks(this);
                    return;
                }
                long residueTime = startTime + 60 * 1000 - SystemClock.elapsedRealtime();
                if(residueTime > 0) {
                    tvTime.setEnabled(false);
                    tvTime.setText(String.valueOf(residueTime / 1000) + " s");
                    tvTime.postDelayed(this, 1000);
                } else {
                    tvTime.setText("");
                    view.canResend = true;
                    view.setSendOtcButtonState(true);
                }
            }
        }
    }

    public CountdownTask countdownTask;

    /**
     * Any pending task is removed before the new start time is stored, so only one chain of
     * updates runs. The start time uses the same clock as CountdownTask, and the buttons are
     * disabled immediately, before the first tick.
     */
    public void startCountdown() {
        if (timeView != null) {
            timeView.setVisibility(VISIBLE);
            voiceCallView.setVisibility(GONE);
            sendSmsView.setVisibility(GONE);
            timeView.removeCallbacks(countdownTask);
            timeView.setTag(SystemClock.elapsedRealtime());
            setSendOtcButtonStateInternal(false);
            timeView.post(countdownTask);
        }
    }

    /**
     * This may be called from any thread. Off the main thread, the change is posted to this view's
     * message queue.
     */
    public void setSendOtcButtonState(boolean status) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setSendOtcButtonStateInternal(status);
        } else {
            post(()->setSendOtcButtonStateInternal(status));
        }
    }

    /**
     * When status is true, the timer is hidden and stopped and the send button is shown with send
     * or resend text. The voice-call option is visible only when canResend and status are both
     * true, and both buttons follow the enabled state in status.
     */
    private void setSendOtcButtonStateInternal(boolean status) {
        if (sendSmsView != null) {
            if (status) {
                timeView.setVisibility(GONE);
                timeView.removeCallbacks(countdownTask);
                sendSmsView.setText(canResend ? StringResources.core_resend_sms : StringResources.core_send_sms);
                sendSmsView.setVisibility(VISIBLE);
            }
            sendSmsView.setEnabled(status);
        }
        setSendVoiceVisibility(canResend&&status ? View.VISIBLE : View.GONE);
        setSendVoiceButtonStateInternal(status);
    }

    public void setSendVoiceVisibility(int visibility) {
        if (voiceCallView != null) {
            voiceCallView.setVisibility(visibility);
        }
    }

    private void setSendVoiceButtonStateInternal(boolean status) {
        if (voiceCallView != null) {
            voiceCallView.setEnabled(status);
        }
    }

    /**
     * 显示错误提示信息，2秒后自动清除
     *
     * @param error 错误提示
     */
    public void setError(String error) {
        // Any pending clear is cancelled first, so each new error stays for the full 2 seconds.
        if(errorView != null) {
            errorView.removeCallbacks(clearErrorTask);
            errorView.setText(error);
            errorView.postDelayed(clearErrorTask, 2000);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (errorView != null) {
            // Removes the pending clear so it does not run after the view is detached.
            errorView.removeCallbacks(clearErrorTask);
        }
        super.onDetachedFromWindow();
    }

    public interface OnSendCodeListener
    {
        /**
         * @param type 0：短信；1：语音电话
         */
        void onSend(int type);
    }
}

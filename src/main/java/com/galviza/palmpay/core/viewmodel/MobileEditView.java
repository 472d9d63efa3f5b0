/*
 * Provides a mobile-number input row with a country flag and "+code" label, a digit field, a
 * length counter, an error line that clears itself, and a send-SMS button with a 60-second resend
 * countdown. The pair countryCode/countryLocale drives the hint, the maximum-length filter, the
 * counter text and number validity, and setCountryCode and setCountryLocale refresh all of these
 * together. startSendSmsCountdown stores the start time in the button's tag and posts
 * SendSmsCountdownTask. That task re-posts itself each second until 60 seconds pass, then
 * re-enables the button through setSendSmsButtonState. Error text is cleared 2 seconds after
 * setError by ErrorClearTask; both tasks hold the view weakly and are removed on detach, while
 * text, focus and click events go to separate listener classes that receive this view.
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

import com.galviza.palmpay.core.R;
import com.galviza.palmpay.core.input.DisabledSelectionCallback;
import app.core.input.MobileEditClickListener;
import app.core.input.MobileEditFocusListener;
import app.core.input.MobileEditNextClickListener;
import app.core.input.MobileEditTextWatcher;
import app.analytics.CountryConfigManager;

import java.lang.ref.WeakReference;

public class MobileEditView extends LinearLayout {
    public static final String TAG = MobileEditView.class.getSimpleName();

    public TextView titleView;
    public ImageView countryFlagView;
    public TextView countryCodeView;
    public TextView counterView;
    public TextView sendSmsView;
    public AppCompatEditText mobileEditText;
    public TextView errorView;
    public ImageView arrowView;

    public View countryCodeContainer;

    /**
     * Calling-code digits without the leading "+", e.g. "234"; kept in step with countryLocale by
     * the two country setters.
     */
    public String countryCode;
    public String countryLocale;

    public OnPhoneNumberEnteredListener onPhoneNumberEnteredListener;

    public CountryConfigManager countryCodeHelper;

    //是否可以操作
    public boolean editable = true;

    /**
     * 错误清理任务句柄
     */
    public ErrorClearTask errorClearTask;
    /**
     * 发送短信倒计时任务句柄
     */
    public SendSmsCountdownTask sendSmsCountdownTask;

    /**
     * Held for other code to read; the send button's own click handler is the
     * MobileEditNextClickListener set in the constructor.
     */
    public OnClickListener sendSmsClickListener;

    public OnClickListener countryCodeClickListener;

    public MobileEditView(Context context) {
        this(context, null);
    }

    public MobileEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MobileEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        // Inflates the layout into this view itself, so every findViewById below searches the
        // inflated children; it must run before any of them.
        inflate(context,  R.layout.core_layout_mobile_input, this);

        //初始化错误清除任务
        this.errorClearTask = new ErrorClearTask(this);
        //初始化发送短信倒计时任务
        this.sendSmsCountdownTask = new SendSmsCountdownTask(this);

        // The initial country comes from getCurrentCountry; the numeric code is kept as text so it
        // can be prefixed with "+" and zero-padded later.
        countryCodeHelper = new CountryConfigManager();

        countryCode = String.valueOf(countryCodeHelper.getCurrentCountry().code);
        countryLocale = countryCodeHelper.getCurrentCountry().locale;


        counterView = findViewById( R.id.textViewCounter);
        countryCodeView = findViewById( R.id.textViewCountryCode);
        errorView = findViewById( R.id.textViewError);
        titleView = findViewById( R.id.textViewTitle);
        titleView.setText( R.string.core_mobile_number);
        countryFlagView = findViewById( R.id.imageViewCountry);
        countryFlagView.setImageResource(CountryConfigManager.getFlagResId(countryLocale));
        countryCodeView.setText("+" + countryCode);
        arrowView = findViewById(R.id.arrow_down_iv);

        mobileEditText = findViewById( R.id.editTextMobile);
        mobileEditText.setHint(getHintResource(countryLocale));
        mobileEditText.setSupportBackgroundTintList(
            getResources().getColorStateList(
                 R.color.cv_edit_underline_color));
        // Caps typed length per country: 11 for NG, 10 for TZ or GH, 20 elsewhere; setFilters
        // replaces any filters declared in the layout.
        mobileEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLength())});
        mobileEditText.setCustomSelectionActionModeCallback(new DisabledSelectionCallback(this));
        mobileEditText.setOnFocusChangeListener(new MobileEditFocusListener(this));
        mobileEditText.setLongClickable(false);

        sendSmsView = findViewById( R.id.textViewSendSms);

        countryCodeContainer = findViewById( R.id.viewCountryCode);
        countryCodeContainer.setOnClickListener(new MobileEditClickListener(this));

        // Starts disabled because the field is empty and isMobileNumberValid needs a full-length
        // number.
        sendSmsView.setEnabled(false);
        sendSmsView.setOnClickListener(new MobileEditNextClickListener(this));

        mobileEditText.addTextChangedListener(new MobileEditTextWatcher(this));
        // Shows "0/max" for NG, TZ and GH and blank text for any other locale.
        updateCounter(0);
    }

    /**
     * Uses case-sensitive equals on the stored locale, e.g. "TZ" gives 10; any locale not listed,
     * including null, gives 20.
     */
    private int getMaxNumberLength() {
        if ("NG".equals(getCountryLocale()) || "CN".equals(getCountryLocale())) {
            return  11;
        }else if ("TZ".equals(getCountryLocale())) {
            return  10;
        }else if ("GH".equals(getCountryLocale())) {
            return 10;
        }

        return 20;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryLocale() {
        return countryLocale;
    }

    public EditText getEditTextMobile() {
        return mobileEditText;
    }

    /**
     * Zero-pads the country code to four digits and appends the local number, e.g. code "234" with
     * number "8031234567" gives "02348031234567". Codes of four or more digits get no padding, and
     * an empty number or code gives "". This is the format setFullMobileNumber splits.
     */
    public String getFullMobileNumber() {
        String mobileNumber = getMobileNumber();
        String countryCode = getCountryCode();
        if (TextUtils.isEmpty(mobileNumber) || TextUtils.isEmpty(countryCode)) {
            return "";
        }

        String mobilePrefix = "";
        if (countryCode.length() == 1) {
            mobilePrefix = "000";
        } else if(countryCode.length() == 2) {
            mobilePrefix = "00";
        } else if (countryCode.length() == 3) {
            mobilePrefix = "0";
        }
        return mobilePrefix + countryCode + mobileNumber;
    }

    public String getMobileNumber() {
        if (mobileEditText != null) {
            return mobileEditText.getText().toString();
        }else {
            return "";
        }
    }

    /**
     * Matches ignoring case; any unknown locale falls back to the NG hint.
     */
    public final int getHintResource(String locate) {
        if ("NG".equalsIgnoreCase(locate)) {
            return R.string.core_hint_ng_number;
        }else if ("TZ".equalsIgnoreCase(locate)) {
            return R.string.core_hint_tz_number;
        }else if ("GH".equalsIgnoreCase(locate)) {
            return R.string.core_hint_gh_number;
        }

        return R.string.core_hint_ng_number;
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels pending countdown and error-clear posts so neither runs after the view leaves
        // the window.
        if (sendSmsView != null) {
            sendSmsView.removeCallbacks(sendSmsCountdownTask);
        }
        if (errorView != null) {
            errorView.removeCallbacks(errorClearTask);
        }
        super.onDetachedFromWindow();
    }

    public void setArrowViewVisible(boolean visibility) {
        if (arrowView != null) {
            arrowView.setVisibility(visibility ? VISIBLE : GONE);
            // Switches the field's left padding between 78dp with the arrow shown and 58dp
            // without, keeping 90dp on the right and zero top and bottom.
            mobileEditText.setPadding(visibility ? getResources().getDimensionPixelOffset(R.dimen.core_78dp) : getResources().getDimensionPixelOffset(R.dimen.core_58dp), 0, getResources().getDimensionPixelOffset(R.dimen.core_90dp), 0);
        }
    }

    public void setCountryCode(String countryCode) {
        // Empty input is ignored and leaves the current country unchanged.
        if (TextUtils.isEmpty(countryCode)) {
            return;
        }

        try {
            if (!TextUtils.isEmpty(countryCode)) {
                try {
                    // Normalises leading zeros, e.g. "0234" becomes "234"; a non-numeric value is
                    // only logged here, then fails the second parse below, which the outer catch
                    // absorbs before any field changes.
                    int code = Integer.parseInt(countryCode);
                    countryCode = String.valueOf(code);
                }catch (Exception e) {
                    Log.e(TAG, "formatCountryCode: ", e);
                }
            }

            // The lookup runs before the fields are assigned, so if it throws, the previous code,
            // locale and views stay in place.
            String locale = countryCodeHelper.getCountryByCode(Integer.parseInt(countryCode)).locale;
            this.countryCode = countryCode;

            this.countryLocale = locale;

            countryFlagView.setImageResource(CountryConfigManager.getFlagResId(countryLocale));
            countryCodeView.setText("+" + this.countryCode);
            mobileEditText.setHint(getHintResource(countryLocale));
            // Counter, button state and length filter are recomputed for the new country against
            // the text already entered.
            updateCounter(getMobileNumber().length());
            sendSmsView.setEnabled(isMobileNumberValid(getMobileNumber()));
            mobileEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLength())});
        } catch (Exception e) {
            Log.e(TAG, "setCountryCode: ", e);
        }
    }

    public void setCountryCodeClickListener(OnClickListener listener) {
        this.countryCodeClickListener = listener;
    }

    public void setCountryLocale(String countryLocale) {
        if (TextUtils.isEmpty(countryLocale)) {
            return;
        }
        try {
            // The locale is assigned before the lookup, so if the lookup throws, the new locale is
            // kept while countryCode and the views keep their old values.
            this.countryLocale = countryLocale;

            this.countryCode = String.valueOf(countryCodeHelper.getCountryByLocale(countryLocale).code);

            countryFlagView.setImageResource(CountryConfigManager.getFlagResId(this.countryLocale));
            countryCodeView.setText("+" + this.countryCode);
            mobileEditText.setHint(getHintResource(countryLocale));
            updateCounter(getMobileNumber().length());
            sendSmsView.setEnabled(isMobileNumberValid(getMobileNumber()));
            mobileEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLength())});
        } catch (Exception e) {
            Log.e(TAG, "setCountryLocale: " ,e);
        }
    }

    /**
     * 设置是否可编辑
     */
    public void setEditable(boolean editable){
        this.editable = editable;
        // Passing false disables the field at once; passing true enables it only through the
        // editable check in setEditTextMobileEnable.
        setEditTextMobileEnable(editable);
    }

    public void setError(String msg) {
        if (errorView != null) {
            errorView.setText(msg);
            // Removing the pending clear first restarts the 2-second timer, e.g. errors set at 0 s
            // and 1.5 s leave the second text on screen until 3.5 s.
            errorView.removeCallbacks(errorClearTask);
            errorView.postDelayed(errorClearTask, 2 * 1000);
        }
    }

    /**
     * 设置全局电话号码
     *
     * @param fullMobileNumber 带国际代码的电话号码，前4位为国际代码
     */
    public void setFullMobileNumber(String fullMobileNumber) {
        if (TextUtils.isEmpty(fullMobileNumber) || mobileEditText == null) {
            return;
        }

        // The first four characters are the zero-padded country code from getFullMobileNumber,
        // e.g. "02348031234567" splits into "0234" and "8031234567", and setCountryCode strips the
        // zeros. The country is set first so the number meets that country's length filter and
        // counter.
        String finalCountryCode = fullMobileNumber.substring(0, 4);
        String finalMobileNumber = fullMobileNumber.substring(4);

        setCountryCode(finalCountryCode);

        setMobileNumber(finalMobileNumber);
    }

    public void setHint(CharSequence hint) {
        if (mobileEditText != null) {
            mobileEditText.setHint(hint);
        }
    }

    public void setMobileNumber(String mobileNumber) {
        if (mobileEditText != null) {
            mobileEditText.setText(mobileNumber);
            if (!TextUtils.isEmpty(mobileNumber)) {
                // Puts the cursor after the last character of the text actually stored.
                mobileEditText.setSelection(mobileEditText.getText().toString().length());
            }
            // Counts the text after filtering, which can be shorter than the argument if it
            // exceeded the length cap.
            updateCounter(getMobileNumber().length());
        }
    }

    public void setOnPhoneNumberEnteredListener(OnPhoneNumberEnteredListener listener) {
        onPhoneNumberEnteredListener = listener;
    }

    /**
     * 设置发送短信按钮可见性
     *
     * @param visibility 可见性
     */
    public void setSendSmsButtonVisibility(int visibility) {
        if (sendSmsView != null) {
            sendSmsView.setVisibility(visibility);
        }
    }

    public void setSendSmsButtonState(boolean available) {
        // Views are touched only on the main thread; calls from other threads post the change to
        // this view's message queue.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setSendSmsButtonStateInternal(available);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    setSendSmsButtonStateInternal(available);
                }
            });
        }
    }

    private void setSendSmsButtonStateInternal(boolean available) {
        if (sendSmsView != null) {
            // Re-enabling cancels any running countdown, restores the "send code" label and
            // re-enables the field (subject to editable); false only disables the button and
            // leaves the label and countdown alone.
            if (available) {
                sendSmsView.removeCallbacks(sendSmsCountdownTask);
                sendSmsView.setText( R.string.core_send_code);
                setEditTextMobileEnable(true);
            }
            sendSmsView.setEnabled(available);
        }
    }

    public void setSendSmsClickListener(OnClickListener listener) {
        this.sendSmsClickListener = listener;
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public final void updateCounter(int mobileNumberLength) {
        // Shows "typed/max" only for NG, TZ and GH, e.g. 7 digits in TZ gives "7/10"; other
        // locales get blank text.
        boolean isMatch = "NG".equals(getCountryLocale()) || "TZ".equals(getCountryLocale()) || "GH".equals(getCountryLocale());
        if (isMatch) {
            int maxNumberLength = getMaxNumberLength();
            counterView.setText( maxNumberLength > 0 ? mobileNumberLength + "/" + maxNumberLength : "");
        } else {
            counterView.setText("");
        }
    }

    public final boolean isMobileNumberValid(String mobileNumber) {
        // Numbers under five characters are never valid. NG, GH and TZ need exactly their maximum
        // length (11, 10, 10), and every other locale returns false, so the send button stays
        // disabled there.
        if (TextUtils.isEmpty(mobileNumber) || mobileNumber.length() < 5) {
            return false;
        }

        if ("NG".equalsIgnoreCase(getCountryLocale()) || "GH".equalsIgnoreCase(getCountryLocale()) || "TZ".equalsIgnoreCase(getCountryLocale())) {
            return mobileNumber.length() == getMaxNumberLength();
        }

        return false;
    }

    private void setEditTextMobileEnable(boolean enable){
        // editable takes precedence: while it is false the field is disabled regardless of enable.
        if(editable){
            mobileEditText.setEnabled(enable);
        } else {
            mobileEditText.setEnabled(false);
        }
    }

    public interface OnPhoneNumberEnteredListener {
        void onNumberEntered(String countryCode, String mobileNumber);
    }

    /**
     * Holds the view through a WeakReference so a pending post does not keep a detached view
     * alive.
     */
    public static class SendSmsCountdownTask implements Runnable {
        public WeakReference<MobileEditView> viewRef;

        public SendSmsCountdownTask(MobileEditView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            MobileEditView view = null;
            if (viewRef != null) {
                view = viewRef.get();
            }
            if (view == null) {
                return;
            }
            if (view.sendSmsView != null) {
                // Start time written by startSendSmsCountdown; with no tag there is no countdown,
                // so the task stops.
                Long time = (Long) view.sendSmsView.getTag();
                if (time == null) {
                    view.sendSmsView.removeCallbacks(this);
                    return;
                }

                // Remaining milliseconds of a 60-second window on elapsedRealtime, which
                // wall-clock changes do not affect. For example, a start at 100000 and a current
                // time of 144600 leave 15400 ms, shown as "15s" by integer division, with the next
                // tick one second later.
                long countdown = time + 60 * 1000 - SystemClock.elapsedRealtime();
                if (countdown > 0) {
                    view.sendSmsView.setEnabled(false);
                    view.sendSmsView.setText(String.valueOf(countdown / 1000) + "s");
                    view.sendSmsView.postDelayed(this, 1000);
                } else {
                    // Time is up: the button label, button and field are restored through the
                    // thread-checked setter.
                    view.setSendSmsButtonState(true);
                }
            }
        }
    }

    /**
     * Clears the error text when run; like SendSmsCountdownTask, it reaches the view only through
     * a weak reference.
     */
    public static class ErrorClearTask implements Runnable {
        public WeakReference<MobileEditView> viewRef;


        public ErrorClearTask(MobileEditView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            MobileEditView view = null;
            if (viewRef != null) {
                view = viewRef.get();
            }
            if (view == null) {
                return;
            }
            if (view.errorView != null) {
                view.errorView.setText("");
            }
        }
    }

    public void startSendSmsCountdown() {
        if (sendSmsView != null) {
            sendSmsView.removeCallbacks(sendSmsCountdownTask);
            // Cancelling first stops an older countdown from ticking alongside the new one; the
            // start time goes into the button's tag as a Long for each tick to read.
            sendSmsView.setTag(SystemClock.elapsedRealtime());
            sendSmsView.setEnabled(false);
            setEditTextMobileEnable(false);
            // The first tick runs on the next pass of the message loop and then re-posts itself
            // every second.
            sendSmsView.post(sendSmsCountdownTask);
        }
    }

}

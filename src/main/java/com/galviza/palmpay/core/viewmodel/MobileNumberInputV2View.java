/*
 * Provides a mobile-number input row with a country flag, "+code" label and country name, a digit
 * field with a separate hint label, and an error line that clears itself 2 seconds after setError.
 * The country is held as countryCode, countryLocale and countryName, set from getCurrentCountry at
 * construction and replaced together by setCountryCode or setCountryLocale. The maximum length
 * comes from CommonUtils.getPhoneLength whatever the country. The input filter allows two extra
 * characters, and getMobileNumber strips spaces before passing the digits through
 * CommonUtils.padToLength. Taps on the country container are tracked and then forwarded to
 * countryCodeClickListener, while text and focus events go to listener classes that receive this
 * view.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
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
import com.galviza.palmpay.core.bean.CountryCode;
import com.galviza.palmpay.core.input.DisabledSelectionCallback;
import app.core.input.MobileNumberInputV2FocusListener;
import app.core.input.MobileNumberInputV2TextWatcher;
import app.analytics.CountryConfigManager;
import app.autotrack.AutoTrackEvents;

import app.util.CommonUtils;

import java.lang.ref.WeakReference;

public class MobileNumberInputV2View extends LinearLayout {
    public static final String TAG = MobileNumberInputV2View.class.getSimpleName();
    public ImageView countryFlagView;
    public TextView countryCodeView;
    public TextView countryNameView;
    public TextView counterView;
    public AppCompatEditText mobileEditText;
    public TextView errorView;
    public TextView hintView;
    public ImageView arrowView;
    public View lineView;

    public View countryCodeContainer;

    public String countryCode;
    public String countryLocale;
    /**
     * Taken from the country entry's en field and shown in countryNameView.
     */
    public String countryName;

    public OnPhoneNumberEnteredListener onPhoneNumberEnteredListener;

    public CountryConfigManager countryHelper;

    //是否可以操作
    public boolean editable = true;

    /**
     * 错误清理任务句柄
     */
    public ErrorClearTask errorClearTask;

    public OnClickListener countryCodeClickListener;

    public MobileNumberInputV2View(Context context) {
        this(context, null);
    }

    public MobileNumberInputV2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MobileNumberInputV2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        // Inflates the layout into this view itself, so the findViewById calls below search its
        // children and must come after it.
        inflate(context, R.layout.core_layout_mobile_number_input_v2, this);

        //初始化错误清除任务
        this.errorClearTask = new ErrorClearTask(this);

        countryHelper = new CountryConfigManager();

        // A single lookup supplies code, name and locale, so the three start out consistent.
        CountryCode.CountriesBean currentCountryInfo = countryHelper.getCurrentCountry();
        countryCode = String.valueOf(currentCountryInfo.code);
        countryName = currentCountryInfo.en;
        countryLocale = currentCountryInfo.locale;

        lineView = findViewById(R.id.viewLine);
        counterView = findViewById( R.id.textViewCounter);
        countryCodeView = findViewById( R.id.textViewCountryCode);
        countryNameView = findViewById( R.id.textViewCountryName);
        hintView = findViewById( R.id.tvHint);
        errorView = findViewById( R.id.textViewError);
        countryFlagView = findViewById( R.id.imageViewCountry);
        countryFlagView.setImageResource(CountryConfigManager.getFlagResId(countryLocale));
        countryCodeView.setText("+" + countryCode);
        countryNameView.setText(countryName);
        arrowView = findViewById(R.id.arrow_down_iv);

        mobileEditText = findViewById( R.id.editTextMobile);
        // This overload writes to the separate hintView label, not to the EditText's own hint.
        setHint(R.string.core_mobile_number);

        mobileEditText.setSupportBackgroundTintList(
                getResources().getColorStateList(
                        R.color.cv_edit_underline_color));
        // Filter length is the phone length plus two, e.g. 10 becomes 12, so a number typed with
        // up to two spaces still fits.
        mobileEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLengthWithSpace())});
        mobileEditText.setCustomSelectionActionModeCallback(new DisabledSelectionCallback(this));
        mobileEditText.setLongClickable(false);

        countryCodeContainer = findViewById( R.id.viewCountryCode);
        // Records the click for analytics before forwarding; with no listener set, the tap is only
        // tracked.
        countryCodeContainer.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            if (countryCodeClickListener != null) {
                countryCodeClickListener.onClick(v);
            }
        });

        mobileEditText.addTextChangedListener(new MobileNumberInputV2TextWatcher(this));
        updateCounter(0);
        // The field is empty at construction, so this shows the hint label.
        updateHintVisibility();
        mobileEditText.setOnFocusChangeListener(new MobileNumberInputV2FocusListener(this));
    }

    /**
     * Update hint visibility based on the edit text content.
     * If the edit text is empty, show the hint; otherwise, hide it.
     */
    public final void updateHintVisibility() {
        if (hintView == null) {
            return;
        }
        // Uses the space-stripped value, so text made only of spaces counts as empty and keeps the
        // hint visible.
        String text = getMobileNumber();
        if (TextUtils.isEmpty(text)) {
            hintView.setVisibility(VISIBLE);
        } else {
            hintView.setVisibility(GONE);
        }
    }

    /**
     * Does not depend on the selected country.
     */
    public int getMaxNumberLength() {
        return CommonUtils.getPhoneLength();
    }

    private int getMaxNumberLengthWithSpace() {
        return CommonUtils.getPhoneLength() + 2;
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
     * Zero-pads the country code to four digits before the number, e.g. "233" with "241234567"
     * gives "0233241234567"; the number part is the space-stripped, padded value from
     * getMobileNumber, and empty input gives "".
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
            String text = mobileEditText.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return "";
            }
            // Spaces are removed before padding, e.g. "024 123 4567" becomes "0241234567", so
            // length checks count only the remaining characters.
            text = text.replace(" ", "");
            return CommonUtils.padToLength(text);
        }else {
            return "";
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels a pending error clear so it does not run after detach.
        if (errorView != null) {
            errorView.removeCallbacks(errorClearTask);
        }
        super.onDetachedFromWindow();
    }

    public void setArrowViewVisible(boolean visibility) {
        if (arrowView != null) {
            arrowView.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    public void setCountryCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return;
        }

        try {
            if (!TextUtils.isEmpty(countryCode)) {
                try {
                    // Normalises leading zeros, e.g. "0233" becomes "233"; non-numeric input is
                    // only logged here and then fails the parse in the lookup below.
                    int code = Integer.parseInt(countryCode);
                    countryCode = String.valueOf(code);
                }catch (Exception e) {
                    Log.e(TAG, "formatCountryCode: ", e);
                }
            }

            // A non-numeric or unknown code throws here, before any field changes, so the outer
            // catch leaves the previous country, locale, name and views in place.
            CountryCode.CountriesBean info = countryHelper.getCountryByCode(Integer.parseInt(countryCode));
            this.countryLocale = info.locale;
            this.countryName = info.en;
            this.countryCode = countryCode;

            countryFlagView.setImageResource(CountryConfigManager.getFlagResId(countryLocale));
            countryCodeView.setText("+" + this.countryCode);
            countryNameView.setText(this.countryName);
            // Resets the label to the generic mobile-number text, so a custom hint from setHint is
            // replaced on each country change.
            setHint(R.string.core_mobile_number);
            updateCounter(getMobileNumber().length());
            // The filter is reapplied, though its length does not depend on the country.
            mobileEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLengthWithSpace())});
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
            // The locale is assigned before the lookup, so if the lookup throws, the new locale
            // stays while code, name and views keep their old values.
            this.countryLocale = countryLocale;

            CountryCode.CountriesBean info = countryHelper.getCountryByLocale(countryLocale);
            this.countryCode = String.valueOf(info.code);
            this.countryName = info.en;

            countryFlagView.setImageResource(CountryConfigManager.getFlagResId(this.countryLocale));
            countryCodeView.setText("+" + this.countryCode);
            countryNameView.setText(this.countryName);
            setHint(R.string.core_mobile_number);
            updateCounter(getMobileNumber().length());
            mobileEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLengthWithSpace())});
        } catch (Exception e) {
            Log.e(TAG, "setCountryLocale: " ,e);
        }
    }

    /**
     * 设置是否可编辑
     */
    public void setEditable(boolean editable){
        this.editable = editable;
        setEditTextMobileEnable(editable);
    }

    public void setError(String msg) {
        if (errorView != null) {
            errorView.setText(msg);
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

        // The first four characters are the zero-padded code from getFullMobileNumber, e.g.
        // "0233241234567" splits into "0233" and "241234567".
        String finalCountryCode = fullMobileNumber.substring(0, 4);
        String finalMobileNumber = fullMobileNumber.substring(4);

        setCountryCode(finalCountryCode);

        setMobileNumber(finalMobileNumber);
    }

    public void setHint(CharSequence hint) {
        if (hintView != null) {
            hintView.setText(hint);
        }
    }

    public void setHint(int hintRes) {
        if (hintView != null) {
            hintView.setText(hintRes);
        }
    }

    public void setMobileNumber(String mobileNumber) {
        if (mobileEditText != null) {
            if (!TextUtils.isEmpty(mobileNumber)) {
                // Spaces are removed before setText, and the cursor is then moved to the end of
                // what was stored.
                mobileNumber = mobileNumber.replace(" ", "");
            }
            mobileEditText.setText(mobileNumber);
            if (!TextUtils.isEmpty(mobileNumber)) {
                mobileEditText.setSelection(mobileEditText.getText().toString().length());
            }
            updateCounter(getMobileNumber().length());
        }
    }

    public void setOnPhoneNumberEnteredListener(OnPhoneNumberEnteredListener listener) {
        onPhoneNumberEnteredListener = listener;
    }

    @Deprecated
    public void setTitle(String title) {
    }

    public final void updateCounter(int mobileNumberLength) {
        // Both branches set blank text, so the counter shows nothing for any locale or length.
        boolean isMatch = "NG".equals(getCountryLocale()) || "TZ".equals(getCountryLocale()) || "GH".equals(getCountryLocale());
        if (isMatch) {
            counterView.setText( "");
        } else {
            counterView.setText("");
        }
    }

    /**
     * True once the space-stripped, padded number reaches getPhoneLength characters, e.g. 10 of
     * 10; empty text gives false.
     */
    public boolean isFullNumberEntered() {
        String text = getMobileNumber();
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return text.length() >= getMaxNumberLength();
    }

    private void setEditTextMobileEnable(boolean enable){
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
     * alive; when run, it only empties the error text.
     */
    public static class ErrorClearTask implements Runnable {
        public WeakReference<MobileNumberInputV2View> viewRef;


        public ErrorClearTask(MobileNumberInputV2View view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            MobileNumberInputV2View view = null;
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

}

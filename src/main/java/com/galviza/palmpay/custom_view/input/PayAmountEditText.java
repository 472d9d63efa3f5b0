/*
 * Builds a money-amount field from an inflated layout with a title, currency symbol, optional lock
 * icon, amount editor, a hint shown over empty unfocused input, a divider and an error row. XML
 * attributes read in the constructor set the initial flags and texts, then initView looks up and
 * wires the views once. Focus changes recolor the title and divider and toggle the hint. Each text
 * change clears the error row and forwards the text to the registered listener. Getters turn the
 * editor's string into a double or a count of hundredths, and setters change the amount, symbol,
 * enabled state, error and lock icon at runtime.
 */
package com.galviza.palmpay.custom_view.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.AmountEditText;
import com.blankj.utilcode.util.SpanUtils;

import app.drawable.ColorRes;
import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;

import java.math.BigDecimal;

/**
 * 只能输入金额的输入框
 *
 */
public class PayAmountEditText extends FrameLayout {

    public static final String TAG = PayAmountEditText.class.getSimpleName();

    /**
     * Called on every text change after the hint and error row are updated; when null, no callback
     * is made.
     */
    public OnTextInputListener mListener;
    public AmountEditText mEditTextAmount;
    public TextView mTextViewHint;

    public TextView mTextViewErrorText;
    public View mViewError;
    public TextView mTextViewSymbol;
    public ImageView mImageViewLock;
    public TextView mTextViewTitle;

    public View mViewDivider;

    //是否显示货币符号前面的锁,默认不显示
    public boolean mShowLock;

    /**
     * When true and a title is set, the title gets a red asterisk prefix from styleTitleTextView.
     */
    public boolean mRequire;

    // 是否显示错误提示,默认显示
    public boolean mShowErrorText;
    public CharSequence mHintText;
    public CharSequence mTitleText;

    //是否设置成可编辑(默认可编辑)
    public boolean mEnable;

    //设置货币符号
    public CharSequence mCurrencySymbol;

    /**
     * Holds the last value given to setError.
     */
    public CharSequence mErrorText;



    public PayAmountEditText(Context context) {
        this(context,null);
    }

    public PayAmountEditText(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PayAmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text attributes that are missing come back null, and initView then leaves the layout's
        // own texts in place.
        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableRes.CvPayAmountEditText, defStyleAttr, 0);
        mShowErrorText = array.getBoolean(StyleableRes.CvPayAmountEditText_cv_pae_show_error_text,true);
        mEnable = array.getBoolean(StyleableRes.CvPayAmountEditText_cv_pae_enable, true);
        mShowLock = array.getBoolean(StyleableRes.CvPayAmountEditText_cv_pae_show_lock,false);
        mRequire = array.getBoolean(StyleableRes.CvPayAmountEditText_cv_pae_require,false);
        mHintText = array.getText(StyleableRes.CvPayAmountEditText_cv_pae_hint);
        mTitleText = array.getText(StyleableRes.CvPayAmountEditText_cv_pae_title);
        mCurrencySymbol = array.getText(StyleableRes.CvPayAmountEditText_cv_pae_currency_symbol);
        array.recycle();
        initView(context);
    }


    @SuppressLint("RestrictedApi")
    private void initView(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root ignores the inflated root's own layout params, and addView
        // below gives it FrameLayout defaults instead.
        View view = inflater.inflate(LayoutRes.cv_layout_pay_amount_edit_text,null);


        mEditTextAmount = view.findViewById(ViewIds.editTextAmount);

        mTextViewHint = view.findViewById(ViewIds.textViewHint);

        mTextViewErrorText = view.findViewById(ViewIds.textViewErrorText);
        mViewError = view.findViewById(ViewIds.viewError);

        mEditTextAmount = view.findViewById(ViewIds.editTextAmount);
        mTextViewSymbol = view.findViewById(ViewIds.textViewSymbol);
        mImageViewLock = view.findViewById(ViewIds.imageViewLock);

        mTextViewTitle = view.findViewById(ViewIds.textViewTitle);

        mViewDivider = view.findViewById(ViewIds.viewDivider);

        // 是否需要显示提示文字
        if(!mShowErrorText){
            // GONE removes the error row's space entirely, and updateErrorView returns early in
            // this mode, so the row never comes back.
            mViewError.setVisibility(GONE);
        }

        if(!TextUtils.isEmpty(mHintText)){
            mTextViewHint.setText(mHintText);
        }


        if(!TextUtils.isEmpty(mCurrencySymbol)){
            mTextViewSymbol.setText(mCurrencySymbol);
        }


        if(!TextUtils.isEmpty(mTitleText)){
            mTextViewTitle.setText(mTitleText);
        }

        //控制是否显示货币符号前面的锁
        mImageViewLock.setVisibility(mShowLock ? VISIBLE : GONE);

        mEditTextAmount.setEnabled(mEnable);
         // 禁用时设置不可获取焦点

        if (!mEnable) {
            // Dropping focusability together with enabled stops the field from taking focus by
            // touch; setEnabled keeps this pairing at runtime.
            mEditTextAmount.setFocusable(false);
            mEditTextAmount.setFocusableInTouchMode(false);
        }


        // Applied once here so that a required title shows its asterisk before any focus change.
        styleTitleTextView(mTextViewTitle);

        addView(view);


        mEditTextAmount.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                mTextViewHint.setVisibility(GONE);
                int colorAccent = getResources().getColor(ColorRes.base_colorAccent);
                mTextViewTitle.setTextColor(colorAccent);
                mViewDivider.setBackgroundColor(colorAccent);
            } else {
                // On losing focus, the hint comes back only if nothing was typed.
                mTextViewHint.setVisibility(mEditTextAmount.isInputEmpty() ? VISIBLE : GONE);
                mTextViewTitle.setTextColor(getResources().getColor(ColorRes.text_color_gray2));
                mViewDivider.setBackgroundColor(getResources().getColor(ColorRes.border_color_gray));
            }
            // The asterisk span fixes the title's color when it is built, so after setTextColor
            // the text is rebuilt to pick up the new default color.
            styleTitleTextView(mTextViewTitle);
        });


        mEditTextAmount.setOnTextInputListener(text -> {
            // While focused, the hint stays hidden; otherwise, for example after setAmount, it
            // follows whether the new text is empty.
            if (!mEditTextAmount.hasFocus()) {
                mTextViewHint.setVisibility(TextUtils.isEmpty(text) ? VISIBLE : GONE);
            }
            // Any edit clears the displayed error row.
            updateErrorView(null);
            // 调用回调接口方法，将输入的文字传递给回调方法
            if (mListener != null) {
                mListener.OnTextInput(text);
            }
        });


        //设置EditText编辑框的颜色
        mEditTextAmount.setSupportBackgroundTintList(getResources().getColorStateList(ColorRes.cv_edit_underline_color));

    }



    private void styleTitleTextView(TextView titleTextView) {
        // Does nothing unless the field is required and has a title; it always starts from
        // mTitleText rather than the shown text, so repeated calls do not stack asterisks.
        if (titleTextView != null && mRequire && !TextUtils.isEmpty(mTitleText)) {
            SpanUtils spanUtils = new SpanUtils();
            //设置TextView前面标*的部分
            int titleTextColor = titleTextView.getTextColors().getDefaultColor();
            CharSequence newText = spanUtils.append("* ")
                    .setForegroundColor(getContext().getResources().getColor(ColorRes.base_color_fail))
                    .append(mTitleText)
                    .setForegroundColor(titleTextColor)
                    .create();
            titleTextView.setText(newText);
        }
    }




    public interface OnTextInputListener {
        void OnTextInput(String text);
    }

    public AmountEditText getAmountEditText(){
        return mEditTextAmount;
    }

    /**
     * 获取金额的原始字符串
     * @return
     */
    public String getAmountString() {
        // Returns an empty string when the editor is missing, which getLongAmount maps to 0.
        return mEditTextAmount != null ? mEditTextAmount.getString() : "";
    }

    /**
     * 获取金额的double值
     * @return
     */
    public double getDoubleAmount() {
        return mEditTextAmount != null ? mEditTextAmount.getDouble() : 0.0;
    }

    /**
     * 获取金额的long值
     * @return
     */
    public long getLongAmount() {
        String amount = getAmountString();
        if (TextUtils.isEmpty(amount)) {
            return 0;
        }
        try {
            // Converts to hundredths and drops any further fraction: "12.5" gives 1250, while
            // "12.345" gives 1234.5, which longValue truncates to 1234.
            return new BigDecimal(amount).multiply(new BigDecimal(100)).longValue();
        } catch (Exception e) {
            // An unparsable string such as "." is logged and reported as 0, the same as empty
            // input.
            Log.e(TAG, "getLongAmount: ", e);
            return 0;
        }
    }

    /**
     * set the amount string
     * @param amount amount string
     */
    public void setAmount(String amount){
        EditText editText = mEditTextAmount;
        if(editText != null){
            editText.setText(amount);
        }
    }

    /**
     * 设置货币符号
     * @param symbol
     */
    public void setCurrencySymbol(String symbol){
        // Empty symbols are ignored, keeping the current symbol and field.
        if(!TextUtils.isEmpty(symbol) && mTextViewSymbol != null){
            mCurrencySymbol = symbol;
            mTextViewSymbol.setText(symbol);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);
        mEnable = enabled;
        // Mirrors the state onto the inner editor, and unlike initView also restores focusability
        // when re-enabled.
        mEditTextAmount.setEnabled(enabled);
        if(!enabled){
            mEditTextAmount.setFocusable(false);
            mEditTextAmount.setFocusableInTouchMode(false);
        } else {
            mEditTextAmount.setFocusable(true);
            mEditTextAmount.setFocusableInTouchMode(true);
        }
    }

    public void setError(CharSequence error){
        this.mErrorText = error;
        updateErrorView(error);
    }

    private void updateErrorView(CharSequence newErrorText){
        // With error text turned off, the row stays GONE from initView and errors are never shown.
        if(!mShowErrorText){
            return ;
        }

        if (TextUtils.isEmpty(newErrorText)) {
            // INVISIBLE keeps the row's space, so the layout does not shift when an error appears
            // or clears.
            mViewError.setVisibility(INVISIBLE);
        } else {
            mViewError.setVisibility(VISIBLE);
            mTextViewErrorText.setText(newErrorText);
        }
    }

    /**
     * 设置文字输入监听器
     * @param listener
     */
    public void setTextInputListener(OnTextInputListener listener) {
        this.mListener = listener;
    }

    /**
     * 是否显示锁图片
     * @param show
     */
    public void showLockIcon(boolean show){
        if(mImageViewLock != null){
            mImageViewLock.setVisibility(show ? VISIBLE : GONE);
        }
    }
}

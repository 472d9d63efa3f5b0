/*
 * Shows a PIN as a row of boxed digit views, while a hidden EditText takes the actual keystrokes.
 * The constructor reads styled attributes into the public fields. It then adds one DigitTextView
 * per digit, followed by the EditText as the last child. onMeasure and onLayout place the digits
 * using the same width, spacing and elevation values, and squeeze the EditText into a 1px strip.
 * Each DigitTextView is an inner class: it reads showError, accentRequiresFocus and the stroke
 * colors when it draws, but copies the fill color and stroke width into its paints at
 * construction.
 */
package com.galviza.palmpay.custom_view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.drawable.AttrRes;
import app.drawable.ColorRes;
import app.drawable.PinFocusListener;
import app.drawable.PinTextWatcher;
import app.drawable.StyleableRes;

public class PinEntryView extends ViewGroup {

    public static final String TAG = PinEntryView.class.getSimpleName();
    /**
     * Read by every DigitTextView in onDraw to switch to the failure stroke color. Setting it does
     * not redraw on its own, so the new value shows on each digit's next draw.
     */
    public boolean showError;
    /**
     * Stored by setOnPinEnteredListener and returned by its getter; nothing in this class calls
     * it.
     */
    public OnPinEnteredListener onPinEnteredListener;
    /**
     * Kept in this field rather than on the ViewGroup itself, because setOnFocusChangeListener is
     * overridden to only store it.
     */
    public OnFocusChangeListener onFocusChangeListener;
    /**
     * The single input field. It is added after all digit views, so it is the child at index
     * digitCount.
     */
    public EditText editText;
    public int digitCount;
    public int inputType;
    public int accentType;
    public int digitWidth;
    public int digitHeight;
    public int digitSpacing;
    public int digitTextSize;
    public int digitRadius;
    public int digitElevation;
    public int digitBackground;
    public int digitTextColor;
    public int digitStrokeColor;
    public int digitSelectStrokeColor;
    public int digitStrokeWidth;
    public int accentWidth;
    public int accentColor;
    /**
     * Used unless the mask attribute is set; in this class it is only exposed through getMask.
     */
    public String mask = "*";
    /**
     * When true (the default), the accent bar is drawn only under a selected digit; when false, it
     * is drawn under every digit.
     */
    public boolean accentRequiresFocus;

    public PinEntryView(Context context) {
        this(context, null);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Load styled attributes.
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableRes.PinEntryView);
        // Without attributes, the view gets 4 digits and numeric input.
        digitCount = a.getInt(StyleableRes.PinEntryView_numDigits, 4);
        inputType = a.getInt(StyleableRes.PinEntryView_pinInputType, InputType.TYPE_CLASS_NUMBER);
        accentType = a.getInt(StyleableRes.PinEntryView_accentType, 0);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Size defaults are converted from dp or sp to pixels with the current display metrics,
        // e.g. 50dp at density 2.0 gives 100px.
        digitWidth = a.getDimensionPixelSize(StyleableRes.PinEntryView_digitWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, dm));
        digitHeight = a.getDimensionPixelSize(StyleableRes.PinEntryView_digitHeight, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, dm));
        digitSpacing = a.getDimensionPixelSize(StyleableRes.PinEntryView_digitSpacing, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm));
        digitTextSize = a.getDimensionPixelSize(StyleableRes.PinEntryView_digitTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, dm));
        accentWidth = a.getDimensionPixelSize(StyleableRes.PinEntryView_accentWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm));
        digitRadius = a.getDimensionPixelSize(StyleableRes.PinEntryView_digitRadius, 0);
        // Elevation is read only on API 21+, so on older devices it stays 0 and adds no offset in
        // onMeasure or onLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            digitElevation = a.getDimensionPixelSize(StyleableRes.PinEntryView_digitElevation, 0);
        }

        final Resources.Theme theme = getContext().getTheme();
        final TypedValue backgroundValue = new TypedValue();
        // With no digit background attribute, the digits fall back to the theme's windowBackground
        // resource.
        theme.resolveAttribute(android.R.attr.windowBackground, backgroundValue, true);
        digitBackground = a.getResourceId(StyleableRes.PinEntryView_digitBackground,
                backgroundValue.resourceId);

        final TypedValue textColorValue = new TypedValue();
        theme.resolveAttribute(android.R.attr.textColorPrimary, textColorValue, true);
        digitTextColor = a.getColor(StyleableRes.PinEntryView_digitTextColor,
                Color.BLACK);
        digitStrokeColor = a.getColor(StyleableRes.PinEntryView_digitStrokeColor, Color.BLACK);
        digitSelectStrokeColor = a.getColor(StyleableRes.PinEntryView_digitSelectStrokeColor, Color.BLUE);
        digitStrokeWidth = a.getDimensionPixelSize(StyleableRes.PinEntryView_digitStrokeWidth, 0);

        final TypedValue accentColorValue = new TypedValue();
        theme.resolveAttribute(AttrRes.colorAccent, accentColorValue, true);
        // The theme accent may resolve to a color resource or an inline value: a positive resource
        // id is loaded through getColor, otherwise the raw data is taken as the color.
        accentColor = a.getColor(StyleableRes.PinEntryView_pinAccentColor, accentColorValue.resourceId > 0
                ? getResources().getColor(accentColorValue.resourceId)
                : accentColorValue.data);

        String customMask = a.getString(StyleableRes.PinEntryView_mask);
        if (customMask != null) {
            mask = customMask;
        }

        accentRequiresFocus = a.getBoolean(StyleableRes.PinEntryView_accentRequiresFocus, true);

        // Recycled only after every attribute has been read; the array must not be used past this
        // point.
        a.recycle();

        // Digit views are added first, so child i is digit i; onMeasure and onLayout both rely on
        // this order.
        for (int i = 0; i < digitCount; i++) {

            // Create the view for one digit
            DigitTextView v = new DigitTextView(getContext());
            v.setWidth(digitWidth);
            v.setHeight(digitHeight);
            v.setBackgroundResource(digitBackground);
            v.setTextColor(digitTextColor);
            // digitTextSize is already in pixels, so the PX unit keeps it from being scaled a
            // second time.
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitTextSize);
            v.setGravity(Gravity.CENTER);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                v.setElevation(digitElevation);
            }

            // first and last let onDraw join the borders into one strip when digitSpacing is 0.
            // With a single digit, both are true.
            v.first = i == 0;
            v.last = i == digitCount - 1;

            // Add view
            addView(v);
        }

        // Initialize the EditText used to receive input.
        editText = new EditText(getContext());
        // The enabled state is copied only here, at construction.
        editText.setEnabled(isEnabled());
        // Transparent text and background plus a hidden cursor keep the field invisible, so what
        // the user sees comes from the digit views.
        editText.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        editText.setTextColor(getResources().getColor(android.R.color.transparent));
        editText.setCursorVisible(false);
        // Caps the text at digitCount characters for typed input as well as for setText.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(digitCount)});
        editText.setInputType(inputType);
        // With no extract UI, the IME does not take over the screen with its own full-screen
        // editor; the action key shows as Done.
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        editText.setOnFocusChangeListener(new PinFocusListener(this));
        editText.addTextChangedListener(new PinTextWatcher(this));

        addView(editText);
    }

    /**
     * Clears the current text.
     */
    public void clear() {
        // Goes through the EditText, so its registered text watcher sees the change like any other
        // edit.
        editText.setText("");
    }

    public void showKeyboard() {
        if (this.editText != null) {
            // showSoftInput needs the target view to hold input focus, so focus is requested
            // first.
            this.editText.requestFocus();

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this.editText, 0);
        }
    }

    /**
     * Returns the color used to highlight the digit that is currently receiving input.
     */
    public int getAccentColor() {
        return accentColor;
    }

    public boolean getAccentRequiresFocus() {
        return accentRequiresFocus;
    }

    /**
     * Returns the type of highlight used to accent the digit that is currently receiving input.
     */
    public int getAccentType() {
        return accentType;
    }

    /**
     * Returns the width of the highlight that accents the digit that is currently receiving input.
     */
    public int getAccentWidth() {
        return accentWidth;
    }

    /**
     * Returns the resource identifier of a digit's background.
     */
    public int getDigitBackground() {
        return digitBackground;
    }

    /**
     * Returns the elevation of the digit's background.
     */
    public int getDigitElevation() {
        return digitElevation;
    }

    /**
     * Returns the height in pixels of each digit.
     */
    public int getDigitHeight() {
        return digitHeight;
    }

    /**
     * Returns the spacing in pixels between each digit.
     */
    public int getDigitSpacing() {
        return digitSpacing;
    }

    /**
     * Returns the text color for each digit.
     */
    public int getDigitTextColor() {
        return digitTextColor;
    }

    /**
     * Returns the raw text size for digits in pixels.
     */
    public int getDigitTextSize() {
        return digitTextSize;
    }

    /**
     * Returns the width in pixels of each digit.
     */
    public int getDigitWidth() {
        return digitWidth;
    }

    /**
     * Returns the number of digits.
     */
    public int getDigits() {
        return digitCount;
    }

    /**
     * Returns the EditText instance used to receive keyboard input.
     * <p>
     * This method can be used to add additional listeners or modify the InputType.
     */
    public EditText getEditText() {
        return editText;
    }

    /**
     * Returns the input type.
     */
    public int getInputType() {
        return inputType;
    }

    public String getMask() {
        return mask;
    }

    /**
     * Returns the current OnFocusChangeListener.
     */
    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        return onFocusChangeListener;
    }

    /**
     * Returns the listener that will be called when the user enters all digits.
     */
    public OnPinEnteredListener getOnPinEnteredListener() {
        return onPinEnteredListener;
    }

    /**
     * Returns the text that the user has entered.
     */
    public Editable getText() {
        // Returns the EditText's live Editable, so edits made through it change the PIN directly.
        return editText.getText();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout children
        for (int i = 0; i < digitCount; i++) {
            View v = getChildAt(i);

            // Place the child in the correct location
            int left = digitWidth * i + (i > 0 ? digitSpacing * i : 0);
            // The full elevation is added on the left and half of it on the top, inside the size
            // that onMeasure padded by twice the elevation.
            l = getPaddingLeft() + left + digitElevation;
            t = digitElevation / 2 + getPaddingTop();
            r = getPaddingLeft() + left + digitElevation + digitWidth;
            b = digitElevation / 2 + getPaddingTop() + digitHeight;
            v.layout(l, t, r, b);
        }

        // Shrink the EditText to a 1px wide strip
        View v = getChildAt(digitCount);
        // Relies on the EditText being the child right after the digits. It keeps the full
        // measured height but takes only 1px of width.
        v.layout(0, 0, 1, getMeasuredHeight());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width of the digit row, e.g. 4 digits of 50px with 20px spacing give 200 + 60 = 260px.
        int digitsWidth = digitWidth * digitCount + digitSpacing * (digitCount - 1);
        int width = digitsWidth +
                getPaddingLeft() +
                getPaddingRight() + digitElevation * 2;
        int height = digitHeight + getPaddingTop() + getPaddingBottom() + digitElevation * 2;
        // The incoming specs are not consulted; the view always asks for exactly the size computed
        // from the digit attributes.
        setMeasuredDimension(width, height);

        // Children must fill entire height regardless of padding
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(digitsWidth, widthMeasureSpec);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState below. The super state must be handed
        // back before the text is restored.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Update the backing EditText state.
        try {
            // Setting the text refires the EditText's watcher, and moving the selection to the end
            // makes further typing append. Any exception, such as one from a null saved text, is
            // logged instead of ending the restore.
            editText.setText(ss.text);
            editText.setSelection(ss.text.length());
        } catch (Exception e) {
            Log.e(TAG, "onRestoreInstanceState: ", e);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Only the typed text is saved; every other setting is read from attributes again when the
        // view is recreated.
        ss.text = editText.getText().toString();
        return ss;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming ACTION_DOWN makes this view receive the rest of the gesture. A disabled view
        // falls through to default handling and shows no keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isEnabled()) {
            showKeyboard();
            return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Because the listener is only stored, focus changes of the ViewGroup itself never call
        // it.
        this.onFocusChangeListener = listener;
    }

    public void setOnPinEnteredListener(OnPinEnteredListener onPinEnteredListener) {
        this.onPinEnteredListener = onPinEnteredListener;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public void setText(CharSequence text) {
        // Longer text is cut to digitCount characters, e.g. "123456" with 4 digits becomes "1234".
        // Null or empty text reaches the EditText unchanged.
        if (!TextUtils.isEmpty(text)) {
            if (text.length() > digitCount) {
                text = text.subSequence(0, digitCount);
            }
        }
        editText.setText(text);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    /**
     * Callback type for a finished PIN; this class only stores the listener and never calls it.
     */
    public interface OnPinEnteredListener {
        void onPinEntered(String pin);
    }

    /**
     * A single text view representing a digit.
     */
    public class DigitTextView extends TextView {
        /**
         * Set once by the outer constructor and used by onDraw to join the borders of adjacent
         * digits.
         */
        public boolean first, last;
        public Paint fillPaint;
        public Paint strokePaint;

        public DigitTextView(Context context) {
            super(context, null, 0);

            // The accent color is copied here, so a later change to accentColor does not affect
            // the bar.
            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(accentColor);
            // The stroke width is copied here once, while onDraw reads digitStrokeWidth again to
            // inset the border by half of it.
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(digitStrokeWidth);
            strokePaint.setColor(digitStrokeColor);

            // Placeholder digit for the layout editor
            if (isInEditMode()) {
                setText("●");
            }
            // Renders this view in a software layer, with strokePaint as the layer paint.
            setLayerType(View.LAYER_TYPE_SOFTWARE, strokePaint);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The accent bar spans the full width along the bottom edge and is accentWidth pixels
            // tall, e.g. with 6px on a 100px-tall digit it covers y 94 to 100.
            if (isSelected() || !accentRequiresFocus) {
                canvas.drawRect(0, getHeight() - accentWidth, getWidth(), getHeight(), fillPaint);
            }

            // Chooses the stroke color: the fail color when showError is set, else the select
            // color if the digit has text or is selected, else the base stroke color.
            int color = digitStrokeColor;
            if (showError) {
                strokePaint.setColor(getResources().getColor(ColorRes.base_color_fail));
            } else {
                if (!TextUtils.isEmpty(getText())) {
                    color = digitSelectStrokeColor;
                } else if (isSelected()) {
                    color = digitSelectStrokeColor;
                }
                strokePaint.setColor(color);
            }

            // With no spacing the digits touch, so each one except the last draws a shape running
            // past its right edge to form one joined border. In this branch the stroke color is
            // reset to digitStrokeColor, replacing the choice made above.
            if (digitSpacing == 0) {

                strokePaint.setColor(digitStrokeColor);

                if (digitRadius > 0) {
                    // Inset by half the stroke width because strokes are centered on the path,
                    // e.g. a 4px stroke is inset 2px so it stays inside the view.
                    RectF rectF = new RectF(digitStrokeWidth / 2, digitStrokeWidth / 2,
                            getWidth() - digitStrokeWidth / 2, getHeight() - digitStrokeWidth / 2);

                    // The first digit widens its rect by the radius, so only its left corners show
                    // rounded and the right end lies past the view. A lone digit takes this
                    // branch, since first is checked before last.
                    if (first) {
                        RectF round = new RectF(rectF);
                        round.right += digitRadius;
                        canvas.drawRoundRect(round, digitRadius, digitRadius, strokePaint);
                    } else if (last) {
                        // The last digit widens leftward, so only its right corners show rounded;
                        // the line then gives it a divider on its left edge.
                        RectF round = new RectF(rectF);
                        round.left -= digitRadius;
                        canvas.drawRoundRect(round, digitRadius, digitRadius, strokePaint);
                        canvas.drawLine(rectF.left, rectF.top, rectF.left, rectF.bottom, strokePaint);
                    } else {
                        // Middle digits draw a rect twice the view's width, so only its left, top
                        // and bottom sides fall within the view.
                        Rect rect = new Rect(digitStrokeWidth / 2, digitStrokeWidth / 2,
                                getWidth() * 2, getHeight() - digitStrokeWidth / 2);
                        canvas.drawRect(rect, strokePaint);
                    }

                } else {
                    // Without a radius the same idea holds: the last digit draws a full box, and
                    // the others draw a rect running past their right edge.
                    if (last) {
                        Rect rect = new Rect(0, 0, getWidth(), getHeight());
                        canvas.drawRect(rect, strokePaint);
                    } else {
                        Rect rect = new Rect(0, 0, getWidth() * 2, getHeight());
                        canvas.drawRect(rect, strokePaint);
                    }
                }
            } else if (digitRadius > 0) {
                // With spacing, each digit draws its own closed border, rounded when digitRadius
                // is positive.
                RectF rectF = new RectF(digitStrokeWidth / 2, digitStrokeWidth / 2,
                        getWidth() - digitStrokeWidth / 2, getHeight() - digitStrokeWidth / 2);
                canvas.drawRoundRect(rectF, digitRadius, digitRadius, strokePaint);
            } else {
                Rect rect = new Rect(0, 0, getWidth(), getHeight());
                canvas.drawRect(rect, strokePaint);
            }
        }

    }

    /**
     * Holds the typed text, written after the super state; writeToParcel and the Parcel
     * constructor must keep the same order.
     */
    public static class SavedState extends BaseSavedState {
        /**
         * Parcelable requires this so the framework can rebuild the state from a Parcel.
         */
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
        public String text;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(text);
        }
    }


}

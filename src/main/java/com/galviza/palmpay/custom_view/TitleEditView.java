/*
 * Builds a titled text-input field as a vertical LinearLayout: the constructor reads styled
 * attributes, inflates a title label, a floating hint label, an edit box and an error row, and
 * sets up input type, filters, listeners and the right-hand drawable. When the box gains focus the
 * title slides up and fades in. When the box loses focus while empty, the title slides down and
 * fades out. setHintVisibility and setEditText switch between the hint label and the title. A
 * single TextWatcher groups characters in fours for input code 5, notifies the text listener,
 * refreshes the clear icon, reinstalls the focus listener and re-shows errorText, and forwards
 * each callback to an optional extra watcher. Error messages go through showError, which setError,
 * setInfo and showErrorWithIcon share through the errorText field.
 */
package com.galviza.palmpay.custom_view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

import com.galviza.palmpay.custom_view.filter.NoEmojiFilter;
import app.drawable.ColorRes;
import app.drawable.DrawableIds;
import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;
import app.drawable.TitleShowListener;
import app.drawable.TitleHideListener;

public class TitleEditView extends LinearLayout implements View.OnFocusChangeListener {
    public static final String TAG = TitleEditView.class.getSimpleName();
    /**
     * Vertical distance in pixels that the title slides during its show and hide animations,
     * converted from 36 dp when the class loads.
     */
    public static final int TRANSLATION_OFFSET = SizeUtils.dp2px(36);
    public CharSequence title;
    public CharSequence hint;
    public int titleColor = 0;
    public int hintColor = 0;
    public int noFocusTitleColor = 0;
    /**
     * The constructor overwrites this from cv_max_length, whose default is Integer.MAX_VALUE, so
     * 50 holds only until construction finishes.
     */
    public int maxLength = 50;
    /**
     * Attribute code from cv_te_inputType that the constructor maps to androidInputType. Code 5
     * also turns on grouping in fours in afterTextChanged and space stripping in getEditText.
     */
    public int inputType;
    /**
     * Platform input type derived from inputType. The value -100 means the edit box keeps the
     * input type from its layout. updateInputFilters and the multi-line branches also compare
     * against this field.
     */
    public int androidInputType;
    public boolean required;
    public boolean enabled;
    public CharSequence errorText;
    public Drawable drawableRight;
    public boolean errorTextEnabled;
    public boolean showClearButton;
    public ImageView warningIcon;
    public CallBack callBack;
    public TextView hintView, titleView;
    public View errorView;
    public TextView errorTextView;
    public AppCompatEditText editText;
    public OnTextInputListener textInputListener;
    public TextWatcher extraTextWatcher;
    public OnClickListener drawableRightClickListener;
    /**
     * It only empties errorText. onDetachedFromWindow removes it from the edit box's message
     * queue.
     */
    public Runnable clearErrorRunnable = new Runnable() {
        @Override
        public void run() {
            errorText = "";
        }
    };

    /**
     * These colors are resolved from resources as field initializers, which run right after
     * super() and before the constructor body. blackColor and grayColor are not final because the
     * constructor replaces them with nonzero title colors from the attributes.
     */
    public final int failColor = getContext().getResources().getColor(ColorRes.base_color_fail);
    public int blackColor = getContext().getResources().getColor(ColorRes.text_color_black);
    public final int purpleColor = getContext().getResources().getColor(ColorRes.text_color_purple);
    public int grayColor = getContext().getResources().getColor(ColorRes.text_color_gray3);

    public interface OnTextInputListener {
        void OnTextInput(String newTextInput);
    }

    public TitleEditView(Context context) {
        this(context, null);
    }

    public TitleEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every attribute read must happen between this call and recycle() at the end of the
        // constructor.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.CvTitleEditView, defStyleAttr, 0);
        title = typedArray.getText(StyleableRes.CvTitleEditView_cv_te_title);
        // A value of 0 counts as "not set", so only a nonzero color replaces blackColor below.
        titleColor = typedArray.getInt(StyleableRes.CvTitleEditView_cv_te_title_color, 0);
        // grayColor still holds the resource gray at this point, because the noFocusTitleColor
        // override comes two lines later.
        hintColor = typedArray.getInt(StyleableRes.CvTitleEditView_cv_te_hint_color, grayColor);
        noFocusTitleColor = typedArray.getInt(StyleableRes.CvTitleEditView_cv_te_no_focuse_title_color, 0);
        if (titleColor != 0)
            blackColor = titleColor;
        if (noFocusTitleColor != 0)
            grayColor = noFocusTitleColor;
        hint = typedArray.getText(StyleableRes.CvTitleEditView_cv_te_hint);
        inputType = typedArray.getInt(StyleableRes.CvTitleEditView_cv_te_inputType, 0);

        // Example: code 1 gives TYPE_CLASS_NUMBER | TYPE_NUMBER_VARIATION_PASSWORD. A code outside
        // 0 to 6, such as 7, leaves androidInputType at 0, and since 0 is not -100 that 0 is
        // passed to setInputType.
        if (inputType == 0 || inputType == 5) {
            androidInputType = InputType.TYPE_CLASS_NUMBER;
        } else if (inputType == 1) {
            androidInputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        } else if (inputType == 2) {
            androidInputType = InputType.TYPE_CLASS_TEXT;
        } else if (inputType == 3) {
            androidInputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        } else if (inputType == 4) {
            androidInputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        } else if (inputType == 6) {
            // keep the input type set in the layout
            androidInputType = -100;
        }

        required = typedArray.getBoolean(StyleableRes.CvTitleEditView_cv_te_required, false);
        maxLength = typedArray.getInteger(StyleableRes.CvTitleEditView_cv_max_length, Integer.MAX_VALUE);
        enabled = typedArray.getBoolean(StyleableRes.CvTitleEditView_cv_te_enable, true);
        errorTextEnabled = typedArray.getBoolean(StyleableRes.CvTitleEditView_cv_te_error_text, true);
        showClearButton = typedArray.getBoolean(StyleableRes.CvTitleEditView_cv_te_show_clear_button, true);
        drawableRight = typedArray.getDrawable(StyleableRes.CvTitleEditView_cv_te_drawable_right);
        setOrientation(VERTICAL);

        // Inflating with this as the root attaches the children, and the findViewById calls below
        // depend on that.
        inflate(context, LayoutRes.cv_layout_title_input, this);
        hintView = findViewById(ViewIds.cvTextViewHint);
        hintView.setTextColor(hintColor);
        titleView = findViewById(ViewIds.cvTextViewTitle);
        errorView = findViewById(ViewIds.viewError);
        errorTextView = findViewById(ViewIds.textViewErrorText);
        warningIcon = findViewById(ViewIds.imageViewWarning);

        // With the error row hidden here, showError returns early, so the row stays gone for the
        // life of the view.
        if (!errorTextEnabled) {
            errorView.setVisibility(GONE);
        }
        editText = findViewById(ViewIds.cvEditTextInput);
        if (androidInputType != -100) {
            editText.setInputType(androidInputType);
        }
        ColorStateList colorStateList = getResources().getColorStateList(ColorRes.cv_edit_underline_color);
        editText.setSupportBackgroundTintList(colorStateList);
        // The view itself is the first focus listener. The first afterTextChanged replaces it with
        // a lambda that handles the clear icon and then calls onFocusChange.
        editText.setOnFocusChangeListener(this);
        if (androidInputType == InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
            // USE MULTI LINE
            editText.setHorizontallyScrolling(false);
            editText.setSingleLine(false);
        }

        // setTitle also copies the title into the hint label when no hint attribute was given.
        setTitle(title.toString());
        if (TextUtils.isEmpty(hint)) {
            setHint(title.toString());
        } else {
            setHint(hint.toString());
            // A distinct hint is also put on the edit box, but in transparent color. It shows only
            // after setHintVisibility(GONE) switches that color to gray.
            if (!hint.equals(title)) {
                editText.setHintTextColor(Color.TRANSPARENT);
                editText.setHint(hint);
            }
        }

        // This runs after androidInputType is resolved, because the filter set depends on it.
        updateInputFilters(maxLength);

        if (androidInputType == InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
            //USE MULTI LINE ,ADD MORE PADDING
            editText.setPadding(
                    editText.getPaddingLeft(),
                    editText.getPaddingTop() + SizeUtils.dp2px(3),
                    editText.getPaddingRight(),
                    editText.getPaddingBottom() + SizeUtils.dp2px(3));
        }
        // textWatcher is a field initializer, so it already exists here even though it is declared
        // below the constructor.
        editText.addTextChangedListener(textWatcher);
        // setEnabled sets focusability and cursor visibility and re-applies the title color.
        setEnabled(enabled);

        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of the compound drawables is the right-hand one.
                Drawable drawable = editText.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                // Hit test example: with width 600, right padding 20 and a 40-pixel drawable, a
                // touch-down at x greater than 540 counts. The listener returns false in every
                // case, so the edit box still handles the touch itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //if click drawableRight
                    if (event.getX() > editText.getWidth()
                            - editText.getPaddingRight()
                            - drawable.getIntrinsicWidth()) {
                        // Clearing the text fires textWatcher, which removes the cross icon
                        // because the text is now empty.
                        if (showClearButton) {
                            //clear text
                            editText.getEditableText().clear();
                        }
                        if (drawableRightClickListener != null) {
                            drawableRightClickListener.onClick(editText);
                        }
                    }
                }
                return false;
            }
        });
        if (drawableRight != null) {
            // setCompoundDrawables does not size the drawable, so its bounds are set here first.
            drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
            editText.setCompoundDrawables(null, null, drawableRight, null);
        }
        if (typedArray.hasValue(StyleableRes.CvTitleEditView_cv_te_text_color)) {
            // The color is applied only when the attribute is present, so otherwise the layout's
            // text color stays.
            editText.setTextColor(typedArray.getColor(StyleableRes.CvTitleEditView_cv_te_text_color, Color.BLACK));
        }
        typedArray.recycle();
    }

    public TextWatcher textWatcher = new TextWatcher() {
        // Snapshot of the text taken in beforeTextChanged. afterTextChanged compares it with the
        // new text to decide where the cursor goes.
        public String previousText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s.toString();
            if (null != extraTextWatcher) {
                extraTextWatcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (null != extraTextWatcher) {
                extraTextWatcher.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (inputType == 5) {
                int selectionEnd = editText.getSelectionEnd();
                // Trims the text and then removes every space, e.g. "1234 56" becomes "123456".
                String newTextInput = trimSpaces(TitleEditView.this, editable.toString().trim());
                //account number format
                if (editable.length() >= 4) {
                    // Detaching the watcher stops the setText below from re-entering
                    // afterTextChanged. It also means the extra watcher sees no nested calls for
                    // the reformatting.
                    editText.removeTextChangedListener(this);
                    // Insert a space after every four characters
                    StringBuilder newText = new StringBuilder();
                    // A space is appended after each fourth character. For example, "123456789"
                    // becomes "1234 5678 9", and "12345678" becomes "1234 5678 ", whose trailing
                    // space is cut below.
                    for (int i = 0; i < newTextInput.length(); i++) {
                        newText.append(newTextInput.charAt(i));
                        if ((i + 1) % 4 == 0) newText.append(" ");
                    }
                    String afterDealText = newText.toString();
                    if (afterDealText.endsWith(" ")) {
                        afterDealText = afterDealText.substring(0, afterDealText.length() - 1);
                    }
                    editText.setText(afterDealText);
                    // Re-add the listener
                    editText.addTextChangedListener(this);
                    // The length of the formatted text, used below to clamp the restored cursor
                    // position.
                    int length = afterDealText.length();
                    // Four cases are handled: identical text, a change in spaces only, and a
                    // deletion each keep the old cursor position clamped to the length, while an
                    // addition moves the cursor to the end. If setSelection throws, the catch
                    // places the cursor at the smaller of the length and maxLength.
                    try {
                        if (isSameText(previousText, afterDealText)) {
                            // Text unchanged, restore cursor position
                            if (selectionEnd >= length) {
                                selectionEnd = length;
                            }
                            editText.setSelection(selectionEnd);
                        } else {
                            String oldTrimmedFinalText = trimSpaces(TitleEditView.this, previousText);
                            if (isSameText(oldTrimmedFinalText, newTextInput)) {
                                // Only spaces changed, restore cursor position
                                if (selectionEnd >= length) {
                                    selectionEnd = length;
                                }
                                editText.setSelection(selectionEnd);
                            } else {
                                //  Indicates that a delete key has been pressed
                                if (newTextInput.length() < oldTrimmedFinalText.length()) {
                                    if (selectionEnd >= length) {
                                        selectionEnd = length;
                                    }
                                    editText.setSelection(selectionEnd);
                                } else {
                                    // Text was added, move cursor to the end
                                    editText.setSelection(length);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // To prevent the occurrence of unknown exceptions, simply reset the cursor
                        editText.setSelection(length > maxLength ? maxLength : length);
                    }
                }
            }
            // For code 5 this yields the text with grouping spaces removed, so the listener
            // receives the bare characters.
            String text = getEditText();
            if (textInputListener != null) {
                textInputListener.OnTextInput(text);
            }
            updateClearIcon(editText);
            // Each text change installs a fresh lambda. It forwards to callBack first, then
            // updates the clear icon, then runs onFocusChange.
            editText.setOnFocusChangeListener((view, hasFocus) -> {
                if (callBack != null) {
                    callBack.onFocusChange(view, hasFocus);
                }
                // With no clear button only the drawable handling is skipped; the title still
                // updates through onFocusChange.
                if (!showClearButton) {
                    // Not support clear button
                    onFocusChange(view, hasFocus);
                    return;
                }

                if (hasFocus) {
                    updateClearIcon(editText);
                } else {
                    // On blur with the clear button on, every compound drawable is removed,
                    // drawableRight included, until focus returns.
                    editText.setCompoundDrawables(null, null, null, null);
                }

                onFocusChange(view, hasFocus);
            });
            // setError clears errorText right after showing its message, so the next keystroke
            // hides that message here. showErrorWithIcon leaves errorText set, so its message
            // stays visible across edits.
            showError(errorText);

            if (null != extraTextWatcher) {
                extraTextWatcher.afterTextChanged(editable);
            }
        }

        // Null and empty count as equal. Otherwise it is a plain equals, with a non-empty first
        // argument required.
        public final boolean isSameText(String t1, String t2) {
            if (TextUtils.isEmpty(t1) && TextUtils.isEmpty(t2)) {
                return true;
            }
            return !TextUtils.isEmpty(t1) && t1.equals(t2);
        }
    };

    /**
     * The outcome depends on two conditions. If the clear button is off or the box is unfocused,
     * the right slot gets drawableRight. If the box is focused and empty, the slot gets nothing.
     * If it is focused and has text, the slot gets the gray cross.
     */
    public final void updateClearIcon(EditText clearEditText) {
        if (clearEditText == null) {
            return;
        }
        if (!showClearButton || !clearEditText.isFocused()) {
            clearEditText.setCompoundDrawables(null, null, drawableRight, null);
            return;
        }
        try {
            Drawable drawable = ContextCompat.getDrawable(clearEditText.getContext(), DrawableIds.circle_gray_cross);
            // The bounds must be set for setCompoundDrawables to draw it.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            clearEditText.setCompoundDrawables(
                    null,
                    null,
                    TextUtils.isEmpty(clearEditText.getEditableText().toString()) ? null : drawable,
                    null);
        } catch (Exception e) {
            Log.e(TAG, "updateDrawableRight: ", e);
        }
    }

    /**
     * setFilters replaces all filters, so any set through setInputFilter are dropped.
     * NoEmojiFilter is added only for the plain-text and multi-line types.
     */
    public final void updateInputFilters(int maxLength) {
        // Example: TYPE_CLASS_TEXT with maxLength 20 gets a 20-character length filter plus
        // NoEmojiFilter, while numeric types get only the length filter.
        if (editText == null) return;
        if (InputType.TYPE_CLASS_TEXT == androidInputType ||
                InputType.TYPE_TEXT_FLAG_MULTI_LINE == androidInputType) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new NoEmojiFilter()});
        } else {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * Removes every space, not just leading and trailing ones. Null or empty input returns "".
     */
    public static String trimSpaces(TitleEditView titleEditView, String userInput) {
        String strTemp = "";
        if (!TextUtils.isEmpty(userInput)) {
            strTemp = userInput.replace(" ", "");
        }
        return strTemp;
    }

    /**
     * Returns "" when the box is missing or empty. For code 5, "1234 5678" comes back as
     * "12345678".
     */
    public String getEditText() {
        String value = "";
        if (editText != null) {
            String editTextString = editText.getText().toString();
            if (!TextUtils.isEmpty(editTextString)) {
                value = editTextString;
                if (inputType == 5) {
                    value = value.replace(" ", ""); // remove the grouping spaces
                }
            }
        }
        return value;
    }

    public EditText getEditTextView() {
        return editText;
    }

    public CharSequence getHint() {
        // Returns the label text, which begins with the "* " span when the field is required.
        return hintView != null ? hintView.getText() : "";
    }

    public int getMaxLength() {
        return maxLength;
    }

    public CharSequence getTitle() {
        return titleView != null ? titleView.getText() : "";
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (editText != null) {
            // Drops clearErrorRunnable in case it was posted to the edit box, so it cannot run
            // after detach.
            editText.removeCallbacks(clearErrorRunnable);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Re-applying the title recolors it: purple while focused, black or the attribute title
        // color otherwise.
        setTitle(title);
        // With text present, the title stays shown without animation and the hint label is hidden.
        if (!TextUtils.isEmpty(editText.getText())) {
            setHintVisibility(GONE);
            titleView.setVisibility(View.VISIBLE);
            return;
        }
        if (!hasFocus) {
            // Hide animation: the title moves down by TRANSLATION_OFFSET while fading from 1 to 0
            // over 200 ms, and TitleHideListener is attached to the set.
            ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(titleView, View.TRANSLATION_Y, 0, TRANSLATION_OFFSET);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(titleView, View.ALPHA, 1, 0);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(translationYAnimator).with(alphaAnimator);
            animatorSet.setDuration(200);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.addListener(new TitleHideListener(this));
            animatorSet.start();
        } else {
            // The title is placed at the offset first, so y equals TRANSLATION_OFFSET and the
            // title slides from there back to 0 while fading in.
            titleView.setTranslationY(TRANSLATION_OFFSET);
            float y = titleView.getTranslationY();
            ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(titleView, View.TRANSLATION_Y, y, y - TRANSLATION_OFFSET);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(titleView, View.ALPHA, 0, 1);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(translationYAnimator).with(alphaAnimator);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.setDuration(200);
            animatorSet.addListener(new TitleShowListener(this));
            animatorSet.start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, returning true intercepts every touch, so the edit box and other children
        // receive none.
        if (enabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return true;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setCursorVisible(boolean visible) {
        if (null != editText) {
            editText.setCursorVisible(visible);
        }
    }

    public void setDrawableRight(Drawable drawableRight) {
        // setCompoundDrawables does not compute bounds, so they are set from the intrinsic size
        // first.
        this.drawableRight = drawableRight;
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
        }
        if (editText != null) {
            editText.setCompoundDrawables(null, null, drawableRight, null);
        }
    }

    public void setDrawableRightClickListener(OnClickListener drawableRightClickListener) {
        this.drawableRightClickListener = drawableRightClickListener;
    }

    public void setEditText(String inputText) {
        if (editText != null) {
            // setText fires textWatcher, so listeners run and code-5 grouping applies to the new
            // text.
            editText.setText(inputText);
            try {
                if (!TextUtils.isEmpty(inputText)) {
                    // Moves the cursor to the end. A failure here is logged and not rethrown.
                    editText.setSelection(editText.getText().length());
                }
            } catch (Exception e) {
                Log.e(TAG, "setEditText: ", e);
            }
        }
        if (titleView != null && hintView != null && editText != null) {
            // Empty text in an unfocused box shows the hint label; any other combination shows the
            // title.
            if (TextUtils.isEmpty(inputText) && !editText.isFocused()) {
                //show hint
                titleView.setVisibility(INVISIBLE);
                setHintVisibility(VISIBLE);
            } else {
                titleView.setVisibility(VISIBLE);
                setHintVisibility(GONE);
            }
        }
    }

    public void setEdittextBackGround(Drawable drawable) {
        editText.setBackground(drawable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Disabling removes focusability and the cursor. Together with onInterceptTouchEvent, this
        // blocks input.
        if (enabled) {
            // set edit text enable
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setCursorVisible(true);
        } else {
            // set edit text disable and can't input any text
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setCursorVisible(false);
        }
        editText.setEnabled(enabled);
        // Recolors the title, which turns gray while disabled.
        setTitle(title);
    }

    public void setError(CharSequence error) {
        // errorText holds the message only while showError runs, so the next text change hides it.
        errorText = error;
        showError(error);
        //clear current error msg
        errorText = "";
        if (errorTextView != null) {
            errorTextView.setTextColor(getResources().getColor(ColorRes.base_color_fail));
        }
    }

    @Override
    public void setGravity(int gravity) {
        if (null != editText) {
            editText.setGravity(gravity);
        }
    }

    public void setHint(CharSequence hint) {
        if (hintView != null) {
            hintView.setText(hint);
            // setHint sets the text afresh before marking, so the "* " prefix appears once per
            // call.
            if (required) {
                markRequired(hintView);
            }
        }
    }

    /**
     * Reuses setError's display, then hides the warning icon and overrides the text color with
     * gray.
     */
    public void setInfo(CharSequence error) {
        if (null != warningIcon) {
            warningIcon.setVisibility(GONE);
        }
        setError(error);
        if (errorTextView != null) {
            errorTextView.setTextColor(getResources().getColor(ColorRes.text_color_gray2));
        }
    }

    public void setInputFilter(InputFilter[] filters) {
        editText.setFilters(filters);
    }

    /**
     * androidInputType is not updated here, so updateInputFilters keeps choosing filters from the
     * constructor's type.
     */
    public void setInputType(int inputType) {
        if (null != editText) {
            editText.setInputType(inputType);
        }
    }

    public void setMaxLength(int mExtraInputFilterLength) {
        // Filters are rebuilt only when the length actually changes. The field is updated
        // afterwards in either case.
        if (mExtraInputFilterLength != maxLength) {
            updateInputFilters(mExtraInputFilterLength);
        }
        this.maxLength = mExtraInputFilterLength;
    }

    public void setOnTextInputListener(OnTextInputListener textInputListener) {
        this.textInputListener = textInputListener;
    }

    /**
     * Only labels set afterwards through setTitle or setHint get the required mark.
     */
    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setShowClearButton(boolean showClearButton) {
        this.showClearButton = showClearButton;
        // Refreshes the icon right away, using the current focus and text.
        updateClearIcon(editText);
    }

    public void setTextColor(int color) {
        if (null != editText) {
            editText.setTextColor(color);
        }
    }

    public void setTitle(CharSequence title) {
        if (titleView != null) {
            this.title = title;
            titleView.setText(title);
            // Disabled gives grayColor. Enabled and focused gives purple. Enabled and unfocused
            // gives blackColor.
            titleView.setTextColor(enabled ? (editText.hasFocus() == true ? purpleColor : blackColor) : grayColor);
            if (required) {
                markRequired(titleView);
            }
            // This checks the hint field, not the label, so without a hint attribute the hint
            // label mirrors every new title.
            if (TextUtils.isEmpty(hint)) {
                setHint(this.title);
            }
        }
    }

    public final void showError(CharSequence error) {
        // With the error row disabled, every call is ignored.
        if (!errorTextEnabled) return;
        if (TextUtils.isEmpty(error)) {
            errorView.setVisibility(INVISIBLE);
        } else {
            errorView.setVisibility(VISIBLE);
            errorTextView.setText(error);
        }
    }

    public final void markRequired(TextView view) {
        if (view == null) {
            return;
        }
        String text = view.getText().toString();
        // The label's current default color is kept for the text, while the star uses failColor;
        // for example, "Amount" becomes "* Amount".
        int color = view.getTextColors().getDefaultColor();
        view.setText(new SpanUtils()
                .append("* ").setForegroundColor(failColor)
                .append(text).setForegroundColor(color)
                .create());
    }

    /**
     * show input error with icon or just info, no need icon.
     *
     * @param error          msg of error
     * @param needShowIcon   if need show icon to notify user has an error
     * @param errorTextColor error text color resource, or 0 for the default fail color
     */
    public void showErrorWithIcon(CharSequence error, boolean needShowIcon, int errorTextColor) {
        if (null != warningIcon) {
            warningIcon.setVisibility(needShowIcon ? VISIBLE : GONE);
        }
        // errorText stays set here, so each later text change re-shows this message.
        errorText = error;
        showError(error);
        if (errorTextView != null) {
            // A positive value is used as a color resource; zero or a negative value falls back to
            // the fail color.
            if (errorTextColor > 0) {
                errorTextView.setTextColor(getResources().getColor(errorTextColor));
            } else {
                errorTextView.setTextColor(getResources().getColor(ColorRes.base_color_fail));
            }
        }
    }


    public final void setHintVisibility(int visibility) {
        hintView.setVisibility(visibility);
        // These changes apply only when a separate hint exists. A visible hint label makes the
        // edit box's own hint transparent, and a hidden label shows it in gray.
        if (!TextUtils.isEmpty(hint)) {
            if (visibility == VISIBLE) {
                editText.setHintTextColor(Color.TRANSPARENT);
            } else {
                editText.setHintTextColor(getResources().getColor(ColorRes.text_color_gray2));
            }
        }
    }

    /**
     * Once the watcher has installed its focus lambda, this receives focus changes before the
     * view's own handling.
     */
    public interface CallBack {
        void onFocusChange(View view, boolean hasFocus);
    }
}

/*
 * A floating-label input row with a send-SMS text. When the EditText gains focus, the title above
 * it slides up and shrinks. When focus is lost with an empty input, the title slides back down and
 * regrows. The expanded flag is the only state linking the two focus branches, and it stops either
 * animation from running twice in a row. init reads the title from the CvTitleEditView attributes,
 * stores the context and then calls createView, which sets the title and wires the focus listener.
 */
package com.galviza.palmpay.custom_view.model;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;

public class ModelSendSms extends BaseModel {
    public TextView titleTv;
    public EditText inputEt;
    public TextView sendSmsTv;

    public CharSequence title;
    public boolean expanded = false;//会根据输入框是否获取焦点，是否有输入内容，改变样式

    public ModelSendSms(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.cv_send_sms, this);
        titleTv = findViewById(ViewIds.tt_title_tv);
        inputEt = findViewById(ViewIds.tt_et);
        sendSmsTv = findViewById(ViewIds.tt_send_sms_text);
        // The send text starts disabled, and nothing in this view enables it.
        sendSmsTv.setEnabled(false);
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        // Putting the pivot at the top-left corner makes scaling shrink the label toward its start
        // and top edges instead of around its center, so it stays aligned with the input's left
        // side.
        titleTv.setPivotX(0);
        titleTv.setPivotY(0);

        inputEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!expanded) {
                        //标签向上平移，缩小，输入框光标获取焦点
                        float titleY = titleTv.getTranslationY();
                        // The animation starts from the current translation rather than 0, so
                        // moves add up. Example: with titleY at 0 and 15dp as 45px on a 3x screen,
                        // the label goes from 0 to -45, and a later collapse goes from -45 back to
                        // 0.
                        ObjectAnimator moveUp = ObjectAnimator.ofFloat(titleTv, "translationY", titleY, titleY - SizeUtils.dp2px(15f));
                        ObjectAnimator smallY = ObjectAnimator.ofFloat(titleTv, "scaleY", 1, 0.7f);
                        ObjectAnimator smallX = ObjectAnimator.ofFloat(titleTv, "scaleX", 1, 0.7f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        // Scale X, scale Y and the move all run together for 200 ms.
                        animatorSet.play(smallX).with(smallY).with(moveUp);
                        animatorSet.setDuration(200);
                        animatorSet.start();
                        // The flag is set when the animation starts, not when it ends, so a quick
                        // focus change during the animation already sees the label as raised.
                        expanded = true;
                    }
                } else {
                    //如果输入框为空，标签复位
                    if (!TextUtils.isEmpty(inputEt.getText().toString())) {
                        return;
                    }
                    // Guards against collapsing a label that never went up, which would push it
                    // 15dp below its resting place and scale it from 0.7 to 1 for no reason.
                    if (!expanded) {
                        return;
                    }
                    //标签向下平移，复原，输入框光标丢失焦点
                    float titleY = titleTv.getTranslationY();
                    // Mirrors the expand step: the label moves back down by the same 15dp from
                    // wherever it is now.
                    ObjectAnimator moveDown = ObjectAnimator.ofFloat(titleTv, "translationY", titleY, titleY + SizeUtils.dp2px(15f));
                    ObjectAnimator bigY = ObjectAnimator.ofFloat(titleTv, "scaleY", 0.7f, 1f);
                    ObjectAnimator bigX = ObjectAnimator.ofFloat(titleTv, "scaleX", 0.7f, 1);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(bigX).with(bigY).with(moveDown);
                    animatorSet.setDuration(200);
                    animatorSet.start();
                    expanded = false;
                }
            }
        });

        return this;
    }

    public ModelSendSms(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public ModelSendSms(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        // Uses the same CvTitleEditView styleable as the preview row, reading only the title for
        // display here.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.CvTitleEditView, defStyle, 0);
        title = typedArray.getText(StyleableRes.CvTitleEditView_cv_te_title);
        typedArray.getBoolean(StyleableRes.CvTitleEditView_cv_te_required, true);
        typedArray.recycle();
        this.context = context;
        createView(context);
    }

    public void setCallback(Callback callback) {
    }

    public interface Callback {
        void onTextTvClick();
    }
}

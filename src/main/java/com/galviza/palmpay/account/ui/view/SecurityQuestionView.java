/*
 * Builds a vertical row made of a title, a dialog-mode question spinner, a second title and a
 * single-line answer field. Its events go to three optional listeners held in public fields. Typed
 * text goes to onTextInputListener after each edit. Selection goes through a
 * SecurityQuestionItemListener that is only attached when setOnItemSelectedListener is called. The
 * nested QuestionSpinner reads the owner's spinnerEventsListener to report opening and closing.
 * QuestionAdapter shows each QuestionBean's question text.
 */
package com.galviza.palmpay.account.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galviza.palmpay.core.bean.question.QuestionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.account.listener.SecurityQuestionItemListener;

/**
 * One row of the security question form: a title, a spinner of questions, a second title and the
 * answer field. Opening the spinner is reported first, so the owner can rebuild its options.
 */
public class SecurityQuestionView extends LinearLayout {
    public TextView titleView;
    public Spinner spinner;
    public TextView title2View;
    public EditText editText;
    /**
     * This stays null until setOnItemSelectedListener, which also attaches the spinner's item
     * listener.
     */
    public OnItemSelectListener onItemSelectListener;
    public OnSpinnerEventsListener spinnerEventsListener;
    public OnTextInputListener onTextInputListener;

    public interface OnTextInputListener {
        void OnTextInput(String text);
    }

    public interface OnSpinnerEventsListener {
        void onSpinnerOpened(SecurityQuestionView view);

        void onSpinnerClosed(SecurityQuestionView view);
    }

    public interface OnItemSelectListener {
        void OnItemSelect(SecurityQuestionView view, int position);
    }

    public SecurityQuestionView(Context context) {
        this(context, null);
    }

    public SecurityQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView);
        // This view is passed as owner so the spinner can reach spinnerEventsListener when it
        // opens and closes.
        spinner = new QuestionSpinner(context, this);
        addView(spinner);
        title2View = new TextView(context);
        addView(title2View);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The null check keeps the listener optional. The whole current text, not just the
                // change, is passed on each edit.
                if (onTextInputListener != null) {
                    onTextInputListener.OnTextInput(s.toString());
                }
            }
        });
        addView(editText);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle2(int resId) {
        title2View.setText(resId);
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    public String getEditText() {
        return editText.getText().toString();
    }

    public void setEditText(String text) {
        editText.setText(text);
    }

    /**
     * Shows only the given question, until the owner sets a full adapter.
     */
    public void setQuestions(QuestionBean bean) {
        // Collections.singletonList is fixed-size, and QuestionAdapter keeps it as its list, so
        // this adapter's list cannot grow.
        spinner.setAdapter(new QuestionAdapter(Collections.singletonList(bean)));
    }

    public void setSelection(int position) {
        spinner.setSelection(position);
    }

    public QuestionBean getSelectQuestion() {
        // getSelectedItem gives null when nothing is selected, so this returns null too.
        return (QuestionBean) spinner.getSelectedItem();
    }

    /**
     * Code of the selected question, or null when nothing is selected.
     */
    public String getQuestionId() {
        QuestionBean bean = getSelectQuestion();
        return bean == null ? null : bean.code;
    }

    public void setOnItemSelectedListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
        // Each call attaches a new item listener built from this view.
        spinner.setOnItemSelectedListener(new SecurityQuestionItemListener(this));
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener listener) {
        this.spinnerEventsListener = listener;
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        this.onTextInputListener = listener;
    }

    public class QuestionAdapter extends BaseAdapter {
        public final List<QuestionBean> questions;

        public QuestionAdapter(List<QuestionBean> questions) {
            // A null list becomes an empty one, so getCount returns 0 instead of throwing.
            this.questions = questions == null ? new ArrayList<>() : questions;
        }

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public QuestionBean getItem(int position) {
            return questions.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position itself, so an item's id changes if the list is reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is reused only when it is a TextView; otherwise a new one is made.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            view.setPadding(16, 16, 16, 16);
            view.setText(getItem(position).question);
            return view;
        }
    }

    /**
     * Reports the opening of its list before showing it, and its closing when the window gets
     * the focus back.
     */
    public static class QuestionSpinner extends Spinner {
        public final SecurityQuestionView owner;
        public boolean opened;

        public QuestionSpinner(Context context, SecurityQuestionView owner) {
            // MODE_DIALOG shows the choices in a dialog, which takes window focus away. The return
            // of that focus is what marks the close below.
            super(context, MODE_DIALOG);
            this.owner = owner;
        }

        @Override
        public boolean performClick() {
            // The flag is set first so that the next regained window focus counts as the close.
            opened = true;
            if (owner.spinnerEventsListener != null) {
                // This is called before super.performClick shows the list, so the owner can set a
                // new adapter first.
                owner.spinnerEventsListener.onSpinnerOpened(owner);
            }
            return super.performClick();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            // Only a focus gain after an opening reports a close. opened is reset first, so one
            // opening gives one close.
            if (opened && hasFocus) {
                opened = false;
                if (owner.spinnerEventsListener != null) {
                    owner.spinnerEventsListener.onSpinnerClosed(owner);
                }
            }
        }
    }
}

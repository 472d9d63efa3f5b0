/*
 * Collects an amount through an on-screen number keyboard and returns it to the caller. Key
 * presses edit the AmountEditText's text directly while the field itself is disabled. A
 * TextWatcher enables the next button only for a positive amount. The button returns the value as
 * a double under "extra_amount" with RESULT_OK. Views come from the ButterKnife binding made in
 * setupView and released in onDestroy.
 */
package com.galviza.palmpay.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.core.viewmodel.KeyboardGridLayout1;
import com.galviza.palmpay.custom_view.AmountEditText;

import app.res2.LayoutRes;
import app.res2.ViewIds;
import app.base2.BaseActivity;
import app.autotrack.AutoTrackEvents;

@Route(path = "/core/input_amount_pos")
public class InputAmountForPosActivity extends BaseActivity {

    @BindView(ViewIds.amount_et)
    public AmountEditText amountEt;
    @BindView(ViewIds.number_keyboard_content)
    public KeyboardGridLayout1 keyboardView;
    @BindView(ViewIds.next_btn)
    public Button nextBtn;

    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return LayoutRes.core_input_amount_for_pos_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void processLogic() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);
        // The button starts disabled because the field is empty; the watcher below re-enables it.
        nextBtn.setEnabled(false);
        // Disabling the field blocks direct typing so input only comes from the keypad; edits
        // through its Editable still apply and still fire the watcher.
        amountEt.setEnabled(false);

        keyboardView.setNumKeyboardClickListener(new KeyboardGridLayout1.NumKeyboardClickListener() {
            @Override
            public void onNumClick(String num) {
                // Digits are appended at the end of the text, not at the cursor.
                amountEt.getEditableText().append(num);
            }

            @Override
            public void onDeleteClick() {
                // Deletion works at the selection start; at index 0 nothing is removed. For
                // example, with text "12" and the cursor at 2, range 1–2 is deleted, leaving "1".
                final int index = amountEt.getSelectionStart();
                if (index <= 0) {
                    return;
                }
                amountEt.getEditableText().delete(index - 1, index);
            }

            @Override
            public void onPointClick() {
                amountEt.getEditableText().append(".");
            }
        });

        amountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This check runs on every edit, including keypad appends and deletes, so deleting
                // back to empty disables the button again.
                if (amountEt.isInputEmpty() || !amountEt.hasPositiveAmount()) {
                    nextBtn.setEnabled(false);
                } else {
                    nextBtn.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        nextBtn.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            Intent intent = new Intent();
            // The text is converted at click time, and the caller reads the value from the result
            // intent under extra_amount.
            intent.putExtra("extra_amount", amountEt.getDouble());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }
}

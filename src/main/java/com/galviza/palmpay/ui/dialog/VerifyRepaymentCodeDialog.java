/*
 * A bottom-sheet-style dialog where the user types a repayment code and confirms it. Input is
 * filtered as it is typed, and a text watcher keeps the warning text, the confirm button and the
 * delete button in step with the current text. Button clicks go through the shared clickListener,
 * which hands the raw text to the registered OnConfirmClickListener. The window is first sized to
 * the full screen width in setupViews, then narrowed when shown.
 */
package com.galviza.palmpay.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.blankj.utilcode.util.ScreenUtils;

import app.autotrack.AutoTrackEvents;
import app.dialog2.BaseDialog;
import android.text.InputFilter.LengthFilter;

public class VerifyRepaymentCodeDialog extends BaseDialog {

    /**
     * Only applied in setupViews when non-empty, so it must be assigned before that method runs to
     * take effect.
     */
    public String title;
    public EditText codeEditText;
    public TextView titleView;
    public ImageButton closeButton;
    public ImageView deleteButton;
    public TextView warningView;

    public TextView confirmButton;

    /**
     * Receives the entered text when confirm is clicked. When null, confirm does nothing, and the
     * dialog stays open either way.
     */
    public OnConfirmClickListener confirmListener;

    public interface OnConfirmClickListener{
        void onConfirm(String code);
    }

    public VerifyRepaymentCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setupViews() {
        titleView = findViewById(R.id.title_tv);
        closeButton = findViewById(R.id.close_iv);
        deleteButton = findViewById(R.id.delete_bt);
        codeEditText = findViewById(R.id.repayment_code_et);
        warningView = findViewById(R.id.warning_tv);

        // An insertion is rejected as a whole (empty replacement) if any of its characters is an
        // OTHER_SYMBOL or a surrogate half. Returning null keeps the input unchanged. The
        // LengthFilter then caps the text at 20 characters.
        codeEditText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    if (type == Character.OTHER_SYMBOL || type == Character.SURROGATE) {
                        return "";
                    }
                }
                return null;
            }
        }, new LengthFilter(20)});

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Codes over 15 characters show the warning and disable confirm, even though the
                // filter lets up to 20 through. For example, 16 characters gives a warning and
                // confirm disabled, while 15 non-blank characters enables confirm.
                if(codeEditText.getText().length() > 15){
                    String warningStr = context.getString(R.string.main_repayment_code_length_error_info);
                    if(warningView != null) {
                        warningView.setText(warningStr);
                        warningView.setVisibility(View.VISIBLE);
                    }
                    confirmButton.setEnabled(false);
                }else{
                    warningView.setVisibility(View.GONE);
                    // Confirm needs non-blank text, so input made only of spaces leaves it
                    // disabled.
                    confirmButton.setEnabled(!TextUtils.isEmpty(codeEditText.getText().toString().trim()));
                }
                // Uses the untrimmed text, so spaces alone still show the delete button.
                deleteButton.setVisibility(TextUtils.isEmpty(codeEditText.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmButton = findViewById(R.id.confirm_bt);

        deleteButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);

        // Starts disabled because the field is empty until the watcher sees input.
        confirmButton.setEnabled(false);

        // 通过设置父View的宽度和高度达到弹框的宽度和高度
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ScreenUtils.getScreenWidth();//设置宽度为屏幕宽度
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    @Override
    public void initData() {
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        if(dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Replaces the full-width setting once the dialog is shown. For example, a 1080 px wide
        // screen gives (int)(1080 × 0.916) = 989 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.916F);
        dialogWindow.setAttributes(layoutParams);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @AutoDataInstrumented
        @Override
        public void onClick(View v) {
            // Every click is reported to the tracker before it is dispatched by view id.
            AutoTrackEvents.trackViewOnClick(v);
            int viewId = v.getId();
            if (viewId == R.id.close_iv) {
                dismiss();
            } else if (viewId == R.id.delete_bt) {
                // Clearing the text fires the watcher, which then hides the delete button and
                // disables confirm.
                codeEditText.getText().clear();
            } else if (viewId == R.id.confirm_bt) {
                if(confirmListener != null){
                    // Passes the untrimmed text; validity rests on the button having been enabled
                    // by the watcher.
                    confirmListener.onConfirm(codeEditText.getText().toString());
                }
            }
        }
    };
}

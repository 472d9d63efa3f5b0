/*
 * Shows an input dialog where the user types a QR code and confirms it. setupViews looks up the
 * views and installs the input filters. It also adds a text watcher that keeps the confirm and
 * clear buttons in step with the text, and wires one shared click listener to the close, clear and
 * confirm buttons. Title and hint are read only inside setupViews, so they must be set before it
 * runs. Confirming hands the raw text to OnConfirmClickListener and leaves the dialog open.
 */
package com.galviza.palmpromoter.shop.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.blankj.utilcode.util.ScreenUtils;

import app.autotrack.AutoTrackEvents;
import app.dialog2.BaseDialog;
import app.common.lib.widget.filter.MaxLengthFilter;
import app.resource.drawable.ResourceIds;

public class SearchQRCodeDialog extends BaseDialog {

    public String hint;
    public String title;

    public TextView titleView;
    public ImageButton closeButton;
    public ImageView deleteButton;
    public TextInputLayout qrCodeLayout;
    public EditText qrCodeEdit;
    public TextView warningView;
    public TextView confirmButton;

    public OnConfirmClickListener confirmListener;

    public SearchQRCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setupViews() {
        titleView = this.findViewById(ResourceIds.title_tv);
        closeButton = this.findViewById(ResourceIds.close_iv);
        deleteButton = this.findViewById(ResourceIds.delete_bt);
        qrCodeLayout = this.findViewById(ResourceIds.qr_code_til);
        qrCodeEdit = this.findViewById(ResourceIds.qr_code_et);
        warningView = this.findViewById(ResourceIds.warning_tv);
        // Filters run in array order, so inserted text passes the symbol check first and only then
        // reaches MaxLengthFilter(20).
        qrCodeEdit.setFilters(new InputFilter[] {
                // rejects emoji and other symbol characters
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                               int dstart, int dend) {
                        // The loop checks only the inserted range start..end. If any character
                        // there is OTHER_SYMBOL or a surrogate half, returning an empty string
                        // drops the whole insertion, so pasting AB followed by an emoji adds
                        // nothing at all. Returning null accepts the text unchanged.
                        for (int i = start; i < end; i++) {
                            int type = Character.getType(source.charAt(i));
                            if (type == Character.OTHER_SYMBOL || type == Character.SURROGATE) {
                                return "";
                            }
                        }
                        return null;
                    }
                },
                new MaxLengthFilter(20)
        });
        qrCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm is enabled only for non-blank text, while the clear button shows for any
                // non-empty text. For example, two spaces show the clear button but keep confirm
                // disabled.
                confirmButton.setEnabled(!TextUtils.isEmpty(qrCodeEdit.getText().toString().trim()));
                deleteButton.setVisibility(TextUtils.isEmpty(qrCodeEdit.getText().toString()) ? View.GONE
                        : View.VISIBLE);
                // Nothing in this class makes the warning visible; this step only hides it again
                // once the text turns blank.
                if (TextUtils.isEmpty(qrCodeEdit.getText().toString().trim())) {
                    warningView.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        confirmButton = this.findViewById(ResourceIds.confirm_bt);
        deleteButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        // Confirm starts disabled because the watcher does not fire until the text first changes.
        confirmButton.setEnabled(false);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(hint)) {
            qrCodeLayout.setHint(hint);
        }

        // Sets full screen width and wrap-content height; show later overrides the width.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * One listener serves all three buttons and tells them apart by view ID after recording the
     * click with AutoTrackEvents.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == ResourceIds.close_iv) {
                dismiss();
            } else if (id == ResourceIds.delete_bt) {
                // Clearing the text fires the watcher, which disables confirm and hides the clear
                // button and the warning.
                qrCodeEdit.getText().clear();
            } else if (id == ResourceIds.confirm_bt) {
                if (confirmListener != null) {
                    // Passes the untrimmed text and does not dismiss, so the listener decides
                    // whether the dialog closes.
                    confirmListener.onConfirm(qrCodeEdit.getText().toString());
                }
            }
        }
    };

    @Override
    public void show() {
        super.show();

        // The width is applied after super.show(); if there is no window, the width is left
        // unchanged.
        Window win = getWindow();
        if (win == null) {
            return;
        }
        WindowManager.LayoutParams params = win.getAttributes();
        // For example, a 1080-pixel screen gives (int)(1080 * 0.916f) = 989 pixels wide.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.916f);
        win.setAttributes(params);
    }

    @Override
    public void initData() {

    }

    public interface OnConfirmClickListener {
        void onConfirm(String qrCode);
    }
}

/*
 * Shows a confirm dialog with a title, a message, a close icon and up to two buttons, built
 * through the nested builder. The builder stores text, sizes and listeners. build copies them into
 * a new dialog on a fixed layout, and show also displays the dialog and widens its window. The
 * copied fields are read once, in setupViews during onCreate, so they must be set before the first
 * show; later changes do not reach the views. Every button and the close icon log a click event,
 * run their listener if one is set, then dismiss.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;

import app.autotrack.AutoTrackEvents;
import app.drawable.DialogStringRes;
import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class ConfirmAlertDialog extends BaseDialog {
    public String title, okText, cancelText;
    public CharSequence message;
    public View.OnClickListener okListener , cancelListener;
    public TextView cancelView, okView, titleView, messageView;
    public View gapView;
    public ImageView closeView;
    public View.OnClickListener closeListener;

    /**
     * Zero means unset, and setupViews turns it into centered-horizontal before applying it to the
     * message.
     */
    public int gravity;

    /**
     * -1 means keep the layout's text size; any other value goes to setTextSize, which reads it as
     * scaled pixels.
     */
    public float okTextSize = -1;
    public float cancelTextSize = -1;

    public ConfirmAlertDialog(Context context, int layoutResId) {
        super(context,layoutResId);
    }

    @Override public void initData() {

    }

    public void setupViews() {
        titleView = this.findViewById(ViewIds.textViewTitle);
        messageView = this.findViewById(ViewIds.textViewMessage);
        okView = this.findViewById(ViewIds.textViewOk);
        cancelView = this.findViewById(ViewIds.textViewCancel);
        gapView = this.findViewById(ViewIds.viewGap);

        this.findViewById(ViewIds.clad_btn_container);
        closeView = this.findViewById(ViewIds.imageViewClose);
        // The close listener runs first, and the dialog then always dismisses, even when no
        // listener is set.
        closeView.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            if (closeListener != null) {
                closeListener.onClick(v);
            }
            dismiss();
        });
        messageView.setText(message);
        if (gravity == 0) {
            gravity = Gravity.CENTER_HORIZONTAL;
        }
        messageView.setGravity(gravity);
        titleView.setText(title);
        // INVISIBLE rather than GONE, so the icon's space in the layout stays reserved.
        closeView.setVisibility(hideClose ? View.INVISIBLE : View.VISIBLE);

        // A null or empty label hides the button and also the gap view between the buttons, so the
        // gap stays as laid out only when both labels are present.
        if (TextUtils.isEmpty(okText)) {
            okView.setVisibility(View.GONE);
            gapView.setVisibility(View.GONE);
        } else {
            okView.setVisibility(View.VISIBLE);
            if (okTextSize != -1) {
                okView.setTextSize(okTextSize);
            }
            okView.setText(okText);
            okView.setOnClickListener(v -> {
                AutoTrackEvents.trackViewOnClick(v);
                if (okListener != null) {
                    okListener.onClick(v);
                }
                ConfirmAlertDialog.this.dismiss();
            });
        }

        if (TextUtils.isEmpty(cancelText)) {
            cancelView.setVisibility(View.GONE);
            gapView.setVisibility(View.GONE);
        } else {
            cancelView.setVisibility(View.VISIBLE);
            if (cancelTextSize != -1) {
                cancelView.setTextSize(cancelTextSize);
            }
            cancelView.setText(cancelText);
            cancelView.setOnClickListener(v -> {
                AutoTrackEvents.trackViewOnClick(v);
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                ConfirmAlertDialog.this.dismiss();
            });
        }

        // When neither label is set, the cancel view is reused as a close button with the stock
        // close text; it only dismisses, and the gap stays hidden.
        if (TextUtils.isEmpty(okText) && TextUtils.isEmpty(cancelText)) {
            cancelView.setVisibility(View.VISIBLE);
            if (cancelTextSize != -1) {
                cancelView.setTextSize(cancelTextSize);
            }
            cancelView.setText(DialogStringRes.cv_close);
            cancelView.setOnClickListener(v -> {
                AutoTrackEvents.trackViewOnClick(v);
                ConfirmAlertDialog.this.dismiss();
            });
        }

    }

    /**
     * This is read only in setupViews, so it affects the icon only if it is set before the dialog
     * is first shown.
     */
    public boolean hideClose = false;
    @Override public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // A dialog that cannot be cancelled also hides its close icon.
        hideClose = !flag;
    }


    /**
     * Collects dialog settings in public fields, and each setter returns the builder for chaining.
     * The resource setters leave the text unchanged when the context is null.
     */
    public static class ConfirmAlertDialogBuilder {
        public Context context;
        public String title;
        public CharSequence message;
        public String okText;
        public String cancelText;
        public float okTextSize = -1;
        public float cancelTextSize = -1;
        public View.OnClickListener okListener;
        public View.OnClickListener cancelListener;
        public View.OnClickListener closeListener;
        public boolean hideClose;

        public ConfirmAlertDialogBuilder(Context context) {
            this.context = context;
        }

        public ConfirmAlertDialogBuilder setMessage(int resId) {
            if (context != null) {
                message = context.getString(resId);
            }
            return this;
        }

        /**
         * Setting the cancel text alone also drops any earlier cancel listener, so the button then
         * only dismisses.
         */
        public ConfirmAlertDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            this.cancelListener = null;
            return this;
        }

        public ConfirmAlertDialogBuilder setCancelText(int resId) {
            if (context != null) {
                cancelText = context.getString(resId);
            }
            this.cancelListener = null;
            return this;
        }

        public ConfirmAlertDialogBuilder setCancelButton(int resId,View.OnClickListener listener) {
            if (context != null) {
                cancelText = context.getString(resId);
            }
            this.cancelListener = listener;
            return this;
        }


        /**
         * Likewise clears any listener set earlier by setOkButton.
         */
        public ConfirmAlertDialogBuilder setOkText(int resId) {
            if (context != null) {
                okText = context.getString(resId);
            }
            okListener = null;
            return this;
        }

        public ConfirmAlertDialogBuilder setTitle(int resId) {
            if (context != null) {
                title = context.getString(resId);
            }
            return this;
        }

        public ConfirmAlertDialogBuilder setOkButton(int resId,View.OnClickListener listener) {
            if (context != null) {
                okText = context.getString(resId);
            }
            this.okListener = listener;
            return this;
        }

        /**
         * The width is applied after show, as 91.6% of the screen width truncated; for example,
         * 1080 px gives 989.
         */
        public ConfirmAlertDialog show() {
            ConfirmAlertDialog dialog = build();
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.916f);
            window.setAttributes(layoutParams);
            return dialog;
        }

        public ConfirmAlertDialog build() {
            ConfirmAlertDialog dialog = new ConfirmAlertDialog(context, LayoutRes.cv_layout_alert_dialog);
            dialog.message = message;
            dialog.title = title;
            dialog.cancelText = cancelText;
            dialog.okText = okText;
            dialog.cancelTextSize = cancelTextSize;
            dialog.okTextSize = okTextSize;
            dialog.cancelListener = cancelListener;
            dialog.okListener = okListener;
            dialog.closeListener = closeListener;
            dialog.hideClose = hideClose;

            // NO_GRAVITY is zero, so setupViews replaces it with centered-horizontal.
            dialog.gravity = Gravity.NO_GRAVITY;
            return dialog;
        }
    }
}

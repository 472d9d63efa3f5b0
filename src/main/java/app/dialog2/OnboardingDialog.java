/*
 * An onboarding dialog with a title, a message and up to two buttons, built through its nested
 * builder. The builder copies its fields into a dialog on a fixed layout, and show also widens the
 * window. Settings are read once in setupViews during onCreate, so changes after the first show do
 * not reach the views. Unlike the confirm dialog, it has no close icon and the message defaults to
 * start alignment.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;

import app.autotrack.AutoTrackEvents;
import app.drawable.DialogStringRes;
import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class OnboardingDialog extends BaseDialog {
    public String title, okText, cancelText;
    public CharSequence message;
    public View.OnClickListener okListener , cancelListener;
    public TextView cancelView, okView, titleView, messageView;
    public View gapView;

    /**
     * Zero means unset, and setupViews turns it into start alignment.
     */
    public int gravity;

    /**
     * -1 keeps the layout's text size; other values go to setTextSize as scaled pixels.
     */
    public float okTextSize = -1;
    public float cancelTextSize = -1;

    public OnboardingDialog(Context context, int layoutResId) {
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

        messageView.setText(message);
        if (gravity == 0) {
            gravity = Gravity.START;
        }
        messageView.setGravity(gravity);
        titleView.setText(title);

        // A null or empty label hides that button and the gap view, so the gap remains only when
        // both labels exist.
        if (TextUtils.isEmpty(okText)) {
            okView.setVisibility(View.GONE);
            gapView.setVisibility(View.GONE);
        } else {
            okView.setVisibility(View.VISIBLE);
            if (okTextSize != -1) {
                okView.setTextSize(okTextSize);
            }
            okView.setText(okText);
            // Each button logs the click, runs its listener if one is set, then always dismisses.
            okView.setOnClickListener(v -> {
                AutoTrackEvents.trackViewOnClick(v);
                if (okListener != null) {
                    okListener.onClick(v);
                }
                OnboardingDialog.this.dismiss();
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
                OnboardingDialog.this.dismiss();
            });
        }

        // When there are no labels at all, the cancel view becomes a close button with the stock
        // close text, and it only dismisses.
        if (TextUtils.isEmpty(okText) && TextUtils.isEmpty(cancelText)) {
            cancelView.setVisibility(View.VISIBLE);
            if (cancelTextSize != -1) {
                cancelView.setTextSize(cancelTextSize);
            }
            cancelView.setText(DialogStringRes.cv_close);
            cancelView.setOnClickListener(v -> {
                AutoTrackEvents.trackViewOnClick(v);
                OnboardingDialog.this.dismiss();
            });
        }
    }

    @Override public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }


    /**
     * Holds settings in public fields, with setters that return the builder for chaining. The
     * resource setters skip the lookup when the context is null.
     */
    public static class OnboardingDialogBuilder {
        public Context context;
        public String title;
        public CharSequence message;
        public String okText;
        public String cancelText;
        public float okTextSize = -1;
        public float cancelTextSize = -1;
        public View.OnClickListener okListener;
        public View.OnClickListener cancelListener;

        public OnboardingDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Also drops any cancel listener, so the button only dismisses.
         */
        public OnboardingDialogBuilder setCancelText(int resId) {
            if (context != null) {
                cancelText = context.getString(resId);
            }
            this.cancelListener = null;
            return this;
        }

        public OnboardingDialogBuilder setTitle(int resId) {
            if (context != null) {
                title = context.getString(resId);
            }
            return this;
        }

        /**
         * Pairs the ok text with its listener; a null listener leaves the button with only the
         * dismiss.
         */
        public OnboardingDialogBuilder setOkButton(int resId,View.OnClickListener listener) {
            if (context != null) {
                okText = context.getString(resId);
            }
            this.okListener = listener;
            return this;
        }

        /**
         * The window width is set after show, to 91.6% of the screen width truncated; for example,
         * 720 px gives 659.
         */
        public OnboardingDialog show() {
            OnboardingDialog dialog = build();
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.916f);
            window.setAttributes(layoutParams);
            return dialog;
        }

        public OnboardingDialog build() {
            OnboardingDialog dialog = new OnboardingDialog(context, LayoutRes.cv_layout_onboarding_dialog);
            dialog.message = message;
            dialog.title = title;
            dialog.cancelText = cancelText;
            dialog.okText = okText;
            dialog.cancelTextSize = cancelTextSize;
            dialog.okTextSize = okTextSize;
            dialog.cancelListener = cancelListener;
            dialog.okListener = okListener;

            // NO_GRAVITY is zero, so the message ends up start-aligned.
            dialog.gravity = Gravity.NO_GRAVITY;
            return dialog;
        }
    }
}

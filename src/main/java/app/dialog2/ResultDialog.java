/*
 * Shows a success or failure result with an icon, an optional Lottie animation, a title, an
 * optional message and an optional next button. The Builder gathers values, build copies them into
 * the dialog's public fields, and setupViews later binds those fields to views, so each field must
 * be set before setupViews runs. showWithTimeout displays the dialog, optionally schedules
 * auto-dismissal and narrows the window.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.blankj.utilcode.util.ScreenUtils;

import app.autotrack.AutoTrackEvents;
import app.drawable.AnimationRes;
import app.drawable.DialogStringRes;
import app.drawable.DrawableIds;
import app.drawable.LayoutRes;
import app.drawable.ViewIds;

import java.util.Timer;
import java.util.TimerTask;

public class ResultDialog extends BaseDialog {

    public ImageView iconView;
    public ImageView closeIconView;
    public TextView titleView;
    public TextView messageView;
    public TextView nextView;

    public String title;
    public String message;
    public int iconRes;
    public Drawable iconDrawable;

    public int animationRes;
    public LottieAnimationView animationView;

    public CharSequence nextText;

    public View.OnClickListener nextClickListener;


    public ResultDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setupViews() {
        iconView = findViewById(ViewIds.imageViewIcon);
        animationView = findViewById(ViewIds.animationView);
        titleView = findViewById(ViewIds.textViewTitle);
        messageView = findViewById(ViewIds.textViewMessage);
        nextView = findViewById(ViewIds.textViewNext);

        closeIconView = findViewById(ViewIds.imageViewClose);
        closeIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                dismiss();
            }
        });

        // A null or empty message hides the message view as GONE, so it takes no space in the
        // layout.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        titleView.setText(title);

        // iconDrawable takes priority over iconRes, and a non-positive iconRes leaves the layout's
        // default image. Builder.build always clears iconDrawable, so dialogs from the Builder use
        // iconRes.
        if (iconView != null) {
            if (iconDrawable != null) {
                iconView.setImageDrawable(iconDrawable);
            } else if (iconRes > 0) {
                iconView.setImageResource(iconRes);
            }
        }

        // An animationRes of 0 skips the call, leaving whatever the animation view already holds.
        if (animationRes > 0) {
            animationView.setAnimation(animationRes);
        }

        // The next button appears only when nextText is non-empty. Its click runs
        // nextClickListener first and then always dismisses the dialog.
        if (TextUtils.isEmpty(nextText)) {
            nextView.setVisibility(View.GONE);
        } else {
            nextView.setVisibility(View.VISIBLE);
            nextView.setText(nextText);
            nextView.setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoDataInstrumented
                public void onClick(View v) {
                    AutoTrackEvents.trackViewOnClick(v);
                    if (nextClickListener != null) {
                        nextClickListener.onClick(v);
                    }
                    dismiss();
                }
            });
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // closeIconView is only found in setupViews, so calling this earlier changes cancelability
        // but leaves the icon visible. INVISIBLE, unlike GONE, keeps the icon's space in the
        // layout.
        if (!flag && closeIconView != null) {
            closeIconView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Collects the result settings. nextText, nextClickListener and dismissListener have no
     * setters and are assigned directly.
     */
    public static class Builder {
        public Context context;
        public String message;
        public String title;
        public int animationRes;
        public int iconRes;
        public CharSequence nextText;
        public View.OnClickListener nextClickListener;
        public DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(int messageResId) {
            this.message = context.getString(messageResId);
            return this;
        }

        /**
         * setSuccessStyle and setFailStyle each overwrite the icon, animation and title together,
         * so whichever is called last decides the look.
         */
        public Builder setSuccessStyle() {
            iconRes = DrawableIds.cv_operation_success_2;
            animationRes = AnimationRes.animation_succeed;
            title = context.getString(DialogStringRes.cv_operation_success);
            return this;
        }

        public Builder setFailStyle() {
            iconRes = DrawableIds.cv_operation_fail_2;
            animationRes = AnimationRes.animation_fail;
            title = context.getString(DialogStringRes.cv_operation_fail);
            return this;
        }

        /**
         * A timeMillis of 0 or less shows the dialog without auto-dismissal.
         */
        public ResultDialog showWithTimeout(int timeMillis) {
            final ResultDialog resultDialog = build();
            resultDialog.show();
            if (timeMillis > 0) {
                final Timer timer = new Timer();
                // The task dismisses the dialog once after timeMillis and then cancels the Timer
                // so its background thread ends.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        resultDialog.dismiss();
                        timer.cancel();
                    }
                }, timeMillis);
            }
            //customize width
            Window window = resultDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 91.6% of the screen: 1080 px gives (int) 989.28 = 989. It is set after
            // show so the live window takes it.
            lp.width = (int)(ScreenUtils.getScreenWidth() * 0.916f);
            window.setAttributes(lp);
            return resultDialog;
        }

        /**
         * 普通的调用，不会自动消失
         * @return 返回Dialog对象，方便根据需要进行关闭
         */
        public ResultDialog show() {
            return showWithTimeout(0);
        }

        /**
         * 调用是否传递自动消失标记，获取更加明确的语义，
         * 与{@link #show()}的区别在于是否自动消失，自动消失的时间ms是6000
         * @param autoDismiss  自动消失为true, 否则false
         * @return 返回Dialog对象，方便根据需要进行关闭
         */
        public ResultDialog showAutoDismiss(boolean autoDismiss) {
            // true maps to a 6000 ms timeout, and false maps to 0, which disables auto-dismissal.
            return showWithTimeout(autoDismiss ? 6000 : 0);
        }

        public ResultDialog build() {
            ResultDialog resultDialog = new ResultDialog(context, LayoutRes.cv_layout_success_fail_dialog);
            resultDialog.message = message;
            resultDialog.iconRes = iconRes;
            resultDialog.title = title;
            resultDialog.iconDrawable = null;
            resultDialog.animationRes = animationRes;
            resultDialog.nextText = nextText;
            resultDialog.nextClickListener = nextClickListener;
            // The Builder's dismissListener is attached here, and a null one is passed through
            // unchanged.
            resultDialog.setOnCancelListener(null);
            resultDialog.setOnDismissListener(dismissListener);
            return resultDialog;
        }
    }
}

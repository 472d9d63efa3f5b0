/*
 * Shows a confirmation dialog over a semi-transparent activity, asking the user whether to apply
 * for a balance. processLogic builds an ApplyBalanceDialog and shows it. The apply button logs a
 * click event and routes to /account/apply_for_balance. The close button, the apply button and a
 * released back key all dismiss the dialog and finish the host activity, so the activity lives
 * only as long as the dialog. The dialog's lifecycle overrides pass each event to AutoTrackEvents
 * after the framework has handled it.
 */
package com.galviza.palmpay.account.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.blankj.utilcode.util.ScreenUtils;

import app.resources3.AccountLayoutRes;
import app.drawable.ColorRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;

/**
 * description：询问是否申请余额页面
 */
@Route(path = "/account/ask_apply_for_balance")
public class AskApplyBalanceActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        // No layout resource is returned here; what the user sees comes from ApplyBalanceDialog.
        return 0;
    }

    @Override
    public void setupView() {
        //半透明状态栏
        initStatusBar(true);
        //背景颜色
        getWindow().setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(ColorRes.transparent_60)));
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {
        ApplyBalanceDialog applyBalanceDialog = new ApplyBalanceDialog();
        // The bundle is empty, and the dialog reads no arguments in its shown code.
        Bundle bundle = new Bundle();
        applyBalanceDialog.setArguments(bundle);
        showDialogFragment(applyBalanceDialog);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // android 8.0 上不指定屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * Holds the prompt. Its three view fields are set in initView, and onClick serves both the
     * close and apply buttons.
     */
    public static class ApplyBalanceDialog extends DialogFragment implements View.OnClickListener {
        public TextView applyButton;
        public TextView detailTextView;
        public ImageView closeButton;

        @Override
        @SuppressLint("InvalidR2Usage")
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            // Only the apply button navigates; a tap on the close button skips this block and goes
            // straight to dismissing.
            if (ResourceIds.textViewApply == v.getId()) {
                AnalyticsTracker.Holder.INSTANCE.logClickEvent("Login_pager_Click_Apply");
                ARouter.getInstance().build("/account/apply_for_balance").navigation();
            }
            // dismissAllowingStateLoss avoids an exception if the activity state is already saved.
            // Finishing the host keeps the transparent activity from staying on screen once the
            // dialog is gone.
            dismissAllowingStateLoss();
            if (getActivity() != null)
                getActivity().finish();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because DialogFragment places the returned view into the
            // dialog itself.
            View view = inflater.inflate(AccountLayoutRes.ac_fragment_ask_apply_balance, container, false);
            initView(view);
            return view;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
        }

        @Override
        public void onStart() {
            super.onStart();
            // The dialog window exists by onStart, so its look is set here. The transparent
            // background removes the default dialog frame and lets the layout's own background
            // show.
            Window window = this.getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 91.6% of the screen, truncated by the cast: a 1080 px wide screen gives
            // 989.28, so 989 px.
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.916F);
            window.setAttributes(lp);
        }

        private void initView(View rootView) {
            closeButton = rootView.findViewById(ResourceIds.imageViewClose);
            applyButton = rootView.findViewById(ResourceIds.textViewApply);
            detailTextView = rootView.findViewById(ResourceIds.textViewDetail);
            // Ghana users get a different detail message; elsewhere the layout's text stays.
            if (MainApplication.isGhana()) {
                detailTextView.setText(StringResources.ac_msg_sva_field_to_fill_gh);
            }
            closeButton.setOnClickListener(this);
            applyButton.setOnClickListener(this);
            // 返回键关闭弹窗并结束页面
            this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // Outside touches are ignored, so the only ways out are the two buttons and the back
            // key, and each of them also finishes the activity.
            this.getDialog().setCanceledOnTouchOutside(false);
            this.getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                // The listener sees both key down and key up, so acting only on up handles one
                // press once. Returning true consumes the press so the default cancel does not
                // also run; other keys return false and get normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dismissAllowingStateLoss();
                    if (getActivity() != null)
                        getActivity().finish();
                    return true;
                }
                return false;
            });
        }

        /**
         * These lifecycle overrides call super first and then report the event to AutoTrackEvents.
         */
        @Override
        @AutoDataInstrumented
        public void onDestroy() {
            super.onDestroy();
            AutoTrackEvents.checkFragmentName(this);
        }

        @Override
        @AutoDataInstrumented
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            AutoTrackEvents.trackFragmentResume(this, hidden);
        }

        @Override
        @AutoDataInstrumented
        public void onResume() {
            super.onResume();
            AutoTrackEvents.trackFragmentIfVisible(this);
        }

        @Override
        @AutoDataInstrumented
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            AutoTrackEvents.tagFragmentView(this, view);
        }

        @Override
        @AutoDataInstrumented
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            AutoTrackEvents.trackFragmentVisibility(this, isVisibleToUser);
        }
    }
}

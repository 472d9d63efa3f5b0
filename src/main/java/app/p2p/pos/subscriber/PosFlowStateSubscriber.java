/*
 * Turns the POS application state into the two-step progress display of ApplyPOSFlowPageActivity.
 * The response is reduced to a step-1 code (1, 2, 4 or 8) kept in currentStep and a step-2 code
 * (16 or 32) kept in totalSteps. These are ORed together and split again with masks, and each half
 * drives a switch that restyles that step's views on the activity's presenter. The same codes then
 * set or clear both steps' click listeners. When both steps are complete, the instruction page
 * opens after a delay.
 */
package app.p2p.pos.subscriber;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galviza.palmpay.core.bean.rsp.PosApplyStateRsp;
import com.galviza.palmpay.raldarel.ui.activity.pos.ApplyPOSFlowPageActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.res3.ColorRes;
import app.res3.DrawableIds;
import app.res3.StringResources;
import app.p2p.pos.subscriber.flow.PosApplyFlowViews;

import io.reactivex.disposables.Disposable;

public class PosFlowStateSubscriber extends BaseObserver {

    public final ApplyPOSFlowPageActivity activity;

    public PosFlowStateSubscriber(ApplyPOSFlowPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        PosApplyStateRsp rsp = (PosApplyStateRsp) o;
        if (rsp.isSuccess()) {
            // The raw state is kept on the activity because step 2's paid branch later reads
            // paymentOrderNo from it; it may be null.
            activity.applyState = rsp.data;
            // No state means nothing has started: step 1 is shown at its first stage and step 2 as
            // unpaid.
            if (activity.applyState == null) {
                activity.currentStep = 1;
                activity.totalSteps = (1 << 4);
            } else {
                // routerStatus 0 maps to code 2, 1 maps to 8 and 2 maps to 4, and any other value
                // falls back to 1. This way currentStep is always one of the four codes the step-1
                // switch handles.
                switch (activity.applyState.routerStatus) {
                    case 0: {
                        activity.currentStep = 2;
                        break;
                    }
                    case 1: {
                        activity.currentStep = 8;
                        break;
                    }
                    case 2: {
                        activity.currentStep = 4;
                        break;
                    }
                    default:
                        activity.currentStep = 1;
                        break;
                }
                // Only paymentStatus 1 counts as paid (32); every other value is treated as unpaid
                // (16).
                activity.totalSteps = activity.applyState.paymentStatus == 1 ? (1 << 5) : (1 << 4);
            }

            // Low bits hold the state of the first step, high bits the state of the second step.
            int flowState = activity.currentStep | activity.totalSteps;
            // currentStep never exceeds 8 and totalSteps is 16 or 32, so the two codes share no
            // bits and each mask recovers one exactly. Example: routerStatus 1 with paymentStatus
            // 1 gives 8 | 32 = 40 (0x28), so step1State is 8 and step2State is 32.
            int step1State = flowState & 0x0F;
            int step2State = flowState & 0xF0;

            // Each case sets the whole step-1 timeline (icon, three dots, their texts and two
            // connector lines), so the result does not depend on what an earlier call left behind.
            switch (step1State) {
                // Code 1: only the first stage is purple; the other dots and texts and both lines
                // are grey.
                case 1: {
                    PosApplyFlowViews views = activity.presenter;
                    views.flow1Icon.setImageResource(DrawableIds.p2p_number_1);
                    views.flow1FirstDot.setImageResource(DrawableIds.p2p_apply_pos_step_purple);
                    views.flow1FirstText.setTextColor(ContextCompat.getColor(views.context, ColorRes.base_purplePrimary));
                    views.flow1SecondDot.setImageResource(DrawableIds.p2p_apply_pos_step_grey);
                    views.flow1SecondText.setTextColor(ContextCompat.getColor(views.context, ColorRes.text_color_gray2));
                    views.flow1ThirdDot.setImageResource(DrawableIds.p2p_apply_pos_step_grey);
                    views.flow1ThirdText.setTextColor(ContextCompat.getColor(views.context, ColorRes.text_color_gray2));
                    views.flow1FirstLine.setBackgroundColor(ContextCompat.getColor(views.context, ColorRes.bg_color_gray_1));
                    views.flow1SecondLine.setBackgroundColor(ContextCompat.getColor(views.context, ColorRes.bg_color_gray_1));
                    break;
                }
                // Code 2: the first and second stages are purple and the first connector is light
                // purple; the third stage stays grey.
                case 2: {
                    PosApplyFlowViews views = activity.presenter;
                    views.flow1Icon.setImageResource(DrawableIds.p2p_number_1);
                    views.flow1FirstDot.setImageResource(DrawableIds.p2p_apply_pos_step_purple);
                    views.flow1FirstText.setTextColor(ContextCompat.getColor(views.context, ColorRes.base_purplePrimary));
                    views.flow1SecondDot.setImageResource(DrawableIds.p2p_apply_pos_step_purple);
                    views.flow1SecondText.setTextColor(ContextCompat.getColor(views.context, ColorRes.base_purplePrimary));
                    views.flow1ThirdDot.setImageResource(DrawableIds.p2p_apply_pos_step_grey);
                    views.flow1ThirdText.setTextColor(ContextCompat.getColor(views.context, ColorRes.text_color_gray2));
                    views.flow1FirstLine.setBackgroundColor(ContextCompat.getColor(views.context, ColorRes.base_purplePrimaryLight));
                    views.flow1SecondLine.setBackgroundColor(ContextCompat.getColor(views.context, ColorRes.bg_color_gray_1));
                    break;
                }
                // Code 4: the second stage shows the failure dot with red text, while the first
                // stays purple and the third grey.
                case 4: {
                    PosApplyFlowViews views = activity.presenter;
                    views.flow1Icon.setImageResource(DrawableIds.p2p_number_1);
                    views.flow1FirstDot.setImageResource(DrawableIds.p2p_apply_pos_step_purple);
                    views.flow1FirstText.setTextColor(ContextCompat.getColor(views.context, ColorRes.base_purplePrimary));
                    views.flow1SecondDot.setImageResource(DrawableIds.p2p_apply_pos_step_fail);
                    views.flow1SecondText.setTextColor(ContextCompat.getColor(views.context, ColorRes.text_color_red2));
                    views.flow1ThirdDot.setImageResource(DrawableIds.p2p_apply_pos_step_grey);
                    views.flow1ThirdText.setTextColor(ContextCompat.getColor(views.context, ColorRes.text_color_gray2));
                    views.flow1FirstLine.setBackgroundColor(ContextCompat.getColor(views.context, ColorRes.base_purplePrimaryLight));
                    views.flow1SecondLine.setBackgroundColor(ContextCompat.getColor(views.context, ColorRes.bg_color_gray_1));
                    break;
                }
                // Code 8: step 1 is complete, so its number icon becomes the pass icon, the third
                // dot shows success and both connectors turn light purple.
                case 8: {
                    PosApplyFlowViews views = activity.presenter;
                    views.flow1Icon.setImageResource(DrawableIds.p2p_apply_flow_pass);
                    views.flow1FirstDot.setImageResource(DrawableIds.p2p_apply_pos_step_purple);
                    views.flow1FirstText.setTextColor(ContextCompat.getColor(views.context, ColorRes.base_purplePrimary));
                    views.flow1SecondDot.setImageResource(DrawableIds.p2p_apply_pos_step_purple);
                    views.flow1SecondText.setTextColor(ContextCompat.getColor(views.context, ColorRes.base_purplePrimary));
                    views.flow1ThirdDot.setImageResource(DrawableIds.p2p_apply_pos_step_success);
                    views.flow1ThirdText.setTextColor(ContextCompat.getColor(views.context, ColorRes.base_purplePrimary));
                    views.flow1FirstLine.setBackgroundColor(ContextCompat.getColor(views.context, ColorRes.base_purplePrimaryLight));
                    views.flow1SecondLine.setBackgroundColor(ContextCompat.getColor(views.context, ColorRes.base_purplePrimaryLight));
                    break;
                }
            }

            switch (step2State) {
                case (1 << 4): {
                    PosApplyFlowViews views = activity.presenter;
                    views.flow2Icon.setImageResource(DrawableIds.p2p_number_2);
                    views.flow2TipsText.setTextColor(ContextCompat.getColor(views.context, ColorRes.text_color_gray2));
                    views.orderNoContainer.setVisibility(View.GONE);
                    break;
                }
                // Code 32 is only set when applyState is non-null, so reading paymentOrderNo here
                // finds a state; the number is captured in a local for the click lambda.
                case (1 << 5): {
                    PosApplyFlowViews views = activity.presenter;
                    String paymentOrderNo = activity.applyState.paymentOrderNo;
                    views.flow2Icon.setImageResource(DrawableIds.p2p_apply_flow_pass);
                    views.flow2TipsText.setText(StringResources.p2p_str_flow_2_payed_tips);
                    views.flow2TipsText.setTextColor(ContextCompat.getColor(views.context, ColorRes.text_color_purple));
                    views.orderNoContainer.setVisibility(View.VISIBLE);
                    views.orderNoText.setText(paymentOrderNo);
                    views.orderNoActionView.setOnClickListener(view -> views.onOrderNoClick(paymentOrderNo, view));
                    break;
                }
            }

            // Step 1 stays tappable until it is complete. At code 8 its listener is set to null,
            // so a listener from an earlier call does not remain.
            if (step1State != 8) {
                PosApplyFlowViews views = activity.presenter;
                views.flow1Container.setOnClickListener(view -> views.onFlow1Click(view));
            } else {
                activity.presenter.flow1Container.setOnClickListener(null);
            }
            // Step 2 is tappable only after step 1 has left its first stage and while payment is
            // outstanding. Example: no state (codes 1 and 16) gives no listener, while
            // routerStatus 0 unpaid (2 and 16) sets one.
            if (step1State != 1 && step2State == (1 << 4)) {
                PosApplyFlowViews views = activity.presenter;
                views.flow2Container.setOnClickListener(view -> views.onFlow2Click(view));
            } else {
                activity.presenter.flow2Container.setOnClickListener(null);
            }

            // When both steps are done (8 and 32), the loading dialog is shown and the instruction
            // page is opened 2000 ms later on the main looper.
            if (step1State == 8 && step2State == (1 << 5)) {
                activity.showLoadingDialog(true);
                new Handler(Looper.getMainLooper()).postDelayed(() -> activity.openInstructionPage(), 2000L);
            }
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        // A transport failure only shows a toast, and the views keep whatever an earlier response
        // set.
        ToastUtils.showLong(msg);
    }
}

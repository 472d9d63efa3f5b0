/*
 * Shows a bottom-anchored rating sheet: the embedded ModelEvaluation view collects a star count
 * and a comment, the complete button stays disabled until a star is tapped, and tapping it hands
 * both values to the Callback. setupViews wires the views, one shared click listener and the
 * window layout. The close icon dismisses the dialog, while submitting leaves dismissal to whoever
 * implements Callback.
 */
package com.galviza.palmpay.raldarel.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.raldarel.ui.view_model.ModelEvaluation;
import com.blankj.utilcode.util.ScreenUtils;

import app.autotrack.AutoTrackEvents;
import app.dialog2.BaseDialog;
import app.res3.ColorRes;
import app.res3.LayoutId;
import app.res3.ViewIds;

public class EvaluationDialog extends BaseDialog {
    public Button completeButton;
    public ModelEvaluation evaluationModel;
    public ImageView closeButton;

    /**
     * Receives the submit action; when it is null, tapping complete does nothing beyond the
     * tracking call.
     */
    public Callback callback;

    public EvaluationDialog(Context context) {
        super(context);
    }


    @Override
    public void setupViews() {
        setContentView(LayoutId.p2p_evalution_dialog);

        completeButton = findViewById(ViewIds.ciap_complete_btn);
        // Starts disabled so nothing can be submitted before a star is chosen; the star callback
        // below is the only place in this class that enables it.
        completeButton.setEnabled(false);
        evaluationModel = findViewById(ViewIds.ped_evaluation_model);
        closeButton = findViewById(ViewIds.ped_iv_close);
        evaluationModel.setCallback(new ModelEvaluation.Callback() {
            @Override
            public void onStarClicked(int starCount) {
                completeButton.setEnabled(true);
            }
        });

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackEvents.trackViewOnClick(view);
                // Branches on the view id so one listener serves both the complete button and the
                // close icon.
                int id = view.getId();
                if (id == ViewIds.ciap_complete_btn) {
                    if (callback != null) {
                        callback.onSubmitClick(evaluationModel.getStarCount(), evaluationModel.getCommentText());
                    }

                } else if (id == ViewIds.ped_iv_close) {
                    dismiss();
                }
            }
        };


        completeButton.setOnClickListener(onClickListener);
        closeButton.setOnClickListener(onClickListener);

        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();

        // Full screen width plus bottom gravity makes the dialog span the bottom edge of the
        // screen, with its height following the content.
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        getWindow().setBackgroundDrawableResource(ColorRes.md_white_1000);
    }


    @Override
    public void initData() {

    }


    public interface Callback {
        void onSubmitClick(int starCount, String startDetailRemark);
    }

}

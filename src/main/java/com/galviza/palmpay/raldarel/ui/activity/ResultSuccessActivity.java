/*
 * Shows the screen after a successful order, where the user can rate the order with stars and a
 * comment. setupView injects orderId, finds the views, and changes the button label once a star is
 * tapped. It then attaches completeClickListener. If at least one star is chosen, a click shows a
 * loading dialog and sends a SaveEvaluationReq on the io scheduler, and EvaluationResultSubscriber
 * handles the reply on the main thread. If no star is chosen, the same click just closes the
 * screen.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.raldarel.bean.req.SaveEvaluationReq;
import com.galviza.palmpay.raldarel.ui.view_model.ModelEvaluation;

import app.base2.BaseActivity;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.remote.RaldaRelApiProvider;
import app.p2p.order.callbacks.EvaluationResultSubscriber;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * ARouter opens this screen under this path, and the "orderNo" extra supplies the order being
 * rated.
 */
@Route(path = "/p2p/result_success")
public class ResultSuccessActivity extends BaseActivity {

    public TextView hintTextView;

    public ModelEvaluation evaluationView;

    public Button completeButton;
    @Autowired(name = "orderNo")
    public String orderId;

    /**
     * The same button either submits a rating or closes the screen, depending on the star count at
     * the time of the click.
     */
    public View.OnClickListener completeClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            // Only the complete button's id is handled, so any other view given this listener does
            // nothing.
            if (v.getId() == ViewIds.ciap_complete_btn) {
                // A star count of 0 skips the request and finishes. A count of 3, for example,
                // builds a request with level 3 and the typed comment.
                if (ResultSuccessActivity.this.evaluationView.getStarCount() > 0) {
                    ResultSuccessActivity.this.showLoadingDialog(true);
                    SaveEvaluationReq evaluationReq = new SaveEvaluationReq();
                    evaluationReq.setEvaluationContent(ResultSuccessActivity.this.evaluationView.getCommentText());
                    evaluationReq.setEvaluationLevel(ResultSuccessActivity.this.evaluationView.getStarCount());
                    // Evaluations sent from this screen always come from the supporter.
                    evaluationReq.setMemberRole(SaveEvaluationReq.MEMBER_ROLE_SUPPORTER);
                    // orderId comes from ARouter injection in setupView, so it is null if the
                    // launching Intent had no "orderNo" extra.
                    evaluationReq.setOrderId(ResultSuccessActivity.this.orderId);
                    // The network call runs on the io scheduler and its result is delivered on the
                    // main thread. EvaluationResultSubscriber gets this activity so it can act on
                    // the screen when the reply arrives.
                    RaldaRelApiProvider.Holder.INSTANCE.api.saveEvaluation(evaluationReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EvaluationResultSubscriber(ResultSuccessActivity.this));
                    return;
                }
                ResultSuccessActivity.this.finish();
            }
        }
    };

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_activity_result_success;
    }

    @Override
    public void processLogic() {
    }

    @Override
    public void setupView() {
        // ARouter injection of the @Autowired fields
        ARouter.getInstance().inject(this);
        this.completeButton = (Button) findViewById(ViewIds.ciap_complete_btn);
        this.evaluationView = (ModelEvaluation) findViewById(ViewIds.ars_evaluation_model);
        this.hintTextView = (TextView) findViewById(ViewIds.atubd_hint_tv);
        this.evaluationView.setCallback(new ModelEvaluation.Callback() {
            @Override
            public void onStarClicked(int starCount) {
                // The label changes on every star tap and is never changed back, even if the count
                // later returns to 0.
                ResultSuccessActivity.this.completeButton.setText("Submit");
            }
        });
        this.completeButton.setOnClickListener(this.completeClickListener);
        ARouter.getInstance().inject(this);
        // Logs an analytics event each time this screen is set up.
        AnalyticsTracker.Holder.INSTANCE.logEventName("FUND_ORDER_OPEN_RESULT_SUCCESS_PAGE");
        this.hintTextView.setText(StringResources.p2p_evaluation_thank_you_desc);
    }
}

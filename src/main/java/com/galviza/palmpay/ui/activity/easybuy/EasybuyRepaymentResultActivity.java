/*
 * Shows the outcome of an Easybuy repayment, which arrives as a JSON string in the "tf_result"
 * route extra. setupView binds the annotated views through ButterKnife, and initData depends on
 * those views. initData injects tfResult, parses it with Gson into an EasybuyRepaymentResult, then
 * builds one of three layouts from the order status: 1 for success, 5 for pending, and anything
 * else for failure. The button goes back to the home activity on success or pending, and to the
 * repayment screen on failure. onDestroy releases the bindings, and back always opens "/main/home"
 * and closes this page.
 */
package com.galviza.palmpay.ui.activity.easybuy;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.bean.EasybuyRepaymentResult;
import com.galviza.palmpay.custom_view.model.ModelPreviewItem;
import com.galviza.palmpay.util.ActivityUtils;

import app.util.CommonUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;

@Route(path = "/main/easybuy_repayment_result")
public class EasybuyRepaymentResultActivity extends BaseActivity {
    /**
     * Raw JSON for EasybuyRepaymentResult. The ARouter injector fills it from the intent extra of
     * the same name.
     */
    @Autowired(name = "tf_result")
    public String tfResult;

    @BindView(R.id.result_img)
    public ImageView mResultImg;
    @BindView(R.id.result_tv)
    public TextView mResultTv;
    @BindView(R.id.result_desc_tv)
    public TextView mResultDescTv;
    @BindView(R.id.result_content)
    public LinearLayout mResultContent;
    @BindView(R.id.view1)
    public ModelPreviewItem mView1;
    @BindView(R.id.view2)
    public ModelPreviewItem mView2;
    @BindView(R.id.view3)
    public ModelPreviewItem mView3;
    @BindView(R.id.complete_bt)
    public Button mCompleteTv;

    public Unbinder unbinder;
    /**
     * Parsed form of tfResult. It is set once in initData and read only there.
     */
    public EasybuyRepaymentResult repaymentResult;

    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // inject the @Autowired fields
        ARouter.getInstance().inject(this);
        // Must run after the inject call, because tfResult is unset before it.
        repaymentResult = new Gson().fromJson(tfResult, EasybuyRepaymentResult.class);
        // Only status 1 fills the detail rows. Status 5 shows pending, and any other value, such
        // as 0 or 3, falls to the failed branch.
        if(repaymentResult.getOrderStatus() == 1){
            AnalyticsTracker.InstanceHolder.instance.logViewEvent("Easybuy Repayment_Result_Success");
            mResultImg.setImageResource(R.drawable.cv_operation_success);
            mResultTv.setText(R.string.main_easybuy_repayment_success);
            mResultDescTv.setText(R.string.main_easybuy_repayment_success_desc);
            mCompleteTv.setText(R.string.core_complete);
            mCompleteTv.setOnClickListener(v -> {
                AutoTrackEvents.trackViewOnClick(v);
                // Looks up the home activity by class name and unwinds the stack back to it. If it
                // is not in the stack, the click only records the tap and this page stays open.
                Activity homeActivity = ActivityUtils.isActivityExistsInStack("com.galviza.palmpay.ui.activity.HomeActivity1");
                if (homeActivity != null){
                    ActivityUtils.finishToActivity(homeActivity,false);
                }
            });

            // Detail rows appear only on success: the agent ID, the paid amount and the returned
            // amount, with both amounts formatted as currency.
            mResultContent.setVisibility(View.VISIBLE);
            mView1.setContent(repaymentResult.getAgent().getAgentId());
            mView2.setContent(CommonUtils.formatCurrencyAmount(repaymentResult.getAmountInfo().getAmount()));
            mView3.setContent(CommonUtils.formatCurrencyAmount(repaymentResult.getAmountInfo().getReturnAmount()));
        }else if (repaymentResult.getOrderStatus() == 5){
            // Pending logs no view event and leaves the detail section with whatever visibility
            // the layout gives it.
            mResultImg.setImageResource(R.drawable.exclamation_yellow);
            mResultTv.setText(R.string.core_pending);
            mResultDescTv.setText(R.string.main_easybuy_repayment_pending_desc);
            mCompleteTv.setText(R.string.core_complete);
            mCompleteTv.setOnClickListener(v -> {
                AutoTrackEvents.trackViewOnClick(v);
                Activity homeActivity = ActivityUtils.isActivityExistsInStack("com.galviza.palmpay.ui.activity.HomeActivity1");
                if (homeActivity != null){
                    ActivityUtils.finishToActivity(homeActivity,false);
                }
            });
        }else {
            AnalyticsTracker.InstanceHolder.instance.logViewEvent("Easybuy Repayment_Result_Failed");
            mResultImg.setImageResource(R.drawable.cv_operation_fail);
            mResultTv.setText(R.string.core_failed);
            mResultDescTv.setText(R.string.main_easybuy_repayment_failed_desc);
            mCompleteTv.setText(R.string.core_try_again);
            // Only this branch forces the button visible; the other two branches keep the layout's
            // own setting.
            mCompleteTv.setVisibility(View.VISIBLE);
            mCompleteTv.setOnClickListener(v -> {
                AutoTrackEvents.trackViewOnClick(v);
                // Try again unwinds to EasyBuyRepaymentActivity when one is in the stack. If none
                // is, the click only records the tap.
                if(ActivityUtils.isActivityExistsInStack(EasyBuyRepaymentActivity.class)){
                    ActivityUtils.finishToActivity(EasyBuyRepaymentActivity.class,false);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_easybuy_repayment_result_activity;
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if setupView never ran, so this guard keeps unbind from being called
        // on null.
        if (unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        // Back skips earlier screens such as the repayment form. It opens the home route and then
        // closes this result page.
        ARouter.getInstance().build("/main/home").navigation();
        finish();
    }
}

/*
 * Screen for the POS application flow. setupView creates a PosApplyFlowViews presenter around the
 * activity. Each onResume sends two requests, for the POS deposit configuration and for the
 * current apply state. Their subscribers run on the main thread with this activity and can read or
 * update the public step counters, presenter and applyState. openInstructionPage is the exit to
 * the instruction page.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.core.bean.rsp.PosApplyStateRsp;

import com.alibaba.android.arouter.launcher.ARouter;
import app.base2.BaseActivity;
import app.merchant.api.ApiClient;
import app.res3.LayoutId;
import app.p2p.pos.subscriber.PosDepositSubscriber;
import app.p2p.pos.subscriber.PosFlowStateSubscriber;
import app.p2p.pos.subscriber.flow.PosApplyFlowViews;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/p2p/apply_pos_flow_page")
public class ApplyPOSFlowPageActivity extends BaseActivity {


    public int currentStep = 1;
    public int totalSteps = 16;
    /**
     * Set in setupView, so it is null until then.
     */
    public PosApplyFlowViews presenter;
    /**
     * Holds apply-state data; it starts as null and nothing in this class sets it.
     */
    public PosApplyStateRsp.DataBean applyState;


    public void openInstructionPage(){
        // Passes false to showLoadingDialog before leaving.
        showLoadingDialog(false);
        ARouter.getInstance()
                .build("/p2p/apply_pos_instruction_page")
                .withString("extra_type", "1")
                .navigation();
        // Finishing removes this flow page from the back stack, so back from the instruction page
        // does not return here.
        finish();
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_layout_apply_pos_flow_page_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests are sent again on every resume, so returning to the screen refreshes
        // config and state. Their two responses may arrive in either order.
        ApiClient.Holder.INSTANCE.apiService
                .posDepositConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PosDepositSubscriber(this));

        ApiClient.Holder.INSTANCE.apiService.checkPosApplyState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PosFlowStateSubscriber(this));
    }

    @Override
    public void setupView() {
        presenter = new PosApplyFlowViews(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }
}

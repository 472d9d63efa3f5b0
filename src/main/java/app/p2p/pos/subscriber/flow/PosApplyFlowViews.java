package app.p2p.pos.subscriber.flow;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.raldarel.ui.activity.pos.ApplyPOSFlowPageActivity;
import com.galviza.palmpay.raldarel.ui.activity.pos.PayPosDepositActivity;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.autotrack.AutoTrackEvents;
import app.res3.StringResources;
import app.res3.ViewIds;

/**
 * Holds the apply-flow page's views, each looked up once from the activity, plus the copy, deposit
 * and apply click handlers.
 */
public class PosApplyFlowViews {

    public ApplyPOSFlowPageActivity activity;

    public View flowOneContainer;
    public View flowTwoContainer;

    public ImageView flowImage1;

    public ImageView flow1Step1Img;
    public TextView flow1Step1Txt;

    public ImageView flow1Step2Img;
    public TextView flow1Step2Txt;

    public ImageView flow1Step3Img;
    public TextView flow1Step3Txt;

    public View flow1Line1;
    public View flow1Line2;

    public ImageView flowImage2;
    public TextView flow2Tips;


    public TextView orderNoTxt;
    public ImageView copyBtn;

    public Group orderGroup;

    /**
     * Each lookup searches the activity's current content view. Build this only after the activity
     * has set its layout, or every field comes back null.
     */
    public PosApplyFlowViews(ApplyPOSFlowPageActivity activity) {
        this.activity = activity;
        flowOneContainer = activity.findViewById(ViewIds.flow_1_container);
        flowTwoContainer = this.activity.findViewById(ViewIds.flow_2_container);

        this.flowImage1 = (ImageView) this.activity.findViewById(ViewIds.flow_img_1);

        this.flow1Step1Img = (ImageView) this.activity.findViewById(ViewIds.flow_1_step1_img);
        this.flow1Step1Txt = (TextView) this.activity.findViewById(ViewIds.flow_1_step1_txt);

        this.flow1Step2Img = (ImageView) this.activity.findViewById(ViewIds.flow_1_step2_img);
        this.flow1Step2Txt = (TextView) this.activity.findViewById(ViewIds.flow_1_step2_txt);

        this.flow1Step3Img = (ImageView) this.activity.findViewById(ViewIds.flow_1_step3_img);
        this.flow1Step3Txt = (TextView) this.activity.findViewById(ViewIds.flow_1_step3_txt);

        this.flow1Line1 = this.activity.findViewById(ViewIds.flow_1_line1);
        this.flow1Line2 = this.activity.findViewById(ViewIds.flow_1_line2);

        this.flowImage2 = (ImageView) this.activity.findViewById(ViewIds.flow_img_2);

        this.flow2Tips = (TextView) this.activity.findViewById(ViewIds.flow_2_tips);

        this.orderNoTxt = (TextView) this.activity.findViewById(ViewIds.order_no_txt);
        this.copyBtn = (ImageView) this.activity.findViewById(ViewIds.cpy_btn);
        this.orderGroup = (Group) this.activity.findViewById(ViewIds.order_group);
    }


    /**
     * Copies the order number passed in, not the text currently in orderNoTxt, so callers must
     * pass the same value they display.
     */
    public void copyOrderNo(String orderNo, View v) {
        ClipboardUtils.copyText(orderNo);
        ToastUtils.showLong(this.activity.getString(StringResources.p2p_deposit_order_no_copied));
    }

    @AutoDataInstrumented
    public void openDepositPage(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        // posApplyInfo is read at click time, so it must already be set on the activity. The two
        // extra keys must match the names PayPosDepositActivity reads.
        this.activity.startActivity(new Intent(this.activity, PayPosDepositActivity.class)
                .putExtra("KEY_ROUTER_ID", this.activity.posApplyInfo.routerId)
                .putExtra("KEY_DEPOSIT_ORDER_AMOUNT", this.activity.posApplyInfo.orderAmount));
    }

    @AutoDataInstrumented
    public void openApplyPage(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        // The route path and the "extra_data_1" key must match the target page's registration.
        // posApplyInfo is sent as a Parcelable.
        ARouter.getInstance().build("/p2p/apply_pos_page")
                .withParcelable("extra_data_1", this.activity.posApplyInfo)
                .navigation();
    }

}

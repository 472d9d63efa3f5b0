/*
 * Holds the views of the POS application flow page and the click handlers for them. The
 * constructor looks up its views in the activity passed in, so it has to run after that activity
 * has set its layout. The views are the two flow containers, the first flow's icon, step dots,
 * texts and lines, the second flow's icon and tips, and the order number row. The flow click
 * handlers read the activity's applyState at click time: onFlow1Click routes to the apply page
 * with it, and onFlow2Click opens PayPosDepositActivity with its router id and order amount.
 */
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

public class PosApplyFlowViews {

    /**
     * The owning activity, used for view lookups, strings, starting screens and reading
     * applyState.
     */
    public ApplyPOSFlowPageActivity context;

    public View flow1Container;
    public View flow2Container;

    /**
     * The first flow's views are an icon, three dot and text pairs (First, Second, Third) and two
     * line views. Each is looked up once and exposed as a public field.
     */
    public ImageView flow1Icon;

    public ImageView flow1FirstDot;
    public TextView flow1FirstText;

    public ImageView flow1SecondDot;
    public TextView flow1SecondText;

    public ImageView flow1ThirdDot;
    public TextView flow1ThirdText;

    public View flow1FirstLine;
    public View flow1SecondLine;

    public ImageView flow2Icon;
    public TextView flow2TipsText;


    public TextView orderNoText;
    public ImageView orderNoActionView;

    /**
     * A ConstraintLayout Group, so one visibility change applies to every view it references.
     */
    public Group orderNoContainer;

    /**
     * A missing id leaves its field null, and the casts let the null through without error.
     */
    public PosApplyFlowViews(ApplyPOSFlowPageActivity activity) {
        this.context = activity;
        flow1Container = this.context.findViewById(ViewIds.flow_1_container);
        flow2Container = this.context.findViewById(ViewIds.flow_2_container);

        this.flow1Icon = (ImageView) this.context.findViewById(ViewIds.flow_img_1);

        this.flow1FirstDot = (ImageView) this.context.findViewById(ViewIds.flow_1_step1_img);
        this.flow1FirstText = (TextView) this.context.findViewById(ViewIds.flow_1_step1_txt);

        this.flow1SecondDot = (ImageView) this.context.findViewById(ViewIds.flow_1_step2_img);
        this.flow1SecondText = (TextView) this.context.findViewById(ViewIds.flow_1_step2_txt);

        this.flow1ThirdDot = (ImageView) this.context.findViewById(ViewIds.flow_1_step3_img);
        this.flow1ThirdText = (TextView) this.context.findViewById(ViewIds.flow_1_step3_txt);

        this.flow1FirstLine = this.context.findViewById(ViewIds.flow_1_line1);
        this.flow1SecondLine = this.context.findViewById(ViewIds.flow_1_line2);

        this.flow2Icon = (ImageView) this.context.findViewById(ViewIds.flow_img_2);

        this.flow2TipsText = (TextView) this.context.findViewById(ViewIds.flow_2_tips);

        this.orderNoText = (TextView) this.context.findViewById(ViewIds.order_no_txt);
        this.orderNoActionView = (ImageView) this.context.findViewById(ViewIds.cpy_btn);
        this.orderNoContainer = (Group) this.context.findViewById(ViewIds.order_group);
    }


    /**
     * Copies the order number passed in, not the text currently in orderNoText, so callers must
     * pass the same value they display.
     */
    public void onOrderNoClick(String orderNo, View v) {
        ClipboardUtils.copyText(orderNo);
        ToastUtils.showLong(this.context.getString(StringResources.p2p_deposit_order_no_copied));
    }

    @AutoDataInstrumented
    public void onFlow2Click(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        // applyState is read at click time, so it must already be set on the activity. The two
        // extra keys must match the names PayPosDepositActivity reads.
        this.context.startActivity(new Intent(this.context, PayPosDepositActivity.class)
                .putExtra("KEY_ROUTER_ID", this.context.applyState.routerId)
                .putExtra("KEY_DEPOSIT_ORDER_AMOUNT", this.context.applyState.orderAmount));
    }

    @AutoDataInstrumented
    public void onFlow1Click(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        // The route path and the "extra_data_1" key must match the target page's registration.
        // applyState is sent as a Parcelable.
        ARouter.getInstance().build("/p2p/apply_pos_page")
                .withParcelable("extra_data_1", this.context.applyState)
                .navigation();
    }

}

/*
 * Handles the accept-order reply for AcceptOrderDialogActivity using the same branching as the
 * full-screen accept callback. A success with disposal RD003, RD004 or RD005 routes to the common
 * result page and keeps the activity. Any other success, including one with null data, opens
 * SupporterHomePage, deletes the local order row and finishes. A business failure toasts the
 * server message, deletes the row only for O00008 or O00003, and always finishes. Errors are
 * logged but not toasted.
 */
package app.p2p.order.callbacks;

import android.content.Intent;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.P2pAcceptOrderRsp;
import com.galviza.palmpay.raldarel.db.LocalP2pOrderDatabase;
import com.galviza.palmpay.raldarel.ui.activity.AcceptOrderDialogActivity;
import com.galviza.palmpay.raldarel.ui.activity.SupporterHomePage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.res3.StringResources;
import net.ralmero.callback.SuccessObserver;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

public class AcceptOrderDialogCallback extends SuccessObserver<P2pAcceptOrderRsp> {
    public final AcceptOrderDialogActivity activity;
    /**
     * Key for deleting the local row on business failure; the success path deletes by the
     * activity's orderNo field.
     */
    public final String orderNo;

    public AcceptOrderDialogCallback(AcceptOrderDialogActivity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public void onSuccess(P2pAcceptOrderRsp response) {
        activity.showLoadingDialog(false);
        // The disposal comparison ignores case, so "rd004" matches the same way as "RD004".
        if (response.getData() != null
                && ("RD003".equalsIgnoreCase(response.getData().getDisposal()) ||
                "RD004".equalsIgnoreCase(response.getData().getDisposal()) ||
                "RD005".equalsIgnoreCase(response.getData().getDisposal()))) {
            // Rejected by risk control: show the failure result page
            ARouter.getInstance().build("/core/common_result")
                    .withInt("extra_result", 0)
                    .withString("extra_title",
                            activity.getString(StringResources.p2p_accept_order_fail))
                    .withString("extra_message",
                            activity.getString(StringResources.p2p_msg_accept_order_fail_by_risk))
                    .withString("extra_Btn2Text",
                            activity.getString(StringResources.core_confirm))
                    .withInt("extra_Btn1Text_action", 2)
                    .navigation();

        } else {
            Intent intent = new Intent(activity, SupporterHomePage.class);
            // Flags the home page launch as following a successful accept.
            intent.putExtra("ACCEPT_P2P_ORDER_SUCCESS", true);
            activity.startActivity(intent);
            // The cached row is deleted only after the home page has been started, and the
            // activity finishes last.
            LocalP2pOrderDatabase
                    .getInstance(activity)
                    .getLocalP2pOrderDao()
                    .deleteOrderByOrderNo(activity.orderNo);
            activity.finish();
        }
    }

    @Override
    public void onBusinessFailure(CommonResult response) {
        activity.showLoadingDialog(false);
        ToastUtils.showShort(response.getRespMsg());
        // Both codes remove the cached order so that it is no longer offered; any other code
        // leaves the row in place.
        if ("O00008".equals(response.getRespCode())
                || "O00003".equals(response.getRespCode())) {
            LocalP2pOrderDatabase
                    .getInstance(activity)
                    .getLocalP2pOrderDao()
                    .deleteOrderByOrderNo(orderNo);
        }
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        // Unlike the full-screen callback, this error path shows no toast; it only logs and hides
        // the loader.
        super.onError(e);
        LogUtils.e(e.getMessage());
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }
}

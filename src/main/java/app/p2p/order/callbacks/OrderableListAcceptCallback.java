/*
 * Handles the accept-order reply for OrderableListActivity, working through the activity's
 * orderRepository DAO instead of the database singleton. On success the local order row is deleted
 * before any other check, so even a risk-rejected order leaves the list. Outcomes other than
 * RD003, RD004 or RD005 open SupporterHomePage, reload the list and finish. Business failures do
 * not finish the activity; they refresh the list only for two codes.
 */
package app.p2p.order.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.P2pAcceptOrderRsp;
import com.galviza.palmpay.raldarel.ui.activity.OrderableListActivity;
import com.galviza.palmpay.raldarel.ui.activity.SupporterHomePage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.res3.StringResources;
import net.ralmero.callback.SuccessObserver;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

public class OrderableListAcceptCallback extends SuccessObserver<P2pAcceptOrderRsp> {
    public final OrderableListActivity activity;
    public final String orderNo;

    public OrderableListAcceptCallback(OrderableListActivity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public void onSuccess(P2pAcceptOrderRsp response) {
        activity.showLoadingDialog(false);
        // Deletion happens for every success, whatever the disposal value, so the accepted or
        // rejected order is no longer cached.
        activity.orderRepository.dao.deleteOrderByOrderNo(orderNo);
        if (response.getData() != null
                && ("RD003".equalsIgnoreCase(response.getData().getDisposal())
                || "RD004".equalsIgnoreCase(response.getData().getDisposal())
                || "RD005".equalsIgnoreCase(response.getData().getDisposal()))) {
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
            // Unlike the other accept callbacks, this one starts the home page without the
            // ACCEPT_P2P_ORDER_SUCCESS extra.
            activity.startActivity(intent);
            // The list is reloaded from the repository after the deletion above, just before the
            // activity finishes.
            activity.loadOrders();
            activity.finish();
        }
    }

    @Override
    public void onBusinessFailure(CommonResult response) {
        // For these two codes the order is deleted, the list is reloaded, and the server message
        // is shown in a long toast.
        if ("O00008".equals(response.getRespCode())
                || "O00003".equals(response.getRespCode())) {
            activity.orderRepository.dao.deleteOrderByOrderNo(orderNo);
            activity.loadOrders();
            Toast.makeText(activity, response.getRespMsg(), Toast.LENGTH_LONG).show();
        }
        // The rest of this method runs for every failure code, so the loader is always hidden and
        // a short toast is shown.
        Log.e(activity.TAG, "acceptOrder  onResultFail");
        activity.showLoadingDialog(false);
        ToastUtils.showShort(response.getRespMsg());
    }


    @Override
    public void onError(Throwable e) {
        // The activity stays open after an error, with the list unchanged.
        super.onError(e);
        LogUtils.e(e.getMessage());
        activity.showLoadingDialog(false);
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }
}

/*
 * Observer that loads the POS deposit order list into DepositOrderListActivity's adapter. On
 * success it replaces the adapter's list wholesale and refreshes it. A non-success response or a
 * transport failure only shows a long toast and keeps the previous list.
 */
package app.p2p.pos.subscriber;

import com.galviza.palmpay.core.bean.rsp.PosDepositListRsp;
import com.galviza.palmpay.raldarel.ui.activity.pos.DepositOrderListActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DepositListSubscriber extends BaseObserver {

    public final DepositOrderListActivity activity;

    public DepositListSubscriber(DepositOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        PosDepositListRsp rsp = (PosDepositListRsp) o;
        if (rsp.isSuccess()) {
            List<PosDepositListRsp.DataBean> data = rsp.getData();
            // Missing data becomes an empty ArrayList, so the adapter always holds a non-null list
            // and simply shows no rows.
            activity.adapter.dataList = data != null ? data : new ArrayList<>();
            activity.adapter.notifyDataSetChanged();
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
        ToastUtils.showLong(msg);
    }
}

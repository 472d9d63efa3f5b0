/*
 * Observer that loads POS devices into POSDeviceListActivity. Any server response dismisses the
 * loading dialog. On success it shows either the list or the empty view and refreshes the adapter.
 * A non-success response or a transport failure shows a long toast and keeps the current list.
 */
package app.p2p.pos.subscriber;

import android.view.View;

import com.galviza.palmpay.core.bean.rsp.PosDeviceListRsp;
import com.galviza.palmpay.raldarel.ui.activity.pos.POSDeviceListActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PosDeviceListSubscriber extends BaseObserver {

    public final POSDeviceListActivity activity;

    public PosDeviceListSubscriber(POSDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        PosDeviceListRsp rsp = (PosDeviceListRsp) o;
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            List<PosDeviceListRsp.DataBean> data = rsp.getData();
            {
                // A null list and an empty list are treated alike, and the empty view replaces the
                // RecyclerView. With one or more items the list is shown and the empty view is
                // hidden.
                boolean empty = data == null || data.isEmpty();
                if (empty) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                } else {
                    activity.emptyView.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.VISIBLE);
                }
            }
            // Null data is swapped for an empty ArrayList, so the adapter never holds null.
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
        activity.showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }
}

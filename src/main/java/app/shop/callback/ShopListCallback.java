/*
 * Loads the shop list into the adapter of DeviceChangeBranchActivity. A successful response
 * replaces the adapter's dataList and redraws the whole list. Otherwise the response message, or
 * the failure text, appears as a short toast. The loading dialog is hidden in every outcome.
 */
package app.shop.callback;

import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.ShopListBean;
import com.galviza.palmpromoter.shop.ui.DeviceChangeBranchActivity;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class ShopListCallback extends BaseObserver {
    public final DeviceChangeBranchActivity activity;

    public ShopListCallback(DeviceChangeBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object obj) {
        ShopListBean rsp = (ShopListBean) obj;
        if (rsp.isSuccess()) {
            // The response's list object itself becomes the adapter's data, replacing whatever the
            // adapter held before.
            activity.adapter.dataList = rsp.data;
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(rsp.getRespMsg());
        }
        activity.showLoadingDialog(false);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showShort(msg);
        activity.showLoadingDialog(false);
    }
}

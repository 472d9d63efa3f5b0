/*
 * Fills SelectShopActivity's shop list from a list response. On success with data, it replaces the
 * activity's shops and refreshes the adapter. A failed response or an error shows a short toast
 * instead. The loading dialog is hidden on every path.
 */
package app.merchant;

import com.galviza.palmpay.ui.activity.SelectShopActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.ShopListBean;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class SelectShopCallback extends BaseObserver {
    public final SelectShopActivity activity;

    public SelectShopCallback(SelectShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object o) {
        ShopListBean bean = (ShopListBean) o;
        if (bean.isSuccess()) {
            // Null data returns early after hiding the dialog, so the previously shown shops stay
            // in the list.
            if (bean.data == null) {
                activity.showLoadingDialog(false);
                return;
            }
            // Clearing before adding replaces the list rather than appending to it, so repeated
            // loads do not duplicate shops.
            activity.shops.clear();
            activity.shops.addAll(bean.data);
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(bean.getRespMsg());
        }
        activity.showLoadingDialog(false);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showShort(message);
        activity.showLoadingDialog(false);
    }
}

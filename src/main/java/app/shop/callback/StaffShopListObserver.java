/*
 * Loads the shops offered on the staff-creation screen. A successful reply replaces activity.shops
 * and passes the list to the shop dialog, while a success with null data keeps the old list. A
 * rejection shows a toast, and every path, including failure, hides the loading dialog.
 */
package app.shop.callback;

import app.base2.BaseObserver;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.ShopListBean;
import com.galviza.palmpromoter.shop.ui.CreateStaffAccountActivity;
import io.reactivex.disposables.Disposable;

public class StaffShopListObserver extends BaseObserver {

    public final CreateStaffAccountActivity activity;

    public StaffShopListObserver(CreateStaffAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value) {
        ShopListBean bean = (ShopListBean)value;
        if (bean.isSuccess()){
            if (bean.data == null) {
                activity.showLoadingDialog(false);
                return;
            }
            // The list is refilled in place rather than replaced, and the dialog is handed it
            // again afterwards.
            activity.shops.clear();
            activity.shops.addAll(bean.data);
            activity.shopDialog.setShops(activity.shops);
        }else{
            ToastUtils.showShort(bean.getRespMsg());
        }
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showShort(message);
        activity.showLoadingDialog(false);
    }
}

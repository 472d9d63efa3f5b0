/*
 * Loads the shops a staff member can belong to on the staff-editing screen. A successful reply
 * replaces activity.shopList and hands it to the shop dialog. If the staff record is already
 * loaded, the current shop is matched too. Every path ends by hiding the loading dialog.
 */
package app.shop.callback;

import app.base2.BaseObserver;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.ShopListBean;
import com.galviza.palmpromoter.shop.ui.EditStaffInfoActivity;
import io.reactivex.disposables.Disposable;

public class StaffShopListLoadObserver extends BaseObserver {

    public final EditStaffInfoActivity activity;

    public StaffShopListLoadObserver(EditStaffInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value) {
        ShopListBean bean = (ShopListBean)value;
        if (bean.isSuccess()){
            // A success with null data returns early and keeps the previous shop list and dialog
            // contents.
            if (bean.data == null) {
                activity.showLoadingDialog(false);
                return;
            }
            activity.shopList.clear();
            activity.shopList.addAll(bean.data);
            activity.shopDialog.setShops(activity.shopList);
            // If the staff record is not loaded yet, StaffInfoLoadObserver does the match when it
            // arrives.
            if (activity.staff != null){
                activity.findCurrentShop();
                activity.belongShopView.animateTitleUp();
            }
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

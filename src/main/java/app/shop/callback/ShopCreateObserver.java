/*
 * Handles the reply to a create-shop request. The loading dialog is hidden first on both success
 * and rejection replies. A success opens the activity's added-success dialog. A rejection or
 * failure shows the message as a short toast and leaves the user on the form.
 */
package app.shop.callback;

import app.base2.BaseObserver;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.ui.CreateNewShopAvtivity;
import io.reactivex.disposables.Disposable;

public class ShopCreateObserver extends BaseObserver {

    public final CreateNewShopAvtivity activity;

    public ShopCreateObserver(CreateNewShopAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value) {
        CommonResult result = (CommonResult)value;
        activity.showLoadingDialog(false);
        if (result.isSuccess()){
            CreateNewShopAvtivity.showAddSuccessDialog(activity);
        }else{
            ToastUtils.showShort(result.getRespMsg());
        }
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

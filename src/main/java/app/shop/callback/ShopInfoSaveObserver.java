/*
 * Handles the reply to saving edited shop details. A success posts the shop-update event for other
 * listeners and opens the edit-success dialog. A rejection, a failure or a thrown error shows or
 * passes on the problem and hides the loading dialog.
 */
package app.shop.callback;

import app.base2.BaseObserver;
import app.util.StringBuilderUtils;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.ui.EditShopInfoAvtivity;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class ShopInfoSaveObserver extends BaseObserver {

    public final EditShopInfoAvtivity activity;

    public ShopInfoSaveObserver(EditShopInfoAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value) {
        CommonResult result = (CommonResult)value;
        if (result.isSuccess()){
            StringBuilderUtils.postEvent(MessageEvent.EVENT_UPDATE_SHOP_SUCCESS, EventBus.getDefault());
            EditShopInfoAvtivity.showEditSuccessDialog(activity);
        }else{
            ToastUtils.showShort(result.getRespMsg());
            activity.showLoadingDialog(false);
        }
    }

    /**
     * The base error handling runs first, and then the loading dialog is hidden so the spinner
     * does not stay up after an exception.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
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

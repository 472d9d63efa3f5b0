/*
 * Handles the reply to saving a shop-owner change on the owner screen. The loading dialog is
 * hidden whatever the reply says. On success the screen finishes; on rejection it stays open with
 * a toast. A network failure shows a toast without posting the finish event.
 */
package app.shop.callback;

import app.base2.BaseObserver;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.ui.ShopOwnerActivity;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class ShopOwnerSaveObserver extends BaseObserver {

    public final ShopOwnerActivity activity;

    public ShopOwnerSaveObserver(ShopOwnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value) {
        CommonResult result = (CommonResult)value;
        // EVENT_CHANG_SHOP_OWNER_FINISH is posted with the staff JSON before the result check, so
        // listeners get it even when the save is rejected.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_CHANG_SHOP_OWNER_FINISH, activity.staffsJson));
        activity.showLoadingDialog(false);
        if (result.isSuccess()){
            activity.finish();
        }else {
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

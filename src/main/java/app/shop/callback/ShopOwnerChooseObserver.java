/*
 * Handles the reply to choosing a new shop owner. On success a success-styled result dialog is
 * shown, and all follow-up work waits until that dialog is dismissed. At that point the chosen
 * staff list is broadcast as JSON, the owner page may be opened, and the activity finishes. A
 * rejection or failure only shows a toast and leaves the user on the chooser.
 */
package app.shop.callback;

import app.base2.BaseObserver;
import app.dialog2.ResultDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import app.resource.drawable.StringResources;
import com.google.gson.Gson;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.ui.ShopOwnerChooseActivity;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class ShopOwnerChooseObserver extends BaseObserver {

    public final ShopOwnerChooseActivity activity;

    public ShopOwnerChooseObserver(ShopOwnerChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value) {
        CommonResult result = (CommonResult)value;
        activity.showLoadingDialog(false);
        if (result.isSuccess()){
            ResultDialog.Builder builder = new ResultDialog.Builder(activity);
            builder.setSuccessStyle();
            builder.setMessage(StringResources.set_shop_owner_success);
            builder.showAutoDismiss(false)
                    .setOnDismissListener(dialog -> {
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_CHANG_SHOP_OWNER_FINISH, new Gson().toJson(activity.staffs)));
                        // The owner page is opened only when the activity has fromPage 0, and it
                        // receives the same staff JSON as the shop_staffs string extra. For any
                        // other fromPage only the event is posted before finishing.
                        if (activity.fromPage == 0) {
                            Gson gson = new Gson();
                            ARouter.getInstance()
                                    .build("/shop/owner_page")
                                    .withString("shop_staffs", gson.toJson(activity.staffs))
                                    .navigation();
                        }
                        activity.finish();
                    });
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

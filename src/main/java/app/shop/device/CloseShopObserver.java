/*
 * Handles the response of a shop-close request sent by ShopListFragment. A successful result shows
 * a toast, reloads the shop list, reloads the staff list on the host ShopHomePage when it has one,
 * and posts a delete event. A rejected response or a failed call shows its message and turns off
 * the loading indicator the fragment switched on before sending.
 */
package app.shop.device;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.ui.ShopHomePage;

import app.base2.BaseObserver;
import app.resource.drawable.StringResources;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class CloseShopObserver extends BaseObserver {

    public final ShopListFragment fragment;

    public CloseShopObserver(ShopListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        fragment.addDisposable(disposable);
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult baseRsp = (CommonResult) o;
        if (baseRsp.isSuccess()) {
            ToastUtils.showShort(StringResources.core_shop_close_success);
            // The loading indicator is left on here; loadShopList switches it on again and turns
            // it off once the list arrives.
            fragment.loadShopList();
            // The cast requires the fragment to be attached to a ShopHomePage.
            StaffListFragment staffListFragment = ((ShopHomePage)(fragment.getActivity())).staffFragment;
            if (staffListFragment != null) {
                staffListFragment.loadStaffList();
            }
            // Posted to every MessageEvent subscriber. ShopListFragment itself reloads only on
            // EVENT_CHANG_SHOP_OWNER_FINISH, so this does not reload it a second time.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_DELETE_SHOP_SUCCESS));
        } else {
            ToastUtils.showShort(baseRsp.getRespMsg());
            fragment.showLoading2(false);
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showShort(msg);
        fragment.showLoading2(false);
    }
}

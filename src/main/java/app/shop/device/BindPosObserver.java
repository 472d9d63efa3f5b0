/*
 * Handles the response to a bind request started from BindDeviceFragment. On success it posts a
 * DeviceQRCodeEvent, which the bound-list fragments react to, and shows a success result;
 * otherwise it shows the server message. The success, failure and error paths all hide the
 * fragment's loading indicator.
 */
package app.shop.device;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.DeviceQRCodeEvent;

import app.base2.BaseObserver;
import app.resource.drawable.StringResources;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class BindPosObserver extends BaseObserver {

    public final BindDeviceFragment view;

    public BindPosObserver(BindDeviceFragment view) {
        super();
        this.view = view;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult result = (CommonResult) o;
        if (result.isSuccess()) {
            EventBus.getDefault().post(new DeviceQRCodeEvent());
            view.showResult(true, view.getString(StringResources.shop_bound_pos_success_desc));
        } else {
            view.showResult(false, result.getRespMsg());
        }
        view.showLoading2(false);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showShort(msg);
        view.showLoading2(false);
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs first, and only then is the loading indicator hidden.
        super.onError(e);
        view.showLoading2(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        view.addDisposable(d);
    }
}

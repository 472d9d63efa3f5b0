/*
 * Handles the reply to the batch QR-code bind request started by BindDeviceFragment. A successful
 * result posts a DeviceQRCodeEvent on the default EventBus and opens the success dialog, while an
 * unsuccessful one opens the failure dialog with the server's message. Each callback that ends the
 * request also hides the fragment's loader.
 */
package app.shop.device;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.DeviceQRCodeEvent;

import app.base2.BaseObserver;
import app.resource.drawable.StringResources;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class BindQrcodeResultObserver extends BaseObserver {
    public final BindDeviceFragment fragment;

    public BindQrcodeResultObserver(BindDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        CommonResult result = (CommonResult) object;
        if (result.isSuccess()) {
            // Posted before showResult, whose dialogs lead to the host activity being finished.
            EventBus.getDefault().post(new DeviceQRCodeEvent());
            fragment.showResult(true,
                    fragment.getString(StringResources.shop_bound_qrcode_success_desc));
        } else {
            fragment.showResult(false, result.getRespMsg());
        }
        fragment.showLoading2(false);
    }

    @Override
    public void onError(Throwable e) {
        // Lets BaseObserver handle the error first, then hides the loader.
        super.onError(e);
        fragment.showLoading2(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registers the subscription with the fragment so it is disposed with the fragment's other
        // disposables.
        fragment.addDisposable(d);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showShort(message);
        fragment.showLoading2(false);
    }
}

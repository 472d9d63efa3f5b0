/*
 * Receives the QR-code list requested in BindDeviceFragment.initViews. A successful response is
 * appended to the fragment's devices list, which then becomes deviceAdapter's data, and any other
 * outcome shows a toast. The loader is hidden in each callback that ends the request.
 */
package app.shop.device;

import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.BoundQrcodeListResp;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class BoundQrcodeListObserver extends BaseObserver {
    public final BindDeviceFragment fragment;

    public BoundQrcodeListObserver(BindDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        BoundQrcodeListResp resp = (BoundQrcodeListResp) object;
        if (resp.isSuccess()) {
            // Appends to devices and gives the adapter that same list object, so the rows show the
            // full loaded set until a search replaces it.
            fragment.devices.addAll(resp.getData().getList());
            fragment.deviceAdapter.dataList = fragment.devices;
            fragment.deviceAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(resp.getRespMsg());
        }
        fragment.showLoading2(false);
    }

    @Override
    public void onError(Throwable e) {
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

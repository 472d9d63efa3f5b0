/*
 * Receives the POS terminal list requested in BindDeviceFragment.initViews. A successful response
 * is appended to the fragment's posList, which then becomes posAdapter's data, and any other
 * outcome shows a toast. The loader is hidden in each callback that ends the request.
 */
package app.shop.device;

import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.rsp.BoundPosListRsp;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class BoundPosListObserver extends BaseObserver {
    public final BindDeviceFragment fragment;

    public BoundPosListObserver(BindDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        BoundPosListRsp rsp = (BoundPosListRsp) object;
        if (rsp.isSuccess()) {
            // Appends to posList and hands that same list object to the adapter, so posList stays
            // the full set that search filters from.
            fragment.posList.addAll(rsp.data.list);
            fragment.posAdapter.dataList = fragment.posList;
            fragment.posAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(rsp.getRespMsg());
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

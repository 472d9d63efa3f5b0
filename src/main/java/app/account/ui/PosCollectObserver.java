/*
 * Handles the result of the POS-enabled query for the collect fragment. A successful response
 * whose data is true marks POS as enabled and creates a POS order. A failed response or error
 * toasts a message and resets the POS collect control from PosUtils.
 */
package app.account.ui;

import com.galviza.palmpay.core.bean.rsp.QueryPosEnableResp;
import com.galviza.palmpay.ui.fragment.CollectFragment;
import com.galviza.palmpay.util.PosUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class PosCollectObserver extends BaseObserver<QueryPosEnableResp> {

    public final CollectFragment fragment;

    public PosCollectObserver(CollectFragment collectFragment) {
        fragment = collectFragment;
    }

    @Override
    public void onSuccess(QueryPosEnableResp resp) {
        fragment.showLoading2(false);

        // A successful response with false data only hides the loading indicator. No order is
        // created and no message is shown.
        if (resp.isSuccess()) {
            if (resp.isData()) {
                fragment.posEnabled = true;
                fragment.createPosOrder();
            }
        } else {
            // The control's enabled state is taken from PosUtils.isEnable(), not forced on.
            fragment.posCollect.setEnabled(PosUtils.isEnable());
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        fragment.showLoading2(false);
        fragment.posCollect.setEnabled(PosUtils.isEnable());
        ToastUtils.showLong(msg);
    }
}

/*
 * Handles the POS application-state response for MeActivity. The observer registers its
 * subscription with the activity. When the response succeeds and its data has processStatus equal
 * to 3, it sets menuReady and rebuilds the menu adapter's items. A failed response or an error
 * shows its message as a long toast.
 */
package app.merchant;

import com.galviza.palmpay.core.bean.rsp.PosApplyStateRsp;
import com.galviza.palmpay.ui.activity.MeActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class MeApplyStateCallback extends BaseObserver {
    public final MeActivity activity;

    public MeApplyStateCallback(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object obj) {
        PosApplyStateRsp resp = (PosApplyStateRsp) obj;
        if (resp.isSuccess()) {
            PosApplyStateRsp.DataBean dataBean = resp.data;
            // Null data or any other status leaves the menu as it was and shows nothing. menuReady
            // is set before buildMenuItems runs.
            if (dataBean != null &&
                    dataBean.processStatus == 3) {
                activity.menuReady = true;
                activity.menuAdapter.dataList = activity.buildMenuItems();
                activity.menuAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showLong(message);
    }
}

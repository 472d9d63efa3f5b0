/*
 * Turns the POS application state response into navigation for the home fragment. It routes to the
 * POS device list or to the apply page, and toasts the message on failure.
 */
package app.account.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.bean.rsp.PosApplyStateRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class PosStateObserver extends BaseObserver<PosApplyStateRsp> {

    public final HomeFragment view;

    public PosStateObserver(HomeFragment homeFragment){
        view = homeFragment;
    }

    @Override
    public void onSuccess(PosApplyStateRsp rsp) {
        view.showLoading(false);

        if (rsp.isSuccess()){
            final PosApplyStateRsp.DataBean data = rsp.data;
            // Missing data takes the else branch, so a null data block opens the apply page just
            // as any status other than 4 does.
            if (data != null && data.processStatus == 4) {
                // processStatus 为 4 时跳POS列表
                ARouter.getInstance().build("/p2p/pos_device_list_page").navigation();
            }else {
                // 其他状态跳转申请pos界面，包括第一次申请pos和非第一次申请pos
                ARouter.getInstance().build("/p2p/apply_pos_home_page").navigation();
            }
        }else {
            // Server rejections and transport failures both end in a long toast, after the loading
            // indicator is hidden.
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        view.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        view.showLoading(false);
        ToastUtils.showLong(msg);
    }
}

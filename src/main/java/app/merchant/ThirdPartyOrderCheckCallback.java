/*
 * Handles the order signature check for ThirdPartyMerchantActivity. After the loading dialog is
 * hidden, a successful result opens ThirdPartyMerchantPreviewActivity for the order number of the
 * request this callback was built with. A failed result or an error shows a long toast.
 */
package app.merchant;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.req.MerchantOrderCheckSignReq;
import com.galviza.palmpay.ui.activity.ThirdPartyMerchantActivity;
import com.galviza.palmpay.ui.activity.ThirdPartyMerchantPreviewActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class ThirdPartyOrderCheckCallback extends BaseObserver {

    public final ThirdPartyMerchantActivity activity;
    /**
     * The request is kept so the success path can pass its order number on, since the response
     * itself is only checked for success.
     */
    public final MerchantOrderCheckSignReq request;

    public ThirdPartyOrderCheckCallback(ThirdPartyMerchantActivity activity,
                                        MerchantOrderCheckSignReq request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object obj) {
        CommonResult resp = (CommonResult) obj;
        // The dialog is hidden before branching, so it closes whether the check passes or not.
        activity.showLoadingDialog(false);
        if (resp.isSuccess()) {
            ThirdPartyMerchantPreviewActivity.start(activity, request.getOrderNo());
        } else {
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String message) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(message);
    }
}

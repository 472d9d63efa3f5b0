/*
 * Handles the third-party merchant list for ThirdPartyMerchantActivity. The loading dialog is
 * hidden first. A successful, non-empty list has its first merchant stored on the activity, with
 * its name shown as the title and its service link loaded in the web view. Empty results, failed
 * responses and errors each end in a long toast.
 */
package app.merchant;

import com.galviza.palmpay.core.bean.rsp.ThirdPartyMerchantListResp;
import com.galviza.palmpay.ui.activity.ThirdPartyMerchantActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class ThirdPartyMerchantListCallback extends BaseObserver {
    public final ThirdPartyMerchantActivity activity;

    public ThirdPartyMerchantListCallback(ThirdPartyMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object obj) {
        ThirdPartyMerchantListResp resp = (ThirdPartyMerchantListResp) obj;
        activity.showLoadingDialog(false);
        if (resp.isSuccess()) {
            // Null and empty lists are treated alike, so the activity's merchant, title and web
            // view keep their earlier state.
            if (resp.getData() == null || resp.getData().isEmpty()) {
                ToastUtils.showLong("There is no 3rd party service");
                return;
            }
            // Only the first entry is used. For example, if three merchants are returned, the
            // other two are ignored.
            activity.merchant = resp.getData().get(0);
            activity.mTitleTv.setText(activity.merchant.getMerchantName());
            activity.mWebView.loadUrl(activity.merchant.getServiceLink());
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
